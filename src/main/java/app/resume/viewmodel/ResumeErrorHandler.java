package app.resume.viewmodel;

import l2.n;

import app.resume.state.ResumeSettingState;

/**
 * Turns any error from setResumeSetting into a Timeout state and clears loading.
 */
public final class ResumeErrorHandler extends l2.r.b.e implements l2.r.a.b<Throwable, n> {
    public final ResumeSettingViewModel viewModel;

    public ResumeErrorHandler(ResumeSettingViewModel resumeSettingViewModel) {
        super(1);
        this.viewModel = resumeSettingViewModel;
    }

    @Override
    public Object a(Object value) {
        Throwable throwable = (Throwable) value;
        if (throwable != null) {
            this.viewModel.loading.b(Boolean.valueOf(false));
            // String.valueOf turns a null message into the text "null", so Timeout never holds
            // null.
            this.viewModel.resumeState.b(new ResumeSettingState.Timeout(String.valueOf(throwable.getMessage())));
            return n.a;
        }
        l2.r.b.d.a("it");
        // `throw null` raises a NullPointerException, so a null error never reaches the view
        // model.
        throw null;
    }
}
