/*
 * Builds the four location and job category menu lists once app menu data arrives, and resets
 * their selection. Any non-null emission triggers a read of appMenu from the view model instead of
 * using the emitted value. If that value is present, each RecyclerView gets a linear layout
 * manager and a fresh adapter stored on the JobFragment, which also serves as the adapters'
 * callback. Afterwards a MenuLevelObserver is registered on clearEvent so that clear requests
 * redraw those same adapters.
 */
package app.job.banner;

import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import job.search.condition.adapter.FirstLevelAdapter;
import job.search.condition.adapter.SecondLevelAdapter;
import app.job.search.condition.adapter.FirstLevelConditionAdapter;
import app.job.search.condition.adapter.SecondLevelConditionAdapter;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.ListDataType;

public final class CheckAppMenuObserver implements Observer {
    public final JobFragment owner;
    /**
     * The most recently registered MenuLevelObserver; it stays null until the first non-null
     * emission.
     */
    private MenuLevelObserver menuLevelObserver;

    public CheckAppMenuObserver(JobFragment jobFragment) {
        this.owner = jobFragment;
    }

    @Override
    public void onChanged(Object o) {
        if (o != null) {
            JobFragment jobFragment = this.owner;
            // The emitted object serves only as a trigger; the menu data itself is read from
            // appMenu.
            CheckAppMenu menu = jobFragment.getJobViewModel().appMenu.getValue();
            if (menu != null) {
                RecyclerView recyclerViewJobLocationMenuFirstLevel = (RecyclerView) jobFragment.findViewCached(ViewIds.recyclerViewJobLocationMenuFirstLevel);
                recyclerViewJobLocationMenuFirstLevel.setLayoutManager(new LinearLayoutManager(jobFragment.getContext()));
                // Each level pair is built from the same source: menu.getLocations() for both
                // location menus and menu.getJobType() for both category menus.
                jobFragment.jobLocationFirstAdapter = new FirstLevelConditionAdapter(menu.getLocations(), jobFragment);
                RecyclerView locationFirstLevelView = (RecyclerView) jobFragment.findViewCached(ViewIds.recyclerViewJobLocationMenuFirstLevel);
                locationFirstLevelView.setAdapter(jobFragment.jobLocationFirstAdapter);
                RecyclerView recyclerViewJobLocationMenuSecondLevel = (RecyclerView) jobFragment.findViewCached(ViewIds.recyclerViewJobLocationMenuSecondLevel);
                recyclerViewJobLocationMenuSecondLevel.setLayoutManager(new LinearLayoutManager(jobFragment.getContext()));
                jobFragment.jobLocationSecondAdapter = new SecondLevelConditionAdapter(menu.getLocations(), jobFragment);
                RecyclerView locationSecondLevelView = (RecyclerView) jobFragment.findViewCached(ViewIds.recyclerViewJobLocationMenuSecondLevel);
                locationSecondLevelView.setAdapter(jobFragment.jobLocationSecondAdapter);
                RecyclerView recyclerViewJobCategoryMenuFirstLevel = (RecyclerView) jobFragment.findViewCached(ViewIds.recyclerViewJobCategoryMenuFirstLevel);
                recyclerViewJobCategoryMenuFirstLevel.setLayoutManager(new LinearLayoutManager(jobFragment.getContext()));
                jobFragment.jobCategoryFirstAdapter = new FirstLevelAdapter(menu.getJobType(), jobFragment);
                RecyclerView categoryFirstLevelView = (RecyclerView) jobFragment.findViewCached(ViewIds.recyclerViewJobCategoryMenuFirstLevel);
                categoryFirstLevelView.setAdapter(jobFragment.jobCategoryFirstAdapter);
                RecyclerView recyclerViewJobCategoryMenuSecondLevel = (RecyclerView) jobFragment.findViewCached(ViewIds.recyclerViewJobCategoryMenuSecondLevel);
                recyclerViewJobCategoryMenuSecondLevel.setLayoutManager(new LinearLayoutManager(jobFragment.getContext()));
                jobFragment.jobCategorySecondAdapter = new SecondLevelAdapter(menu.getJobType(), jobFragment);
                RecyclerView categorySecondLevelView = (RecyclerView) jobFragment.findViewCached(ViewIds.recyclerViewJobCategoryMenuSecondLevel);
                categorySecondLevelView.setAdapter(jobFragment.jobCategorySecondAdapter);
                // Reset every menu to its first entry
                FirstLevelConditionAdapter jobLocationFirstAdapter = jobFragment.jobLocationFirstAdapter;
                // Clears every flag so that only index 0 ends up selected; this expects the
                // location list to hold at least one entry for get(0).
                for (ListDataType type : jobLocationFirstAdapter.locationSearchList) {
                    type.setSelected(false);
                }
                jobLocationFirstAdapter.locationSearchList.get(0).setSelected(true);
                RecyclerView.Adapter locationFirstAdapter = jobFragment.jobLocationFirstAdapter;
                locationFirstAdapter.notifyDataSetChanged();
                SecondLevelConditionAdapter jobLocationSecondAdapter = jobFragment.jobLocationSecondAdapter;
                // The second-level location adapter is returned to index 0 through its pageIndex
                // field and then redrawn.
                jobLocationSecondAdapter.pageIndex = 0;
                jobLocationSecondAdapter.notifyDataSetChanged();
                FirstLevelAdapter jobCategoryFirstAdapter = jobFragment.jobCategoryFirstAdapter;
                for (ListDataType type : jobCategoryFirstAdapter.categorySearchList) {
                    type.setSelected(false);
                }
                // The category list gets the same reset, which also expects at least one job type.
                jobCategoryFirstAdapter.categorySearchList.get(0).setSelected(true);
                RecyclerView.Adapter categoryFirstAdapter = jobFragment.jobCategoryFirstAdapter;
                categoryFirstAdapter.notifyDataSetChanged();
                SecondLevelAdapter jobCategorySecondAdapter = jobFragment.jobCategorySecondAdapter;
                // The category second level uses a field named page, not pageIndex, for the same
                // reset to 0.
                jobCategorySecondAdapter.page = 0;
                jobCategorySecondAdapter.notifyDataSetChanged();
            }
            // This runs on every non-null emission, so the previous MenuLevelObserver is removed
            // before another is added.
            if (this.menuLevelObserver != null) {
                this.owner.getJobViewModel().clearEvent.removeObserver(this.menuLevelObserver);
            }
            // The new observer holds this instance and reaches the adapters through owner.owner
            // when it fires, so it sees the adapters most recently stored on the fragment.
            this.menuLevelObserver = new MenuLevelObserver(this);
            // It is tied to the view lifecycle, so LiveData also removes it when the fragment's
            // view is destroyed.
            this.owner.getJobViewModel().clearEvent.observe(this.owner.getViewLifecycleOwner(), this.menuLevelObserver);
        }
    }
}
