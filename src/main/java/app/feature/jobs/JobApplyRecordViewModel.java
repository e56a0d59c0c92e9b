package app.feature.jobs;

import app.apply.repository.JobApplyApi;
import tw.com.ixralor.model.data.requestParameter.JobApplyRecordContentData;
import tw.com.ixralor.model.data.responseData.JobApplyRecordContent;

/**
 * Holds loading and result state for the job apply record screen.
 */
public final class JobApplyRecordViewModel extends h2.o.u {
    public final JobApplyApi jobApplyRepository;
    public final h2.o.o<Boolean> finished;

    public final h2.o.o<JobApplyLoadState> loadState;

    public final h2.o.o<JobApplyRecordContent> recordContent;
    public final JobApplyRecordContentData contentData;
    public final h2.o.o<Boolean> loading;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public JobApplyRecordViewModel(JobApplyApi jobApplyRepository) {
        super();
        this.jobApplyRepository = jobApplyRepository;
        // Request parameters, kept final and reused for every load.
        this.contentData = new JobApplyRecordContentData(null, null, null, null, null, null, 63, null);
        h2.o.o<Boolean> loading = new h2.o.o<>();
        // loading and finished start false; loadState and recordContent have no value until their
        // first update.
        loading.b(Boolean.valueOf(false));
        this.loading = loading;
        h2.o.o<Boolean> finished = new h2.o.o<>();
        finished.b(Boolean.valueOf(false));
        this.finished = finished;
        this.loadState = new h2.o.o<>();
        this.recordContent = new h2.o.o<>();

    }

    // Pulses the loading flag on and straight off again
    public static final void flashLoading(JobApplyRecordViewModel viewModel) {
        viewModel.loading.b(Boolean.valueOf(true));
        viewModel.loading.b(Boolean.valueOf(false));
    }

    /**
     * LOADING comes from LoadingStateConsumer; the other two mark the end of a load, success or
     * failure.
     */
    public static enum JobApplyLoadState {
        LOADING,
        LOADINGSUCCESSfINISH,
        LOADINGFAILFINISH;

        private JobApplyLoadState() {
        }
    }
}
