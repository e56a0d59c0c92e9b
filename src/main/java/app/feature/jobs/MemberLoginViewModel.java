/*
 * Runs member login. login sends the account, password and member id through AccountService, then
 * chains isLoginValid, a version check and saveVersion, and reports the outcome through isLoading,
 * loginError and loginResult. handleLoginResponse turns a third-party sign-in response either into
 * a login call with the returned mid or into a notRegistered signal. The chain switches between
 * the io and main schedulers, so network and storage steps run off the main thread while LiveData
 * is set on it. Each subscription stays in disposables until onCleared.
 */
package app.feature.jobs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.bluekai.sdk.BlueKai;

import app.account.remote.AccountService;
import app.data.member.remote.OtherRepository;
import app.validation.InputValidator;
import app.util.Utils;
import app.version2.CheckVersionManager;
import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.LoginData;
import tw.com.ixralor.model.data.responseData.CheckVersion;
import tw.com.ixralor.model.data.responseData.Login;
import tw.com.ixralor.model.data.responseData.LoginBlueKaiParameter;
import tw.com.ixralor.model.data.responseData.ThirdPartAppleLogin;
import tw.com.ixralor.model.data.responseData.ThirdPartLogin;

public final class MemberLoginViewModel extends ViewModel {
    public final AccountService memberRepository;
    public final OtherRepository otherRepository;
    /**
     * Receives the CheckVersion fetched during login, before saveVersion stores it.
     */
    public final CheckVersionManager userIdsManager;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public final InputValidator analytics;
    public final BlueKai blueKai;
    public final MutableLiveData<Boolean> isLoading;
    /**
     * Carries Success with the login source, or Error with the server's message.
     */
    public final MutableLiveData<LoginResult> loginResult;
    /**
     * Set to true when a third-party response reports isLogin as false.
     */
    public final MutableLiveData<Boolean> notRegistered;
    /**
     * Raised for failures that carry no server message, and cleared at the start of each login
     * attempt.
     */
    public final MutableLiveData<Boolean> loginError;
    /**
     * Starts with an empty AccountData; nothing in this class updates it afterwards.
     */
    public final MutableLiveData<AccountData> accountData;
    public MutableLiveData<ThirdPartAppleLogin> appleLogin;
    public MutableLiveData<String> message;

    public MemberLoginViewModel(AccountService accountService, OtherRepository otherRepository, CheckVersionManager checkVersionManager, int mask) {
        CheckVersionManager manager;
        // bit 4 of mask: use the shared CheckVersionManager instead of the argument
        if ((mask & 4) != 0) {
            CheckVersionManager.Holder holder = CheckVersionManager.Holder.INSTANCE;
            manager = CheckVersionManager.Holder.instance;
        } else {
            manager = checkVersionManager;
        }
        // The null checks run after the mask substitution. With bit 4 set, a null
        // checkVersionManager argument is therefore accepted, because the shared instance replaces
        // it.
        if (accountService == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountService, "memberRepository");
            throw null;
        }
        if (otherRepository == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherRepository, "otherRepository");
            throw null;
        }
        if (manager == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "userIdsManager");
            throw null;
        }
        this.memberRepository = accountService;
        this.otherRepository = otherRepository;
        this.userIdsManager = manager;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.analytics = new InputValidator();
        // The shared BlueKai instance is later passed to Utils.trackBlueKai after the server
        // accepts a login.
        this.blueKai = BlueKai.getInstance();
        MutableLiveData<Boolean> loading = new MutableLiveData<>();
        loading.setValue(Boolean.FALSE);
        this.isLoading = loading;
        this.loginResult = new MutableLiveData<>();
        this.notRegistered = new MutableLiveData<>();
        this.loginError = new MutableLiveData<>();
        MutableLiveData<AccountData> oVar = new MutableLiveData<>();
        this.accountData = oVar;
        this.appleLogin = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
        oVar.setValue(new AccountData());
    }

    /**
     * Handles a Google or Facebook sign-in response; isLoading is cleared first on every path.
     */
    public static final void handleLoginResponse(MemberLoginViewModel memberLoginViewModel, retrofit2.Response response, LoginSource loginSource) {
        memberLoginViewModel.isLoading.setValue(Boolean.FALSE);
        Object body = response.body();
        // A null body is logged and raises loginError, so the screen gets an error signal.
        if (body == null) {
            // The HTTP status code is logged so that a response with no body can still be told
            // apart.
            String s = new StringBuilder("error message ").append(response.code()).toString();
            Object[] os = new Object[0];
            timber.log.Timber.d(s, os);
            memberLoginViewModel.loginError.setValue(Boolean.TRUE);
        } else {
            ThirdPartLogin thirdPartLogin = (ThirdPartLogin) body;
            String s = new StringBuilder("googleLogin success isLogin ").append(thirdPartLogin.isLogin()).toString();
            Object[] os = new Object[0];
            timber.log.Timber.d(s, os); String s1 = new StringBuilder("googleLogin success mid ").append(thirdPartLogin.getMid()).toString();
            Object[] os1 = new Object[0];
            timber.log.Timber.d(s1, os1);
            if (thirdPartLogin.isLogin()) {
                // An existing member is logged in with an empty account and password, only the
                // returned mid, and rememberMe set to false.
                memberLoginViewModel.login("", "", thirdPartLogin.getMid(), false, loginSource);
            } else {
                memberLoginViewModel.notRegistered.setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Starts the full login sequence. All four reference arguments must be non-null, and account
     * and rememberMe are written onto the Login returned by the server.
     */
    public final void login(String account, String password, String mId, boolean rememberMe, LoginSource loginSource) {
        if (account == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
            throw null;
        }
        if (password == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
            throw null;
        }
        if (mId == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mId, "mId");
            throw null;
        }
        if (loginSource == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginSource, "loginSource");
            throw null;
        }
        LoginData loginData = new LoginData();
        loginData.setAccount(account);
        loginData.setPassword(password);
        loginData.setMId(mId);
        // doOnSubscribe raises isLoading and clears loginError before the request, so an error
        // from an earlier attempt does not carry over.
        io.reactivex.disposables.Disposable disposable = memberRepository.login(loginData).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o1) {
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) o1;
                isLoading.setValue(Boolean.TRUE);
                loginError.setValue(Boolean.FALSE);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj) throws Exception {
                retrofit2.Response xVar = (retrofit2.Response) obj;
                if (xVar == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xVar, "it");
                    throw null;
                }
                Login login = (Login) xVar.body();
                if (login != null) {
                    CharSequence msg = login.getMsg();
                    if (msg == null || msg.length() == 0) {
                        login.setAccount(account);
                        login.setRememberMe(rememberMe);
                        LoginBlueKaiParameter bluekai = login.getBluekai();
                        Utils.trackBlueKai(bluekai, blueKai);
                        String s = "message success " + login;
                        Object[] os = new Object[0];
                        timber.log.Timber.d(s, os);
                        return memberRepository.isLoginValid(login);
                    }
                    // A non-empty msg is the server's rejection text. It becomes
                    // LoginResult.Error, and the "Login fail" thrown below then ends the chain.
                    String s = new StringBuilder("message ").append(login.getMsg()).toString();
                    Object[] os = new Object[0];
                    timber.log.Timber.d(s, os);
                    loginResult.setValue(new LoginResult.Error(login.getMsg()));
                }
                // A null body raises loginError before it also throws "Login fail".
                if (login == null) {
                    loginError.setValue(Boolean.TRUE);
                }
                throw new Exception("Login fail");
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj) throws Exception {
                Boolean bool = (Boolean) obj;
                if (bool == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bool, "it");
                    throw null;
                }
                // false from isLoginValid aborts the chain with "save user data fail", which
                // doOnError treats as a general failure.
                if (!bool.booleanValue()) {
                    throw new Exception("save user data fail");
                }
                return otherRepository.checkVersion();
            }
        }).flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj) throws Exception {
                retrofit2.Response xVar = (retrofit2.Response) obj;
                if (xVar == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xVar, "it");
                    throw null;
                }
                Object body = xVar.body();
                // A null version body aborts the chain with its own message and reaches doOnError
                // as a general failure.
                if (body == null) {
                    throw new Exception("save user's collection error");
                }
                // The fetched CheckVersion is stored on the manager before saveVersion runs, so it
                // stays there even if saving fails.
                userIdsManager.checkVersion = (CheckVersion) body;
                Object checkVersion = xVar.body();
                if (checkVersion == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                return otherRepository.saveVersion((CheckVersion) checkVersion);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o1) {
                Boolean saved = (Boolean) o1;
                isLoading.setValue(Boolean.FALSE);
                if (!saved.booleanValue()) {
                    loginError.setValue(Boolean.TRUE);
                    return;
                }
                loginResult.setValue(new LoginResult.Success(loginSource));
            }
        }).doOnError(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o1) {
                Throwable th = (Throwable) o1;
                isLoading.setValue(Boolean.FALSE);
                String s = new StringBuilder().append("error msg ").append(th.getMessage()).toString();
                Object[] os = new Object[0];
                timber.log.Timber.d(s, os);
                // A "Login fail" has already posted LoginResult.Error or loginError, so only
                // other failures raise loginError here and print a trace.
                if (!kotlin.text.StringsKt.equals(th.getMessage(), "Login fail", false)) {
                    loginError.setValue(Boolean.TRUE);
                    th.printStackTrace();
                }
            }
        }).onErrorReturnItem(Boolean.FALSE).subscribe();
        // Kept so onCleared can cancel a login that is still running.
        Utils.addToDisposables(disposable, disposables);
    }

    // Bit 0x10 of mask: fall back to a normal login source.
    public static void login$default(MemberLoginViewModel memberLoginViewModel, String account, String password, String mId, boolean rememberMe, LoginSource loginSource, int mask) {
        // For example, a mask of 0x10 with loginSource Google still logs in as Normal, while any
        // mask without that bit keeps the given source.
        memberLoginViewModel.login(account, password, mId, rememberMe, (mask & 0x10) != 0 ? LoginSource.Normal : loginSource);
    }

    /**
     * Where a login came from; Success carries it back to loginResult observers.
     */
    public enum LoginSource {
        Normal,
        Facebook,
        Google,
        Apple
    }

    /**
     * Closed set of login outcomes posted on loginResult. Both subclasses compare by value through
     * equals and hashCode.
     */
    public static abstract class LoginResult {

        public static final class Error extends LoginResult {
            public final String msg;

            /**
             * msg must be non-null. equals compares msg, so two Error values with the same text
             * are equal.
             */
            public Error(String str) {
                super(null);
                if (str != null) {
                    this.msg = str;
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "msg");
                    throw null;
                }
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof Error) && kotlin.jvm.internal.Intrinsics.areEqual(this.msg, ((Error) obj).msg);
                }
                return true;
            }

            @Override
            public int hashCode() {
                String str = this.msg;
                if (str != null) {
                    return str.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return new StringBuilder("Error(msg=").append(this.msg).append(")").toString();
            }
        }

        /**
         * Carries the LoginSource. Two Success values are equal when their sources match, so
         * Success(Google) equals another Success(Google).
         */
        public static final class Success extends LoginResult {
            public final LoginSource type;

            public Success(LoginSource loginSource) {
                super(null);
                if (loginSource != null) {
                    this.type = loginSource;
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginSource, "type");
                    throw null;
                }
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof Success) && kotlin.jvm.internal.Intrinsics.areEqual(this.type, ((Success) obj).type);
                }
                return true;
            }

            @Override
            public int hashCode() {
                LoginSource loginSource = this.type;
                if (loginSource != null) {
                    return loginSource.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return new StringBuilder("Success(type=").append(this.type).append(")").toString();
            }
        }

        /**
         * Called by the nested results, which pass null for the marker.
         */
        public LoginResult(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public LoginResult() {
        }
    }

    @Override
    public void onCleared() {
        // Disposing stops pending login chains from setting LiveData after the view model is
        // cleared.
        this.disposables.dispose();
    }
}
