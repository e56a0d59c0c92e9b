/*
 * Handles the result of clearing login data for an AccountViewModel. When the result is true, it
 * empties the job-ID and viewed-job stores, saves each store, and resets the login and account
 * LiveData. It then sends a one-time logout message.
 */
package app.viewmodel.account;

import io.reactivex.functions.Consumer;
import app.util.Utils;
import app.version2.CheckVersionManager;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import tw.com.ixralor.model.data.account.AccountData;

public final class LogoutResultConsumer<T> implements Consumer {
    @Override
    public void accept(Object arg) {
        Boolean cleared = (Boolean) arg;
        Timber.d("clear " + cleared, new Object[0]);
        // A null result makes the Kotlin check throw before the flag is unboxed.
        Intrinsics.checkNotNullExpressionValue(cleared, "it");
        if (cleared) {
            // Each store is emptied before it is saved, so the saved copy holds no job IDs.
            CheckVersionManager manager = owner.userIdsManager;
            manager.checkVersion.getApplyJobIds().clear();
            manager.checkVersion.getCollectJobIds().clear();
            manager.saveCheckVersion();
            CheckVersionManager viewJobsManager = owner.userIdsManager;
            viewJobsManager.viewJobs.viewJobIds.clear();
            viewJobsManager.saveViewJobs();
            // cleared ^ true flips the flag: with cleared true, observers are told false, meaning
            // logged out.
            owner.loggedInLiveData.setValue(cleared ^ true);
            owner.accountLiveData.setValue(new AccountData());
            Utils.refreshObserver(owner.accountLiveData);
            // Sent through the single-event LiveData, so the message reaches observers once and is
            // not shown again when an observer re-registers.
            owner.singleLiveEventString.setValue("登出成功");
        }

    }

    public LogoutResultConsumer(AccountViewModel owner) {
        this.owner = owner;
    }

    public final AccountViewModel owner;
}
