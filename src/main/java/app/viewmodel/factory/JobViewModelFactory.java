package app.viewmodel.factory;

import app.company.follow.CompanyDetailViewModel;
import app.company.follow.JobListViewModel;
import app.job.search.JobFilterViewModel;
import app.jobapply.JobApplyViewModel;
import app.jobsearch.viewmodel.JobSearchViewModel;
import app.company.remote.CompanyDataSourceImpl;
import app.follow.remote.FollowDataSourceImpl;
import app.jobs.api.JobSearchRepositoryImpl;
import app.data.member.remote.AppRepositoryImpl;
import app.apply.repository.JobApplyRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModelProvider factory for company, job list, job search, job filter and job apply
 * ViewModels. Two JobListViewModel classes and two JobApplyViewModel classes from different
 * packages are told apart by their full names. create checks each class in order and builds the
 * first match with newly made data sources. It throws IllegalArgumentException naming any unknown
 * class, and null is rejected by the Kotlin parameter check.
 */
public final class JobViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /** Holds the shared factory instance. */
    public static final class Companion {
        public static final Companion INSTANCE = null;
        public static final JobViewModelFactory factory = new JobViewModelFactory();
    }
    /** The companion as Kotlin compiles it, and its factory under each name the callers read. */
    public static final Companion Companion = new Companion();
    /**
     * All four names refer to the same factory object from Companion.
     */
    public static final JobViewModelFactory factory = Companion.factory, instance = factory, INSTANCE = factory, nullInstance = factory;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel;
        if (modelClass != null) {
            // First match wins; a supertype request such as ViewModel lands here and gets a
            // CompanyDetailViewModel.
            if (modelClass.isAssignableFrom(CompanyDetailViewModel.class)) {
                viewModel = new CompanyDetailViewModel(new CompanyDataSourceImpl(), new FollowDataSourceImpl(null, null, 3), null, 4);
            } else if (modelClass.isAssignableFrom(JobListViewModel.class)) {
                viewModel = new JobListViewModel(new CompanyDataSourceImpl(), new FollowDataSourceImpl(null, null, 3));
            } else if (modelClass.isAssignableFrom(app.job.search.JobListViewModel.class)) {
                viewModel = new app.job.search.JobListViewModel(new JobSearchRepositoryImpl(null, null, 3), new FollowDataSourceImpl(null, null, 3), new AppRepositoryImpl(null, null, null, null, 15), null, null, 24);
            } else if (modelClass.isAssignableFrom(JobApplyViewModel.class)) {
                viewModel = new JobApplyViewModel(new JobApplyRepository(), null, 2);
            } else if (modelClass.isAssignableFrom(JobSearchViewModel.class)) {
                // This is the JobSearchViewModel from app.jobsearch.viewmodel, which needs only a
                // job repository and starts with an empty job list.
                viewModel = new JobSearchViewModel(new JobSearchRepositoryImpl(null, null, 3));
            } else if (modelClass.isAssignableFrom(JobFilterViewModel.class)) {
                viewModel = new JobFilterViewModel(new AppRepositoryImpl(null, null, null, null, 15));
            } else if (modelClass.isAssignableFrom(app.chat.update.JobApplyViewModel.class)) {
                viewModel = new app.chat.update.JobApplyViewModel(new JobApplyRepository());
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
