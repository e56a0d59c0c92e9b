package app.chat.update;

import tw.com.ixralor.model.data.responseData.BaseResponse;

/**
 * Builds the triple as (login, success, message), the order dispatchResult relies on. A null body
 * is ignored.
 */
public final class ResultDispatchConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public ResultDispatchConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        BaseResponse baseResponse = (BaseResponse) ((p2.x) obj).b;
        if (baseResponse != null) {
            l2.j result = new l2.j<>(baseResponse.isLogin(), baseResponse.getSuccess(), baseResponse.getMessage());
            this.viewModel.dispatchResult(result, new ErrorMessageAction(this));
        }
    }
}
