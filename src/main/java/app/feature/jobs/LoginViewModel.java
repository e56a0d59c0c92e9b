/*
 * Backs a login form: it checks account and password input locally and runs the login request.
 * login sends a LoginData through AccountService and rejects an absent body or a non-empty server
 * message. It then passes the body's getBluekai() value and the BlueKai instance to
 * Utils.trackBlueKai and asks AccountService whether the login is valid. Only a true answer moves
 * loginState from its initial FinishedState to SuccessState. isLoading is true from subscription
 * until the result or the error arrives.
 */
package app.feature.jobs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.bluekai.sdk.BlueKai;

import app.account.remote.AccountService;
import app.util.Utils;
import app.validation.InputValidator;
import tw.com.ixralor.model.data.requestParameter.LoginData;
import tw.com.ixralor.model.data.responseData.Login;
import tw.com.ixralor.model.data.responseData.Messages;
import tw.com.ixralor.model.data.responseData.ThirdPartAppleLogin;

public final class LoginViewModel extends ViewModel {
    public final AccountService memberRepository;
    public final MutableLiveData<LoginState> loginState;
    public final MutableLiveData<Messages> messages;
    public final MutableLiveData<Boolean> loginEnabled;

    public MutableLiveData<ThirdPartAppleLogin> messages1;
    public final MutableLiveData<Boolean> isLoading;
    public final InputValidator validator;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Kotlin Lazy over BlueKaiInstanceProvider, so BlueKai.getInstance() runs only on the first
     * getValue, after the first login response that passes both checks.
     */
    public final kotlin.Lazy blueKai$delegate;

    public LoginViewModel(AccountService memberRepository) {
        super();
        this.memberRepository = memberRepository;
        this.validator = new InputValidator();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.loginState = new MutableLiveData<>();
        this.messages = new MutableLiveData<>();
        this.loginEnabled = new MutableLiveData<>();
        this.messages1 = new MutableLiveData<>();
        MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
        isLoading.setValue(Boolean.valueOf(false));
        this.isLoading = isLoading;
        this.blueKai$delegate = kotlin.LazyKt.lazy(BlueKaiInstanceProvider.INSTANCE);
        // login only ever sets SuccessState, so after a failed login loginState keeps whatever
        // value it had before.
        this.loginState.setValue(LoginState.FinishedState.INSTANCE);
    }

    public final void login(String account, String password, String mid) {
        // Only account, password and mid are set on LoginData; every other field is left empty.
        io.reactivex.disposables.Disposable disposable = memberRepository.login(new LoginData("", "android", "", "", "", "", "", "", "", account, password, mid)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object value) {
                // This step follows observeOn, so it runs on the main thread, and the BlueKai call
                // and isLoginValid are invoked there. The checks run in order: a body with a
                // non-empty msg throws that text before any tracking happens.
                try {
                    retrofit2.Response response = (retrofit2.Response) value;
                    Login login = (Login) response.body();
                    if (login == null) {
                        // Exceptions thrown here travel down the stream to the error consumer
                        // below, which only clears isLoading.
                        throw new Exception("Post Login Fail");
                    }
                    CharSequence msg = login.getMsg();
                    if (msg != null && msg.length() != 0) {
                        throw new Exception(login.getMsg());
                    }
                    Utils.trackBlueKai(login.getBluekai(), (BlueKai) blueKai$delegate.getValue());
                    return memberRepository.isLoginValid(login);
                } catch (Throwable thrown) {
                    // Function.apply declares only Exception, but sneakyThrow lets any Throwable,
                    // an Error included, leave unchanged instead of being wrapped.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                // The cast to E is unchecked and erased at runtime, so the original throwable is
                // thrown as it is; the return type only lets the call site write throw.
                throw (E) thrown;
            }
        }).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                // Set when the stream is subscribed, before the request is sent, so isLoading
                // covers the whole round trip.
                isLoading.setValue(Boolean.valueOf(true));
            }

        }).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                Boolean it = (Boolean) value;
                // isLoading is cleared before the result is checked, so it is already false when a
                // false result throws "Save data fail".
                isLoading.setValue(Boolean.valueOf(false));
                if (!it.booleanValue()) {
                    throw new Exception("Save data fail");
                } else {
                    loginState.setValue(LoginState.SuccessState.INSTANCE);
                }
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                isLoading.setValue(Boolean.valueOf(false));
            }

        });
        // Registering the request with disposables lets onCleared cancel it if it is still running
        // when the ViewModel is cleared.
        Utils.addToDisposables(disposable, disposables);
    }

    public final boolean validateAccount(String account) {
        return validator.isValidAccount(account);
    }

    // 147: length outside 6..20, 456: digits only, 148: letters only, 200: otherwise
    public final int checkPasswordStrength(String password) {
        kotlin.text.Regex digitsOnly = new kotlin.text.Regex("^[0-9]*$");
        kotlin.text.Regex lettersOnly = new kotlin.text.Regex("^[A-Za-z]+$");
        int length = password.length();
        int strength = 200;
        int result;
        // A length of 6 or 20 is inside the range; 5 or 21 gives code 147 whatever the characters
        // are.
        if (length >= 6 && password.length() <= 20) {
            // Digits are tested before letters, and since the length check rules out the empty
            // string, the two patterns cannot both match.
            if (digitsOnly.matches(password)) {
                result = 456;
            } else if (lettersOnly.matches(password)) {
                result = 148;
            } else {
                result = 200;
            }
        } else {
            result = 147;
        }
        // The code is then mapped to the returned value: 147 gives 0, 148 gives 2, 456 gives 3,
        // and 200 is returned as 200. For example "abc" gives 0, "123456" gives 3, "abcdef" gives
        // 2 and "abc123" gives 200.
        if (result == 147) {
            strength = 0;
        } else if (result != 200) {
            strength = result == 148 ? 2 : result == 456 ? 3 : 1;
        }
        return strength;
    }

    /** Checks a typed account at once: the register screen shows the message under the account field. */
    public final void checkAccount(String account) {
        // The first Messages slot carries the fixed error text when InputValidator.isValidAccount
        // rejects the account and an empty string when it passes; the other two slots are always
        // empty.
        messages.setValue(new Messages(validator.isValidAccount(account) ? "" : "請填真實身分證字號共10碼", "", ""));
    }

    /** The hint under the password field for a checkPasswordStrength code other than 200. */
    public final String getPasswordStrengthDescription(int strength) {
        // Any value other than 0 gets the second text, including 200 if it is passed in.
        return strength == 0 ? "密碼長度需為6~20字元" : "密碼需包含英文字母及數字";
    }

    /** The hint under the e-mail field for a failed e-mail check. */
    public final String getEmailLengthInvalidDescription(int errorCode) {
        // errorCode is ignored; every call returns the same text.
        return "請輸入正確的電子郵件格式";
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    /**
     * Base of the login state values; the nested subclasses call the DefaultConstructorMarker
     * constructor, passing null.
     */
    public abstract static class LoginState {
        public LoginState() {
        }

        public LoginState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Carries the mid of a third-party login. Equality and hash code depend only on mid, and a
         * null mid hashes to 0.
         */
        public static final class LoginByThirdPart extends LoginState {
            public final String mid;

            public LoginByThirdPart(String mid) {
                super(null);
                this.mid = mid;
            }

            @Override
            public String toString() {
                return "LOGIN_BY_THIRD_PART(mid=" + this.mid + ")";
            }

            @Override
            public int hashCode() {
                String mid = this.mid;
                return mid != null ? mid.hashCode() : 0;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof LoginViewModel.LoginState.LoginByThirdPart) {
                        LoginViewModel.LoginState.LoginByThirdPart state = (LoginViewModel.LoginState.LoginByThirdPart) other;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(this.mid, state.mid)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        public static final class LoginCredentials extends LoginState {
            public String account;
            public String password;

            @Override
            public String toString() {
                return "LOGIN(account=null, password=null)";
            }

            @Override
            public int hashCode() {
                return 0;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof LoginViewModel.LoginState.LoginCredentials) {
                        LoginViewModel.LoginState.LoginCredentials credentials = (LoginViewModel.LoginState.LoginCredentials) other;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(null, credentials.account) && kotlin.jvm.internal.Intrinsics.areEqual(null, credentials.password)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Each stateless state exposes one shared INSTANCE and does not override equals, so
         * comparisons go by identity and should use INSTANCE, not new objects.
         */
        public static final class IdleState extends LoginState {
            public static final LoginViewModel.LoginState.IdleState INSTANCE;
            public IdleState() {
                super(null);
            }

            static {
                INSTANCE = new LoginViewModel.LoginState.IdleState();
            }
        }

        public static final class LoadingState extends LoginState {
            public static final LoginViewModel.LoginState.LoadingState INSTANCE;
            public LoadingState() {
                super(null);
            }

            static {
                INSTANCE = new LoginViewModel.LoginState.LoadingState();
            }
        }

        public static final class FinishedState extends LoginState {
            public static final LoginViewModel.LoginState.FinishedState INSTANCE;
            public FinishedState() {
                super(null);
            }

            static {
                INSTANCE = new LoginViewModel.LoginState.FinishedState();
            }
        }

        public static final class SuccessState extends LoginState {
            public static final LoginViewModel.LoginState.SuccessState INSTANCE;
            public SuccessState() {
                super(null);
            }

            static {
                INSTANCE = new LoginViewModel.LoginState.SuccessState();
            }
        }

        public static final class FailureState extends LoginState {
            public static final LoginViewModel.LoginState.FailureState INSTANCE;
            public FailureState() {
                super(null);
            }

            static {
                INSTANCE = new LoginViewModel.LoginState.FailureState();
            }
        }
    }
}
