/*
 * Joins the recommended skill names from the live data into one line after a label and writes it
 * to the page's recommendation text view.
 */
package skillexpertise;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.ResumeSkillExpertise;

/** Shows the skills recommended for the resume. */
public final class RecommendSkillsObserver<T> implements Observer<T> {
    private final ResumeSkillExpertise activity;

    public RecommendSkillsObserver(ResumeSkillExpertise activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        List<?> names = (List<?>) value;
        TextView text = (TextView) activity.findCachedView(R.id.skillRecommendText);
        StringBuilder shown = new StringBuilder();
        // The separator goes only between names, so for [A, B, C] the builder holds A、B、C.
        for (Object name : names) shown.append(shown.length() == 0 ? "" : "、").append(name);
        // An empty list clears the text instead of leaving the label on its own.
        text.setText(names.isEmpty() ? "" : "推薦專長：" + shown);
    }
}
