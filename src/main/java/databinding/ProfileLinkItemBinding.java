/*
 * Inflates one link row without a parent and keeps its type menu, URL field and delete control,
 * each found once by id under the row's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomTextMenu;

/** Binding of layout/profile_link_item.xml: one link row of the resume profile (type, URL, delete). */
public final class ProfileLinkItemBinding {

    /**
     * Private and read through getRoot(). The row only appears once this root is placed in a
     * container.
     */
    private final LinearLayout rootView;
    public final CustomTextMenu linkType;
    public final EditText linkUrl;
    public final View deleteButton;

    private ProfileLinkItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.linkType = rootView.findViewById(R.id.linkType);
        this.linkUrl = rootView.findViewById(R.id.linkUrl);
        this.deleteButton = rootView.findViewById(R.id.deleteButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * An absent id leaves that field null. The cast requires the layout's root to be a
     * LinearLayout.
     */
    public static ProfileLinkItemBinding inflate(LayoutInflater inflater) {
        return new ProfileLinkItemBinding((LinearLayout) inflater.inflate(R.layout.profile_link_item, null, false));
    }
}
