package app.chat.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
/**
 * Callback for dispatchResult. The message goes to errorMessage only when isError is true; the
 * result is always Unit.INSTANCE.
 */
public final class ErrorMessageAction extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final ResultDispatchConsumer consumer;

    public ErrorMessageAction(ResultDispatchConsumer resultDispatchConsumer) {
        super(2);
        this.consumer = resultDispatchConsumer;
    }

    @Override
    public final Unit invoke(Boolean obj, String obj2) {
        boolean isError = (Boolean) obj;
        String message = (String) obj2;
        if (isError) {
            this.consumer.viewModel.errorMessage.setValue(message);
        }
        return Unit.INSTANCE;
    }
}
