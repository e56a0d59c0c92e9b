/*
 * Chain step that runs after the user data is saved. A true flag continues to
 * otherRepository.checkVersion(), whose result becomes the next stage, while false throws
 * Exception("save user data fail").
 */
package app.login.rx;

public final class SaveUserMapper<T, R> implements io.reactivex.functions.Function {
    public final IdentityVerificationViewModel viewModel;

    public SaveUserMapper(IdentityVerificationViewModel identityVerificationViewModel) {
        this.viewModel = identityVerificationViewModel;
    }

    @Override
    public Object apply(Object obj) {
        try {
            Boolean saved = (Boolean) obj;
            // A null Boolean throws NullPointerException on unboxing, and that exception also goes
            // to the error path through rethrow.
            if (!saved.booleanValue()) {
                throw new Exception("save user data fail");
            } else {
                return this.viewModel.otherRepository.checkVersion();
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
