/*
 * Switches the job screen's loading indicator on for any value it receives, which suits a
 * doOnSubscribe hook; setValue must run on the main thread.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
public final class JobLoadingConsumer<T> implements Consumer<Object> {
    public final JobApplyViewModel jobViewModel;

    public JobLoadingConsumer(JobApplyViewModel jobApplyViewModel) {
        this.jobViewModel = jobApplyViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.jobViewModel.loadingLiveData.setValue(Boolean.valueOf(true));
    }
}
