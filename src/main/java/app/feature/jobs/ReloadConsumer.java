/*
 * Success handler for a reload of JobCollectionViewModel's job list. It ends the reload state and
 * sends a server message to errorMessage; otherwise it replaces the contents of jobList with the
 * returned data. Only an empty result touches resultCode, setting it to 203, and pageItem is not
 * changed.
 */
package app.feature.jobs;

import java.util.ArrayList;

import app.util.Utils;
import tw.com.ixralor.model.data.responseData.JobCollectionResponse;

public final class ReloadConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobCollectionViewModel viewModel;

    public ReloadConsumer(JobCollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        retrofit2.Response result = (retrofit2.Response) value;
        viewModel.loadMoreState.setValue(LoadState.RELOAD_COMPLETE);
        if (result.body() != null) {
            Object[] args = new Object[1];
            args[0] = ((JobCollectionResponse) result.body()).toString();
            timber.log.Timber.d("JobCollectionResponse: %s", args);
            if (((JobCollectionResponse) result.body()).getMessage() != null) {
                viewModel.errorMessage.setValue(((JobCollectionResponse) result.body()).getMessage());
            } else {
                // An empty data list still falls through to the replacement below, so the job list
                // ends up cleared rather than kept; for example, 20 old jobs and 0 new ones leave
                // 0.
                if (((JobCollectionResponse) result.body()).getData().isEmpty()) {
                    viewModel.resultCode.setValue(Integer.valueOf(203));
                }

                ArrayList jobs = (ArrayList) viewModel.jobList.getValue();
                if (jobs != null) {
                    jobs.clear();
                    ArrayList refreshedJobs = (ArrayList) viewModel.jobList.getValue();
                    if (refreshedJobs != null) {
                        refreshedJobs.addAll(((JobCollectionResponse) result.body()).getData());
                        Utils.refreshObserver(viewModel.jobList);
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    throw new NullPointerException();
                }
            }
        }

    }

}
