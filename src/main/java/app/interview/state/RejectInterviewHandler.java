/*
 * Turns a templates response into list state: a not-logged-in body posts an Error with its msg, a
 * non-empty template collection posts TemplatesLoaded, and otherwise nothing is posted.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

import java.util.Collection;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.RejectInterviewContent;

/**
 * send templates API result to view.
 */
public final class RejectInterviewHandler<T> implements Consumer {
    public final InterviewListViewModel viewModel;

    public RejectInterviewHandler(InterviewListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object it) {
        RejectInterviewContent content = (RejectInterviewContent) ((Response) it).body();
        if (content != null) {
            if (!content.isLogin()) {
                // Error rejects null, so getMsg() must be non-null whenever isLogin() is false.
                this.viewModel.state.setValue(new InterviewState.Error(content.getMsg()));
                return;
            }
            Collection c = content.getTemplates();
            // Null or empty templates leave the previous state in place.
            if (c == null || c.isEmpty()) {
                return;
            }
            this.viewModel.state.setValue(new InterviewState.TemplatesLoaded<>(content.getTemplates()));
        }
    }
}
