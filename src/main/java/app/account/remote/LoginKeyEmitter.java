package app.account.remote;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

import tw.com.ixralor.model.data.account.AccountData;

/**
 * Hands it.a the URL from getLoginKeyUrl for accountData's login key; T is unused and the value is
 * always a String.
 */
public final class LoginKeyEmitter<T> implements SingleOnSubscribe<String> {

    public final LoginKeyOwner owner;
    public final AccountData accountData;

    public LoginKeyEmitter(LoginKeyOwner owner, AccountData accountData) {
        this.owner = owner;
        this.accountData = accountData;
    }

    @Override
    public final void subscribe(@NotNull SingleEmitter<String> it) {
        it.onSuccess(owner.repository.urlConfig.urlBuilder.getLoginKeyUrl(accountData.getLoginKey()));
    }

}
