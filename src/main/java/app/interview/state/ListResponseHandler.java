package app.interview.state;

import p2.x;

import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class ListResponseHandler<T> implements k2.b.t.c_2 {
    public final InterviewListViewModel viewModel;

    public ListResponseHandler(InterviewListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object obj) {
        x response = (x) obj;
        // Finished comes first, then Success, or Error when a failed body has a message. A null
        // body leaves Finished last.
        viewModel.state.b(InterviewState.Finished.INSTANCE);
        BaseResponse data = (BaseResponse) response.b;
        if (data != null) {
            if (data.getSuccess()) {
                viewModel.state.b(InterviewState.Success.INSTANCE);
                return;
            }
            String it = data.getMessage();
            if (it != null) {
                viewModel.state.b(new InterviewState.Error(it));
            }
        }
    }
}
