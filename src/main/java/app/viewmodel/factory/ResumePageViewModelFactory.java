/*
 * ViewModelProvider factory for the resume page. It builds the resume MemberViewModel with member
 * and resume setting repositories, or ResumeSettingViewModel with a resume setting repository,
 * testing MemberViewModel first. Other classes raise IllegalArgumentException with the class name.
 */
package app.viewmodel.factory;

import app.resume.viewmodel.MemberViewModel;
import app.resume.viewmodel.ResumeSettingViewModel;
import app.account.remote.MemberRepositoryImpl;
import app.resume.setting2.ResumeSettingRepositoryImpl;
import app.viewmodel.BaseViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ResumePageViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /** Holds the shared factory instance. */
    public static final class Companion {
        public static final Companion INSTANCE = null;
        /**
         * The only shared instance; unlike the other factories, there is no outer static field for
         * it, so callers read the Companion class's factory field.
         */
        public static final ResumePageViewModelFactory factory = new ResumePageViewModelFactory();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Typed as BaseViewModel because both products extend it.
        BaseViewModel viewModel;
        if (modelClass != null) {
            // A supertype request such as ViewModel or BaseViewModel matches here first and gets a
            // MemberViewModel.
            if (modelClass.isAssignableFrom(MemberViewModel.class)) {
                viewModel = new MemberViewModel(new MemberRepositoryImpl(), new ResumeSettingRepositoryImpl());
            } else if (modelClass.isAssignableFrom(ResumeSettingViewModel.class)) {
                viewModel = new ResumeSettingViewModel(new ResumeSettingRepositoryImpl());
            } else {
                StringBuilder message = new StringBuilder("Unknown ViewModel class: ");
                message.append(modelClass.getName());
                throw new IllegalArgumentException(message.toString());
            }
            return (T) viewModel;
        }
        // A null class fails here with a NullPointerException naming modelClass.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "modelClass");
        throw null;
    }
}
