/*
 * Holds the member screen's account state: a loading flag, a boolean result, a message, and one
 * error text per password field. ChangePasswordConsumer, MemberLoadingConsumer and
 * MemberErrorConsumer write these. memberRepository keeps the AccountService passed in, and
 * disposables collects subscriptions.
 */
package app.feature.jobs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.account.remote.AccountService;
import app.ui.event.SingleLiveEvent;
import io.reactivex.disposables.CompositeDisposable;

public final class MemberViewModel extends ViewModel {
    public final AccountService memberRepository;
    public final CompositeDisposable disposables;
    public MutableLiveData<Boolean> loadingLiveData;
    public SingleLiveEvent<Boolean> resultLiveData;
    public SingleLiveEvent<String> messageLiveData;
    public MutableLiveData<String> oldPasswordError;
    public MutableLiveData<String> newPasswordError;
    public MutableLiveData<String> confirmPasswordError;

    public MemberViewModel(AccountService accountService) {
        memberRepository = accountService;
        disposables = new CompositeDisposable();
        loadingLiveData = new MutableLiveData<>();
        resultLiveData = new SingleLiveEvent<>();
        messageLiveData = new SingleLiveEvent<>();
        oldPasswordError = new MutableLiveData<>();
        newPasswordError = new MutableLiveData<>();
        confirmPasswordError = new MutableLiveData<>();
    }

    @Override
    public final void onCleared() {
        // clear disposes the held subscriptions but, unlike dispose, leaves the container usable
        // for later additions.
        disposables.clear();
    }
}
