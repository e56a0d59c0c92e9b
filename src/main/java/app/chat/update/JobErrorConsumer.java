/*
 * On error, switches the job screen's loading off and logs the throwable through
 * IntentFactory.buildErrorMessage; nothing is shown to the user and jobLiveData keeps its value.
 */
package app.chat.update;

import app.util.IntentFactory;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
public final class JobErrorConsumer<T> implements Consumer<Object> {
    public final JobApplyViewModel jobViewModel;

    public JobErrorConsumer(JobApplyViewModel jobApplyViewModel) {
        this.jobViewModel = jobApplyViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        this.jobViewModel.loadingLiveData.setValue(Boolean.valueOf(false));
        String message = IntentFactory.buildErrorMessage(th, new StringBuilder().append("error message "));
        Timber.d(message, new Object[0]);
    }
}
