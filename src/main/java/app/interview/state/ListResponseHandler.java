/*
 * Maps a change-status response onto the list state: Finished first to end loading, then Success,
 * or an Error carrying the body's message.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.ChangeInterViewStatusResponse;

public final class ListResponseHandler<T> implements Consumer {
    public final InterviewListViewModel viewModel;

    public ListResponseHandler(InterviewListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        Response response = (Response) obj;
        // Setting Finished before reading the body ends loading even for a null body.
        viewModel.state.setValue(InterviewState.Finished.INSTANCE);
        ChangeInterViewStatusResponse data = (ChangeInterViewStatusResponse) response.body();
        if (data != null) {
            if (data.isSuccess()) {
                viewModel.state.setValue(InterviewState.Success.INSTANCE);
                return;
            }
            String it = data.getMessage();
            // A failed response without a message leaves Finished as the final state.
            if (it != null) {
                viewModel.state.setValue(new InterviewState.Error(it));
            }
        }
    }
}
