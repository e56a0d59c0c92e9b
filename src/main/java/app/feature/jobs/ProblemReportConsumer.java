package app.feature.jobs;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import tw.com.ixralor.model.data.responseData.ProblemReportResponse;

public final class ProblemReportConsumer<T> implements Consumer<Response<ProblemReportResponse>> {

    public final OtherRepositoryViewModel viewModel;

    public ProblemReportConsumer(OtherRepositoryViewModel otherRepositoryViewModel) {
        this.viewModel = otherRepositoryViewModel;
    }

    @Override
    public final void accept(Response<ProblemReportResponse> response) {
        ProblemReportResponse problemReportResponse = response.body();
        if (problemReportResponse != null) {
            // The success flag goes straight to resultEvent. A null body sends nothing, so
            // observers see neither true nor false.
            viewModel.resultEvent.setValue(Boolean.valueOf(problemReportResponse.getSuccess()));
        }
    }
}
