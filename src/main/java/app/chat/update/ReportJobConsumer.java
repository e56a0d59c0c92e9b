/*
 * Handles a report response: loading goes off, then the body's login flag, success flag and
 * message are passed to dispatchResult with ReportJobCallback.
 */
package app.chat.update;

import kotlin.Triple;
import retrofit2.Response;
import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.ReportJob;

public final class ReportJobConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public ReportJobConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        Response response = (Response) obj;
        this.viewModel.loadingState.setValue(Boolean.valueOf(false));
        ReportJob reportJob = (ReportJob) response.body();
        if (reportJob != null) {
            // Example: login true, success false and message m make the callback post m. A null
            // body stops after loading is turned off.
            Triple result = new Triple<>(reportJob.isLogin(), reportJob.getSuccess(), reportJob.getMessage());
            this.viewModel.dispatchResult(result, new ReportJobCallback(this));
        }
    }
}
