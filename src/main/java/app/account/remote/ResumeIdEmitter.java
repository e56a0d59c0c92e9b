package app.account.remote;

import k2.b.m;
import k2.b.o;

import org.jetbrains.annotations.NotNull;

import tw.com.ixralor.model.data.account.AccountData;

/**
 * Like LoginKeyEmitter, but the URL also takes owner.resumeId, which is read each time a runs
 * rather than at construction.
 */
public final class ResumeIdEmitter<T> implements o<String> {

    public final ResumeIdOwner owner;
    public final AccountData accountData;

    public ResumeIdEmitter(ResumeIdOwner owner, AccountData accountData) {
        this.owner = owner;
        this.accountData = accountData;
    }

    @Override
    public final void a(@NotNull m<String> it) {
        it.a(owner.repository.urlConfig.urlBuilder
            .getResumeIdUrl(accountData.getLoginKey(), owner.resumeId));
    }

}
