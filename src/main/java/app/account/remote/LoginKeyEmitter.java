package app.account.remote;

import k2.b.m;
import k2.b.o;

import org.jetbrains.annotations.NotNull;

import tw.com.ixralor.model.data.account.AccountData;

/**
 * Hands it.a the URL from getLoginKeyUrl for accountData's login key; T is unused and the value is
 * always a String.
 */
public final class LoginKeyEmitter<T> implements o<String> {

    public final LoginKeyOwner owner;
    public final AccountData accountData;

    public LoginKeyEmitter(LoginKeyOwner owner, AccountData accountData) {
        this.owner = owner;
        this.accountData = accountData;
    }

    @Override
    public final void a(@NotNull m<String> it) {
        it.a(owner.repository.urlConfig.urlBuilder.getLoginKeyUrl(accountData.getLoginKey()));
    }

}
