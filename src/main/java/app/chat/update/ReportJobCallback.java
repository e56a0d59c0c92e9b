/*
 * Result handler for ReportJobConsumer: when dispatchResult reports an error, the message goes to
 * errorMessage, and otherwise nothing is posted. invoke always returns Unit.INSTANCE.
 */
package app.chat.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
public final class ReportJobCallback extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final ReportJobConsumer consumer;

    public ReportJobCallback(ReportJobConsumer reportJobConsumer) {
        super(2);
        this.consumer = reportJobConsumer;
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
