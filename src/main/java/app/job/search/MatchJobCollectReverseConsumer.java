/*
 * Handles the response to a collect toggle on a job vacancy. It publishes any server message,
 * records the outcome in historyStore and on the vacancy's collecting flag, and refreshes
 * jobVacancies. The id is read from the Kotlin ObjectRef's element at accept time, not at
 * construction.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;
import retrofit2.Response;
import timber.log.Timber;

import app.util.Utils;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class MatchJobCollectReverseConsumer implements Consumer<Object> {
    public final JobSearchViewModel viewModel;
    // holds the vacancy id as a String
    public final Ref.ObjectRef vacancyIdRef;
    /**
     * Vacancy whose collecting flag is set in place according to the response.
     */
    public final JobVacancy vacancy;

    public MatchJobCollectReverseConsumer(JobSearchViewModel viewModel, Ref.ObjectRef vacancyIdRef, JobVacancy vacancy) {
        this.viewModel = viewModel;
        this.vacancyIdRef = vacancyIdRef;
        this.vacancy = vacancy;
    }

    @Override
    public final void accept(Object v) {
        Response it = (Response) v;
        BaseResponse baseResponse = (BaseResponse) it.body();
        if (baseResponse != null) {
            String string = baseResponse.toString();
            Timber.d("MatchJobs: %s", new Object[]{string});
            String message = baseResponse.getMessage();
            if (message != null) {
                // The message is published whether the request succeeded or not.
                this.viewModel.messageEvent.setValue(message);
            }

            // Success collects and failure uncollects, the mirror of MatchJobCollectConsumer. For
            // example, element "42" with success calls collectJob(42) and sets collecting to true.
            // A non-numeric id makes Integer.parseInt throw.
            if (baseResponse.getSuccess()) {
                this.viewModel.historyStore.collectJob(Integer.parseInt((String) this.vacancyIdRef.element));
                this.vacancy.setCollecting(true);
            } else {
                this.vacancy.setCollecting(false);
                this.viewModel.historyStore.uncollectJob(Integer.parseInt((String) this.vacancyIdRef.element));
            }

            // A refresh follows either branch so the list reflects the changed flag. Nothing
            // happens for a null body.
            Utils.refreshObserver(this.viewModel.jobVacancies);
        }
    }
}
