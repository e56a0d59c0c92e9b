/*
 * Runs a menu check as queued background work. enqueue hands an Intent to JobIntentService, and
 * onHandleWork then subscribes to the repository's checkMenu call, sending results to
 * CheckMenuConsumer and errors to PageErrorLogConsumer. Each subscription is kept in the service's
 * CompositeDisposable. The no-argument constructor, which the platform uses to create the service,
 * passes nulls with mask 7, so every collaborator is built fresh.
 */
package tw.com.ixralor.model.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.data.member.remote.AppRepositoryImpl;
import device.info.DeviceInfo;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import app.subscribers.CheckMenuConsumer;
import app.subscribers.PageErrorLogConsumer;

import io.reactivex.disposables.CompositeDisposable;

import tw.com.ixralor.model.data.requestParameter.CheckMenuData;

public final class JsonJobIntentService extends JobIntentService {
    public final CompositeDisposable compositeDisposable;
    public final AppRepositoryImpl otherRepository;
    public DeviceInfo deviceManager;

    /**
     * JobIntentService needs the same job id, here 10001, for all work enqueued to one service
     * class.
     */
    public final void enqueue(Context context, Intent intent) {
        enqueueWork (context, new ComponentName(context, JsonJobIntentService.class), 10001, intent);
    }

    // Each set bit of mask replaces the matching argument with a default instance.
    public JsonJobIntentService(CompositeDisposable compositeDisposable, AppRepositoryImpl otherRepository,
                                DeviceInfo deviceManager, int mask) {
        super ();
        // For example, mask 7 (1 + 2 + 4) sets all three bits, while mask 0 keeps every argument
        // as given.
        if ((mask & 1) != 0) {
            compositeDisposable = new CompositeDisposable ();
        }
        if ((mask & 2) != 0) {
            otherRepository = new AppRepositoryImpl (null, null, null, null, 15);
        }

        if ((mask & 4) != 0) {
            deviceManager = new DeviceInfo (null, 1);
        }
        this.compositeDisposable = compositeDisposable;
        this.otherRepository = otherRepository;
        this.deviceManager = deviceManager;
    }

    // Fetches the menu and saves it, as JsonService does from its start command.
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Unlike JsonService, this sends an empty CheckMenuData and sets no schedulers.
        this.compositeDisposable.add(this.otherRepository.checkMenu(new CheckMenuData())
                .subscribe(new CheckMenuConsumer<>(this), PageErrorLogConsumer.INSTANCE));
    }

    public JsonJobIntentService() {
        this (null, null, null, 7);
    }
}
