package app.interview.state;

import p2.x;

import tw.com.ixralor.model.data.responseData.BaseResponse;

/**
 * send change status response to view.
 */
public final class ChangeStatusResponseHandler<T> implements k2.b.t.c_2 {
    public final InterviewStateViewModel viewModel;

    public ChangeStatusResponseHandler(InterviewStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object obj) {
        x r = (x) obj;
        // Finished always comes first, then Success or Error. A null body, or a failure with no
        // message, leaves Finished as the last state.
        viewModel.state.b(InterviewState.Finished.INSTANCE);
        BaseResponse response2 = (BaseResponse) r.b;
        if (response2 != null) {
            if (response2.getSuccess()) {
                viewModel.state.b(InterviewState.Success.INSTANCE);
                return;
            }
            String it = response2.getMessage();
            if (it != null) {
                viewModel.state.b(new InterviewState.Error(it));
            }
        }
    }
}
