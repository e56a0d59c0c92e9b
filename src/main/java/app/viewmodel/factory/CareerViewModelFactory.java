package app.viewmodel.factory;

import app.job.search.JobSearchViewModel;
import app.notification.NotificationViewModel;
import app.inquiry.online.OnlineInquiryViewModel;
import app.notification.unread.UnReadCountViewModel;
import app.viewmodel.account.AccountViewModel;
import app.notification.remote.NotificationRepository;
import app.inquiry.remote.OnlineInquiryRepositoryImpl;
import app.jobs.api.JobSearchRepositoryImpl;
import app.follow.remote.FollowDataSourceImpl;
import app.data.member.remote.AppRepositoryImpl;
import app.account.remote.MemberRepositoryImpl;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModelProvider factory for notification, job search, online inquiry, unread count and account
 * ViewModels. create checks modelClass against each class in order and builds the first match. The
 * two notification-based ViewModels share NotificationRepository's default instance; the others
 * get freshly built repository objects. Unknown classes raise IllegalArgumentException naming the
 * class, and a null class is rejected by the Kotlin parameter check.
 */
public final class CareerViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /** Holds the shared factory instance. */
    public static final class Companion {
        public static final Companion INSTANCE = null;
        public static final CareerViewModelFactory factory = new CareerViewModelFactory();
    }
    /** The companion as Kotlin compiles it, and its factory under each name the callers read. */
    public static final Companion Companion = new Companion();
    /**
     * factory and nullInstance both point at the one object built in Companion.
     */
    public static final CareerViewModelFactory factory = Companion.factory, nullInstance = factory;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel;
        if (modelClass != null) {
            // First match wins, and a supertype such as ViewModel matches this branch, giving a
            // NotificationViewModel.
            if (modelClass.isAssignableFrom(NotificationViewModel.class)) {
                NotificationRepository.Companion companion = NotificationRepository.Companion.INSTANCE;
                viewModel = new NotificationViewModel(NotificationRepository.Companion.defaultInstance);
            } else if (modelClass.isAssignableFrom(JobSearchViewModel.class)) {
                // This JobSearchViewModel comes from app.job.search and takes app, job search and
                // follow data. Each call builds new repository objects, so separate instances do
                // not share them.
                viewModel = new JobSearchViewModel(new AppRepositoryImpl(null, null, null, null, 15), new JobSearchRepositoryImpl(null, null, 3), new FollowDataSourceImpl(null, null, 3));
            } else if (modelClass.isAssignableFrom(OnlineInquiryViewModel.class)) {
                viewModel = new OnlineInquiryViewModel(new OnlineInquiryRepositoryImpl(null, null, null, null, null, 31), new AppRepositoryImpl(null, null, null, null, 15));
            } else if (modelClass.isAssignableFrom(UnReadCountViewModel.class)) {
                NotificationRepository.Companion companion = NotificationRepository.Companion.INSTANCE;
                viewModel = new UnReadCountViewModel(NotificationRepository.Companion.defaultInstance);
            } else if (modelClass.isAssignableFrom(AccountViewModel.class)) {
                viewModel = new AccountViewModel(new MemberRepositoryImpl(), new AppRepositoryImpl(null, null, null, null, 15), null, 4);
            } else {
                StringBuilder message = new StringBuilder("Unknown ViewModel class: ");
                message.append(modelClass.getName());
                // The message carries the class's binary name from getName.
                throw new IllegalArgumentException(message.toString());
            }
            // The cast is unchecked but holds, because the matched branch built an instance of the
            // requested type or a subtype.
            return (T) viewModel;
        }
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        throw null;
    }
}
