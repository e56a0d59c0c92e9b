package app.jobsearch.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.disposables.CompositeDisposable;


import java.util.ArrayList;

import app.jobs.api.JobRepository;

public final class JobSearchViewModel extends u {

    public CompositeDisposable disposables = new CompositeDisposable();
    public final o<ArrayList<String>> jobListState;

    public final JobRepository jobSearchRepository;

    /**
     * A null repository ends in an exception before jobListState is created.
     */
    public JobSearchViewModel(JobRepository jobSearchRepository) {
        if (jobSearchRepository != null) {
            this.jobSearchRepository = jobSearchRepository;
            o<ArrayList<String>> listState = new o<>();
            this.jobListState = listState;
            // jobListState is given an empty list at construction, before any search result.
            listState.b(new ArrayList<>());
            return;
        }
        l2.r.b.d.a("jobSearchRepository");
        throw null;
    }

    @Override
    public void a() {
        this.disposables.clear();
    }
}
