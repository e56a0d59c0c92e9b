/*
 * Holds the delete-account layout's root, header and two buttons, found by id once when the
 * binding is inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/activity_delete_account.xml: the header and the delete and cancel buttons. */
public final class ActivityDeleteAccountBinding {
    /**
     * The root is a public field and there is no getRoot method, unlike most bindings here, so
     * callers read the field directly.
     */
    public final ConstraintLayout root;
    public final CustomHeader header;
    public final Button deleteButton;
    public final Button cancelButton;

    private ActivityDeleteAccountBinding(ConstraintLayout root) {
        this.root = root;
        this.header = root.findViewById(R.id.header);
        this.deleteButton = root.findViewById(R.id.deleteButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
    }

    /**
     * The cast requires a ConstraintLayout as the layout's root element; inflation has no parent,
     * so the root's layout params are not applied.
     */
    public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater) {
        return new ActivityDeleteAccountBinding((ConstraintLayout) inflater.inflate(R.layout.activity_delete_account, null, false));
    }
}
