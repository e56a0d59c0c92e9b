package app.chat.update;

import tw.com.ixralor.model.data.responseData.BaseResponse;

/**
 * A non-null body's message always goes to errorMessage. On success, messageVisible becomes true,
 * onSuccess runs if given, and the timer stays stopped.
 */
public final class OnLoadConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;
    public final l2.r.a.a onSuccess;

    public OnLoadConsumer(ChatViewModel chatViewModel, l2.r.a.a onSuccess) {
        this.viewModel = chatViewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void a(Object obj) {
        p2.x response = (p2.x) obj;
        this.viewModel.loadingState.b(Boolean.valueOf(false));
        BaseResponse baseResponse = (BaseResponse) response.b;
        if (baseResponse != null) {
            this.viewModel.errorMessage.b(baseResponse.getMessage());
            if (baseResponse.getSuccess()) {
                this.viewModel.messageVisible.b(Boolean.valueOf(true));
                l2.r.a.a callback = this.onSuccess;
                if (callback != null) {
                    l2.n unit = (l2.n) callback.a();
                    return;
                }
                return;
            }
        }
        // Reached only for a null body or a failed response; the update stream is resumed.
        this.viewModel.restartTimer();
    }
}
