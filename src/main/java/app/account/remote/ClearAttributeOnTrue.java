package app.account.remote;

// Clears the pending verification data once the account has been saved.
public final class ClearAttributeOnTrue<T> implements io.reactivex.functions.Consumer<Boolean> {
    public static final ClearAttributeOnTrue INSTANCE = new ClearAttributeOnTrue<>();

    @Override
    public void accept(Boolean bool) {
        // A false result keeps the pending data. A null argument throws NullPointerException when
        // unboxed.
        if (bool) {
            MemberRepositoryImpl.pendingPhoneVerification.clearWholeAttribute();
        }
    }
}
