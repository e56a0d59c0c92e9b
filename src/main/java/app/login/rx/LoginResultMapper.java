/*
 * Checks a login Response. When the body's msg is empty, it tags the Login with the given account
 * and returns memberRepository.isLoginValid for it as the next stage. A missing body or a
 * non-empty msg throws Exception("Login fail"), and the msg case sets loginSuccess to false first.
 * Thrown exceptions leave apply unchanged through rethrow.
 */
package app.login.rx;

import tw.com.ixralor.model.data.responseData.Login;

import app.account.remote.AccountService;

public final class LoginResultMapper<T, R> implements io.reactivex.functions.Function {
    public final IdentityVerificationViewModel viewModel;
    public final String account;

    public LoginResultMapper(IdentityVerificationViewModel identityVerificationViewModel, String account) {
        this.viewModel = identityVerificationViewModel;
        this.account = account;
    }

    @Override
    public Object apply(Object obj) {
        try {
            retrofit2.Response response = (retrofit2.Response) obj;
            if (((Login) response.body()) != null) {
                CharSequence msg = ((Login) response.body()).getMsg();
                // An empty or null msg means success; any text, such as a server error message,
                // counts as failure.
                if (msg == null || msg.length() == 0) {
                    ((Login) response.body()).setAccount(this.account);
                    timber.log.Timber.d("message success", new Object[0]);
                    AccountService memberRepository = this.viewModel.memberRepository;
                    Object body = response.body();
                    return memberRepository.isLoginValid((Login) body);
                }
                // This setValue call requires the mapper to run on the main thread.
                this.viewModel.loginSuccess.setValue(Boolean.valueOf(false));
                StringBuilder message = new StringBuilder("message ");
                message.append(((Login) response.body()).getMsg());
                timber.log.Timber.d(message.toString(), new Object[0]);
                throw new Exception("Login fail");
            } else {
                throw new Exception("Login fail");
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
