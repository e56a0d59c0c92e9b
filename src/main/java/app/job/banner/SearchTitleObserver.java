/*
 * Shows a non-empty search keyword as the title and turns the search icon into a clear button
 * wired to SearchIconClickListener. Null or empty values leave the title and icon unchanged.
 */
package app.job.banner;

import androidx.lifecycle.Observer;

import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;
import tw.com.ixralor.R;

public final class SearchTitleObserver implements Observer {
    public final JobFragment fragment;

    public SearchTitleObserver(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public void onChanged(Object o) {
        // The value is cast to String, so a value of any other type throws ClassCastException
        // here.
        CharSequence charSequence = (String) o;
        if (!(charSequence == null || charSequence.length() == 0)) {
            TextView textView = (TextView) this.fragment.findViewCached(ViewIds.searchTitle);
            textView.setText(charSequence);
            ((ImageView) this.fragment.findViewCached(ViewIds.searchIcon)).setImageResource(R.drawable.ic_clear_gray);
            ((ImageView) this.fragment.findViewCached(ViewIds.searchIcon)).setOnClickListener(new SearchIconClickListener(this));
        }
    }
}
