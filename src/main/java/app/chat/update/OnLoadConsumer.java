/*
 * Finishes a chat request: loading goes off, and a non-null body's message is copied to
 * errorMessage whether the call succeeded or not.
 */
package app.chat.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.Response;
import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class OnLoadConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;
    public final Function0 onSuccess;

    public OnLoadConsumer(ChatViewModel chatViewModel, Function0 onSuccess) {
        this.viewModel = chatViewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public void accept(Object obj) {
        Response response = (Response) obj;
        this.viewModel.loadingState.setValue(Boolean.valueOf(false));
        BaseResponse baseResponse = (BaseResponse) response.body();
        if (baseResponse != null) {
            this.viewModel.errorMessage.setValue(baseResponse.getMessage());
            // Success shows the message, runs onSuccess and returns without touching the timer. A
            // null body or success false falls through to restartTimer, so a failed call resumes
            // the update stream.
            if (baseResponse.getSuccess()) {
                this.viewModel.messageVisible.setValue(Boolean.valueOf(true));
                Function0 callback = this.onSuccess;
                if (callback != null) {
                    Unit unit = (Unit) callback.invoke();
                    return;
                }
                return;
            }
        }
        this.viewModel.restartTimer();
    }
}
