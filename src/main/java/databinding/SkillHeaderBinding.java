package databinding;

import android.view.View;
import android.widget.TextView;

import tw.com.ixralor.R;

/** Binding of layout/resume_skill_header.xml (the language and vehicle pages' header): its title and close. */
public final class SkillHeaderBinding {
    public final TextView tvTitle;
    public final View btnClose;

    SkillHeaderBinding(View root) {
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.btnClose = root.findViewById(R.id.btnClose);
    }
}
