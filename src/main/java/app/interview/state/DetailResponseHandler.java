package app.interview.state;

import p2.x;

import tw.com.ixralor.model.data.responseData.InterviewDetail;

public final class DetailResponseHandler<T> implements k2.b.t.c_2 {
    public final InterviewDetailViewModel viewModel;

    public DetailResponseHandler(InterviewDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object obj) {
        x response = (x) obj;
        // Finished is emitted before the body is checked, so a null body leaves Finished as the
        // last state.
        viewModel.state.b(InterviewState.Finished.INSTANCE);
        InterviewDetail data = (InterviewDetail) response.b;
        if (data != null) {
            String it = data.getMessage();
            // A null or empty message publishes detail. Any other message becomes Error, and
            // detail is not updated.
            if (it == null || it.length() == 0) {
                viewModel.detail.b(data);
            } else {
                viewModel.state.b(new InterviewState.Error(data.getMessage()));
            }
        }
    }
}
