/*
 * Kotlin function used as the error callback of ResumeSettingViewModel.updateResumeSetting. It
 * clears loading and publishes a Timeout state that carries the error message.
 */
package app.resume.viewmodel;

import kotlin.Unit;

import app.resume.state.ResumeSettingState;

public final class ResumeErrorHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Throwable, Unit> {
    public final ResumeSettingViewModel viewModel;

    public ResumeErrorHandler(ResumeSettingViewModel resumeSettingViewModel) {
        super(1);
        this.viewModel = resumeSettingViewModel;
    }

    @Override
    public Unit invoke(Throwable value) {
        Throwable throwable = (Throwable) value;
        if (throwable != null) {
            this.viewModel.loading.setValue(Boolean.valueOf(false));
            // String.valueOf turns a null message into the text "null", so Timeout always receives
            // a non-null string.
            this.viewModel.resumeState.setValue(new ResumeSettingState.Timeout(String.valueOf(throwable.getMessage())));
            return Unit.INSTANCE;
        }
        // Reached only with a null Throwable, which the Kotlin check rejects by throwing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
