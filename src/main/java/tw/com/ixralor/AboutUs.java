/*
 * Shows a fixed list of seven award entries, each a name with a matching subtitle. onCreate sets
 * the layout from the intent, then insertData looks up fourteen text views and fills them in pairs
 * from the two string arrays.
 */
package tw.com.ixralor;

import android.os.Bundle;
import android.widget.TextView;

public class AboutUs extends AppPublic{

    private TextView[] txtv_names = null;
    private TextView[] txtv_mNames = null;
    /**
     * Kept in the same order as mNames so each award name lines up with its subtitle row.
     */
    private final String[] names = {
            "第九屆國家品牌玉山獎","中華民國網路消費協會",
            "台北市消費電子商務協會","台北市消費電子商務協會",
            "私立就業服務機構評鑑","數位時代雜誌",
            "SGS-BS10012"
    };

    private final String[] mNames = {
            "2015 人氣品牌獎","2015 優良網站",
            "2015 優良電子商店","2015 資訊透明化商店",
            "2014 優等獎","2013 臺灣百大網站",
            "國際個資驗證"
    };
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before insertData, because findViewById only finds views once
        // content is set.
        setContView(R.layout.act_about_us, getIntent());

        insertData();
    }

    private void insertData() {
       txtv_names = new TextView[]{
                (TextView) findViewById(R.id.txtv_name1),
                (TextView) findViewById(R.id.txtv_name2),
                (TextView) findViewById(R.id.txtv_name3),
                (TextView) findViewById(R.id.txtv_name4),
                (TextView) findViewById(R.id.txtv_name5),
                (TextView) findViewById(R.id.txtv_name6),
                (TextView) findViewById(R.id.txtv_name7),
        };

        txtv_mNames = new TextView[]{
                (TextView) findViewById(R.id.txtv_mName1),
                (TextView) findViewById(R.id.txtv_mName2),
                (TextView) findViewById(R.id.txtv_mName3),
                (TextView) findViewById(R.id.txtv_mName4),
                (TextView) findViewById(R.id.txtv_mName5),
                (TextView) findViewById(R.id.txtv_mName6),
                (TextView) findViewById(R.id.txtv_mName7),
        };

        // The loop length comes from txtv_names, so txtv_mNames, names and mNames must each have
        // at least seven entries or an index goes out of bounds.
        for(int i = 0; i < txtv_names.length;i ++) {
            txtv_names[i].setText(names[i]);
            txtv_mNames[i].setText(mNames[i]);
        }
    }
}
