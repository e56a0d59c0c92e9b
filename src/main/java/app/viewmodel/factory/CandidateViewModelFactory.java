/*
 * ViewModelProvider factory that builds notification and mail ViewModels, each given the shared
 * default NotificationRepository. create tests modelClass against each known class in turn and
 * returns the first match. An unknown class throws IllegalArgumentException with its name, and a
 * null class fails the Kotlin parameter check. Callers reach one shared factory through the static
 * fields.
 */
package app.viewmodel.factory;

import app.mail.MailDetailViewModel;
import app.mail.MailReplyViewModel;
import app.notification.list2.NotificationPagingViewModel;
import app.notification.list2.NotificationLegacyViewModel;
import app.notification.list2.NotificationViewModel;
import app.notification.remote.NotificationRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CandidateViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /** Holds the shared factory instance. */
    public static final class Companion {
        public static final Companion INSTANCE = null;
        /**
         * Created once when the Companion class initializes; the outer static fields reuse this
         * object.
         */
        public static final CandidateViewModelFactory factory = new CandidateViewModelFactory();
    }
    /** The companion as Kotlin compiles it, and its factory under each name the callers read. */
    public static final Companion Companion = new Companion();
    /**
     * factory and INSTANCE are the same object, so either name gives the one shared factory.
     */
    public static final CandidateViewModelFactory factory = Companion.factory, INSTANCE = factory;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel;
        if (modelClass != null) {
            // isAssignableFrom matches when modelClass is the listed class or a supertype of it,
            // so branch order decides what a broad request such as ViewModel gets: here,
            // NotificationPagingViewModel.
            if (modelClass.isAssignableFrom(NotificationPagingViewModel.class)) {
                viewModel = new NotificationPagingViewModel(NotificationRepository.Companion.defaultInstance);
            } else if (modelClass.isAssignableFrom(NotificationLegacyViewModel.class)) {
                viewModel = new NotificationLegacyViewModel(NotificationRepository.Companion.defaultInstance);
            } else if (modelClass.isAssignableFrom(NotificationViewModel.class)) {
                viewModel = new NotificationViewModel(NotificationRepository.Companion.defaultInstance);
            } else if (modelClass.isAssignableFrom(MailDetailViewModel.class)) {
                viewModel = new MailDetailViewModel(NotificationRepository.Companion.defaultInstance);
            } else if (modelClass.isAssignableFrom(MailReplyViewModel.class)) {
                viewModel = new MailReplyViewModel(NotificationRepository.Companion.defaultInstance);
            } else {
                StringBuilder message = new StringBuilder("Unknown ViewModel class: ");
                message.append(modelClass.getName());
                throw new IllegalArgumentException(message.toString());
            }
            // The cast is unchecked, but the branch taken guarantees the object fits the requested
            // type.
            return (T) viewModel;
        }
        // Reached only with a null modelClass; the check throws a NullPointerException naming it.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        throw null;
    }
}
