/*
 * Holds the LiveData state for identity verification and runs two RxJava requests against the
 * account service. verifyIdentityNumber sends an identity number and maps the response body into
 * verifySuccess, notVerified or errorMessage. login sends a member id and passes the result
 * through a chain of mapper and consumer classes. Both requests do network work on the io
 * scheduler and set LiveData on the Android main thread. Each subscription is registered in one
 * CompositeDisposable, and onCleared disposes it, so no callback updates these fields after the
 * view model is cleared.
 */
package app.login.rx;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.account.remote.AccountService;
import app.data.member.remote.OtherRepository;
import app.ui.event.SingleLiveEvent;
import app.util.Utils;
import tw.com.ixralor.model.data.requestParameter.LoginData;
import tw.com.ixralor.model.data.requestParameter.VerificationCharacterData;
import tw.com.ixralor.model.data.responseData.VerificationCharacter;

public final class IdentityVerificationViewModel extends ViewModel {
    /**
     * Collects every subscription started here; onCleared disposes all of them at once.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> verifySuccess;
    public final MutableLiveData<Boolean> notVerified;
    public final MutableLiveData<String> verifyMessage;
    public final MutableLiveData<Boolean> verifyTriggered;
    public final MutableLiveData<Boolean> loginSuccess;
    public final MutableLiveData<Boolean> loginFailed;
    public final MutableLiveData<Boolean> verifyFailed;
    public final MutableLiveData<String> message;
    /**
     * Starts at LOADING_FAIL from the constructor; SendCodeLoadingConsumer and
     * PhoneVerificationResultConsumer move it to LOADING, LOADING_SUCCESS or back to LOADING_FAIL.
     */
    public final MutableLiveData<IdentityVerificationViewModel.VerifyStatus> status;
    /**
     * Carries server-supplied failure text from verifyIdentityNumber and from the third-party bind
     * consumers.
     */
    public final SingleLiveEvent<String> errorMessage;
    public final AccountService memberRepository;
    public final OtherRepository otherRepository;

    public IdentityVerificationViewModel(AccountService memberRepository, OtherRepository otherRepository) {
        this.memberRepository = memberRepository;
        this.otherRepository = otherRepository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.loading = new MutableLiveData<>();
        this.verifySuccess = new MutableLiveData<>();
        this.notVerified = new MutableLiveData<>();
        this.verifyMessage = new MutableLiveData<>();
        this.verifyTriggered = new MutableLiveData<>();
        this.loginSuccess = new MutableLiveData<>();
        this.loginFailed = new MutableLiveData<>();
        this.verifyFailed = new MutableLiveData<>();
        this.errorMessage = new SingleLiveEvent<>();
        this.status = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
        kotlin.LazyKt.lazy(BlueKaiInstanceGetter.INSTANCE);
        // Observers of status see LOADING_FAIL until a request changes it.
        this.status.setValue(IdentityVerificationViewModel.VerifyStatus.LOADING_FAIL);
    }

    public final void verifyIdentityNumber(String identityNumber) {
        // Only the identity number and the fixed value 3 are set; the other three fields are null.
        VerificationCharacterData data = new VerificationCharacterData(null, null, identityNumber, 3, null);
        String s = "identityNumber  " + identityNumber;
        timber.log.Timber.d(s, new Object[0]);
        // subscribeOn moves the request off the main thread, and observeOn brings every later
        // callback back to it, because LiveData.setValue must be called on the main thread.
        io.reactivex.disposables.Disposable disposable = this.memberRepository.requestVerificationCharacter(data).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object disposable) {
                IdentityVerificationViewModel.this.loading.setValue(Boolean.valueOf(true));
            }
        }).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object it) {
                IdentityVerificationViewModel.this.loading.setValue(Boolean.valueOf(false));
                // Retrofit gives a null body for a non-2xx reply; in that case only loading is
                // cleared and no result flag is set.
                VerificationCharacter it2 = (VerificationCharacter) ((retrofit2.Response) it).body();
                if (it2 != null) {
                    MutableLiveData<Boolean> target;
                    // Three outcomes: success and verified sets verifyMessage, then
                    // verifySuccess=true; success but not verified sets notVerified=true; no
                    // success posts the server message to errorMessage.
                    if (it2.getSuccess()) {
                        if (it2.isVerify()) {
                            IdentityVerificationViewModel.this.verifyMessage.setValue(it2.getMessage());
                            target = IdentityVerificationViewModel.this.verifySuccess;
                        } else {
                            target = IdentityVerificationViewModel.this.notVerified;
                        }

                        target.setValue(Boolean.valueOf(true));
                    } else {
                        IdentityVerificationViewModel.this.errorMessage.setValue(it2.getMessage());
                    }
                }

            }
        }).subscribe(ResponseDiscardConsumer3.INSTANCE, new io.reactivex.functions.Consumer() {
            // Any error, including a network failure, clears loading and raises verifyFailed.
            @Override
            public void accept(Object e) {
                IdentityVerificationViewModel.this.loading.setValue(Boolean.valueOf(false));
                IdentityVerificationViewModel.this.verifyFailed.setValue(Boolean.valueOf(true));
            }
        });
        // Registering here lets onCleared cancel a request that is still running.
        Utils.addToDisposables(disposable, this.disposables);
    }

    /**
     * Static so that the bind consumers can start a login on a given view model.
     * LoginStartConsumer sets loading on the main thread at subscribe time. The chain then
     * switches to io for LoginResultMapper, SaveUserMapper and CheckVersionMapper, in that order,
     * each taking the previous stage's output. It returns to the main thread for
     * SaveResultConsumer, and an error from any stage goes to ErrorLoadingConsumer.
     */
    public static final void login(final IdentityVerificationViewModel viewModel, final String thirdPartyId, String mid) {
        // Only mid is set; every other field keeps its default
        LoginData loginData = new LoginData();
        loginData.setMId(mid);
        timber.log.Timber.d("mid " + loginData.getMId(), new Object[0]);
        io.reactivex.disposables.CompositeDisposable disposables = viewModel.disposables;
        io.reactivex.disposables.Disposable disposable = viewModel.memberRepository.login(loginData).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new LoginStartConsumer<>(viewModel)).observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(new LoginResultMapper(viewModel, thirdPartyId)).flatMap(new SaveUserMapper(viewModel)).flatMap(new CheckVersionMapper(viewModel)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new SaveResultConsumer<>(viewModel)).subscribe(NoopBooleanConsumer.INSTANCE, new ErrorLoadingConsumer(viewModel));
        Utils.addToDisposables(disposable, disposables);
    }

    @Override
    public void onCleared() {
        // Cancels every request still running, so no later callback writes the LiveData fields.
        this.disposables.dispose();
    }

    /**
     * Values for status; LOADING_FAIL is also the initial value.
     */
    public static enum VerifyStatus {
        LOADING,
        LOADING_FAIL,
        LOADING_SUCCESS
    }
}
