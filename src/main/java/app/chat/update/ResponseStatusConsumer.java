/*
 * Handles a response by clearing the view model's loading flag, marking the call unsuccessful, and
 * publishing the body's message as the error message.
 */
package app.chat.update;

import retrofit2.Response;
import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.BaseResponse;

/**
 * Ends loading and sends the response message to the view.
 */
public final class ResponseStatusConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public ResponseStatusConsumer(final ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object it) {
        Response r = (Response) it;
        viewModel.loadingState.setValue(false);
        viewModel.responseSuccess.setValue(false);
        // The body is cast to BaseResponse; with a null body errorMessage is left untouched,
        // though loading and success have already been reset.
        final BaseResponse response = (BaseResponse) r.body();
        if (response != null) {
            String message = response.getMessage();
            viewModel.errorMessage.setValue(message);
        }
    }
}
