/*
 * Inflates the attachment edit layout with no parent and looks up its header, name field, file
 * label and two button views in the constructor. inflate() is the only way to create an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/attachment_edit.xml: its root and the views the attachment edit page reads. */
public final class AttachmentEditBinding {

    private final LinearLayout rootView;
    public final CustomHeader header;
    public final EditText etAttachmentName;
    public final TextView tvAttachmentFile;
    /**
     * Both buttons are kept as plain View, so only View methods such as click listeners are
     * reachable without a cast.
     */
    public final View topButton;
    public final View bottomButton;

    private AttachmentEditBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.header = rootView.findViewById(R.id.header);
        this.etAttachmentName = rootView.findViewById(R.id.etAttachmentName);
        this.tvAttachmentFile = rootView.findViewById(R.id.tvAttachmentFile);
        this.topButton = rootView.findViewById(R.id.topButton);
        this.bottomButton = rootView.findViewById(R.id.bottomButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AttachmentEditBinding inflate(LayoutInflater inflater) {
        // Throws ClassCastException unless the layout root is a LinearLayout; with no parent, the
        // root's layout attributes from the XML get no container params.
        return new AttachmentEditBinding((LinearLayout) inflater.inflate(R.layout.attachment_edit, null, false));
    }
}
