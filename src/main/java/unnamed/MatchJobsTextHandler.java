/*
 * LiveData observer for the match-jobs screen: kind 0 shows each non-null String value as a blue
 * toast, and kind 1 writes the value into the title TextView.
 */
package unnamed;

import androidx.lifecycle.Observer;
import android.widget.TextView;

import app.ids.ViewIds;
import app.ui.toast.CustomToast;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

public final class MatchJobsTextHandler<T> implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object t) {
        TextView textMatchJobsTitle;

        switch (this.kind) {
            case 0:
                Object obj = t;
                // A null value shows nothing, so the source can be reset to null without raising a
                // toast.
                if (obj != null) {
                    new CustomToast().showBlueToast(
                            (MatchJobsActivity) this.target,
                            (String) obj);
                }
                return;

            case 1:
                String title = (String) t;
                MatchJobsActivity matchJobsActivity2 = (MatchJobsActivity) this.target;
                textMatchJobsTitle = (TextView) matchJobsActivity2.findCachedView(ViewIds.textMatchJobsTitle);
                // Throws if the current layout has no textMatchJobsTitle view; the title string
                // itself goes unchecked to setText.
                Intrinsics.checkNotNullExpressionValue(textMatchJobsTitle, "textMatchJobsTitle");
                textMatchJobsTitle.setText(title);
                return;

            default:
                // Any other kind throws NullPointerException on the first change.
                throw null;
        }
    }

    public MatchJobsTextHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
