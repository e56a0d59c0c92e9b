/*
 * Inflates the language layout, wraps its header in a SkillHeaderBinding, then finds the level and
 * language lists and the close and save buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.R;

/** Binding of layout/resume_language.xml: the language page's header, level and language lists and buttons. */
public final class LanguageBinding {
    private final LinearLayout rootView;
    public final SkillHeaderBinding header;
    public final RecyclerView rvLevel;
    public final RecyclerView rvValue;
    public final View btnClose;
    public final View btnSave;

    private LanguageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The wrapper is built once per binding from the header view.
        this.header = new SkillHeaderBinding(rootView.findViewById(R.id.header));
        this.rvLevel = rootView.findViewById(R.id.rvLevel);
        this.rvValue = rootView.findViewById(R.id.rvValue);
        // btnClose is filled from R.id.btnCancel, so the field name and the layout id differ;
        // search the layout for btnCancel, not btnClose.
        this.btnClose = rootView.findViewById(R.id.btnCancel);
        this.btnSave = rootView.findViewById(R.id.btnSave);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LanguageBinding inflate(LayoutInflater inflater) {
        // The layout resume_language must have a LinearLayout root, or the cast throws.
        return new LanguageBinding((LinearLayout) inflater.inflate(R.layout.resume_language, null, false));
    }
}
