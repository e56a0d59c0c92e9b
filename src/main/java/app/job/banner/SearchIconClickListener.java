/*
 * Clears an active keyword search when the clear icon is tapped. It restores the search icon and
 * the default title, empties the keyword, runs the search again and turns off the icon.
 * SearchTitleObserver turns it back on when a non-empty title arrives.
 */
package app.job.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;
import tw.com.ixralor.R;

public final class SearchIconClickListener implements View.OnClickListener {
    public final SearchTitleObserver owner;

    public SearchIconClickListener(SearchTitleObserver searchTitleObserver) {
        this.owner = searchTitleObserver;
    }

    @Override
    public final void onClick(View view) {
        ((ImageView) this.owner.fragment.findViewCached(ViewIds.searchIcon)).setImageResource(R.drawable.ic_search);
        TextView textView = (TextView) this.owner.fragment.findViewCached(ViewIds.searchTitle);
        textView.setText(this.owner.fragment.getString(R.string.searchTitle));
        this.owner.fragment.getJobViewModel().setKeyword("");
        this.owner.fragment.getJobViewModel().searchJobs();
        ((ImageView) this.owner.fragment.findViewCached(ViewIds.searchIcon)).setOnClickListener(NoOpClickListener.INSTANCE);
    }
}
