/*
 * Success handler for a load-more request of JobCollectionViewModel. It marks the load-more as
 * complete and calls PageItemKt.pageMinusOne on pageItem when the response has an error body. New
 * jobs are appended to the existing jobList. A server message goes to errorMessage instead, and an
 * empty or null data list sets loadMoreState to END.
 */
package app.feature.jobs;

import java.util.ArrayList;
import java.util.Collection;

import app.util.Utils;
import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.JobCollectionResponse;

public final class LoadMoreConsumer<T> implements io.reactivex.functions.Consumer {
    public final JobCollectionViewModel viewModel;

    public LoadMoreConsumer(JobCollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        retrofit2.Response result = (retrofit2.Response) value;
        // This is set first so the completion state is published even for a null body; END below
        // replaces it when no jobs came back.
        viewModel.loadMoreState.setValue(LoadState.LOAD_MORE_COMPLETE);
        if (result.errorBody() != null) {
            PageItemKt.pageMinusOne(viewModel.pageItem);
        }

        if (result.body() != null) {
            Object[] args = new Object[1];
            args[0] = ((JobCollectionResponse) result.body()).toString();
            timber.log.Timber.d("JobCollectionResponse: %s", args);
            if (((JobCollectionResponse) result.body()).getMessage() != null) {
                viewModel.errorMessage.setValue(((JobCollectionResponse) result.body()).getMessage());
            } else {
                Collection data = ((JobCollectionResponse) result.body()).getData();
                if (data == null || data.isEmpty()) {
                    viewModel.loadMoreState.setValue(LoadState.END);
                } else {
                    ArrayList jobs = (ArrayList) viewModel.jobList.getValue();
                    if (jobs != null) {
                        // Appends without clearing, unlike ReloadConsumer, so for example 20
                        // listed jobs plus 5 returned ones give 25.
                        jobs.addAll(((JobCollectionResponse) result.body()).getData());
                        Utils.refreshObserver(viewModel.jobList);
                    } else {
                        throw new NullPointerException();
                    }
                }
            }
        }

    }

}
