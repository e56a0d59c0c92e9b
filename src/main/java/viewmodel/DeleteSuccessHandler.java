/*
 * Handles the mapped reply of a hidden-company delete. On success it reloads the list through
 * loadData, which republishes hideSuccess; on a refusal it posts the server's message content to
 * hideError.
 */
package viewmodel;

import io.reactivex.functions.Consumer;

import tw.com.ixralor.model.data.responseData.DeleteCompanyResponse;

/** A delete's reply: done reloads the list; refused tells its message. */
public final class DeleteSuccessHandler implements Consumer<DeleteCompanyResponse> {
    private final HideCompanyViewModel viewModel;

    public DeleteSuccessHandler(HideCompanyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(DeleteCompanyResponse response) {
        if (response.getSuccess()) {
            viewModel.loadData();
        } else {
            viewModel.getHideError().setValue(response.getMessageData().getContent());
        }
    }
}
