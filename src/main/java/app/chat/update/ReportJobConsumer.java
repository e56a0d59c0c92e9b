package app.chat.update;

import tw.com.ixralor.model.data.responseData.ReportJob;

/**
 * Ends loading first, then dispatches the ReportJob's (login, success, message) triple. A null
 * body only ends loading.
 */
public final class ReportJobConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public ReportJobConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        p2.x response = (p2.x) obj;
        this.viewModel.loadingState.b(Boolean.valueOf(false));
        ReportJob reportJob = (ReportJob) response.b;
        if (reportJob != null) {
            l2.j result = new l2.j<>(reportJob.isLogin(), reportJob.getSuccess(), reportJob.getMessage());
            this.viewModel.dispatchResult(result, new ReportJobCallback(this));
        }
    }
}
