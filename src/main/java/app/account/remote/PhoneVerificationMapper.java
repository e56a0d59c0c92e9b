/*
 * In checkPhoneVerification's map step, puts the registration source chosen before the request
 * onto the verification reply body and returns the same Response.
 */
package app.account.remote;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.IsPhoneVerification;
import tw.com.ixralor.model.data.responseData.RegistSource;

public final class PhoneVerificationMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final RegistSource registSource;

    public PhoneVerificationMapper(RegistSource registSource) {
        this.registSource = registSource;
    }

    @Override
    public Object apply(Object obj) {
        Response xVar = (Response) obj;
        IsPhoneVerification isPhoneVerification = (IsPhoneVerification) xVar.body();
        // Retrofit leaves body() null for unsuccessful responses, so those pass through without a
        // source.
        if (isPhoneVerification != null) {
            isPhoneVerification.setRegistSource(this.registSource);
        }
        return xVar;
    }
}
