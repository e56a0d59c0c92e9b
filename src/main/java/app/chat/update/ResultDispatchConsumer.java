/*
 * Maps a BaseResponse body to a (login, success, message) triple for dispatchResult, with
 * ErrorMessageAction posting the message only on error. Unlike ReportJobConsumer it leaves
 * loadingState alone, and a null body does nothing.
 */
package app.chat.update;

import kotlin.Triple;
import retrofit2.Response;
import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class ResultDispatchConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public ResultDispatchConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        BaseResponse baseResponse = (BaseResponse) ((Response) obj).body();
        if (baseResponse != null) {
            Triple result = new Triple<>(baseResponse.isLogin(), baseResponse.getSuccess(), baseResponse.getMessage());
            this.viewModel.dispatchResult(result, new ErrorMessageAction(this));
        }
    }
}
