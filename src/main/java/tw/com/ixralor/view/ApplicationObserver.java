/*
 * Lifecycle observer for the app process that sends device data to the server and tracks whether
 * an app update is offered. On create it fetches the Firebase instance token, saves it and then
 * runs a version check, and separately saves the Android ID with retries. On each start it runs a
 * version check whose answer VersionCheckFunction turns into an UpdateState in the observable
 * updateState, then saves the version. On stop it sends a local broadcast. The device save and the
 * version check subscriptions are kept in disposables.
 */
package tw.com.ixralor.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;

import app.version.CheckVersionSaver;
import app.version.SaveState;
import app.account.remote.AccountService;
import app.account.remote.MemberRepositoryImpl;
import app.data.member.remote.AppRepositoryImpl;
import app.data.member.remote.OtherRepository;
import app.version2.CheckVersionManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import app.util.Utils;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import retrofit2.Response;

import tw.com.ixralor.FindJobApplication;
import tw.com.ixralor.model.data.responseData.CheckVersion;

public final class ApplicationObserver implements LifecycleObserver {

    /**
     * Closed set of update states: the NoUpdate singleton, or a normal or forced update carrying a
     * title and description.
     */
    public static abstract class UpdateState {

        /**
         * The argument is ignored; subclasses pass null.
         */
        public UpdateState(Object marker) {
        }

        public UpdateState() {
        }

        public static final class NoUpdate extends UpdateState {
            public static final NoUpdate INSTANCE = new NoUpdate();

            public NoUpdate() {
                super(null);
            }
        }

        public static final class NormalUpdate extends UpdateState {
            public final String description;
            public final String title;

            /**
             * Value equality on title and description; an object always equals itself.
             */
            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof NormalUpdate) {
                        NormalUpdate normalUpdate = (NormalUpdate) other;
                        if (Intrinsics.areEqual(this.title, normalUpdate.title) && Intrinsics.areEqual(this.description, normalUpdate.description)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String str = this.title;
                // Title hash times 31 plus description hash, 0 for a null part: title hash 2 and
                // description hash 5 give 67.
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                String str2 = this.description;
                return hashCode + (str2 != null ? str2.hashCode() : 0);
            }

            @Override
            public String toString() {
                return new StringBuilder("NORMAL(title=").append(this.title).append(", description=").append(this.description).append(")").toString();
            }

            /**
             * Both texts must be non-null; a null throws before any field is set.
             */
            public NormalUpdate(String title, String description) {
                super(null);
                if (title == null) {
                    Intrinsics.checkNotNullParameter(title, "title");
                    throw null;
                }
                if (description == null) {
                    Intrinsics.checkNotNullParameter(description, "description");
                    throw null;
                }
                this.title = title;
                this.description = description;
            }
        }

        /**
         * Same shape and equality as NormalUpdate; only the type and the toString prefix mark the
         * update as forced.
         */
        public static final class ForceUpdate extends UpdateState {
            public final String description;
            public final String title;

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof ForceUpdate) {
                        ForceUpdate forceUpdate = (ForceUpdate) other;
                        if (Intrinsics.areEqual(this.title, forceUpdate.title) && Intrinsics.areEqual(this.description, forceUpdate.description)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String str = this.title;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                String str2 = this.description;
                return hashCode + (str2 != null ? str2.hashCode() : 0);
            }

            @Override
            public String toString() {
                return new StringBuilder("FORCE(title=").append(this.title).append(", description=").append(this.description).append(")").toString();
            }

            public ForceUpdate(String title, String description) {
                super(null);
                if (title == null) {
                    Intrinsics.checkNotNullParameter(title, "title");
                    throw null;
                }
                if (description == null) {
                    Intrinsics.checkNotNullParameter(description, "description");
                    throw null;
                }
                this.title = title;
                this.description = description;
            }
        }
    }

    /**
     * The constructor already calls setValue, and LiveData allows setValue only on the main
     * thread, so the observer must be created there.
     */
    public final MutableLiveData<UpdateState> updateState;
    public OtherRepository otherRepository = new AppRepositoryImpl(null, null, null, null, 15);
    public AccountService accountService = new MemberRepositoryImpl();
    public CompositeDisposable disposables = new CompositeDisposable();
    public final CheckVersionManager versionStore;
    /**
     * The latest version-check subscription, kept so the next start can cancel it before starting
     * another.
     */
    private Disposable versionCheckDisposable;

    public ApplicationObserver() {
        CheckVersionManager.Holder holder = CheckVersionManager.Holder.INSTANCE;
        this.versionStore = CheckVersionManager.Holder.instance;
        this.updateState = new MutableLiveData<>();
        this.updateState.setValue(UpdateState.NoUpdate.INSTANCE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        // The token request is asynchronous; the listener runs when it completes, whether it
        // succeeded or failed.
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        Intrinsics.checkNotNullExpressionValue(instanceId, "FirebaseInstanceId.getInstance()");
        Task<InstanceIdResult> tokenTask = instanceId.getInstanceId();
        OnCompleteListener<InstanceIdResult> listener = new OnCompleteListener<InstanceIdResult>() {
            @Override
            public final void onComplete(Task<InstanceIdResult> task) {
                if (task == null) {
                    Intrinsics.checkNotNullParameter(task, "task");
                    throw null;
                }
                // A failed token request is logged and ends here; neither the token save nor the
                // version check runs.
                if (!task.isSuccessful()) {
                    Timber.d(new StringBuilder("getFCMInstance fail ").append(task.getException()).toString(), new Object[0]);
                    return;
                }
                InstanceIdResult result = task.getResult();
                String token = result != null ? result.getToken() : null;
                // The token value itself is kept out of the log.
                Timber.d("token " + (token != null ? "<redacted>" : null), new Object[0]);
                // A null token is saved as an empty string. The version check starts only after
                // the save emits, and this subscription is not added to disposables.
                ApplicationObserver.this.otherRepository.saveToken(token == null ? "" : token).subscribeOn(Schedulers.io()).flatMap(new Function() {
                    @Override
                    public Object apply(Object saved) {
                        if ((Boolean) saved == null) {
                            Intrinsics.checkNotNullParameter(saved, "it");
                            throw null;
                        }
                        return ApplicationObserver.this.otherRepository.checkVersion();
                    }
                }).subscribe(FcmTokenResponseConsumer.INSTANCE, FcmTokenErrorConsumer.INSTANCE);
            }
        };
        tokenTask.addOnCompleteListener(listener);

        OtherRepository repository = this.otherRepository;
        Context context = FindJobApplication.getAppContext();
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // The Android ID from secure settings is the device id sent to the server.
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(androidId, "androidId");
        Single saveDevice = repository.saveDeviceId(androidId);
        if (saveDevice == null) {
            throw null;
        }
        // Retry saving the device id until it succeeds
        Flowable flowable = saveDevice.toFlowable();
        if (flowable == null) {
            throw null;
        }
        // Long.MAX_VALUE retries means a failing save is resubscribed, in effect, until it
        // succeeds or the subscription is disposed.
        Flowable retried = flowable.retry(Long.MAX_VALUE);
        Disposable disposable = retried.singleOrError().subscribe(SaveDeviceSuccessConsumer.INSTANCE, SaveDeviceErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "otherRepository.saveDevi\u2026       .subscribe({}, {})");
        // Kept in disposables so disposing that container stops the retry loop.
        Utils.addToDisposables(disposable, this.disposables);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onForeground() {
        if (this.versionCheckDisposable != null) {
            // CompositeDisposable.remove also disposes, so a check still running from an earlier
            // start is cancelled and its answer never reaches updateState.
            this.disposables.remove(this.versionCheckDisposable);
        }
        // The request runs on io, but VersionCheckFunction runs on the main thread because it
        // calls setValue on updateState.
        Single checkVersionSingle = this.otherRepository.checkVersion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new VersionCheckFunction(this)).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(checkVersionSingle, "otherRepository.getCheck\u2026dSchedulers.mainThread())");
        // subscribeBy takes the error handler first: ThrowableLogger logs failures, including a
        // missing body, and SuccessLogger logs success.
        this.versionCheckDisposable = SubscribersKt.subscribeBy(checkVersionSingle, ThrowableLogger.INSTANCE, SuccessLogger.INSTANCE);
        Utils.addToDisposables(this.versionCheckDisposable, this.disposables);
    }

    public final MutableLiveData<UpdateState> getUpdateState() {
        return this.updateState;
    }

    /**
     * Sends a local broadcast with this action and no extras each time the process goes to the
     * background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onBackground() {
        Intent intent = new Intent();
        intent.setAction("reloadOnlineInquriyKeepState");
        LocalBroadcastManager.getInstance(FindJobApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Handles the version check's answer: stores it, sets updateState, then saves the version.
     */
    public static final class VersionCheckFunction implements Function {
        public final ApplicationObserver outer;

        public VersionCheckFunction(ApplicationObserver outer) {
            this.outer = outer;
        }

        @Override
        public Object apply(Object result) {
            // The argument must be a non-null Retrofit Response; a null throws before the body is
            // read.
            Response response = (Response) result;
            if (response == null) {
                Intrinsics.checkNotNullParameter(response, "it");
                throw null;
            }
            CheckVersion checkVersion = (CheckVersion) response.body();
            if (checkVersion == null) {
                // An empty body becomes an error in the stream, reaching the subscriber's error
                // handler, and leaves updateState and the stored check unchanged.
                throw sneakyThrow(new Exception("Can't get CheckVersion from backend"));
            }
            Timber.d("checkVersion: %s", new Object[]{checkVersion.toString()});
            CheckVersionManager cvm = outer.versionStore;
            Intrinsics.checkNotNullExpressionValue(checkVersion, "checkVersion");
            // Stored on the shared CheckVersionManager instance so the latest answer can be read
            // there.
            cvm.checkVersion = checkVersion;
            // True only when an update is both offered and forced.
            SaveState.isSaving = checkVersion.isForced() & checkVersion.isUpdate();
            // Reset first, so an answer with no update clears any earlier state; observers active
            // now see NoUpdate and then the new state, as setValue dispatches at once.
            outer.updateState.setValue(UpdateState.NoUpdate.INSTANCE);
            // Example: update true and forced false gives NormalUpdate; update false leaves
            // NoUpdate whatever forced says.
            if (checkVersion.isUpdate()) {
                if (checkVersion.isForced()) {
                    Timber.d("checkVersion Force", new Object[0]);
                    outer.updateState.setValue(new UpdateState.ForceUpdate(checkVersion.getTitle(), checkVersion.getDescription()));
                } else {
                    outer.updateState.setValue(new UpdateState.NormalUpdate(checkVersion.getTitle(), checkVersion.getDescription()));
                }
            }
            // The version is saved after updateState is set, so a failed save reports an error
            // without undoing the state already set.
            return outer.otherRepository.saveVersion(checkVersion).observeOn(Schedulers.io()).flatMap(new CheckVersionSaver(checkVersion, this));
        }

        // Throws a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Erasure makes the cast unchecked, so the checked exception is thrown as is; the
            // return type lets callers write throw sneakyThrow(...).
            throw (T) thrown;
        }
    }
}
