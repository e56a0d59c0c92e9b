/*
 * Inflates the attachment list layout and exposes its add button and RecyclerView through the
 * usual pair of inflate() overloads. Both children are looked up once, when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/attachment_home.xml: its root and the views ResumeAttachmentHomeActivity reads. */
public final class AttachmentHomeBinding {

    private final LinearLayout rootView;
    public final View addButton;
    /**
     * The RecyclerView is handed out as found; no adapter or layout manager is set here.
     */
    public final RecyclerView recyclerView;

    private AttachmentHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.addButton = rootView.findViewById(R.id.addButton);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AttachmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it; with
     * false it only supplies layout params.
     */
    public static AttachmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.attachment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AttachmentHomeBinding((LinearLayout) root);
    }
}
