/*
 * Turns a templates response into a state for InterviewStateViewModel: a not-logged-in body
 * becomes an Error with the body's msg, a non-empty template collection becomes TemplatesLoaded,
 * and anything else leaves state unchanged.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import java.util.Collection;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.CancelInterviewContent;

/**
 * send templates response to view.
 *
 * @see InterviewStateViewModel#state
 */
public final class CancelInterviewHandler<T> implements Consumer {
    public final InterviewStateViewModel viewModel;

    public CancelInterviewHandler(InterviewStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object it) {
        CancelInterviewContent content = (CancelInterviewContent) ((Response) it).body();
        if (content != null) {
            if (!content.isLogin()) {
                // InterviewState.Error rejects a null message, so getMsg() must be non-null
                // whenever isLogin() is false.
                this.viewModel.state.setValue(new InterviewState.Error(content.getMsg()));
                return;
            }
            Collection c = content.getTemplates();
            // A null or empty collection posts nothing, so the view keeps its previous state.
            if (c == null || c.isEmpty()) {
                return;
            }
            Timber.d("hello change page status", new Object[0]);
            this.viewModel.state.setValue(new InterviewState.TemplatesLoaded<>(content.getTemplates()));
        }
    }
}
