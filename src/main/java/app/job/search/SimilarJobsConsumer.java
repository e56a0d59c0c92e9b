/*
 * Success handler for the similar-jobs request started by JobDetailConsumer. It clears
 * isLoadingMore, logs the body, and publishes it to similarJobs when no message is present.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import timber.log.Timber;

import tw.com.ixralor.model.data.responseData.SimilarJobsResponse;

public final class SimilarJobsConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public SimilarJobsConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object v) {
        Response it = (Response) v;
        // The flag drops first, so loading ends even for a null response or body.
        this.viewModel.isLoadingMore.setValue(Boolean.valueOf(false));
        if (it != null) {
            SimilarJobsResponse similarJobsResponse = (SimilarJobsResponse) it.body();
            if (similarJobsResponse != null) {
                String string = similarJobsResponse.toString();
                Timber.d("SimilarJobsResponse: %s", new Object[]{string});
                // A response that carries a message is dropped, and similarJobs keeps its previous
                // value.
                if (similarJobsResponse.getMessage() == null) {
                    this.viewModel.similarJobs.setValue(similarJobsResponse);
                }
            }
        }

    }
}
