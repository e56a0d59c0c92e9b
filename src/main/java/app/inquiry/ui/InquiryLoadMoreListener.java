package app.inquiry.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import k2.b.q.a.a;

import app.inquiry.online.OnlineInquiryLoadMoreErrorObserver;
import app.inquiry.online.OnlineInquiryLoadMoreObserver;
import app.inquiry.online.OnlineInquiryViewModel;
import app.notification.NotificationViewModel;
import app.util.Utils;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class InquiryLoadMoreListener implements XRecyclerView.d {
    public final OnlineInquiryFragment fragment;

    @Override
    public void a() {
        // Reloads the list from the start, then refreshes the unread count as well.
        fragment.getInquiryViewModel().reloadInquiry();
        ((NotificationViewModel) fragment.tagViewModel.getValue()).loadUnreadCount();
    }

    @Override
    public void b() {
        // Drop pending requests, move to the next page and fetch it
        OnlineInquiryViewModel viewModel = fragment.getInquiryViewModel();
        viewModel.compositeDisposable.a();
        // The page counter goes up before the request is built, so the fetch asks for the new
        // page.
        PageItemKt.pagePlusOne(viewModel.pageItem);
        k2.b.r.b disposable = viewModel.onlinInquiryRepository.a(viewModel.pageItem).b(k2.b.x.a.c).a(a.a())
                .c(new OnlineInquiryLoadMoreObserver<>(viewModel)).a(new OnlineInquiryLoadMoreErrorObserver(viewModel)).b();
        // Kept in the same container that the next call clears first.
        Utils.addTo(disposable, viewModel.compositeDisposable);
        ((NotificationViewModel) fragment.tagViewModel.getValue()).loadUnreadCount();
    }

    public InquiryLoadMoreListener(OnlineInquiryFragment fragment) {
        this.fragment = fragment;
    }
}
