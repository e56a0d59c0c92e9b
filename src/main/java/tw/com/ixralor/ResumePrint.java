/*
 * Shows how to print a resume at a store, filling in the print id and date from the extras. The
 * "type" extra picks one of two scroll panels. "ibon" shows the ibon panel and, when a non-empty
 * qr_code extra is present, decodes it from Base64 into the QR image. Any other or missing type
 * shows the other panel.
 */
package tw.com.ixralor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.socks.library.KLog;

public class ResumePrint extends AppPublic {
    private TextView tet_code, tet_print;
    private String str_img, type, qr_code;
    private ImageView img_qrcode;
    private ScrollView scroll_ibon, scroll_fami;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContView(R.layout.act_resume_ibon, getIntent());
        txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txtv_title.setText("履歷列印");


        tet_code = (TextView) findViewById(R.id.tet_code);
        tet_print = (TextView) findViewById(R.id.tet_print);
        scroll_ibon = (ScrollView) findViewById(R.id.scroll_ibon);
        scroll_fami = (ScrollView) findViewById(R.id.scroll_fami);
        img_qrcode = (ImageView) findViewById(R.id.img_qrcode);

        Bundle b = getIntent().getExtras();//接值

        if (b != null) {
            if (b.containsKey("qr_code")) {
                qr_code = b.getString("qr_code");
            }
            tet_code.setText(b.getString("printId"));
            tet_print.setText(b.getString("date"));
            type = b.getString("type");

            if ("ibon".equals(type)) {
                str_img = b.getString("str_img");
            }
        }
        // type is null when there are no extras; "ibon".equals(null) is false, so the other panel
        // is shown.
        if ("ibon".equals(type)) {
            scroll_ibon.setVisibility(View.VISIBLE);
            scroll_fami.setVisibility(View.GONE);

            KLog.d("qrDebug", "qr_code:" + qr_code);
            if (qr_code != null && !qr_code.equals("")) {
                onDecodeClicked(qr_code);
            }

        } else {
            scroll_ibon.setVisibility(View.GONE);
            scroll_fami.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts Base64 text to bytes and then to a Bitmap; BitmapFactory returns null when the
     * bytes are not a decodable image, and setImageBitmap(null) then leaves the view empty.
     */
    public void onDecodeClicked(String img) {
        byte[] decodedString = Base64.decode(img, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        img_qrcode.setImageBitmap(decodedByte);
    }
}
