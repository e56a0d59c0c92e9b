package viewmodel;

import io.reactivex.functions.Function;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.DeleteCompanyResponse;

/** The delete's reply as its body (an empty reply when the server sent none). */
public final class DeleteMapper<T extends Response<DeleteCompanyResponse>> implements Function<T, DeleteCompanyResponse> {
    public DeleteMapper(HideCompanyViewModel viewModel) {
    }

    @Override
    public DeleteCompanyResponse apply(T response) {
        DeleteCompanyResponse body = response.body();
        return body == null ? new DeleteCompanyResponse() : body;
    }
}
