/*
 * Holds the screen state of a job list and job detail as LiveData fields, along with the
 * repositories and managers other code uses to fill them. The constructor resolves two optional
 * defaults from a bit mask and then creates every LiveData. Progress, reloading and reporting
 * start at false, and the rest start empty. Ad impressions are counted through otherRepository,
 * with both outcomes only logged. The BlueKai instance is fetched on first use through
 * blueKaiLazy.
 */
package app.job.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.LazyKt;

import com.bluekai.sdk.BlueKai;

import app.data.member.remote.OtherRepository;
import app.follow.remote.FollowDataSource;
import app.jobs.api.JobRepository;
import app.ui.event.SingleLiveEvent;
import app.url.UrlConfig;
import app.util.Utils;
import app.version2.CheckVersionManager;
import tw.com.ixralor.model.data.requestParameter.JobData;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.model.data.responseData.SimilarJobsResponse;

public final class JobListViewModel extends ViewModel {
    public final JobRepository jobSearchRepository;
    public final FollowDataSource folderRepository;
    public final OtherRepository otherRepository;
    public final UrlConfig urlManager;
    public final CheckVersionManager userIdsManager;

    /**
     * onCleared calls clear() rather than dispose() on this container, so it stays usable
     * afterwards.
     */
    public final CompositeDisposable disposables;

    public final JobData jobData;

    public MutableLiveData<Boolean> isEmpty;

    public MutableLiveData<Boolean> isFollowing;

    public MutableLiveData<Boolean> isViewed;

    /**
     * MatchJobsAppliedConsumer sets this true and MatchJobsSuccessConsumer sets it false, each
     * only after a successful response that carries a message.
     */
    public MutableLiveData<Boolean> isMatching;

    public MutableLiveData<JobApplyState> filterData;

    public MutableLiveData<Boolean> isRefreshing;

    /**
     * Starts false. The Show*Consumer classes set it true, and HideLoadingConsumer, the error
     * consumers and the MatchJobs consumers set it false.
     */
    public MutableLiveData<Boolean> isProgressVisible;

    /**
     * The three JobListViewModel error consumers set this true.
     */
    public MutableLiveData<Boolean> isErrorVisible;

    public MutableLiveData<Boolean> isReloading;

    public MutableLiveData<Boolean> isLoadingMore;
    public MutableLiveData<Boolean> isReporting;
    public final MutableLiveData<Boolean> reportSuccess = new MutableLiveData<>();
    /**
     * Receives the server message from each MatchJobs consumer whenever the response carries one.
     */
    public SingleLiveEvent<String> messageEvent;
    public MutableLiveData<JobDetail> jobDetail;

    public MutableLiveData<AD> ad;

    public MutableLiveData<SimilarJobsResponse> similarJobs;

    public final kotlin.Lazy blueKaiLazy;

    public JobListViewModel(JobRepository jobSearchRepository, FollowDataSource folderRepository, OtherRepository otherRepository,
                            UrlConfig urlManager, CheckVersionManager userIdsManager, int defaultsMask) {
        // Bits 8 and 16 of the mask select the shared url and user-id managers
        if ((defaultsMask & 8) != 0) {
            // Example: a mask of 24 (8 | 16) replaces both arguments that were passed in. A mask
            // of 8 replaces only urlManager and keeps the userIdsManager that was passed.
            urlManager = UrlConfig.Holder.INSTANCE;
        }
        if ((defaultsMask & 0x10) != 0) {
            userIdsManager = CheckVersionManager.Holder.instance;
        }
        this.jobSearchRepository = jobSearchRepository;
        this.folderRepository = folderRepository;
        this.otherRepository = otherRepository;
        this.urlManager = urlManager;
        this.userIdsManager = userIdsManager;
        // All LiveData fields are created here, so none is null once construction ends.
        disposables = new CompositeDisposable();
        jobData = new JobData();
        isEmpty = new MutableLiveData<>();
        isFollowing = new MutableLiveData<>();
        isViewed = new MutableLiveData<>();
        isMatching = new MutableLiveData<>();
        filterData = new MutableLiveData<>();
        isRefreshing = new MutableLiveData<>();
        MutableLiveData<Boolean> progress = new MutableLiveData<>();
        // Seeded with false, so observers see a hidden indicator before any request runs.
        progress.setValue(Boolean.valueOf(false));
        this.isProgressVisible = progress;
        isErrorVisible = new MutableLiveData<>();
        MutableLiveData<Boolean> dialog = new MutableLiveData<>();
        dialog.setValue(Boolean.valueOf(false));
        isReloading = dialog;
        isLoadingMore = new MutableLiveData<>();
        isReporting = new MutableLiveData<>(false);
        messageEvent = new SingleLiveEvent<>();
        jobDetail = new MutableLiveData<>();
        ad = new MutableLiveData<>();
        similarJobs = new MutableLiveData<>();
        // Built from BlueKaiProvider, whose invoke() returns BlueKai.getInstance().
        blueKaiLazy = LazyKt.lazy(BlueKaiProvider.INSTANCE);
    }

    /**
     * Both outcomes of the impression request are only logged; no screen state changes. The
     * subscription goes into disposables, the container that onCleared() clears.
     */
    public final void loadAdImpression(int jobId) {
        // The impression request runs on the io scheduler, and both consumers run on the main
        // thread.
        Disposable disposable = otherRepository.countAdImpression(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AdImpressionSuccessConsumer.INSTANCE, AdImpressionErrorConsumer.INSTANCE);
        Utils.addToDisposables(disposable, disposables);
    }

    /**
     * Clears disposables, which also holds every ad-impression subscription.
     */
    @Override
    public void onCleared() {
        disposables.clear();
    }

    /**
     * The first call runs BlueKaiProvider through the lazy delegate; later calls return the cached
     * instance.
     */
    public final BlueKai getBlueKai() {
        return (BlueKai) blueKaiLazy.getValue();
    }

    public enum JobApplyState {
        EMPTY_RESUME,
        applied,
        apply
    }
}
