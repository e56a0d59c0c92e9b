package app.chat.update;

/**
 * Callback for dispatchResult. The message goes to errorMessage only when isError is true; the
 * result is always l2.n.a.
 */
public final class ErrorMessageAction extends l2.r.b.e implements l2.r.a.c_2<Boolean, String, l2.n> {
    public final ResultDispatchConsumer consumer;

    public ErrorMessageAction(ResultDispatchConsumer resultDispatchConsumer) {
        super(2);
        this.consumer = resultDispatchConsumer;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        boolean isError = (Boolean) obj;
        String message = (String) obj2;
        if (isError) {
            this.consumer.viewModel.errorMessage.b(message);
        }
        return l2.n.a;
    }
}
