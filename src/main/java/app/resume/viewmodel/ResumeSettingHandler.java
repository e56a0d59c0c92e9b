package app.resume.viewmodel;

import kotlin.Unit;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.ResumeSettingResponse;

import app.resume.state.ResumeSettingState;

/**
 * Handles a reply from setResumeSetting. It clears loading and sets the result state, a Failure
 * when the reply body is absent.
 */
public final class ResumeSettingHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Response<ResumeSettingResponse>, Unit> {
    public final ResumeSettingViewModel viewModel;

    public ResumeSettingHandler(ResumeSettingViewModel resumeSettingViewModel) {
        super(1);
        this.viewModel = resumeSettingViewModel;
    }

    @Override
    public Unit invoke(Response<ResumeSettingResponse> value) {
        // The body may be null; in that case loading is cleared and a Failure is set.
        ResumeSettingResponse resumeSettingResponse = (ResumeSettingResponse) ((Response) value).body();
        this.viewModel.loading.setValue(Boolean.valueOf(false));
        if (resumeSettingResponse == null) {
            this.viewModel.resumeState.setValue(new ResumeSettingState.Failure(value.message()));
        } else {
            ResumeSettingState resumeSettingState;
            // Only a status that passes the check against "1" gives Success. Any other status,
            // such as "0", gives Failure carrying the reply's message.
            if (kotlin.jvm.internal.Intrinsics.areEqual(resumeSettingResponse.getStatus(), "1")) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resumeSettingResponse, "it");
                resumeSettingState = new ResumeSettingState.Success(resumeSettingResponse);
            } else {
                resumeSettingState = new ResumeSettingState.Failure(resumeSettingResponse.getMsg());
            }
            this.viewModel.resumeState.setValue(resumeSettingState);
        }
        // Returns the same value on every path.
        return Unit.INSTANCE;
    }
}
