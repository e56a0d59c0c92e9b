/*
 * Holds the LiveData status and message for sending a verification code, plus the account service
 * and a CompositeDisposable that onCleared disposes. SendCodeStartConsumer, SendCodeResultConsumer
 * and SendCodeErrorConsumer write status, and the result consumer also writes message.
 */
package app.login.rx;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.account.remote.AccountService;

public final class SendCodeViewModel extends ViewModel {
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final MutableLiveData<SendCodeViewModel.SendCodeStatus> status;
    public final MutableLiveData<String> message;
    public final AccountService memberRepository;

    public SendCodeViewModel(AccountService memberRepository) {
        this.memberRepository = memberRepository;
        this.status = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Starts at LOADING_FAIL, so observers see that value until a request changes it.
        this.status.setValue(SendCodeViewModel.SendCodeStatus.LOADING_FAIL);
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }

    public static enum SendCodeStatus {
        LOADING,
        LOADING_FAIL,
        LOADING_SUCCESS
    }
}
