/*
 * When subscribed, emits the resume URL that the repository's URL config builds from accountData's
 * login key and resumeId. T is unused.
 */
package app.account.remote;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

import tw.com.ixralor.model.data.account.AccountData;

public final class ResumeIdEmitter<T> implements SingleOnSubscribe<String> {

    public final MemberRepositoryImpl repository;
    public final String resumeId;
    public final AccountData accountData;

    /**
     * Takes accountData before resumeId, the reverse of the field order.
     */
    public ResumeIdEmitter(MemberRepositoryImpl repository, AccountData accountData, String resumeId) {
        this.repository = repository;
        this.resumeId = resumeId;
        this.accountData = accountData;
    }

    @Override
    public final void subscribe(@NotNull SingleEmitter<String> it) {
        it.onSuccess(repository.urlConfig.urls
            .resumeUrl(accountData.getLoginKey(), resumeId));
    }

}
