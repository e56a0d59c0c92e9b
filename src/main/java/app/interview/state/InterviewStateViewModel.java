/*
 * Holds the interview state screen's state LiveData, a CompositeDisposable for its subscriptions
 * and the repository; handlers such as CancelInterviewHandler, RepositoryLoadingHandler and
 * FinishRunnable write to state. A null repository throws a NullPointerException naming
 * interviewRepository.
 */
package app.interview.state;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.interview.api.InterviewRepository;

/**
 * manage state of interview
 */
public final class InterviewStateViewModel extends ViewModel {
    /**
     * manage all subscription
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * notify the view
     */
    public final MutableLiveData<InterviewState> state = new MutableLiveData<>();

    public final InterviewRepository repository;

    public InterviewStateViewModel(InterviewRepository repository) {
        if (repository != null) {
            this.repository = repository;
        } else {
            Intrinsics.checkNotNullParameter(repository, "interviewRepository");
            throw null;
        }
    }
}
