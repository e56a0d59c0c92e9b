/*
 * Holds the observable state of a job-apply record screen. loading and finished start false, while
 * loadState and recordContent hold no value until something sets them. LoadingStateConsumer moves
 * loadState to LOADING.
 */
package app.feature.jobs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.apply.repository.JobApplyApi;
import tw.com.ixralor.model.data.requestParameter.JobApplyRecordContentData;
import tw.com.ixralor.model.data.responseData.JobApplyRecordContent;

public final class JobApplyRecordViewModel extends ViewModel {
    public final JobApplyApi jobApplyRepository;
    public final MutableLiveData<Boolean> finished;

    public final MutableLiveData<JobApplyLoadState> loadState;

    public final MutableLiveData<JobApplyRecordContent> recordContent;
    public final JobApplyRecordContentData contentData;
    public final MutableLiveData<Boolean> loading;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public JobApplyRecordViewModel(JobApplyApi jobApplyRepository) {
        super();
        this.jobApplyRepository = jobApplyRepository;
        this.contentData = new JobApplyRecordContentData(null, null, null, null, null, null, 63, null);
        MutableLiveData<Boolean> loading = new MutableLiveData<>();
        loading.setValue(Boolean.valueOf(false));
        this.loading = loading;
        MutableLiveData<Boolean> finished = new MutableLiveData<>();
        finished.setValue(Boolean.valueOf(false));
        this.finished = finished;
        this.loadState = new MutableLiveData<>();
        this.recordContent = new MutableLiveData<>();

    }

    // Pulses the loading flag on and straight off again
    public static final void flashLoading(JobApplyRecordViewModel viewModel) {
        // LiveData.setValue dispatches synchronously on the main thread, so observers active now
        // see true and then false, while observers that become active later only see false.
        viewModel.loading.setValue(Boolean.valueOf(true));
        viewModel.loading.setValue(Boolean.valueOf(false));
    }

    /**
     * Progress of loading the record content: LOADING while the request runs, then one of the two
     * finish states.
     */
    public static enum JobApplyLoadState {
        LOADING,
        LOADINGSUCCESSfINISH,
        LOADINGFAILFINISH;

        private JobApplyLoadState() {
        }
    }
}
