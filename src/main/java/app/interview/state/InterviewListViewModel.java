/*
 * Holds the interview list screen's state LiveData, the disposables that track its subscriptions,
 * and the repository; the List handlers in this package write to state. A null repository throws a
 * NullPointerException naming interviewRepository.
 */
package app.interview.state;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.interview.api.InterviewRepository;

public final class InterviewListViewModel extends ViewModel {
    /**
     * manage all subscription
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<InterviewState> state = new MutableLiveData<>();

    public final InterviewRepository repository;

    public InterviewListViewModel(InterviewRepository repository) {
        if (repository != null) {
            this.repository = repository;
        } else {
            Intrinsics.checkNotNullParameter(repository, "interviewRepository");
            throw null;
        }
    }
}
