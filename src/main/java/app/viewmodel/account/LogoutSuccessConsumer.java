/*
 * Pushes the body of a logout response to its AccountViewModel's base-response LiveData and logs
 * it; a response without a body changes nothing.
 */
package app.viewmodel.account;

import timber.log.Timber;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class LogoutSuccessConsumer<T> implements Consumer {
    @Override
    public void accept(Object response) {
        BaseResponse baseResponse = (BaseResponse) ((Response) response).body();
        // A null body, as a failed HTTP call can give, leaves the LiveData untouched.
        if (baseResponse != null) {
            owner.baseResponseLiveData.setValue(baseResponse);
            Timber.d("logout " + baseResponse, new Object[0]);
        }

    }

    public LogoutSuccessConsumer(AccountViewModel owner) {
        this.owner = owner;
    }

    public final AccountViewModel owner;
}
