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

import k2.b.r.a;

import tw.com.ixralor.FindJobApplication;
import tw.com.ixralor.model.data.requestParameter.CheckMenuData;

public final class JsonService extends Service {
    public final AppRepositoryImpl otherRepository;
    public final a compositeDisposable;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.compositeDisposable.a ();
        Context context = FindJobApplication.getAppContext ();
        // This ID is sent with the menu check request built below.
        @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString (context.getContentResolver (),
                Settings.Secure.ANDROID_ID);
        String packageName = context.getPackageName ();
        PackageManager manager = context.getPackageManager ();
        // The version stays empty if the package lookup fails, and the request is still sent.
        String app_ver = "";
        try {
            PackageInfo info = manager.getPackageInfo (packageName, 0);
            // On API 28 and above, the long version code is used. Older releases read the int
            // versionCode, so versionCode 152 becomes "152".
            app_ver = String.valueOf (Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode () : (long)info.versionCode);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace ();
        }
        CheckMenuData data = new CheckMenuData(null, null, androidId, app_ver, 3, null);
        // Every start command sends a fresh checkMenu request. Errors go to the log consumer
        // instead of crashing the service.
        k2.b.r.b disposable = otherRepository.checkMenu(data)
                .b (k2.b.x.a.c)
                .a (k2.b.x.a.c)
                .c (new JsonServiceConsumer<> (this))
                .a (EmptyPageResponseConsumer.INSTANCE, PageErrorLogConsumer.INSTANCE);
        i2.e.b.n.d.a (disposable, this.compositeDisposable);
        // Returns the superclass's default start mode unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate ();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so this service works only when it is started.
        return null;
    }

    public JsonService() {
        super ();
        AppRepositoryImpl otherRepository = new AppRepositoryImpl(null, null, null, null, 15);
        a compositeDisposable = new a();
        this.otherRepository = otherRepository;
        this.compositeDisposable = compositeDisposable;
    }
}
