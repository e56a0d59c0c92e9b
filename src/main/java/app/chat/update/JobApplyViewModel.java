/*
 * Holds state for a job application screen: jobLiveData receives loaded content, loadingLiveData
 * drives the indicator, and disposables is a container for subscriptions. JobLoadingConsumer,
 * JobApplyResultConsumer and JobErrorConsumer write these fields directly.
 */
package app.chat.update;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.disposables.CompositeDisposable;
import app.apply.repository.JobApplyApi;
import tw.com.ixralor.model.data.responseData.JobApplicationContent;

public final class JobApplyViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<JobApplicationContent> jobLiveData = new MutableLiveData<>();
    public final JobApplyApi jobApplyRepo;
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * Loading starts false, so the indicator stays hidden until JobLoadingConsumer sets it. A null
     * jobApplyApi throws before jobApplyRepo is assigned.
     */
    public JobApplyViewModel(JobApplyApi jobApplyApi) {
        if (jobApplyApi == null) {
            Intrinsics.checkNotNullParameter(null, "jobApplyRepo");
            throw null;
        }
        this.loadingLiveData.setValue(Boolean.valueOf(false));
        this.jobApplyRepo = jobApplyApi;
    }
}
