/*
 * Redraws the search menu adapters stored on the JobFragment when the view model's clearEvent
 * emits a ClearTarget. Ordinal 0 redraws both location levels and ordinal 1 both category levels;
 * null or any other ordinal does nothing.
 */
package app.job.banner;

import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.RecyclerView;

import app.job.search.JobSearchViewModel;

public final class MenuLevelObserver implements Observer {
    public final CheckAppMenuObserver owner;

    public MenuLevelObserver(CheckAppMenuObserver checkAppMenuObserver) {
        this.owner = checkAppMenuObserver;
    }

    @Override
    public void onChanged(Object o) {
        JobSearchViewModel.ClearTarget clearTarget = (JobSearchViewModel.ClearTarget) o;
        if (clearTarget != null) {
            RecyclerView.Adapter adapter;
            int ordinal = clearTarget.ordinal();
            if (ordinal == 0) {
                adapter = this.owner.owner.jobLocationFirstAdapter;
                adapter.notifyDataSetChanged();
                adapter = this.owner.owner.jobLocationSecondAdapter;
            } else if (ordinal == 1) {
                adapter = this.owner.owner.jobCategoryFirstAdapter;
                adapter.notifyDataSetChanged();
                adapter = this.owner.owner.jobCategorySecondAdapter;
            } else {
                return;
            }
            // This is reached only for ordinals 0 and 1, with adapter then pointing at that menu's
            // second-level adapter.
            adapter.notifyDataSetChanged();
        }
    }
}
