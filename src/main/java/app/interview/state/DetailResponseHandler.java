/*
 * Ends loading, then publishes a fetched InterviewDetail to the detail LiveData when its message
 * is null or empty, or posts an Error with that message otherwise.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.InterviewDetail;

public final class DetailResponseHandler<T> implements Consumer {
    public final InterviewDetailViewModel viewModel;

    public DetailResponseHandler(InterviewDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        Response response = (Response) obj;
        // Finished is set first, so loading ends even when the body is null and nothing else is
        // posted.
        viewModel.state.setValue(InterviewState.Finished.INSTANCE);
        InterviewDetail data = (InterviewDetail) response.body();
        if (data != null) {
            String it = data.getMessage();
            if (it == null || it.length() == 0) {
                viewModel.detail.setValue(data);
            } else {
                viewModel.state.setValue(new InterviewState.Error(data.getMessage()));
            }
        }
    }
}
