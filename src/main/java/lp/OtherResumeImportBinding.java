/*
 * Inflates other_resume_import with no parent and looks up the header and the loading indicator in
 * the constructor. Either field is null if its id is absent.
 */
package lp;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.CustomHeader;

/** Binding of layout/other_resume_import.xml: header, the page container and the loading indicator. */
public final class OtherResumeImportBinding {
    private final ConstraintLayout root;
    public final CustomHeader header;
    public final ContentLoadingProgressBar loading;

    private OtherResumeImportBinding(ConstraintLayout root) {
        this.root = root;
        this.header = root.findViewById(R.id.header);
        this.loading = root.findViewById(R.id.loading);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static OtherResumeImportBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not applied, and the view is
        // never attached here.
        return new OtherResumeImportBinding((ConstraintLayout) inflater.inflate(R.layout.other_resume_import, null, false));
    }
}
