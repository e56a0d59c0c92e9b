/*
 * Drives paging of the job list from XRecyclerView's load-more and refresh gestures, using the
 * view model's searchCondition, repository and disposables. Each method changes the page in
 * searchCondition and runs getJobVacancies on the io scheduler. The result is mapped and handled
 * on the main thread by view model helper classes, and the subscription is kept in disposables.
 * Load-more and refresh each use their own mapper and handler classes.
 */
package app.job.banner;

import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import app.job.search.JobVacancyErrorHandler;
import app.job.search.JobVacancyPageHandler;
import app.job.search.JobVacancyStatusMapper;
import app.job.search.JobVacancyStatusUpdateMapper;
import app.job.search.JobVacanciesSuccessConsumer;
import app.job.search.JobSearchViewModel;
import app.job.search.ReloadErrorConsumer;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

/**
 * Loading callbacks of the job list: onLoadMore() fetches the next page and onRefresh() reloads from page 1.
 */
public final class JobListLoadingListener implements XRecyclerView.LoadingListener {
    public final JobFragment fragment;

    @Override
    public void onLoadMore() {
        JobSearchViewModel viewModel = this.fragment.getJobViewModel();
        // This runs before the page is advanced, so the subscriptions held in disposables are
        // cleared before the next-page request is added.
        viewModel.disposables.clear();
        // Advances the page in place on the shared searchCondition, and the new page stays there
        // until something such as onRefresh() resets it.
        PageItemKt.pagePlusOne(viewModel.searchCondition);
        // Both subscribe consumers are empty, so results and errors reach the view model only
        // through the doOnSuccess and doOnError handlers.
        Disposable disposable = viewModel.jobListRepository.getJobVacancies(viewModel.searchCondition).subscribeOn(Schedulers.io()).map(new JobVacancyStatusMapper(viewModel)).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new JobVacancyPageHandler<>(viewModel)).doOnError(new JobVacancyErrorHandler(viewModel)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Utils.addToDisposables(disposable, viewModel.disposables);
    }

    public JobListLoadingListener(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public void onRefresh() {
        JobSearchViewModel viewModel = this.fragment.getJobViewModel();
        String message = "Parameter " + viewModel.searchCondition.toString();
        Object[] args = new Object[0];
        Timber.d(message, args);
        // The page is a string. A reload always restarts at "1", keeps the other search
        // conditions, and does not call disposables.clear() first, unlike onLoadMore().
        viewModel.searchCondition.setPage("1");
        Disposable disposable = viewModel.jobListRepository.getJobVacancies(viewModel.searchCondition).subscribeOn(Schedulers.io()).map(new JobVacancyStatusUpdateMapper(viewModel)).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new JobVacanciesSuccessConsumer(viewModel)).doOnError(new ReloadErrorConsumer(viewModel)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Utils.addToDisposables(disposable, viewModel.disposables);
    }
}
