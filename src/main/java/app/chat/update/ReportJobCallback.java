package app.chat.update;

/**
 * Callback for dispatchResult from ReportJobConsumer. errorMessage receives the message only when
 * isError is true.
 */
public final class ReportJobCallback extends l2.r.b.e implements l2.r.a.c_2<Boolean, String, l2.n> {
    public final ReportJobConsumer consumer;

    public ReportJobCallback(ReportJobConsumer reportJobConsumer) {
        super(2);
        this.consumer = reportJobConsumer;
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
