/*
 * Turns a Retrofit response carrying ApplyForJobContent into values on the view model's state and
 * content LiveData. A missing body or a non-empty message becomes Error. Otherwise the tip message
 * decides the result: no tip gives Reset and publishes the content, a tip with applying still
 * enabled gives Error, and a tip with applying disabled gives ErrorToExit. Content is set only on
 * the path with no message and no tip.
 */
package app.jobapply;

import retrofit2.Response;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.MutableLiveData;


import app.jobapply.JobApplyViewModel.ApplyState;

import tw.com.ixralor.model.data.responseData.ApplyForJobContent;

public final class ContentConsumer<T> implements Consumer<Object> {
    public final JobApplyViewModel viewModel;

    public ContentConsumer(JobApplyViewModel jobApplyViewModel) {
        this.viewModel = jobApplyViewModel;
    }

    @Override
    public void accept(Object obj) {
        Response response = (Response) obj;
        // No body means Error with response.raw().message() as its message.
        if (response.body() == null) {
            MutableLiveData<ApplyState> stateData = this.viewModel.state;
            String e = response.raw().message();
            stateData.setValue(new ApplyState.Error(e));
            return;
        }
        ApplyForJobContent applyForJobContent = (ApplyForJobContent) response.body();
        CharSequence message = applyForJobContent.getMessage();
        // A non-empty message takes priority over any tip and goes to the final else branch.
        if (message == null || message.length() == 0) {
            CharSequence tipMessage = applyForJobContent.getTipMessage();
            if (tipMessage == null || tipMessage.length() == 0) {
                // Reset is posted before content, so state observers see the reset before the new
                // content arrives.
                this.viewModel.state.setValue(ApplyState.Reset.INSTANCE);
                this.viewModel.content.setValue(applyForJobContent);
                return;
            } else if (applyForJobContent.isApplyEnable()) {
                MutableLiveData<ApplyState> stateData = this.viewModel.state;
                String tipMessage2 = applyForJobContent.getTipMessage();
                stateData.setValue(new ApplyState.Error(tipMessage2));
            } else {
                // The tip blocks applying, so the screen has to be left.
                MutableLiveData<ApplyState> stateData = this.viewModel.state;
                String tipMessage2 = applyForJobContent.getTipMessage();
                stateData.setValue(new ApplyState.ErrorToExit(tipMessage2));
            }
        } else {
            MutableLiveData<ApplyState> stateData = this.viewModel.state;
            String message2 = applyForJobContent.getMessage();
            stateData.setValue(new ApplyState.Error(message2));
        }
    }
}
