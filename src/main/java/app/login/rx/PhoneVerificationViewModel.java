/*
 * Checks a phone verification code and, if it passes, logs the user in, exposing progress as a
 * VerifyState in LiveData. verifyCode chains four steps: check the code; log in with the returned
 * member id or fetch the login info; validate the Login body through the account service; then
 * publish FinishedState or ErrorState. The registration source found in the second step reaches
 * the last step through a Ref holder shared by the anonymous classes. Every subscription goes into
 * one CompositeDisposable, which onCleared disposes.
 */
package app.login.rx;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.account.remote.AccountService;
import app.util.Utils;
import tw.com.ixralor.model.data.requestParameter.LoginData;
import tw.com.ixralor.model.data.responseData.IsPhoneVerification;
import tw.com.ixralor.model.data.responseData.Login;
import tw.com.ixralor.model.data.responseData.RegistSource;

public final class PhoneVerificationViewModel extends ViewModel {
    public final AccountService memberRepository;
    /**
     * True while a request runs; the Loading consumer classes in this package set it, and
     * verifyCode never touches it.
     */
    public MutableLiveData<Boolean> loading;
    /**
     * Goes to Idle, then to Finished or Error; it stays Idle when the login check emits false.
     */
    public MutableLiveData<VerifyState> verifyState;
    public io.reactivex.disposables.CompositeDisposable disposables;

    public PhoneVerificationViewModel(AccountService memberRepository) {
        this.memberRepository = memberRepository;
        this.loading = new MutableLiveData<>();
        this.verifyState = new MutableLiveData<>();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Results arrive only through verifyState. Both subscribe consumers are empty, so every
     * outcome is handled in doOnSuccess and doOnError.
     */
    public final void verifyCode(final String verificationCode) {
        // Stays NORMAL unless the verification response reports another source
        final kotlin.jvm.internal.Ref.ObjectRef registSource = new kotlin.jvm.internal.Ref.ObjectRef<>();
        registSource.element = RegistSource.NORMAL;
        // The check runs on io and doOnSubscribe sets Idle on the main thread. observeOn(io) then
        // moves both flatMap stages, which make further network calls, off the main thread.
        io.reactivex.disposables.Disposable disposable = this.memberRepository.checkPhoneVerification(verificationCode).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object disposable) {
                PhoneVerificationViewModel.this.verifyState.setValue(PhoneVerificationViewModel.VerifyState.IdleState.INSTANCE);
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o1) throws Exception {
                retrofit2.Response it = (retrofit2.Response) o1;
                IsPhoneVerification verificationResult = (IsPhoneVerification) it.body();
                // A null body, such as from a non-2xx reply, ends the chain with an exception that
                // doOnError maps to the fallback ErrorState text.
                if (verificationResult == null) {
                    throw new Exception("SendVerificationCodeFail");
                } else {
                    io.reactivex.Single<retrofit2.Response<Login>> observable;
                    // A mid other than "0" is logged in directly
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(verificationResult.getMid(), "0")) {
                        // Written on io and read later on the main thread in doOnSuccess; the Ref
                        // holder is what lets the anonymous classes share this mutable value.
                        registSource.element = verificationResult.getRegistSource();
                        // Only the platform string "android" and the member id are filled in; the
                        // other ten fields are empty strings.
                        observable = PhoneVerificationViewModel.this.memberRepository.login(new LoginData("", "android", "", "", "", "", "", "", "", "", "", verificationResult.getMid()));
                    } else {
                        // When mid is "0", registSource keeps NORMAL and the existing login info
                        // is fetched instead.
                        observable = PhoneVerificationViewModel.this.memberRepository.getLoginInfo();
                    }

                    return observable;
                }
            }
        }).flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o1) throws Exception {
                retrofit2.Response it = (retrofit2.Response) o1;
                // Both login paths emit a Response<Login>, so this stage handles them the same
                // way.
                Login login = (Login) it.body();
                if (login == null) {
                    throw new Exception("Post Login Fail");
                } else {
                    CharSequence msg = login.getMsg();
                    // A null or empty msg means success; any other text is thrown as the exception
                    // message and reaches doOnError.
                    boolean isEmpty = msg == null || msg.length() == 0;
                    if (isEmpty) {
                        AccountService repository = PhoneVerificationViewModel.this.memberRepository;
                        // The Single<Boolean> returned here becomes the value checked in
                        // doOnSuccess.
                        return repository.isLoginValid(login);
                    } else {
                        throw new Exception(login.getMsg());
                    }
                }
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o1) {
                Boolean saved = (Boolean) o1;
                timber.log.Timber.d("Hello Save", new Object[0]);
                // A false result publishes nothing, so verifyState stays IdleState.
                if (saved) {
                    // Carries the source recorded in the first stage, or NORMAL when mid was "0".
                    PhoneVerificationViewModel.this.verifyState.setValue(new PhoneVerificationViewModel.VerifyState.FinishedState((RegistSource) registSource.element));
                }

            }
        }).doOnError(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o1) {
                Throwable error = (Throwable) o1;
                // An exact, case-sensitive match (ignoreCase false) on the thrown message selects
                // the first ErrorState text. Any other error, including the null-body exceptions
                // above and network failures, gets the second text and is logged.
                if (error.getMessage() != null && kotlin.text.StringsKt.equals(error.getMessage(), "尚未輸入帳號密碼", false)) {
                    PhoneVerificationViewModel.this.verifyState.setValue(new PhoneVerificationViewModel.VerifyState.ErrorState("驗證碼錯誤！\n 請確認手機號碼並重新輸入驗證碼。"));
                } else {
                    PhoneVerificationViewModel.this.verifyState.setValue(new PhoneVerificationViewModel.VerifyState.ErrorState("系統忙碌中，請重試一次"));
                    timber.log.Timber.d("error message " + error, new Object[0]);
                }

            }
        }).subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.emptyConsumer());
        // Registering here lets onCleared cancel a verification that is still running.
        Utils.addToDisposables(disposable, this.disposables);
    }

    @Override
    public void onCleared() {
        // Disposes every pending verification, so no step writes verifyState afterwards.
        this.disposables.dispose();
    }

    /**
     * The closed set of states that verifyCode publishes. ErrorState and FinishedState compare by
     * value, while IdleState is one shared instance compared by identity.
     */
    public abstract static class VerifyState {
        public VerifyState() {
        }

        /**
         * The Kotlin synthetic-constructor form; each subclass calls it with null.
         */
        public VerifyState(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Emitted while the verification request is in progress
        public static final class IdleState extends PhoneVerificationViewModel.VerifyState {
            public static final PhoneVerificationViewModel.VerifyState.IdleState INSTANCE = new PhoneVerificationViewModel.VerifyState.IdleState();

            public IdleState() {
                super(null);
            }
        }

        public static final class ErrorState extends PhoneVerificationViewModel.VerifyState {
            /**
             * The text shown for the error; a null value is allowed, and equals and hashCode
             * handle it.
             */
            public final String message;

            public ErrorState(String errorMsg) {
                super(null);
                this.message = errorMsg;
            }

            @Override
            public boolean equals(Object other) {
                // Equal when it is the same object, or another ErrorState whose message is equal;
                // areEqual treats two nulls as equal.
                if (this != other) {
                    if (other instanceof PhoneVerificationViewModel.VerifyState.ErrorState) {
                        PhoneVerificationViewModel.VerifyState.ErrorState state = (PhoneVerificationViewModel.VerifyState.ErrorState) other;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(this.message, state.message)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                String message = this.message;
                // A null message hashes to 0, consistent with equals.
                return message != null ? message.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "Error(errorMsg=" + this.message + ")";
            }
        }

        public static final class FinishedState extends PhoneVerificationViewModel.VerifyState {
            /**
             * The source recorded during verifyCode; it is NORMAL unless the verification response
             * supplied another.
             */
            public final RegistSource registSource;

            public FinishedState(RegistSource type) {
                super(null);
                this.registSource = type;
            }

            @Override
            public boolean equals(Object other) {
                // The same value equality as ErrorState, keyed on registSource.
                if (this != other) {
                    if (other instanceof PhoneVerificationViewModel.VerifyState.FinishedState) {
                        PhoneVerificationViewModel.VerifyState.FinishedState state = (PhoneVerificationViewModel.VerifyState.FinishedState) other;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(this.registSource, state.registSource)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                RegistSource registSource = this.registSource;
                return registSource != null ? registSource.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "Finished(type=" + this.registSource + ")";
            }
        }
    }
}
