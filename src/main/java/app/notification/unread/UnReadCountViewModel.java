package app.notification.unread;

import androidx.lifecycle.ViewModel;

import app.notification.remote.NotificationService;

/**
 * The unread-count view model CareerViewModelFactory builds on the shared notification repository.
 */
public final class UnReadCountViewModel extends ViewModel {
    public final NotificationService repository;

    public UnReadCountViewModel(NotificationService repository) {
        this.repository = repository;
    }
}
