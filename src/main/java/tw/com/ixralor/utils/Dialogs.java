/*
 * Builds and shows a cancelable dialog in the AppPublic context, closed by its OK button.
 */
package tw.com.ixralor.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;

public class Dialogs {
    /**
     * Each call of reporta replaces this with the newest dialog.
     */
    Dialog dialog2;
    ImageView img_ok;
    AppPublic appPublic;

    public Dialogs(AppPublic appPublic) {
        this.appPublic = appPublic;
    }

    public void reporta(){
        dialog2 = new Dialog(appPublic, R.style.selectorDialog);
        dialog2.setContentView(R.layout.dialog_active_ok);
        dialog2.setCancelable(true);
        img_ok = (ImageView) dialog2.findViewById(R.id.img_ok);
        Button lin_ok = (Button) dialog2.findViewById(R.id.btn_ok);
        // The anonymous listener needs a final local; reading dialog2 on click would dismiss
        // whichever dialog the field then holds.
        final Dialog shown = dialog2;
        lin_ok.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Dismisses the dialog built by the same call of reporta.
                shown.dismiss();
            }
        });
        dialog2.show();
    }
}
