/*
 * Inflates the subscribe dialog layout with no parent and looks up, in the constructor, its close
 * icon, banner, title and content texts, email field, error text, terms text, confirm view and
 * settings link. The root is both a public field and the result of getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/dialog_subscribe.xml: the job subscribe dialog's views. */
public final class DialogSubscribeBinding {
    public final LinearLayout root;
    public final View imgClose;
    public final ImageView imgBanner;
    public final TextView txtTitle;
    public final TextView txtContent;
    public final EditText editEmail;
    /**
     * The email error text is a separate view from editEmail; this binding does not manage its
     * visibility.
     */
    public final TextView txtEmailError;
    public final TextView txtTerms;
    /**
     * The confirm control is typed as TextView, so the view under btnConfirm must be a TextView or
     * a subclass of it; a Button qualifies because it extends TextView.
     */
    public final TextView btnConfirm;
    public final TextView txtOpenSetting;

    private DialogSubscribeBinding(LinearLayout root) {
        this.root = root;
        this.imgClose = root.findViewById(R.id.imgClose);
        this.imgBanner = root.findViewById(R.id.imgBanner);
        this.txtTitle = root.findViewById(R.id.txtTitle);
        this.txtContent = root.findViewById(R.id.txtContent);
        this.editEmail = root.findViewById(R.id.editEmail);
        this.txtEmailError = root.findViewById(R.id.txtEmailError);
        this.txtTerms = root.findViewById(R.id.txtTerms);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
        this.txtOpenSetting = root.findViewById(R.id.txtOpenSetting);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DialogSubscribeBinding inflate(LayoutInflater inflater) {
        // Inflated detached; the cast needs a LinearLayout root.
        return new DialogSubscribeBinding((LinearLayout) inflater.inflate(R.layout.dialog_subscribe, null, false));
    }
}
