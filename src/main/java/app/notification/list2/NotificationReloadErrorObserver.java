/*
 * Handles a failed notification reload: it marks loadMoreState RELOAD_COMPLETE, logs, pulses
 * isLoading and prints the stack trace. notificationList and listData stay as they were; unlike
 * the load-more error handler, the page is not stepped back.
 */
package app.notification.list2;

import app.inquiry.online.LoadState;
import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class NotificationReloadErrorObserver<T> implements Consumer<Throwable> {
    public final NotificationViewModel viewModel;

    public NotificationReloadErrorObserver(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void accept(Throwable throwable) {
        this.viewModel.loadMoreState.setValue(LoadState.RELOAD_COMPLETE);
        Timber.d("date out exp", new Object[0]);
        NotificationViewModel.pulseLoading(this.viewModel);
        throwable.printStackTrace();
    }
}
