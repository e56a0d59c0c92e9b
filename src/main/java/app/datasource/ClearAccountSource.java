/*
 * Blanks the login-related strings and sets the five push flags back to true in the account
 * preferences file, all in one synchronous commit. The Single emits that commit's true or false
 * result.
 */
package app.datasource;

import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
public final class ClearAccountSource<T> implements SingleOnSubscribe<Boolean> {

    public final AccountLocalDataSource accountSource;

    public ClearAccountSource(
            AccountLocalDataSource accountSource) {
        super();
        this.accountSource = accountSource;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> it) {

        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        // name, email, account, isRememberMe, deviceId and fcmToken are left as they are. With
        // loginKey blank, loadAccount then builds an account marked as not signed in.
        boolean clearSuccess = accountSource.sharedPreferences.edit()
                .putString("mId", "")
                .putString("loginKey", "")
                .putString("mobile", "")
                .putString("location", "")
                .putString("photoUrl", "")
                .putString("defaultResumeId", "")
                .putString("defaultResumeName", "")
                .putBoolean("matchLetter", true)
                .putBoolean("resumeRead", true)
                .putBoolean("companyEmail", true)
                .putBoolean("OnlineChat", true)
                .putBoolean("system", true)
                .commit();

        it.onSuccess(clearSuccess);
    }
}
