/*
 * Keeps two things in memory: the saved CheckVersion, whose collect and apply id lists answer
 * per-job queries, and the ViewJobs set of viewed job ids. It writes them back through
 * AppRepositoryImpl. Construction fills defaults by bitmask, checks arguments, then starts two
 * asynchronous reads of the saved values, and consumers replace the fields when results arrive.
 * Until then, queries answer from the defaults or the values passed in. Every subscription is
 * added to the CompositeDisposable, and Holder.instance is a shared manager built entirely from
 * defaults.
 */
package app.version2;

import app.datasource.JsonLocalDataSource;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import app.datasource.ReadCheckVersionSource;
import app.datasource.ReadViewedJobsSource;
import app.datasource.WriteViewedJobsSource;
import app.data.member.remote.AppRepositoryImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


import tw.com.ixralor.model.data.responseData.CheckVersion;

public final class CheckVersionManager {

    /**
     * Its otherLocalDataResource serves both loads and saveViewJobs; saveCheckVersion goes through
     * saveVersion instead.
     */
    public final AppRepositoryImpl repository;
    // disposable
    public final CompositeDisposable disposables;
    /**
     * Replaced by CheckVersionConsumer once the saved copy loads; collectJob and uncollectJob
     * change its collect id list in place.
     */
    public CheckVersion checkVersion;
    /**
     * Replaced by ViewJobsConsumer once loaded; isViewed reads it and saveViewJobs writes it.
     */
    public ViewJobs viewJobs;

    public final void saveCheckVersion() {
        // Saves the whole current checkVersion and discards both result and error. Here
        // subscribeOn starts the work on the main thread and observeOn delivers on io, the reverse
        // of saveViewJobs.
        Disposable disposable = repository.saveVersion(checkVersion)
            .observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(SaveCheckVersionOk.INSTANCE, SaveCheckVersionError.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "otherRepository.saveLoca\u2026       .subscribe({}, {})");
        disposables.add(disposable);
    }

    public final void saveViewJobs() {
        AppRepositoryImpl appRepositoryImpl = repository;
        ViewJobs viewJobs2 = viewJobs;
        // A null viewJobs throws a NullPointerException before any write is started.
        if (viewJobs2 == null) {
            Intrinsics.checkNotNullParameter(viewJobs2, "viewJobs");
            throw null;
        }
        JsonLocalDataSource localSource = appRepositoryImpl.otherLocalDataResource;
        if (localSource == null) {
            throw null;
        }
        Single v = Single.create(new WriteViewedJobsSource(localSource, viewJobs2));
        Intrinsics.checkNotNullExpressionValue(v, "Single.create<Boolean> {\u2026Success(result)\n        }");
        // The write runs on the io scheduler and its outcome is delivered on the main thread,
        // where both the Boolean and any error are discarded.
        Disposable disposable = v.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveViewJobsOk.INSTANCE, SaveViewJobsError.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "otherRepository.saveView\u2026       .subscribe({}, {})");
        disposables.add(disposable);
    }

    public final boolean isViewed(int jobId) {
        // jobId is boxed for the HashSet lookup; for example, after a load containing 42,
        // isViewed(42) returns true.
        return viewJobs.viewJobIds.contains(jobId);
    }

    public final boolean isCollected(int jobId) {
        // Before the saved copy arrives, this and isApplied answer from the CheckVersion passed in
        // or the default.
        return checkVersion.getCollectJobIds().contains(jobId);
    }

    public final boolean isApplied(int jobId) {
        return checkVersion.getApplyJobIds().contains(jobId);
    }

    public final void collectJob(int jobId) {
        // Each change is persisted immediately by saving the whole CheckVersion.
        checkVersion.getCollectJobIds().add(Integer.valueOf(jobId));
        saveCheckVersion();
    }

    public final void uncollectJob(int jobId) {
        // Boxing with Integer.valueOf makes remove look up the id as a value. If the collection is
        // a List, remove(int) would instead treat it as an index.
        checkVersion.getCollectJobIds().remove(Integer.valueOf(jobId));
        saveCheckVersion();
    }

    // Each set bit of i selects the default for the matching argument
    public CheckVersionManager(
        AppRepositoryImpl appRepositoryImpl,
        CheckVersion CheckVersion,
        ViewJobs viewedJobIds,
        CompositeDisposable disposable,
        int i
    ) {
        // For example, i = 15 (binary 1111) replaces all four arguments, as Holder.instance does; i
        // = 0 keeps every argument.
        if ((i & 1) != 0)
            appRepositoryImpl = new AppRepositoryImpl(null, null, null, null, 15);
        if ((i & 2) != 0)
            CheckVersion = new CheckVersion();
        if ((i & 4) != 0)
            viewedJobIds = new ViewJobs(null, 1);
        if ((i & 8) != 0)
            disposable = new CompositeDisposable();
        // The null checks run after the defaults are applied, so a null argument fails only when
        // its bit is clear. For example, i = 0 with a null repository throws a
        // NullPointerException.
        if (appRepositoryImpl == null) {
            Intrinsics.checkNotNullParameter(appRepositoryImpl, "otherRepository");
            throw null;
        }
        if (CheckVersion == null) {
            Intrinsics.checkNotNullParameter(CheckVersion, "checkVersion");
            throw null;
        }
        if (viewedJobIds == null) {
            Intrinsics.checkNotNullParameter(viewedJobIds, "viewJobs");
            throw null;
        }
        if (disposable == null) {
            Intrinsics.checkNotNullParameter(disposable, "compositeDisposable");
            throw null;
        }
        repository = appRepositoryImpl;
        this.checkVersion = CheckVersion;
        viewJobs = viewedJobIds;
        disposables = disposable;
        // The two reads start only after every field is assigned, since the consumers write back
        // into this object.
        JsonLocalDataSource localSource = repository.otherLocalDataResource;
        if (localSource == null) {
            throw null;
        }
        Single v = Single.create(new ReadCheckVersionSource(localSource));
        Intrinsics.checkNotNullExpressionValue(v, "Single.create<CheckVersi\u2026s(checkVersion)\n        }");
        // Both schedulers are the main thread, so the read and its result are each posted to a
        // later main-thread turn. The loaded value is therefore never in place when the
        // constructor returns.
        Disposable disposable2 = v.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(new CheckVersionConsumer(this))
            .subscribe(CheckVersionIgnore.INSTANCE, CheckVersionErrorIgnore.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable2, "otherRepository.getLocal\u2026       .subscribe({}, {})");
        disposables.add(disposable2);
        JsonLocalDataSource localSource2 = repository.otherLocalDataResource;
        if (localSource2 == null) {
            throw null;
        }
        Single v2 = Single.create(new ReadViewedJobsSource(localSource2));
        Intrinsics.checkNotNullExpressionValue(v2, "Single.create<ViewJobs> \u2026ccess(viewJobs)\n        }");
        // Same pattern for the viewed job ids: on success, ViewJobsConsumer replaces viewJobs.
        Disposable disposable3 = v2.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(new ViewJobsConsumer(this))
            .subscribe(ViewJobsIgnore.INSTANCE, ViewJobsErrorIgnore.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable3, "otherRepository.getViewe\u2026       .subscribe({}, {})");
        disposables.add(disposable3);
    }

    // Shared instance
    public static final class Holder {
        public static final Holder INSTANCE = null;

        /**
         * Built when Holder is first initialised, with i = 15, giving a new repository,
         * CheckVersion, ViewJobs and CompositeDisposable.
         */
        public static final CheckVersionManager instance = new CheckVersionManager(null, null, null, null, 15);
    }
}
