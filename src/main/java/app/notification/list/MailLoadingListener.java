/*
 * Handles pull-to-refresh and load-more for the mail list. Each gesture cancels whatever request
 * the view model has in flight, adjusts the page in listData, and requests the letters again. The
 * request runs on an IO thread, and results are handled on the main thread. The list2 consumer
 * classes, attached via doOnSuccess and doOnError, carry all outcome handling.
 */
package app.notification.list;

import app.notification.list2.LoadMoreErrorConsumer;
import app.notification.list2.LoadMoreSuccessConsumer;
import app.notification.list2.ReloadErrorConsumer;
import app.notification.list2.ReloadSuccessConsumer;
import app.notification.list2.NotificationLegacyViewModel;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import app.util.Utils;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class MailLoadingListener implements XRecyclerView.LoadingListener {
    public final MailListFragment fragment;

    public MailLoadingListener(MailListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        NotificationLegacyViewModel viewModel = fragment.getMailViewModel();
        // Clearing first means a refresh drops a pending load-more result, and vice versa.
        viewModel.disposables.clear();
        // A refresh always restarts at page "1"; the page is stored as a string.
        viewModel.listData.setPage("1");
        // The empty subscribe callbacks only terminate the chain. The error callback keeps RxJava
        // from treating the failure as unhandled once ReloadErrorConsumer has seen it.
        Disposable disposable = viewModel.repository.getNotificationLetters(viewModel.listData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new ReloadSuccessConsumer<>(viewModel))
                .doOnError(new ReloadErrorConsumer(viewModel))
                .subscribe(result -> { }, throwable -> { });
        Intrinsics.checkNotNullExpressionValue(disposable, "singleNotification.subsc…            }.subscribe()");
        // Registered so the next clear() can cancel it.
        Utils.addToDisposables(disposable, viewModel.disposables);
    }

    @Override
    public void onLoadMore() {
        Object[] args = new Object[0];
        Timber.d("Load More",args);
        NotificationLegacyViewModel viewModel = this.fragment.getMailViewModel();
        viewModel.disposables.clear();
        // Advances listData by one page before the request, so each load-more asks for the page
        // after the last one fetched.
        PageItemKt.pagePlusOne(viewModel.listData);
        Disposable disposable = viewModel.repository.getNotificationLetters(viewModel.listData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new LoadMoreSuccessConsumer<>(viewModel))
                .doOnError(new LoadMoreErrorConsumer(viewModel))
                .subscribe(result -> { }, throwable -> { });
        Intrinsics.checkNotNullExpressionValue(disposable, "singleNotification.subsc…            }.subscribe()");
        Utils.addToDisposables(disposable, viewModel.disposables);
    }
}
