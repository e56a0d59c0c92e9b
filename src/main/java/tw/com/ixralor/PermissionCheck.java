/*
 * Requests one runtime permission when it is not yet granted. It also handles results for request
 * code 0 (phone state) and request code 1 (camera), setting inherited flags.
 */
package tw.com.ixralor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;

public class PermissionCheck extends AppPublic {
    boolean hsaPermission;
    Context context;
    Activity activity;

    /**
     * checkSelfPermission is evaluated against the given activity. When the permission is already
     * granted, no request is made and the result callback is not triggered. The request code colde
     * is the value echoed back in onRequestPermissionsResult.
     */
    public PermissionCheck(Context contetx, Activity activity, String permission, int colde){
        this.activity=activity;
        this.context=contetx;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(activity,new String[]{permission}, colde);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 0://電話狀態設備碼
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("PermissionCheck", "grantResults:"+grantResults[0]);
                    // Runs infoSave only once the phone-state permission is granted.
                    infoSave();
                    hasPHONE_STATUS_PERSSION=true;

                }
                break;
            case 1: // 相機
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasCAMERA_PERSSION = true;
                }
                break;
        }

    }
}
