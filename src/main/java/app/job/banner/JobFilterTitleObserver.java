/*
 * Sets the filter screen's title and confirm button text whenever the observed selection count
 * changes.
 */
package app.job.banner;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import java.util.Arrays;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.view.job.JobFilterActivity;

public final class JobFilterTitleObserver implements Observer {
    public final JobFilterActivity activity;

    public JobFilterTitleObserver(final JobFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object o) {
        // A null emission makes the unboxing in intValue below throw a NullPointerException.
        final Integer count = (Integer) o;
        String title1 = activity.getString(R.string.jobFilterTitle);
        String title2 = activity.getString(R.string.jobConfirmList);
        // For a count of zero or below, both texts stay as their plain base strings.
        if (count.intValue() > 0) {
            final String countText = activity.getString(R.string.countLabel);
            final Object[] countParam = {count};
            // For example, a count of 3 is formatted into the countLabel pattern, and the same
            // suffix is appended to both the title and the confirm button text.
            final String countLabel = String.format(countText, Arrays.copyOf(countParam, countParam.length));
            title1 = title1 + countLabel;
            title2 = title2 + countLabel;
        }
        TextView titleText = ((TextView)activity.findCachedViewById(ViewIds.titleText));
        titleText.setText(title1);
        Button confirmBtn = (AppCompatButton)activity.findCachedViewById(ViewIds.confirmBtn);
        confirmBtn.setText(title2);
    }
}
