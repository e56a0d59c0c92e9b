/*
 * Connects the XRecyclerView's pull-to-refresh and load-more gestures to paged fetches of
 * collected jobs through the activity's view model. Both paths change the shared pageItem and run
 * getCollectJobs on the IO scheduler. Results go to main-thread consumers, and each subscription
 * is added to the view model's disposables.
 */
package app.jobcollection;

import app.feature.jobs.JobCollectionViewModel;
import app.feature.jobs.LoadMoreConsumer;
import app.feature.jobs.LoadMoreErrorConsumer4;
import app.feature.jobs.ReloadConsumer;
import app.feature.jobs.ReloadErrorConsumer4;

import app.util.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

public final class RecyclerLoadListener implements XRecyclerView.LoadingListener {
    public final JobCollectionActivity activity;

    public RecyclerLoadListener(JobCollectionActivity jobCollectionActivity) {
        this.activity = jobCollectionActivity;
    }

    // Reload from the first page after dropping pending requests
    @Override
    public void onRefresh() {
        JobCollectionViewModel viewModel = this.activity.getViewModel();
        // Pending subscriptions, such as an unfinished load-more, are cleared before the page is
        // reset. A late page therefore does not follow the refresh.
        viewModel.disposables.clear();
        // The page is stored as a string, and a refresh always restarts at "1".
        viewModel.pageItem.setPage("1");
        Disposable disposable = viewModel.folderRepository.getCollectJobs(viewModel.pageItem).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReloadConsumer<>(viewModel), new ReloadErrorConsumer4(viewModel));
        Utils.addTo(disposable, viewModel.disposables);
    }

    // Load the next page
    @Override
    public void onLoadMore() {
        JobCollectionViewModel viewModel = this.activity.getViewModel();
        // pagePlusOne changes pageItem in place before the request is built, so the fetch uses the
        // advanced page. Unlike onRefresh, no earlier subscription is cleared here.
        PageItemKt.pagePlusOne(viewModel.pageItem);
        Disposable disposable = viewModel.folderRepository.getCollectJobs(viewModel.pageItem).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadMoreConsumer<>(viewModel), new LoadMoreErrorConsumer4(viewModel));
        Utils.addTo(disposable, viewModel.disposables);
    }
}
