/*
 * Serves as the click listener for two buttons, chosen by caseId: 1 goes back and any other id
 * runs the deletion. Deletion loads the stored account and posts a multipart form built from its
 * member id, login key and the device's Android id. The work runs on background threads, with
 * results handled on the main thread. Only after a successful reply does it clear the cached
 * login, user and stored account, then broadcast and close.
 */
package api;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.remote.MemberRepositoryImpl;
import app.api.ApiClient;
import app.datasource.AccountLocalDataSource;

import i6.ActivityNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.view.account.subPage.DeleteAccountActivity;

/**
 * The delete-account screen's buttons: delete (0) asks the server to delete the signed-in account,
 * then clears it on this device, tells the tabs to reload and closes; cancel (1) goes back.
 */
public final class ApiMapOperator implements View.OnClickListener {
    private final DeleteAccountActivity activity;
    private final int caseId;

    public ApiMapOperator(DeleteAccountActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        // Only 1 means cancel; every other caseId, not just 0, deletes.
        if (caseId == 1) {
            activity.onBackPressed();
            return;
        }
        // One repository supplies the request's device id and also does the later clearing.
        MemberRepositoryImpl repository = new MemberRepositoryImpl();
        // flatMap waits for the stored account so the form can use its member id and login key. If
        // loading the account fails, the error handler below shows the fixed network toast.
        AccountLocalDataSource.Holder.DEFAULT.loadAccount()
                .flatMap(account -> ApiClient.api.deleteAccount(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("m_id", account.getMId())
                        .addFormDataPart("login_key", account.getLoginKey())
                        .addFormDataPart("device_id", repository.deviceInfo.getAndroidId())
                        .addFormDataPart("module", "members")
                        .addFormDataPart("action", "deleteAccount")
                        .addFormDataPart("ver", "1").build()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    BaseResponse body = response.body();
                    // The server's message is shown whether or not the reply reports success, so a
                    // refusal still reaches the user.
                    if (body != null && body.getMessage() != null && !body.getMessage().isEmpty()) {
                        Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // A missing body or a failed result leaves the account in place and the screen
                    // open.
                    if (body == null || !body.getSuccess()) {
                        return;
                    }
                    // The caches clear at once, but the broadcast and closing wait for
                    // clearAccount to finish, so they happen only after the stored account is
                    // gone.
                    repository.clearLoginCache();
                    repository.clearUserCache();
                    // If clearing fails, the error is only printed: no broadcast is sent and the
                    // screen stays open.
                    repository.clearAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(cleared -> {
                                LocalBroadcastManager.getInstance(activity)
                                        .sendBroadcast(new Intent("reloadJobAndOnlineInquriyAndNotificationAndAccount"));
                                ActivityNavigator.close(activity);
                            }, Throwable::printStackTrace);
                }, error -> Toast.makeText(activity, "網路連線異常", Toast.LENGTH_SHORT).show());
    }
}
