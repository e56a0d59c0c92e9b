package app.job.search;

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

/**
 * Screen state for one job. Every observable field is created in the constructor, so none of them
 * is null once construction returns.
 */
public final class JobListViewModel extends h2.o.u {
    public final JobRepository jobSearchRepository;
    public final FollowDataSource folderRepository;
    public final OtherRepository otherRepository;
    public final UrlConfig urlManager;
    public final CheckVersionManager userIdsManager;

    public final k2.b.r.a disposables;

    public final JobData jobData;

    public h2.o.o<Boolean> isContentVisible;

    public h2.o.o<Boolean> isFollowing;

    public h2.o.o<Boolean> isViewed;

    public h2.o.o<Boolean> isMatching;

    public h2.o.o<JobApplyState> applyState;

    public h2.o.o<Boolean> isRefreshing;

    public h2.o.o<Boolean> isProgressVisible;

    public h2.o.o<Boolean> isErrorVisible;

    public h2.o.o<Boolean> isDialogVisible;

    public h2.o.o<Boolean> isLoginRequired;
    public SingleLiveEvent<String> messageEvent;
    public h2.o.o<JobDetail> jobDetail;

    public h2.o.o<AD> ad;

    public h2.o.o<SimilarJobsResponse> similarJobs;

    public final l2.d blueKaiLazy;

    /**
     * Only bits 8 and 16 of defaultsMask are read. When a bit is clear, the manager passed in is
     * kept as given, even if it is null.
     */
    public JobListViewModel(JobRepository jobSearchRepository, FollowDataSource folderRepository, OtherRepository otherRepository,
                            UrlConfig urlManager, CheckVersionManager userIdsManager, int defaultsMask) {
        // Bits 8 and 16 of the mask select the shared url and user-id managers
        if ((defaultsMask & 8) != 0) {
            urlManager = UrlConfig.Holder.instance;
        }
        if ((defaultsMask & 0x10) != 0) {
            userIdsManager = CheckVersionManager.Holder.instance;
        }
        this.jobSearchRepository = jobSearchRepository;
        this.folderRepository = folderRepository;
        this.otherRepository = otherRepository;
        this.urlManager = urlManager;
        this.userIdsManager = userIdsManager;
        disposables = new k2.b.r.a();
        jobData = new JobData();
        isContentVisible = new h2.o.o<>();
        isFollowing = new h2.o.o<>();
        isViewed = new h2.o.o<>();
        isMatching = new h2.o.o<>();
        applyState = new h2.o.o<>();
        isRefreshing = new h2.o.o<>();
        // Only progress and dialog receive false at construction. Every other holder is left as
        // constructed.
        h2.o.o<Boolean> progress = new h2.o.o<>();
        progress.b(Boolean.valueOf(false));
        this.isProgressVisible = progress;
        isErrorVisible = new h2.o.o<>();
        h2.o.o<Boolean> dialog = new h2.o.o<>();
        dialog.b(Boolean.valueOf(false));
        isDialogVisible = dialog;
        isLoginRequired = new h2.o.o<>();
        messageEvent = new SingleLiveEvent<>();
        jobDetail = new h2.o.o<>();
        ad = new h2.o.o<>();
        similarJobs = new h2.o.o<>();
        // Built from BlueKaiProvider, whose a() returns BlueKai.getInstance().
        blueKaiLazy = h2.s.a.a_2.a(BlueKaiProvider.INSTANCE);
    }

    /**
     * Both outcomes of the impression request are only logged; no screen state changes. The
     * subscription goes into disposables, the container that a() acts on.
     */
    public final void loadAdImpression(int jobId) {
        k2.b.r.b disposable = otherRepository.getAdImpression(jobId)
                .b(k2.b.x.a.c)
                .a(k2.b.q.a.a.a())
                .a(AdImpressionSuccessConsumer.INSTANCE, AdImpressionErrorConsumer.INSTANCE);
        Utils.addToDisposables(disposable, disposables);
    }

    /**
     * Calls a() on disposables, which also holds every ad-impression subscription.
     */
    @Override
    public void a() {
        disposables.a();
    }

    /**
     * Returns the BlueKai instance supplied through BlueKaiProvider.
     */
    public final BlueKai getBlueKai() {
        return (BlueKai) blueKaiLazy.getValue();
    }

    /**
     * Renaming a constant changes its name() and valueOf() string, so the mixed casing is kept.
     */
    public enum JobApplyState {
        EMPTY_RESUME,
        applied,
        apply
    }
}
