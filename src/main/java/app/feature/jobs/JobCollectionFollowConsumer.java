/*
 * Handles a follow-state response for JobCollectionViewModel. Any server message goes to
 * errorMessage. On success, folderStore.uncollectJob is called for the id held in jobIdRef, and
 * jobList is passed to Utils.refreshObserver.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;
import app.util.Utils;
import retrofit2.Response;
import timber.log.Timber;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class JobCollectionFollowConsumer<T> implements Consumer<Response<BaseResponse>> {

    public final JobCollectionViewModel viewModel;
    /**
     * A Kotlin reference cell whose element must be a numeric String when the response succeeds.
     * For example, "42" parses to 42, while a non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    public final Ref.ObjectRef jobIdRef;

    public JobCollectionFollowConsumer(JobCollectionViewModel jobCollectionViewModel, Ref.ObjectRef objectRef) {
        this.viewModel = jobCollectionViewModel;
        this.jobIdRef = objectRef;
    }

    @Override
    public final void accept(Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        if (baseResponse != null) {
            Timber.d("JobCollectionResponse: %s", new Object[]{baseResponse.toString()});
            String message = baseResponse.getMessage();
            if (message != null) {
                viewModel.errorMessage.setValue(message);
            }
            if (baseResponse.getSuccess()) {
                viewModel.folderStore.uncollectJob(Integer.parseInt((String) jobIdRef.element));
                Utils.refreshObserver(viewModel.jobList);
            }
        }
        // This sits outside the null check, so the flag set by JobCollectionFlagConsumer is
        // released even for a null body.
        viewModel.loading = false;
    }
}
