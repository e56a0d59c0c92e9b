/*
 * Maps a check-version Response to the next step of a login chain. It stores the CheckVersion body
 * as the shared CheckVersionManager data and returns what otherRepository.saveVersion gives for
 * it. A missing body throws, and the Rx chain turns that into an error.
 */
package app.login.rx;

import tw.com.ixralor.model.data.responseData.CheckVersion;

import app.data.member.remote.OtherRepository;
import app.version2.CheckVersionManager;

public final class CheckVersionMapper<T, R> implements io.reactivex.functions.Function {
    public final IdentityVerificationViewModel viewModel;

    public CheckVersionMapper(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public Object apply(Object obj) {
        try {
            retrofit2.Response response = (retrofit2.Response) obj;
            if (response.body() != null) {
                // The shared manager's data is replaced before the save is requested, so the
                // in-memory value has already changed even if the save later fails.
                CheckVersionManager.Holder.instance.checkVersion = (CheckVersion) response.body();
                OtherRepository otherRepository = this.viewModel.otherRepository;
                Object body = response.body();
                if (body != null) {
                    return otherRepository.saveVersion((CheckVersion) body);
                }
                throw new NullPointerException();
            } else {
                throw new Exception("save user's collection error");
            }
        } catch (Throwable throwable) {
            // Every Throwable caught here leaves apply without wrapping, so the chain's error
            // handler gets the original exception, such as the missing-body Exception.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
