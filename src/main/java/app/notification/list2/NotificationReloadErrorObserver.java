package app.notification.list2;

import k2.b.t.c_2;

public final class NotificationReloadErrorObserver<T> implements c_2<Throwable> {
    public final NotificationViewModel viewModel;

    public NotificationReloadErrorObserver(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void a(Throwable throwable) {
        // Only ends the reload and pulses isLoading. The list and the page number are left
        // unchanged.
        this.viewModel.loadMoreState.b(LoadState.RELOAD_COMPLETE);
        q2.a.a.d.a("date out exp", new Object[0]);
        NotificationViewModel.pulseLoading(this.viewModel);
        throwable.printStackTrace();
    }
}
