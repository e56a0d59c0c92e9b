package app.chat.update;

import tw.com.ixralor.model.data.responseData.BaseResponse;

/**
 * Any response sets loadingState false and responseSuccess true, even when the body reports
 * failure. A non-null body's message goes to errorMessage.
 */
public final class ResponseMessageConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public ResponseMessageConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        p2.x response = (p2.x) obj;
        this.viewModel.loadingState.b(Boolean.valueOf(false));
        this.viewModel.responseSuccess.b(Boolean.valueOf(true));
        BaseResponse baseResponse = (BaseResponse) response.b;
        if (baseResponse != null) {
            this.viewModel.errorMessage.b(baseResponse.getMessage());
        }
    }
}
