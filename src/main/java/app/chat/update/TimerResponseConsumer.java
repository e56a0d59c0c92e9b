/*
 * Takes a Retrofit response with a ChatUpdate body, logs it, ends the loading state and publishes
 * the update to chatUpdateLiveData only when its msg is null or empty.
 */
package app.chat.update;

import retrofit2.Response;
import io.reactivex.functions.Consumer;
import timber.log.Timber;
import tw.com.ixralor.model.data.responseData.ChatUpdate;

/**
 * Logs the timer response and passes it to the view when it carries no message.
 */
public final class TimerResponseConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public TimerResponseConsumer(final ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object it) {
        ChatUpdate data = (ChatUpdate) ((Response) it).body();
        // A null body does nothing at all, so the loading flag stays as it was.
        if (data != null) {
            Timber.d("timer res " + data.toString(), new Object[0]);
            viewModel.loadingState.setValue(false);
            CharSequence msg = data.getMsg();
            if (msg == null || msg.length() == 0) {
                // getContents() is read without a null check, so contents must be non-null
                // whenever msg is empty.
                Timber.d("timer res size " + data.getContents().size(), new Object[0]);
                viewModel.chatUpdateLiveData.setValue(data);
            }
        }
    }
}
