/*
 * Starts from a launch intent, asks Firebase Dynamic Links to resolve any link in it, copies the
 * link's query parameters into a bundle marked isFromDeepLink, and records the advertisement id
 * and time through PushInformation. Then it starts Index in a fresh task and finishes. Success and
 * failure both end in callIntents, so Index is started either way; with no link, or after a
 * failure, the bundle is empty.
 */
package tw.com.ixralor.firebasedynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.Index;
import tw.com.ixralor.R;
import tw.com.ixralor.pushCount.PushInformation;

public class FirebaseDynamicDeepLinks extends AppPublic {

    public static final String TAG = "DynamicLinks.class";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android rejects the window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_deeplink);

        //加入Firebase Dynamic Link API攔截
        firebaseGetDynamicLinks();
    }

    //攔截App前面Deep link的網址，解析路由
    private void firebaseGetDynamicLinks() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    // The result is null when the intent has no dynamic link; callIntents then
                    // launches Index with no extras.
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        callIntents(pendingDynamicLinkData);
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(TAG, "getDynamicLink:onFailure", e);
                        callIntents(null);
                    }
                });
    }

    private void callIntents(PendingDynamicLinkData pendingDynamicLinkData) {
        Bundle bundle = new Bundle();
        if (pendingDynamicLinkData != null) {
            //從Dynamic Links 取出Parameters參數
            fcmClick.clear();
            Uri deepLink = pendingDynamicLinkData.getLink();
            for (String key : deepLink.getQueryParameterNames()) {
                Log.d(TAG, "getQueryParameter, key: " + key + ", value: " + deepLink.getQueryParameter(key));
                // If a key is repeated in the query, only its first value is stored.
                bundle.putString(key, deepLink.getQueryParameter(key));
            }
            bundle.putBoolean("isFromDeepLink", true);
            checkAIdAndAIdTime(deepLink);
        }
        //執行app首頁
        Intent intent = new Intent(this, Index.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  //刪除原本的頁面使刪除重複App頁面
        // NEW_TASK together with CLEAR_TASK removes the task's existing activities, so Index
        // becomes its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /* 從DeepLink網址是否包含Advertisement ID, Timestamp 並且記錄時入SharedPreference */
    private void checkAIdAndAIdTime(Uri deepLink) {
        PushInformation mPushInformation = new PushInformation(this);
        String a_id = deepLink.getQueryParameter("a_id");
        String a_id_time = deepLink.getQueryParameter("a_id_time");

        // Nothing is saved without an id; a missing a_id_time is passed on as null.
        if (a_id == null || a_id.equals("")) return;
        mPushInformation.saveAIdAndAIdTime(a_id, a_id_time);

        checkIsDownloadFromDeepLink(mPushInformation, a_id, a_id_time);
    }

    private void checkIsDownloadFromDeepLink(PushInformation mPushInformation, String a_id, String a_id_time){
        // The first-download pair is written only while none is stored, so later links never
        // overwrite it.
        if(mPushInformation.getFirst_Download_A_Id().equals("") && mPushInformation.getFirst_Download_A_Id().equals("")){
            Log.d(TAG, "saveFirstDownloadAIdAndAIdTime");
            mPushInformation.saveFirstDownloadAIdAndAIdTime(a_id, a_id_time);
        }
    }
}
