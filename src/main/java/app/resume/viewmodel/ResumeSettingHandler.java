package app.resume.viewmodel;

import l2.n;

import p2.x;

import tw.com.ixralor.model.data.responseData.ResumeSettingResponse;

import app.resume.state.ResumeSettingState;

/**
 * Handles a reply from setResumeSetting. It clears loading and sets the result state only when the
 * reply body is present.
 */
public final class ResumeSettingHandler extends l2.r.b.e implements l2.r.a.b<x<ResumeSettingResponse>, n> {
    public final ResumeSettingViewModel viewModel;

    public ResumeSettingHandler(ResumeSettingViewModel resumeSettingViewModel) {
        super(1);
        this.viewModel = resumeSettingViewModel;
    }

    @Override
    public Object a(Object value) {
        // The body may be null; in that case nothing is set and loading stays true.
        ResumeSettingResponse resumeSettingResponse = (ResumeSettingResponse) ((x) value).b;
        if (resumeSettingResponse != null) {
            this.viewModel.loading.b(Boolean.valueOf(false));
            ResumeSettingState resumeSettingState;
            // Only a status that passes the check against "1" gives Success. Any other status,
            // such as "0", gives Failure carrying the reply's message.
            if (l2.r.b.d.a((Object) resumeSettingResponse.getStatus(), (Object) "1")) {
                l2.r.b.d.a((Object) resumeSettingResponse, "it");
                resumeSettingState = new ResumeSettingState.Success(resumeSettingResponse);
            } else {
                resumeSettingState = new ResumeSettingState.Failure(resumeSettingResponse.getMsg());
            }
            this.viewModel.resumeState.b(resumeSettingState);
        }
        // Returns the same value on every path, whether or not a state was set.
        return n.a;
    }
}
