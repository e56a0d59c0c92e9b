/*
 * Reads the login flag of a register response when a body is present, without changing any
 * view-model state. INSTANCE is a shared instance, since the class has no fields.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import tw.com.ixralor.model.data.responseData.Register;

public final class RegisterLoginCheckConsumer<T> implements Consumer<Response<Register>> {

    public static final RegisterLoginCheckConsumer INSTANCE = new RegisterLoginCheckConsumer();

    public RegisterLoginCheckConsumer() {
    }

    @Override
    public final void accept(Response<Register> response) {
        Register register = response.body();
        if (register != null) {
            register.isLogin();
        }
    }
}
