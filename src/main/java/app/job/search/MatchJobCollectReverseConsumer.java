package app.job.search;

import app.util.Utils;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class MatchJobCollectReverseConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;
    // holds the vacancy id as a String
    public final l2.r.b.h vacancyIdRef;
    public final JobVacancy vacancy;

    public MatchJobCollectReverseConsumer(JobSearchViewModel viewModel, l2.r.b.h vacancyIdRef, JobVacancy vacancy) {
        this.viewModel = viewModel;
        this.vacancyIdRef = vacancyIdRef;
        this.vacancy = vacancy;
    }

    @Override
    public final void a(Object v) {
        p2.x it = (p2.x) v;
        BaseResponse baseResponse = (BaseResponse) it.b;
        if (baseResponse != null) {
            String string = baseResponse.toString();
            q2.a.a.d.a("MatchJobs: %s", new Object[]{string});
            String message = baseResponse.getMessage();
            // The message is shown whether or not the request succeeded.
            if (message != null) {
                this.viewModel.messageEvent.b(message);
            }

            // On success the vacancy is marked (historyStore.a, collecting true). On failure it is
            // unmarked (historyStore.e, collecting false). This is the inverse of
            // MatchJobCollectConsumer.
            if (baseResponse.getSuccess()) {
                this.viewModel.historyStore.a(Integer.parseInt((String) this.vacancyIdRef.b));
                this.vacancy.setCollecting(true);
            } else {
                this.vacancy.setCollecting(false);
                this.viewModel.historyStore.e(Integer.parseInt((String) this.vacancyIdRef.b));
            }

            // The refresh runs on both outcomes because the vacancy is changed in place.
            Utils.refreshObserver(this.viewModel.jobVacancies);
        }
    }
}
