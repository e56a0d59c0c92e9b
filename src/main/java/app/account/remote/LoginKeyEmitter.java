package app.account.remote;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

import tw.com.ixralor.model.data.account.AccountData;

/**
 * Hands it.onSuccess the URL from getLoginKeyUrl for accountData's login key; T is unused and the value is
 * always a String.
 */
public final class LoginKeyEmitter<T> implements SingleOnSubscribe<String> {

    public final MemberRepositoryImpl repository;
    public final AccountData accountData;

    public LoginKeyEmitter(MemberRepositoryImpl repository, AccountData accountData) {
        this.repository = repository;
        this.accountData = accountData;
    }

    @Override
    public final void subscribe(@NotNull SingleEmitter<String> it) {
        it.onSuccess(repository.urlConfig.urls.resumeCenterUrl(accountData.getLoginKey()));
    }

}
