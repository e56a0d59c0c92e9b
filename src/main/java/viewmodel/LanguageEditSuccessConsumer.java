package viewmodel;

import io.reactivex.functions.Consumer;

import tw.com.ixralor.model.data.responseData.LanguageEditResponse;

/** The form as read goes to the page; a refused read shows the server's words. */
public final class LanguageEditSuccessConsumer implements Consumer<LanguageEditResponse> {
    private final LanguageEditViewModel viewModel;

    public LanguageEditSuccessConsumer(LanguageEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(LanguageEditResponse response) {
        if (response.getResult().equals("true") || response.getResult().equals("1")) {
            viewModel.languageOptions.setValue(response);
        } else {
            viewModel.message.setValue(response.getMsg());
        }
    }
}
