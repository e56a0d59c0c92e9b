package app.interview.state;

import java.util.Collection;

import p2.x;

import tw.com.ixralor.model.data.responseData.RejectInterviewContent;

/**
 * send templates API result to view.
 */
public final class RejectInterviewHandler<T> implements k2.b.t.c_2 {
    public final InterviewListViewModel viewModel;

    public RejectInterviewHandler(InterviewListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object it) {
        RejectInterviewContent content = (RejectInterviewContent) ((x) it).b;
        if (content != null) {
            // A reply that is not logged in becomes Error. getMsg() must be non-null, since Error
            // rejects null.
            if (!content.isLogin()) {
                this.viewModel.state.b(new InterviewState.Error(content.getMsg()));
                return;
            }
            Collection c = content.getTemplates();
            // Null or empty templates emit nothing, and the previous state stays.
            if (c == null || c.isEmpty()) {
                return;
            }
            this.viewModel.state.b(new InterviewState.TemplatesLoaded<>(content.getTemplates()));
        }
    }
}
