/*
 * RxJava mapping step that runs on the result of saving version-check data. A false result becomes
 * an error, and a true one is mapped to the account service's validity check for the held
 * CheckVersion.
 */
package app.version;

import app.account.remote.AccountService;

import io.reactivex.functions.Function;

import tw.com.ixralor.model.data.responseData.CheckVersion;
import tw.com.ixralor.view.ApplicationObserver;

public final class CheckVersionSaver<T, R> implements Function {
    public final CheckVersion checkVersion;
    public final ApplicationObserver.VersionCheckFunction owner;

    public CheckVersionSaver(CheckVersion checkVersion, ApplicationObserver.VersionCheckFunction owner) {
        this.checkVersion = checkVersion;
        this.owner = owner;
    }

    @Override
    public Object apply(Object it) throws Exception {
        boolean hasSaved = ((Boolean) it).booleanValue();

        if(!hasSaved) {
            // Throwing inside apply makes RxJava send onError downstream instead of a value.
            throw new Exception("save CheckVersion error");
        }

        AccountService accountService = owner.outer.accountService;

        CheckVersion checkVersion = this.checkVersion;
        return accountService.isAppVersionValid(checkVersion);
    }
}
