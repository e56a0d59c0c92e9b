/*
 * Inflates or binds the fast apply photo layout and checks that both the photo and the action
 * views exist, failing at once instead of leaving null fields. inflate() adds the root to parent
 * on request and then hands it to bind(). bind() runs the checks through find() and passes the
 * found views into the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import tw.com.ixralor.R;

/** Binding of layout/bfa_resume_photo.xml: its root and the views the code reads by id. */
public final class BfaResumePhotoBinding {

    private final LinearLayout rootView;
    public final CircleImageView ciBFAPhoto;
    public final TextView tvBFAPhotoAction;

    private BfaResumePhotoBinding(LinearLayout rootView, CircleImageView ciBFAPhoto, TextView tvBFAPhotoAction) {
        this.rootView = rootView;
        this.ciBFAPhoto = ciBFAPhoto;
        this.tvBFAPhotoAction = tvBFAPhotoAction;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BfaResumePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bfa_resume_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Going through bind() gives an inflated tree the same missing-view checks as a tree
        // handed in from outside.
        return bind(root);
    }

    /**
     * Works on any view that is already inflated; the root must be a LinearLayout or the cast
     * throws ClassCastException.
     */
    public static BfaResumePhotoBinding bind(View rootView) {
        CircleImageView ciBFAPhoto = find(rootView, R.id.ciBFAPhoto, "ciBFAPhoto");
        TextView tvBFAPhotoAction = find(rootView, R.id.tvBFAPhotoAction, "tvBFAPhotoAction");
        return new BfaResumePhotoBinding((LinearLayout) rootView, ciBFAPhoto, tvBFAPhotoAction);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
