/*
 * RxJava Consumer that publishes each list it receives into the given JobSearchViewModel's
 * jobListState, so observers of that LiveData see the new job list.
 */
package app.jobsearch.viewmodel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class JobListConsumer<T> implements Consumer {
    public final JobSearchViewModel viewModel;

    public JobListConsumer(JobSearchViewModel jobSearchViewModel) {
        this.viewModel = jobSearchViewModel;
    }

    @Override
    public final void accept(Object value) {
        // A value that is not an ArrayList fails here with ClassCastException.
        ArrayList list = (ArrayList) value;
        // LiveData.setValue must run on the main thread, so the stream must deliver here on it.
        this.viewModel.jobListState.setValue(list);
    }
}
