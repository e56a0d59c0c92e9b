package app.interview.state;

import java.util.Collection;

import p2.x;

import tw.com.ixralor.model.data.responseData.CancelInterviewContent;

/**
 * send templates response to view.
 *
 * @see InterviewStateViewModel#state
 */
public final class CancelInterviewHandler<T> implements k2.b.t.c_2 {
    public final InterviewStateViewModel viewModel;

    public CancelInterviewHandler(InterviewStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object it) {
        CancelInterviewContent content = (CancelInterviewContent) ((x) it).b;
        if (content != null) {
            // A reply that is not logged in becomes Error without looking at templates. getMsg()
            // must be non-null, since Error rejects null.
            if (!content.isLogin()) {
                this.viewModel.state.b(new InterviewState.Error(content.getMsg()));
                return;
            }
            Collection c = content.getTemplates();
            // Null or empty templates emit nothing, so the view keeps its previous state.
            if (c == null || c.isEmpty()) {
                return;
            }
            q2.a.a.d.a("hello change page status", new Object[0]);
            this.viewModel.state.b(new InterviewState.TemplatesLoaded<>(content.getTemplates()));
        }
    }
}
