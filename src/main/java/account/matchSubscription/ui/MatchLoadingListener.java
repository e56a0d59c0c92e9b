/*
 * Loads pages of the match list for the pull-to-refresh and load-more gestures of an
 * XRecyclerView. Both paths change the page on the view model's shared searchData and request the
 * list from the repository on an IO thread. The result is handled on the main thread by consumers
 * that update the view model. Refresh restarts at page one, and load more advances from the
 * current page.
 */
package account.matchSubscription.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.feature.jobs.IgnoredResponseConsumer;
import app.feature.jobs.JobMatchViewModel;
import app.feature.jobs.LoadErrorConsumer;
import app.feature.jobs.LoadMoreErrorConsumer3;
import app.feature.jobs.MatchListConsumer;
import app.feature.jobs.MatchLoadMoreConsumer;
import app.feature.jobs.IgnoredResponseConsumerC;

import app.util.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity;

/**
 * Function -> MatchSubscriptionActivity
 *
 * Constructor -> MatchSubscriptionActivity
 *
 * Implement the callback from the XRecyclerView library
 * When user refresh the activity, load the first page and when user load more, load the next page
 * ================================================================
 */
public final class MatchLoadingListener implements XRecyclerView.LoadingListener {
    public final MatchSubscriptionActivity activity;

    public MatchLoadingListener(MatchSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        JobMatchViewModel viewModel = MatchSubscriptionActivity.accessViewModel(activity);
        // Clearing first disposes any requests still in flight, including a pending load more, so
        // its result is dropped instead of arriving after the reset list.
        viewModel.disposables.clear();
        viewModel.searchData.setPage("1");
        // The page is stored as the string "1", not a number, because searchData holds it as text.
        io.reactivex.disposables.Disposable s = viewModel.jobSearchRepository.getMatchList(viewModel.searchData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(new MatchListConsumer<>(viewModel))
            .subscribe(IgnoredResponseConsumerC.INSTANCE, new LoadErrorConsumer(viewModel));
        // Registering the subscription lets the next refresh's clear() cancel it.
        Utils.addToDisposables(s, viewModel.disposables);
    }

    @Override
    public void onLoadMore() {
        JobMatchViewModel viewModel = MatchSubscriptionActivity.accessViewModel(activity);
        // Load more does not clear earlier requests, so this page request runs alongside any
        // others still held in disposables.
        PageItemKt.pagePlusOne(viewModel.searchData);
        io.reactivex.disposables.Disposable s = viewModel.jobSearchRepository.getMatchList(viewModel.searchData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(new MatchLoadMoreConsumer<>(viewModel))
            .subscribe(IgnoredResponseConsumer.INSTANCE, new LoadMoreErrorConsumer3(viewModel));
        Utils.addToDisposables(s, viewModel.disposables);
    }
}
