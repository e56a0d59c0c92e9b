/*
 * Pull-to-refresh and load-more handler for the match-jobs list. Each callback changes the page in
 * the view model's shared jobParams and fetches matching jobs on the IO scheduler. It then handles
 * the outcome on the main thread through consumers built with the view model. The refresh path
 * resets the page, and the load-more path advances it from whatever value the parameters hold.
 */
package app.jobvacancy.adapter;

import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import app.feature.jobs.JobSearchViewModel;
import app.feature.jobs.LoadMoreJobsConsumer;
import app.feature.jobs.LoadMoreErrorConsumer;
import app.feature.jobs.ReloadJobsConsumer;
import app.feature.jobs.ReloadErrorConsumer;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

/**
 * List callbacks: onRefresh() reloads from the first page and onLoadMore() requests the next page.
 */
public final class LoadMoreListener implements XRecyclerView.LoadingListener {
    public final MatchJobsActivity activity;

    public LoadMoreListener(MatchJobsActivity matchJobsActivity) {
        this.activity = matchJobsActivity;
    }

    @Override
    public void onRefresh() {
        JobSearchViewModel viewModel = MatchJobsActivity.access$getViewModel$p(this.activity);
        // Only refresh clears this collection. Load-more adds its subscription next to the
        // existing ones.
        viewModel.disposables.clear();
        // The page is a string. Resetting it to "1" also sets the base that later onLoadMore calls
        // advance from.
        viewModel.jobParams.setPage("1");
        // Success and error are handled in doOnSuccess and doOnError. The empty consumers passed
        // to subscribe keep an error from reaching RxJava's global error handler.
        Disposable disposable = viewModel.jobSearchRepository.getMatchJobs(viewModel.jobParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new ReloadJobsConsumer<>(viewModel)).doOnError(new ReloadErrorConsumer(viewModel)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "jobSearchRepository.getM…\n            .subscribe()");
        Utils.addToDisposables(disposable, viewModel.disposables);
    }

    @Override
    public void onLoadMore() {
        JobSearchViewModel viewModel = MatchJobsActivity.access$getViewModel$p(this.activity);
        // The shared parameters are advanced through pagePlusOne before the request is built, so
        // the request uses the updated page.
        PageItemKt.pagePlusOne(viewModel.jobParams);
        Disposable disposable = viewModel.jobSearchRepository.getMatchJobs(viewModel.jobParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new LoadMoreJobsConsumer<>(viewModel)).doOnError(new LoadMoreErrorConsumer(viewModel)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "jobSearchRepository.getM…            }.subscribe()");
        // Stored with the other subscriptions, which onRefresh clears.
        Utils.addToDisposables(disposable, viewModel.disposables);
    }
}
