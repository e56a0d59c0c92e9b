/*
 * Wraps the collect-folder layout. Either inflate overload builds the tree, the private
 * constructor looks up its six views by id, and getRoot returns the LinearLayout root.
 */
package lp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/activity_collect_folder.xml: its root and the views CollectFolder reads. */
public final class ActivityCollectFolderBinding {

    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final ImageButton btnClose;
    public final RecyclerView rvFolder;
    public final EditText etFolderName;
    public final Button btnAddFolder;
    public final Button btnConfirm;

    /**
     * Lookups are unchecked; a missing id leaves its field null.
     */
    private ActivityCollectFolderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.btnClose = rootView.findViewById(R.id.btnClose);
        this.rvFolder = rootView.findViewById(R.id.rvFolder);
        this.etFolderName = rootView.findViewById(R.id.etFolderName);
        this.btnAddFolder = rootView.findViewById(R.id.btnAddFolder);
        this.btnConfirm = rootView.findViewById(R.id.btnConfirm);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach.
     */
    public static ActivityCollectFolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams for the root during inflation; attaching is done by
     * addView afterwards. So parent must be non-null when attachToParent is true, or addView
     * throws NullPointerException.
     */
    public static ActivityCollectFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_collect_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityCollectFolderBinding((LinearLayout) root);
    }
}
