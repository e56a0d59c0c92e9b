/*
 * Drives pull-to-refresh and paging for the record list. Both callbacks change the view model's
 * shared listData request, then fetch records through the repository on an IO thread and hand the
 * results to view-model consumers on the main thread. Each subscription is added to the view
 * model's disposables.
 */
package app.account.jobapplyrecord.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.feature.jobs.CollectionReloadConsumer;
import app.feature.jobs.JobApplyLoadMoreConsumer;
import app.feature.jobs.JobApplyViewModel;
import app.feature.jobs.LoadMoreErrorConsumer2;
import app.feature.jobs.NoOpDisposableConsumer;
import app.feature.jobs.ReloadErrorConsumer2;
import app.util.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;

public final class RecordLoadingListener implements XRecyclerView.LoadingListener {
    public final JobApplyRecordActivity activity;

    // Reloads the records starting again from the first page.
    @Override
    public void onRefresh() {
        JobApplyViewModel viewModel = activity.getViewModel();
        // Clearing first drops subscriptions still held, such as an unfinished load-more, so its
        // result does not land after the reload; pending ad-click tracking kept in the same
        // container is dropped too.
        viewModel.disposables.clear();
        // The page is stored as a string; resetting it to "1" before the request makes the reload
        // start from the first page however far paging went.
        viewModel.listData.setPage("1");
        io.reactivex.disposables.Disposable disposable = viewModel.jobApplyRepository.getApplyRecords(viewModel.listData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(NoOpDisposableConsumer.INSTANCE)
                .doOnSuccess(new CollectionReloadConsumer<>(viewModel))
                .doOnError(new ReloadErrorConsumer2(viewModel))
                .subscribe();
        Utils.addTo(disposable, viewModel.disposables);
    }

    // Loads the next page of records.
    @Override
    public void onLoadMore() {
        JobApplyViewModel viewModel = activity.getViewModel();
        // The page is advanced in listData before the request, and it stays advanced until
        // onRefresh resets it.
        PageItemKt.pagePlusOne(viewModel.listData);
        io.reactivex.disposables.Disposable disposable = viewModel.jobApplyRepository.getApplyRecords(viewModel.listData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new JobApplyLoadMoreConsumer<>(viewModel))
                .doOnError(new LoadMoreErrorConsumer2(viewModel))
                .subscribe();
        Utils.addTo(disposable, viewModel.disposables);
    }

    public RecordLoadingListener(JobApplyRecordActivity activity) {
        this.activity = activity;
    }
}
