package app.chat.update;

import tw.com.ixralor.model.data.responseData.BaseResponse;

/**
 * Ends loading and sends the response message to the view.
 */
public final class ResponseStatusConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public ResponseStatusConsumer(final ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object it) {
        p2.x r = (p2.x) it;
        // Loading and refreshing both end before the body is read, so a null body still ends them.
        viewModel.loading.b(false);
        viewModel.refreshing.b(false);
        final BaseResponse response = (BaseResponse) r.b;
        if (response != null) {
            // message may be null and is passed on unchanged.
            String message = response.getMessage();
            viewModel.message.b(message);
        }
    }
}
