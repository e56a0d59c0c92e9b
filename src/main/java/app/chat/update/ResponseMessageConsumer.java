/*
 * Ends loading and sets responseSuccess to true for every response received, even one whose body
 * reports failure or is null. A non-null body's message is then copied to errorMessage.
 */
package app.chat.update;

import retrofit2.Response;
import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class ResponseMessageConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public ResponseMessageConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        Response response = (Response) obj;
        this.viewModel.loadingState.setValue(Boolean.valueOf(false));
        this.viewModel.responseSuccess.setValue(Boolean.valueOf(true));
        BaseResponse baseResponse = (BaseResponse) response.body();
        if (baseResponse != null) {
            this.viewModel.errorMessage.setValue(baseResponse.getMessage());
        }
    }
}
