/*
 * ViewModel that holds a job repository and a LiveData job list that starts out empty. Consumers
 * such as JobListConsumer write fetched lists into jobListState, and subscriptions are gathered in
 * disposables so that onCleared can drop them when the ViewModel is discarded.
 */
package app.jobsearch.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.disposables.CompositeDisposable;


import java.util.ArrayList;

import app.jobs.api.JobRepository;

public final class JobSearchViewModel extends ViewModel {

    public CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<ArrayList<String>> jobListState;

    public final JobRepository jobSearchRepository;

    public JobSearchViewModel(JobRepository jobSearchRepository) {
        if (jobSearchRepository != null) {
            this.jobSearchRepository = jobSearchRepository;
            MutableLiveData<ArrayList<String>> listState = new MutableLiveData<>();
            this.jobListState = listState;
            // Seeding an empty list means observers get a non-null value before any fetch arrives.
            listState.setValue(new ArrayList<>());
            return;
        }
        // With a null repository, the Kotlin intrinsic throws a NullPointerException naming the
        // parameter, so throw null is not reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jobSearchRepository, "jobSearchRepository");
        throw null;
    }

    @Override
    public void onCleared() {
        // clear() disposes every held subscription and leaves the container usable.
        this.disposables.clear();
    }
}
