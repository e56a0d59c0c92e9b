/*
 * ViewModelProvider factory for job, company follow, push settings, member, login and verification
 * ViewModels. create walks a fixed chain of isAssignableFrom tests and builds the first match,
 * each time with fresh repository objects. Job search data goes to the match and search
 * ViewModels, follow data to followed companies and collections, member data to account and
 * verification screens, and job apply data to applications and records. Unknown classes throw
 * IllegalArgumentException naming the class, and a null class fails the Kotlin parameter check
 * before any branch runs.
 */
package app.viewmodel.factory;

import app.feature.jobs.FollowingCompaniesViewModel;
import app.feature.jobs.JobApplyRecordViewModel;
import app.feature.jobs.JobApplyViewModel;
import app.feature.jobs.JobCollectionViewModel;
import app.feature.jobs.JobMatchViewModel;
import app.feature.jobs.MemberLoginViewModel;
import app.feature.jobs.MemberViewModel;
import app.feature.jobs.OtherRepositoryViewModel;
import app.feature.jobs.PushSettingsViewModel;
import app.feature.jobs.WhereSetViewModel;
import app.feature.jobs.LoginViewModel;
import app.login.rx.IdentityVerificationViewModel;
import app.login.rx.PhoneVerificationViewModel;
import app.login.rx.SendCodeViewModel;
import app.account.remote.MemberRepositoryImpl;
import app.data.member.remote.AppRepositoryImpl;
import app.follow.remote.FollowDataSourceImpl;
import app.apply.repository.JobApplyRepository;
import app.jobs.api.JobSearchRepositoryImpl;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /** Holds the shared factory instance. */
    public static final class Companion {
        public static final Companion INSTANCE = null;
        /**
         * Created when the Companion class initializes, which happens while the outer class sets
         * up its static fields.
         */
        public static final MainViewModelFactory factory = new MainViewModelFactory();
    }
    /** The companion as Kotlin compiles it, and its factory under each name the callers read. */
    public static final Companion Companion = new Companion();
    /**
     * factory, instance, INSTANCE and nullInstance all hold the one factory built in Companion, so
     * callers using any of these names share it.
     */
    public static final MainViewModelFactory factory = Companion.factory, instance = factory, INSTANCE = factory, nullInstance = factory;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel;
        if (modelClass != null) {
            // Branches are tried in order. Each one matches when modelClass is the listed class or
            // a supertype of it, so asking for ViewModel itself gets a JobMatchViewModel. Keep this in
            // mind when reordering.
            if (modelClass.isAssignableFrom(JobMatchViewModel.class)) {
                // Each branch builds new repository objects, so ViewModels made by separate calls
                // hold separate repositories.
                viewModel = new JobMatchViewModel(new JobSearchRepositoryImpl(null, null, 3));
            } else if (modelClass.isAssignableFrom(app.feature.jobs.JobSearchViewModel.class)) {
                // This job search ViewModel comes from app.feature.jobs; it differs from the one
                // in app.jobsearch.viewmodel and also takes follow data.
                viewModel = new app.feature.jobs.JobSearchViewModel(new JobSearchRepositoryImpl(null, null, 3), new FollowDataSourceImpl(null, null, 3));
            } else if (modelClass.isAssignableFrom(FollowingCompaniesViewModel.class)) {
                viewModel = new FollowingCompaniesViewModel(new FollowDataSourceImpl(null, null, 3));
            } else if (modelClass.isAssignableFrom(JobCollectionViewModel.class)) {
                viewModel = new JobCollectionViewModel(new FollowDataSourceImpl(null, null, 3));
            } else if (modelClass.isAssignableFrom(PushSettingsViewModel.class)) {
                viewModel = new PushSettingsViewModel(new MemberRepositoryImpl());
            } else if (modelClass.isAssignableFrom(OtherRepositoryViewModel.class)) {
                viewModel = new OtherRepositoryViewModel(new AppRepositoryImpl(null, null, null, null, 15));
            } else if (modelClass.isAssignableFrom(MemberViewModel.class)) {
                // This MemberViewModel, from app.feature.jobs, takes only a member repository,
                // unlike the resume MemberViewModel, which also needs a resume setting repository.
                viewModel = new MemberViewModel(new MemberRepositoryImpl());
            } else if (modelClass.isAssignableFrom(JobApplyViewModel.class)) {
                viewModel = new JobApplyViewModel(new JobApplyRepository());
            } else if (modelClass.isAssignableFrom(JobApplyRecordViewModel.class)) {
                viewModel = new JobApplyRecordViewModel(new JobApplyRepository());
            } else if (modelClass.isAssignableFrom(MemberLoginViewModel.class)) {
                // MemberLoginViewModel and IdentityVerificationViewModel are the only ones here
                // that receive both member and app repositories.
                viewModel = new MemberLoginViewModel(new MemberRepositoryImpl(), new AppRepositoryImpl(null, null, null, null, 15), null, 4);
            } else if (modelClass.isAssignableFrom(LoginViewModel.class)) {
                viewModel = new LoginViewModel(new MemberRepositoryImpl());
            } else if (modelClass.isAssignableFrom(PhoneVerificationViewModel.class)) {
                viewModel = new PhoneVerificationViewModel(new MemberRepositoryImpl());
            } else if (modelClass.isAssignableFrom(IdentityVerificationViewModel.class)) {
                viewModel = new IdentityVerificationViewModel(new MemberRepositoryImpl(), new AppRepositoryImpl(null, null, null, null, 15));
            } else if (modelClass.isAssignableFrom(WhereSetViewModel.class)) {
                viewModel = new WhereSetViewModel(new MemberRepositoryImpl());
            } else if (modelClass.isAssignableFrom(SendCodeViewModel.class)) {
                viewModel = new SendCodeViewModel(new MemberRepositoryImpl());
            } else {
                // The message uses getName, so a nested class appears with its binary name.
                StringBuilder message = new StringBuilder("Unknown ViewModel class: ");
                message.append(modelClass.getName());
                throw new IllegalArgumentException(message.toString());
            }
            // The unchecked cast holds because the matched branch built the requested type or a
            // subtype.
            return (T) viewModel;
        }
        // Reached only with a null modelClass; the check throws a NullPointerException naming the
        // parameter.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        throw null;
    }
}
