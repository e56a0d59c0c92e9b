/*
 * Sends a section-load reply into SkillExpertiseViewModel's LiveData.
 */
package viewmodel;

import io.reactivex.functions.Consumer;

import tw.com.ixralor.model.data.responseData.SkillExpertiseResponse;

/** A section load's reply: its content, or its message when refused. */
public final class SkillExpertiseSuccessCallback implements Consumer<SkillExpertiseResponse> {
    private final SkillExpertiseViewModel viewModel;

    public SkillExpertiseSuccessCallback(SkillExpertiseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(SkillExpertiseResponse response) {
        // A result of "true" or "1" counts as success. Any other result posts the server's
        // message, or the fixed fallback text when that message is empty.
        if ("true".equals(response.getResult()) || "1".equals(response.getResult())) viewModel.resumeContent.setValue(response);
        else viewModel.errorMessage.setValue(response.getMsg().isEmpty() ? "讀取失敗" : response.getMsg());
    }
}
