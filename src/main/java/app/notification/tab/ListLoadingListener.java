/*
 * Drives the fragment's pull-to-refresh and load-more gestures by requesting visit notifications
 * through the fragment's view model. Both paths first clear the view model's compositeDisposable,
 * which disposes any request still running. They then change the page in the shared listData
 * request parameters and subscribe on the io scheduler, with delivery on the main thread. Results
 * and errors reach the view model only through the list2 observers passed to doOnSuccess and
 * doOnError, because the subscribe callbacks are empty.
 */
package app.notification.tab;

import app.notification.list2.NotificationLoadMoreErrorObserver;
import app.notification.list2.NotificationLoadMoreObserver;
import app.notification.list2.NotificationReloadErrorObserver;
import app.notification.list2.NotificationReloadObserver;
import app.notification.list2.NotificationViewModel;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class ListLoadingListener implements XRecyclerView.LoadingListener {
    public final NotificationVisiteFragment fragment;

    public ListLoadingListener(NotificationVisiteFragment fragment) {
        this.fragment = fragment;
    }

    // Loads the next page of notifications
    @Override
    public void onLoadMore() {
        Object[] arrayOfObject = new Object[0];
        Timber.d("Load More", arrayOfObject);
        NotificationViewModel viewModel = fragment.getViewModel();
        // Clearing first means a slower earlier response can't land after this page's result.
        viewModel.compositeDisposable.clear();
        // listData is the same request object used by refresh, so paging continues from whatever
        // page it last held.
        PageItemKt.pagePlusOne(viewModel.listData);

        Disposable disposable = viewModel.notificationRepository.getVisitNotifications(viewModel.listData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new NotificationLoadMoreObserver<>(viewModel))
                .doOnError(new NotificationLoadMoreErrorObserver(viewModel)).subscribe(result -> { }, throwable -> { });

        // Registers the request so the next call's compositeDisposable.clear() covers it.
        DisposableKt.addTo(disposable, viewModel.compositeDisposable);
    }

    // Reloads the notifications from the first page
    @Override
    public void onRefresh() {
        NotificationViewModel viewModel = fragment.getViewModel();
        viewModel.compositeDisposable.clear();
        // Refresh restarts paging at page "1" in the shared listData, so a later load-more pages
        // on from the start.
        viewModel.listData.setPage("1");
        Disposable disposable =
                viewModel.notificationRepository.getVisitNotifications(viewModel.listData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(new NotificationReloadObserver<>(viewModel)).doOnError(new NotificationReloadErrorObserver(viewModel)).subscribe(result -> { }, throwable -> { });

        // Tracked like the load-more request, so either gesture cancels the other's pending call.
        DisposableKt.addTo(disposable, viewModel.compositeDisposable);
    }
}
