package app.account.remote;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

import tw.com.ixralor.model.data.account.AccountData;

/**
 * Like LoginKeyEmitter, but the URL also takes owner.resumeId, which is read each time a runs
 * rather than at construction.
 */
public final class ResumeIdEmitter<T> implements SingleOnSubscribe<String> {

    public final ResumeIdOwner owner;
    public final AccountData accountData;

    public ResumeIdEmitter(ResumeIdOwner owner, AccountData accountData) {
        this.owner = owner;
        this.accountData = accountData;
    }

    @Override
    public final void subscribe(@NotNull SingleEmitter<String> it) {
        it.onSuccess(owner.repository.urlConfig.urlBuilder
            .getResumeIdUrl(accountData.getLoginKey(), owner.resumeId));
    }

}
