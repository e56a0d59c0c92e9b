/*
 * Handles a failed inquiry load-more request. It logs the throwable's message, then steps the
 * shared inquiryRequest's page back with pageMinusOne so the same page can be asked for again. It
 * then marks loadState LOAD_MORE_COMPLETE, pulses loadingLiveData and prints the stack trace,
 * leaving the rows unchanged.
 */
package app.inquiry.online;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class OnlineInquiryLoadMoreErrorObserver<T> implements Consumer<Throwable> {
    public final OnlineInquiryViewModel viewModel;

    public OnlineInquiryLoadMoreErrorObserver(OnlineInquiryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        Object[] args = new Object[0];
        Timber.d(message, args);
        PageItemKt.pageMinusOne(this.viewModel.inquiryRequest);
        this.viewModel.loadState.setValue(LoadState.LOAD_MORE_COMPLETE);
        OnlineInquiryViewModel.pulseLoading(this.viewModel);
        throwable.printStackTrace();
    }
}
