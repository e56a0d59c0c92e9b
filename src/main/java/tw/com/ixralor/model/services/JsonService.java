/*
 * Started service that asks the repository for the menu each time it is started. onStartCommand
 * first clears earlier subscriptions. It then builds a CheckMenuData from the device's ANDROID_ID
 * and the app's version code, and runs the request on the io scheduler. JsonServiceConsumer
 * handles a success as a side effect, EmptyPageResponseConsumer then receives it, and
 * PageErrorLogConsumer takes errors. The repository and CompositeDisposable are built once in the
 * constructor and shared across starts.
 */
package tw.com.ixralor.model.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import app.data.member.remote.AppRepositoryImpl;
import app.subscribers.EmptyPageResponseConsumer;
import app.subscribers.JsonServiceConsumer;
import app.subscribers.PageErrorLogConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tw.com.ixralor.FindJobApplication;
import tw.com.ixralor.model.data.requestParameter.CheckMenuData;

public final class JsonService extends Service {
    public final AppRepositoryImpl otherRepository;
    public final CompositeDisposable compositeDisposable;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clearing first disposes a request still running from an earlier start, so only the
        // newest check delivers results.
        this.compositeDisposable.clear ();
        Context context = FindJobApplication.getAppContext ();
        @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString (context.getContentResolver (),
                Settings.Secure.ANDROID_ID);
        String packageName = context.getPackageName ();
        PackageManager manager = context.getPackageManager ();
        // Stays empty if the package lookup fails, and the request is still sent with that empty
        // version.
        String app_ver = "";
        try {
            PackageInfo info = manager.getPackageInfo (packageName, 0);
            // getLongVersionCode exists only from API 28; older devices widen the int versionCode,
            // so a versionCode of 42 gives "42".
            app_ver = String.valueOf (Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode () : (long)info.versionCode);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace ();
        }
        CheckMenuData data = new CheckMenuData("", "android", androidId, app_ver);
        // doOnSuccess runs JsonServiceConsumer before the subscriber's success consumer; both run
        // on an io thread.
        Disposable disposable = otherRepository.checkMenu(data)
                .subscribeOn (Schedulers.io())
                .observeOn (Schedulers.io())
                .doOnSuccess (new JsonServiceConsumer<> (this))
                .subscribe (EmptyPageResponseConsumer.INSTANCE, PageErrorLogConsumer.INSTANCE);
        this.compositeDisposable.add (disposable);
        // Returns the superclass's default start mode; nothing here stops the service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate ();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is driven only by start commands.
        return null;
    }

    public JsonService() {
        super ();
        // Built with the same arguments as the default repository in JsonJobIntentService.
        AppRepositoryImpl otherRepository = new AppRepositoryImpl(null, null, null, null, 15);
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        this.otherRepository = otherRepository;
        this.compositeDisposable = compositeDisposable;
    }
}
