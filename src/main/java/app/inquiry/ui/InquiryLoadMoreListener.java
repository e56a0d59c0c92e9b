/*
 * Handles pull-to-refresh and load-more for the RecyclerView. Refresh asks the view model to
 * reload inquiries. Load-more fetches the next page itself on the io scheduler and delivers the
 * result on the main thread to the view model's load-more observers. Both paths also reload the
 * unread count through the tag view model.
 */
package app.inquiry.ui;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jcodecraeer.xrecyclerview.XRecyclerView;


import app.inquiry.online.OnlineInquiryLoadMoreErrorObserver;
import app.inquiry.online.OnlineInquiryLoadMoreObserver;
import app.inquiry.online.OnlineInquiryViewModel;
import app.notification.NotificationViewModel;
import app.util.Utils;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class InquiryLoadMoreListener implements XRecyclerView.LoadingListener {
    public final OnlineInquiryFragment fragment;

    @Override
    public void onRefresh() {
        fragment.getInquiryViewModel().reloadInquiry();
        ((NotificationViewModel) fragment.getTagViewModel()).loadUnreadCount();
    }

    @Override
    public void onLoadMore() {
        // Drop pending requests, move to the next page and fetch it
        OnlineInquiryViewModel viewModel = fragment.getInquiryViewModel();
        // Clearing first disposes any earlier request held in the set, so it cannot deliver after
        // this page request starts.
        viewModel.compositeDisposable.clear();
        // Changes the shared request object before it is sent, so the fetch below uses the updated
        // page.
        PageItemKt.pagePlusOne(viewModel.inquiryRequest);
        Disposable disposable = viewModel.onlineInquiryRepository.getMessageGroups(viewModel.inquiryRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new OnlineInquiryLoadMoreObserver<>(viewModel)).doOnError(new OnlineInquiryLoadMoreErrorObserver(viewModel)).subscribe();
        // Adding the request to the set lets the next load-more, or any other clear of this set,
        // dispose it.
        Utils.addTo(disposable, viewModel.compositeDisposable);
        ((NotificationViewModel) fragment.getTagViewModel()).loadUnreadCount();
    }

    public InquiryLoadMoreListener(OnlineInquiryFragment fragment) {
        this.fragment = fragment;
    }
}
