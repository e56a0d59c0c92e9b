/*
 * Holds the interview detail screen's observable state and sends status-change requests through
 * InterviewRepository. changeStatus builds the request, drops earlier subscriptions, and drives
 * state through Loading, Finished and then Success or Error as the call progresses, while
 * DetailResponseHandler fills the detail LiveData. Each subscription goes into disposables, which
 * onCleared empties so pending calls stop when the view model is discarded.
 */
package app.interview.state;

import app.util.Utils;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import retrofit2.Response;

import app.interview.api.InterviewRepository;

import tw.com.ixralor.model.data.requestParameter.ChangeInterviewStateData;
import tw.com.ixralor.model.data.requestParameter.InterviewStatus;
import tw.com.ixralor.model.data.responseData.ChangeInterViewStatusResponse;
import tw.com.ixralor.model.data.responseData.InterviewDetail;

public final class InterviewDetailViewModel extends ViewModel {
    /**
     * manage all subscription
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * next state for view
     */
    public final MutableLiveData<InterviewState> state = new MutableLiveData<>();

    /**
     * only send success result after fetched
     */
    public final MutableLiveData<InterviewDetail> detail = new MutableLiveData<>();

    public final InterviewRepository repository;

    public InterviewDetailViewModel(InterviewRepository repository) {
        // A null repository throws a NullPointerException naming interviewRepository.
        if (repository != null) {
            this.repository = repository;
        } else {
            Intrinsics.checkNotNullParameter(repository, "interviewRepository");
            throw null;
        }
    }

    /**
     * call API to change status of interview.
     */
    public final void changeStatus(InterviewStatus interviewStatus, String errorMsg) {
        // Only the error message and status are filled in; the other five fields are empty
        // strings.
        ChangeInterviewStateData changeInterviewStatus = new ChangeInterviewStateData("", "", "", "", errorMsg, interviewStatus, "");
        // disposables.clear() runs before this request's subscription is passed along with disposables
        // at the end.
        disposables.clear();
        // Work runs on the io scheduler and results arrive on the main thread, where
        // LiveData.setValue must be called; doOnSubscribe runs on the calling thread, so
        // changeStatus must itself be called on the main thread.
        Disposable disposable = repository.changeInterviewState(changeInterviewStatus).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                state.setValue(InterviewState.Loading.INSTANCE);
            }
        }).doOnSuccess(new Consumer() {
            @Override
            public void accept(Object o) {
                Response r = (Response) o;
                // Finished is posted before the body is checked, so loading ends even for a null
                // body.
                state.setValue(InterviewState.Finished.INSTANCE);
                ChangeInterViewStatusResponse response = (ChangeInterViewStatusResponse) r.body();
                if (response != null) {
                    if (response.isSuccess()) {
                        state.setValue(InterviewState.Success.INSTANCE);
                    } else {
                        String message = response.getMessage();
                        if (message != null) {
                            state.setValue(new InterviewState.Error(message));
                        }
                    }
                }
            }
        }).doOnError(new Consumer() {
            @Override
            public void accept(Object o) {
                // An error only ends loading, and no Error state reaches the view; the no-op error
                // consumer in subscribe keeps the failure from going to the global RxJava error
                // handler.
                state.setValue(InterviewState.Finished.INSTANCE);
            }
        }).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "interviewRepository.chan\u2026            }.subscribe()");
        Utils.addToDisposables(disposable, disposables);
    }

    @Override
    protected void onCleared() {
        // Disposing here stops any in-flight request from posting to state after the view model is
        // gone.
        disposables.clear();
        super.onCleared();
    }
}
