/*
 * Maps a change-status response onto the state LiveData: Finished first to end loading, then
 * Success, or an Error carrying the body's message.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.ChangeInterViewStatusResponse;

/**
 * send change status response to view.
 */
public final class ChangeStatusResponseHandler<T> implements Consumer {
    public final InterviewStateViewModel viewModel;

    public ChangeStatusResponseHandler(InterviewStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        Response r = (Response) obj;
        // Finished is set before the body is read, so even a null body or a failed call with no
        // message still ends loading.
        viewModel.state.setValue(InterviewState.Finished.INSTANCE);
        ChangeInterViewStatusResponse response2 = (ChangeInterViewStatusResponse) r.body();
        if (response2 != null) {
            if (response2.isSuccess()) {
                viewModel.state.setValue(InterviewState.Success.INSTANCE);
                return;
            }
            String it = response2.getMessage();
            // A failure without a message posts no Error, leaving Finished as the last state.
            if (it != null) {
                viewModel.state.setValue(new InterviewState.Error(it));
            }
        }
    }
}
