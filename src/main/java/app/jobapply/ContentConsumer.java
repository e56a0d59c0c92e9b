package app.jobapply;

import h2.o.o;

import p2.x;

import app.jobapply.JobApplyViewModel.ApplyState;

import tw.com.ixralor.model.data.responseData.ApplyForJobContent;

/**
 * Picks the screen state from an ApplyForJobContent response.
 */
public final class ContentConsumer<T> implements k2.b.t.c_2 {
    public final JobApplyViewModel viewModel;

    public ContentConsumer(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void a(Object obj) {
        x response = (x) obj;
        // No body means Error with response.a.e as its message.
        if (response.b == null) {
            o<ApplyState> stateData = this.viewModel.state;
            String e = response.a.e;
            stateData.b(new ApplyState.Error(e));
            return;
        }
        ApplyForJobContent applyForJobContent = (ApplyForJobContent) response.b;
        CharSequence message = applyForJobContent.getMessage();
        // message takes precedence over tipMessage, and null and empty both count as absent.
        if (message == null || message.length() == 0) {
            CharSequence tipMessage = applyForJobContent.getTipMessage();
            if (tipMessage == null || tipMessage.length() == 0) {
                // Content is published only when neither message is present, and only after Reset.
                this.viewModel.state.b(ApplyState.Reset.INSTANCE);
                this.viewModel.content.b(applyForJobContent);
                return;
            } else if (applyForJobContent.isApplyEnable()) {
                o<ApplyState> stateData = this.viewModel.state;
                String tipMessage2 = applyForJobContent.getTipMessage();
                stateData.b(new ApplyState.Error(tipMessage2));
            } else {
                // The tip blocks applying, so the screen has to be left.
                o<ApplyState> stateData = this.viewModel.state;
                String tipMessage2 = applyForJobContent.getTipMessage();
                stateData.b(new ApplyState.ErrorToExit(tipMessage2));
            }
        } else {
            o<ApplyState> stateData = this.viewModel.state;
            String message2 = applyForJobContent.getMessage();
            stateData.b(new ApplyState.Error(message2));
        }
    }
}
