package app.notification;

import h2.o.u;

import app.notification.remote.NotificationService;

import app.util.Utils;

public final class NotificationViewModel extends u {
    public final k2.b.r.a disposables = new k2.b.r.a();
    public final NotificationService repository;

    public NotificationViewModel(NotificationService notificationRepository) {
        this.repository = notificationRepository;
    }

    @Override
    public void a() {
        this.disposables.a();
        q2.a.a.d.a("main clear", new Object[0]);
    }

    public final void loadUnreadCount() {
        // Called before subscribing, so the previous request's disposable is not kept alongside
        // the new one.
        this.disposables.a();
        k2.b.r.b disposable = this.repository.getUnreadCount().b(k2.b.x.a.c).a(k2.b.q.a.a.a()).c(UnreadCountHandler.INSTANCE).a(UnreadCountErrorHandler.INSTANCE).b();
        Utils.addToDisposables(disposable, this.disposables);
    }
}
