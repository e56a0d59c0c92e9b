package app.notification.list2;

import io.reactivex.functions.Consumer;

import app.inquiry.online.LoadState;

/** A failed pull-to-refresh ends the refresh and pulses refreshSignal; the list stays. */
public class ReloadErrorConsumer implements Consumer<Throwable> {
    public final NotificationPagingViewModel viewModel;

    public ReloadErrorConsumer(NotificationPagingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        viewModel.loadMoreState.setValue(LoadState.RELOAD_COMPLETE);
        NotificationPagingViewModel.pulseRefreshSignal(viewModel);
    }
}
