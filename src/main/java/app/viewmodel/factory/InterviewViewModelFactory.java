package app.viewmodel.factory;

import app.chat.update.ChatViewModel;
import app.interview.state.InterviewDetailViewModel;
import app.interview.state.InterviewStateViewModel;
import app.interview.state.InterviewListViewModel;
import app.inquiry.remote.OnlineInquiryRepositoryImpl;
import app.interview.api.InterviewRepositoryImpl;
import app.data.member.remote.AppRepositoryImpl;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModelProvider factory for chat and interview ViewModels. create tries ChatViewModel first,
 * then the detail, state and list ViewModels, and builds the first match with new repository
 * objects. ChatViewModel also gets online inquiry and app repositories. An unrecognized class
 * raises IllegalArgumentException naming it, and a null class fails the Kotlin parameter check.
 */
public final class InterviewViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /** Holds the shared factory instance. */
    public static final class Companion {
        public static final Companion INSTANCE = null;
        public static final InterviewViewModelFactory factory = new InterviewViewModelFactory();
    }
    /** The companion as Kotlin compiles it, and its factory under each name the callers read. */
    public static final Companion Companion = new Companion();
    /**
     * factory, instance and INSTANCE are three names for the single factory from Companion.
     */
    public static final InterviewViewModelFactory factory = Companion.factory, instance = factory, INSTANCE = factory;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel;
        if (modelClass != null) {
            // Branch order matters: a request for a supertype such as ViewModel matches
            // ChatViewModel first.
            if (modelClass.isAssignableFrom(ChatViewModel.class)) {
                viewModel = new ChatViewModel(new OnlineInquiryRepositoryImpl(null, null, null, null, null, 31), new InterviewRepositoryImpl(null, null, null, 7), new AppRepositoryImpl(null, null, null, null, 15), null, 8);
            } else if (modelClass.isAssignableFrom(InterviewDetailViewModel.class)) {
                // Each interview ViewModel gets its own InterviewRepositoryImpl rather than one
                // shared across them.
                viewModel = new InterviewDetailViewModel(new InterviewRepositoryImpl(null, null, null, 7));
            } else if (modelClass.isAssignableFrom(InterviewStateViewModel.class)) {
                viewModel = new InterviewStateViewModel(new InterviewRepositoryImpl(null, null, null, 7));
            } else if (modelClass.isAssignableFrom(InterviewListViewModel.class)) {
                viewModel = new InterviewListViewModel(new InterviewRepositoryImpl(null, null, null, 7));
            } else {
                StringBuilder message = new StringBuilder("Unknown ViewModel class: ");
                message.append(modelClass.getName());
                throw new IllegalArgumentException(message.toString());
            }
            // The unchecked cast holds because the matched branch built the requested type or a
            // subtype.
            return (T) viewModel;
        }
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        throw null;
    }
}
