package app.notification;

import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import app.notification.remote.NotificationService;

import app.util.Utils;

public final class NotificationViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final NotificationService repository;

    public NotificationViewModel(NotificationService notificationRepository) {
        this.repository = notificationRepository;
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
        Timber.d("main clear", new Object[0]);
    }

    public final void loadUnreadCount() {
        // Called before subscribing, so the previous request's disposable is not kept alongside
        // the new one.
        this.disposables.clear();
        Disposable disposable = this.repository.getUnreadCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(UnreadCountHandler.INSTANCE).doOnError(UnreadCountErrorHandler.INSTANCE).subscribe();
        Utils.addToDisposables(disposable, this.disposables);
    }
}
