package tw.com.ixralor.model.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.data.member.remote.AppRepositoryImpl;
import device.info.DeviceInfo;

import h2.i.e.c_2;

public final class JsonJobIntentService extends c_2 {
    public final k2.b.r.a compositeDisposable;
    public final AppRepositoryImpl otherRepository;
    public DeviceInfo deviceManager;

    public final void enqueue(Context context, Intent intent) {
        // Every enqueue passes the same fixed id, 10001, together with this component.
        c_2.a (context, new ComponentName(context, JsonJobIntentService.class), 10001, intent);
    }

    // Each set bit of mask replaces the matching argument with a default instance.
    public JsonJobIntentService(k2.b.r.a compositeDisposable, AppRepositoryImpl otherRepository,
                                DeviceInfo deviceManager, int mask) {
        super ();
        // Mask bits: 1 rebuilds the disposable, 2 the repository, and 4 the device info.
        if ((mask & 1) != 0) {
            compositeDisposable = new k2.b.r.a ();
        }
        if ((mask & 2) != 0) {
            otherRepository = new AppRepositoryImpl (null, null, null, null, 15);
        }

        if ((mask & 4) != 0) {
            deviceManager = new DeviceInfo (null, 1);
        }
        // These assignments run after the mask checks, so a passed-in null survives only when its
        // bit is clear.
        this.compositeDisposable = compositeDisposable;
        this.otherRepository = otherRepository;
        this.deviceManager = deviceManager;
    }

    public JsonJobIntentService() {
        // A mask of 7 is 1|2|4, so every dependency is built by default and the nulls are ignored.
        this (null, null, null, 7);
    }
}
