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

/**
 * Holds the observable state for identity-number checks and member-id login.
 */
public final class IdentityVerificationViewModel extends ViewModel {
    public final k2.b.r.a disposables;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> verifySuccess;
    public final MutableLiveData<Boolean> notVerified;
    public final MutableLiveData<String> verifyMessage;
    public final MutableLiveData<Boolean> verifyTriggered;
    public final MutableLiveData<Boolean> loginSuccess;
    public final MutableLiveData<Boolean> loginFailed;
    public final MutableLiveData<Boolean> verifyFailed;
    public final MutableLiveData<String> message;
    public final MutableLiveData<IdentityVerificationViewModel.VerifyStatus> status;
    public final SingleLiveEvent<String> errorMessage;
    public final AccountService memberRepository;
    public final OtherRepository otherRepository;

    public IdentityVerificationViewModel(AccountService memberRepository, OtherRepository otherRepository) {
        this.memberRepository = memberRepository;
        this.otherRepository = otherRepository;
        this.disposables = new k2.b.r.a();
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
        h2.s.a.a_2.a(BlueKaiInstanceGetter.INSTANCE);
        // status starts at LOADING_FAIL rather than empty, so observers see a failure value before
        // any request is made.
        this.status.setValue(IdentityVerificationViewModel.VerifyStatus.LOADING_FAIL);
    }

    /**
     * When success is true, isVerify chooses between verifySuccess and notVerified. When success
     * is false, the message goes to errorMessage. A null body posts nothing.
     */
    public final void verifyIdentityNumber(String identityNumber) {
        VerificationCharacterData data = new VerificationCharacterData(null, null, identityNumber, 3, null);
        String s = "identityNumber  " + identityNumber;
        q2.a.a.d.a(s, new Object[0]);
        k2.b.r.b disposable = this.memberRepository.requestVerificationCharacter(data).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new k2.b.t.c_2() {
            @Override
            public void a(Object disposable) {
                IdentityVerificationViewModel.this.loading.setValue(Boolean.valueOf(true));
            }
        }).c(new k2.b.t.c_2() {
            @Override
            public void a(Object it) {
                VerificationCharacter it2 = (VerificationCharacter) ((p2.x) it).b;
                if (it2 != null) {
                    MutableLiveData<Boolean> target;
                    if (it2.getSuccess()) {
                        if (it2.isVerify()) {
                            // The message is posted before the flag, so a verifySuccess observer
                            // can already read verifyMessage.
                            IdentityVerificationViewModel.this.verifyMessage.setValue(it2.getMessage());
                            target = IdentityVerificationViewModel.this.verifySuccess;
                        } else {
                            target = IdentityVerificationViewModel.this.notVerified;
                        }

                        target.b(Boolean.valueOf(true));
                    } else {
                        IdentityVerificationViewModel.this.errorMessage.b(it2.getMessage());
                    }
                }

            }
        }).a(ResponseDiscardConsumer3.INSTANCE, new k2.b.t.c_2() {
            @Override
            public void a(Object e) {
                IdentityVerificationViewModel.this.loading.setValue(Boolean.valueOf(false));
                // Errors clear loading and set verifyFailed. The error content is dropped.
                IdentityVerificationViewModel.this.verifyFailed.setValue(Boolean.valueOf(true));
            }
        });
        Utils.addToDisposables(disposable, this.disposables);
    }

    /**
     * Static, so the third-party bind consumers can start a login for a given model.
     */
    public static final void login(final IdentityVerificationViewModel viewModel, final String thirdPartyId, String mid) {
        // Only mid is set; every other field keeps its default
        LoginData loginData = new LoginData(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
        loginData.setMId(mid);
        q2.a.a.d.a("mid " + loginData.getMId(), new Object[0]);
        k2.b.r.a disposables = viewModel.disposables;
        // Each stage is its own class built from the model. thirdPartyId reaches only
        // LoginResultMapper.
        k2.b.r.b disposable = viewModel.memberRepository.login(loginData).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new LoginSubscribeConsumer(viewModel)).a(k2.b.x.a.c).a(new LoginResultMapper(viewModel, thirdPartyId)).a(new SaveUserMapper(viewModel)).a(new CheckVersionMapper(viewModel)).a(k2.b.q.a.a.a()).c(new SaveResultConsumer<>(viewModel)).a(NoopBooleanConsumer.INSTANCE, new ErrorLoadingConsumer(viewModel));
        Utils.addToDisposables(disposable, disposables);
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }

    /**
     * Request states for the identity check, shared with the send-code consumers.
     */
    public static enum VerifyStatus {
        LOADING,
        LOADING_FAIL,
        LOADING_SUCCESS
    }
}
