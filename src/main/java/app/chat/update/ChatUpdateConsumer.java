/*
 * Posts the body of each Retrofit response to the view model's chatUpdateLiveData. A response
 * without a body, which Retrofit returns as null for non-2xx codes, posts null. setValue requires
 * delivery on the main thread.
 */
package app.chat.update;

import retrofit2.Response;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.MutableLiveData;
public final class ChatUpdateConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public ChatUpdateConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        Response response = (Response) obj;
        ((MutableLiveData) this.viewModel.chatUpdateLiveData).setValue(response.body());
    }
}
