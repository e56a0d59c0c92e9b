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

import h2.o.g;
import h2.o.i;
import h2.o.o;
import h2.o.q;

import i2.e.a.b.m.c0;
import app.util.r;

import k2.b.l;
import k2.b.u.e.a.f;
import k2.b.u.e.d.j;

import l2.r.b.d;

import p2.x;

import tw.com.ixralor.FindJobApplication;
import tw.com.ixralor.model.data.responseData.CheckVersion;

/**
 * Its methods run on the create, start and stop events named in their annotations. They register
 * the FCM token and device id, check the app version on every start, and broadcast on stop.
 */
public final class ApplicationObserver implements i {

    /**
     * The outcome of the latest version check. NoUpdate is a single shared instance. NormalUpdate
     * and ForceUpdate require a non-null title and description.
     */
    public static abstract class UpdateState {

        /**
         * The marker argument is ignored, and subclasses pass null.
         */
        public UpdateState(l2.r.b.c_2 marker) {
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

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof NormalUpdate) {
                        NormalUpdate normalUpdate = (NormalUpdate) other;
                        // Equality compares title and description only.
                        if (d.a((Object) this.title, (Object) normalUpdate.title) && d.a((Object) this.description, (Object) normalUpdate.description)) {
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
                // Hash is 31 * hash(title) + hash(description). For example, "a" (97) and "b" (98)
                // give 97*31+98 = 3105.
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                String str2 = this.description;
                return hashCode + (str2 != null ? str2.hashCode() : 0);
            }

            @Override
            public String toString() {
                return i2.a.a.a.a.a(i2.a.a.a.a.a("NORMAL(title=").append(this.title).append(", description="), this.description, ")");
            }

            public NormalUpdate(String title, String description) {
                super(null);
                if (title == null) {
                    d.a("title");
                    throw null;
                }
                if (description == null) {
                    d.a("description");
                    throw null;
                }
                this.title = title;
                this.description = description;
            }
        }

        public static final class ForceUpdate extends UpdateState {
            public final String description;
            public final String title;

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof ForceUpdate) {
                        ForceUpdate forceUpdate = (ForceUpdate) other;
                        if (d.a((Object) this.title, (Object) forceUpdate.title) && d.a((Object) this.description, (Object) forceUpdate.description)) {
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
                return i2.a.a.a.a.a(i2.a.a.a.a.a("FORCE(title=").append(this.title).append(", description="), this.description, ")");
            }

            public ForceUpdate(String title, String description) {
                super(null);
                if (title == null) {
                    d.a("title");
                    throw null;
                }
                if (description == null) {
                    d.a("description");
                    throw null;
                }
                this.title = title;
                this.description = description;
            }
        }
    }

    public final o<UpdateState> updateState;
    public OtherRepository otherRepository = new AppRepositoryImpl(null, null, null, null, 15);
    public AccountService localRepository = new MemberRepositoryImpl();
    public k2.b.r.a disposables = new k2.b.r.a();
    public final CheckVersionManager versionStore;

    /**
     * Before any check has run, the state is NoUpdate.
     */
    public ApplicationObserver() {
        CheckVersionManager.Companion companion = CheckVersionManager.Companion.INSTANCE;
        this.versionStore = CheckVersionManager.Companion.manager;
        this.updateState = new o<>();
        this.updateState.b(UpdateState.NoUpdate.INSTANCE);
    }

    @q(g.a.ON_CREATE)
    public final void onCreate() {
        FirebaseInstanceId instanceId = FirebaseInstanceId.f();
        d.a(instanceId, "FirebaseInstanceId.getInstance()");
        i2.e.a.b.m.g<i2.e.b.n.a> tokenTask = instanceId.a(r.a(instanceId.b), "*");
        i2.e.a.b.m.c_2 listener = new i2.e.a.b.m.c_2<i2.e.b.n.a>() {
            @Override
            public final void a(i2.e.a.b.m.g<i2.e.b.n.a> task) {
                if (task == null) {
                    d.a("task");
                    throw null;
                }
                // If the token fetch fails, the error is logged and nothing is saved.
                if (!task.d()) {
                    q2.a.a.d.a(i2.a.a.a.a.a("getFCMInstance fail ").append(task.a()).toString(), new Object[0]);
                    return;
                }
                i2.e.b.n.a result = task.b();
                String token = result != null ? result.a() : null;
                // Only whether a token exists is logged, never its value.
                q2.a.a.d.a(i2.a.a.a.a.a("token ", token != null ? "<redacted>" : null), new Object[0]);
                // A null token is saved as "" so the chain still runs. Any non-null save result,
                // false included, goes on to the version check.
                ApplicationObserver.this.otherRepository.saveToken(token == null ? "" : token).b(k2.b.x.a.c).a(new k2.b.t.d() {
                    @Override
                    public Object apply(Object saved) {
                        if ((Boolean) saved == null) {
                            d.a("it");
                            throw null;
                        }
                        return ApplicationObserver.this.otherRepository.checkVersion();
                    }
                }).a(FcmTokenResponseConsumer.INSTANCE, FcmTokenErrorConsumer.INSTANCE);
            }
        };
        c0 taskImpl = (c0) tokenTask;
        taskImpl.a(i2.e.a.b.m.i.a, listener);

        OtherRepository repository = this.otherRepository;
        Context context = FindJobApplication.getAppContext();
        if (context == null) {
            d.a("context");
            throw null;
        }
        // The Android ID from Settings.Secure must be non-null.
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        d.a(androidId, "androidId");
        l saveDevice = repository.saveDeviceId(androidId);
        if (saveDevice == null) {
            throw null;
        }
        // Retry saving the device id until it succeeds
        k2.b.c_2 flowable;
        if (saveDevice instanceof k2.b.u.c.a) {
            flowable = ((k2.b.u.c.a) saveDevice).a();
        } else {
            flowable = new j<>(saveDevice);
        }
        if (flowable == null) {
            throw null;
        }
        // A count of Long.MAX_VALUE puts no practical limit on the retries.
        k2.b.c_2 retried = flowable.a(Long.MAX_VALUE, k2.b.u.b.a.e);
        k2.b.r.b disposable = new f<>(retried, null).a(SaveDeviceSuccessConsumer.INSTANCE, SaveDeviceErrorConsumer.INSTANCE);
        d.a(disposable, "otherRepository.saveDevi\u2026       .subscribe({}, {})");
        i2.e.b.n.d.a(disposable, this.disposables);
    }

    @q(g.a.ON_START)
    public final void onForeground() {
        this.disposables.a();
        l checkVersionSingle = this.otherRepository.checkVersion().b(k2.b.x.a.c).a(k2.b.q.a.a.a()).a(new k2.b.t.d() {
            @Override
            public Object apply(Object result) {
                x response = (x) result;
                if (response == null) {
                    d.a("it");
                    throw null;
                }
                CheckVersion checkVersion = (CheckVersion) response.b;
                if (checkVersion == null) {
                    // sneakyThrow lets a checked Exception leave apply, which declares none, and
                    // so it fails the chain.
                    throw sneakyThrow(new Exception("Can't get CheckVersion from backend"));
                }
                q2.a.a.d.a("checkVersion: %s", new Object[]{checkVersion.toString()});
                CheckVersionManager cvm = ApplicationObserver.this.versionStore;
                d.a(checkVersion, "checkVersion");
                cvm.checkVersion = checkVersion;
                // This is true only when an update is both available and forced. & evaluates both
                // calls.
                SaveState.isSaving = checkVersion.isForced() & checkVersion.isUpdate();
                // The state is reset on every check, so an earlier ForceUpdate doesn't remain once
                // the backend stops asking for one.
                ApplicationObserver.this.updateState.b(UpdateState.NoUpdate.INSTANCE);
                if (checkVersion.isUpdate()) {
                    // isForced matters only when isUpdate is true.
                    if (checkVersion.isForced()) {
                        q2.a.a.d.a("checkVersion Force", new Object[0]);
                        ApplicationObserver.this.updateState.b(new UpdateState.ForceUpdate(checkVersion.getTitle(), checkVersion.getDescription()));
                    } else {
                        ApplicationObserver.this.updateState.b(new UpdateState.NormalUpdate(checkVersion.getTitle(), checkVersion.getDescription()));
                    }
                }
                return ApplicationObserver.this.otherRepository.saveVersion(checkVersion).a(k2.b.x.a.c).a(new CheckVersionSaver(checkVersion, this));
            }

            // Throws a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }).a(k2.b.q.a.a.a());
        d.a(checkVersionSingle, "otherRepository.getCheck\u2026dSchedulers.mainThread())");
        i2.e.b.n.d.a(k2.b.w.a.a(checkVersionSingle, ThrowableLogger.INSTANCE, SuccessLogger.INSTANCE), this.disposables);
    }

    public final o<UpdateState> getUpdateState() {
        return this.updateState;
    }

    @q(g.a.ON_STOP)
    public final void onBackground() {
        Intent intent = new Intent();
        // This action string must match exactly, spelling included, where it is received.
        intent.setAction("reloadOnlineInquriyKeepState");
        h2.q.a.a.a(FindJobApplication.getAppContext()).a(intent);
    }
}
