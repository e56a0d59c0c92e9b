/*
 * Applies a job-collection response to JobCollectionViewModel. A server message takes priority: it
 * goes to errorMessage with resultCode 204. Otherwise, empty reflects whether folders is null or
 * empty. The data list then decides the outcome: 203 when it is missing or empty, or 202 after
 * jobList is replaced with it.
 */
package app.feature.jobs;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.functions.Consumer;
import app.util.Utils;
import retrofit2.Response;
import timber.log.Timber;
import tw.com.ixralor.model.data.responseData.JobCollectionResponse;

public final class JobCollectionConsumer<T> implements Consumer<Response<JobCollectionResponse>> {

    public final JobCollectionViewModel viewModel;

    public JobCollectionConsumer(JobCollectionViewModel jobCollectionViewModel) {
        this.viewModel = jobCollectionViewModel;
    }

    @Override
    public final void accept(Response<JobCollectionResponse> response) {
        JobCollectionResponse jobCollectionResponse = response.body();
        if (jobCollectionResponse != null) {
            Timber.d("JobCollectionResponse: %s", new Object[]{jobCollectionResponse.toString()});
            if (jobCollectionResponse.getMessage() != null) {
                viewModel.errorMessage.setValue(jobCollectionResponse.getMessage());
                viewModel.resultCode.setValue(Integer.valueOf(204));
            } else {
                Collection folders = jobCollectionResponse.getFolders();
                // empty is set from folders alone, before data is checked, so a response with
                // folders but no jobs still posts 203.
                viewModel.empty.setValue(Boolean.valueOf(folders == null || folders.isEmpty()));
                Collection data = jobCollectionResponse.getData();
                if (data == null || data.isEmpty()) {
                    viewModel.resultCode.setValue(Integer.valueOf(203));
                } else {
                    // The same ArrayList is cleared and refilled in place. With 5 jobs shown and a
                    // response of 3, jobList ends with exactly those 3.
                    ArrayList arrayList = (ArrayList) viewModel.jobList.getValue();
                    arrayList.clear();
                    ArrayList arrayList2 = (ArrayList) viewModel.jobList.getValue();
                    arrayList2.addAll(jobCollectionResponse.getData());
                    Utils.refreshObserver(viewModel.jobList);
                    viewModel.resultCode.setValue(Integer.valueOf(202));
                }
            }
        }
    }
}
