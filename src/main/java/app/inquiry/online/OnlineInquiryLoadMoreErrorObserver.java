package app.inquiry.online;

import k2.b.t.c_2;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class OnlineInquiryLoadMoreErrorObserver<T> implements c_2<Throwable> {
    public final OnlineInquiryViewModel viewModel;

    public OnlineInquiryLoadMoreErrorObserver(OnlineInquiryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void a(Throwable throwable) {
        String message = throwable.getMessage();
        Object[] args = new Object[0];
        q2.a.a.d.a(message, args);
        // Undoes the page step so the next load-more asks for the same page. Rows stay as they
        // are, and the loading flag pulses.
        PageItemKt.pageMinusOne(this.viewModel.inquiryRequest);
        this.viewModel.loadState.b(LoadState.LOAD_MORE_COMPLETE);
        OnlineInquiryViewModel.pulseLoading(this.viewModel);
        throwable.printStackTrace();
    }
}
