package tw.com.ixralor;

import android.app.Activity;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ResumeAll_edit_view extends AppPublic {
	private ScrollView scroll;
	private String resume_id;
	private String item_id;
	String[][] type;
	private int move_count=0;
	private TextView[][] title_arr2;
	EditText[][] edit;
	private String[][] required;
	String[][] value_arr;
	private JSONObject jsonObject2;
	private EditText textarea;
	protected Handler handlergoToSave;

    private void goToSave(String type) {
        String val = "";

        String title="";
        // Only row 0 is sent, joined with "|". A field whose view or type is null is skipped by
        // the catch below.
        for (int i = 0; i < value_arr[0].length; i++) {
            try {
                if(this.type[0][i].equals("input")){
                    if (!edit[0][i].getText().toString().equals("")) {
                        val += edit[0][i].getText().toString() + "|";
                    }else{
                        // Salary fields keep a blank placeholder so the value positions stay aligned
                        title=title_arr2[0][i].getText().toString();
                        if(title.indexOf("平均月薪")>=0 || title.indexOf("年薪總額")>=0)
                            val+=" |";
                    }
                }else if(this.type[0][i].equals("textarea")){
                    if (!textarea.getText().toString().equals("")) {
                        val += textarea.getText().toString() + "|";
                    }
                }else {
                    val += value_arr[0][i] + "|";
                }
            }catch (NullPointerException e){}
        }
        try{
            // Drops the trailing "|" separator. When no field added anything, substring(0, -1)
            // throws and val stays "".
            val=val.substring(0,val.length()-1);
        }catch (IndexOutOfBoundsException e){}
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("module", "resume"));
        params.add(new BasicNameValuePair("action", "resumeSave"));
        params.add(new BasicNameValuePair("mid", getSharedPreferences("loginData", Activity.MODE_PRIVATE).getString("mid","")));
        params.add(new BasicNameValuePair("flag", "2"));
        params.add(new BasicNameValuePair("chkKey", getSharedPreferences("loginData", Activity.MODE_PRIVATE).getString("chkKey","")));
        params.add(new BasicNameValuePair("resume_id", resume_id));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("value", val));
        try {
            // item_id is sent only when set and non-empty; null is caught and left out.
            if(!item_id.equals(""))
                params.add(new BasicNameValuePair("item_id",item_id));
        }catch (NullPointerException e){}

        jsonObject2= ajax(params,getApiUrl());
        // The save handler is signalled only on a non-null response, so a failed request is
        // silent.
        if (jsonObject2 != null) {
            handlergoToSave.sendEmptyMessage(0);
        }
    }
    private boolean chk_required() {
		boolean isGood = true;
		int x = 0;
		for (int j = 0; j < required.length; j++) {
			for (int k = 0; k < required[j].length; k++) {
				// Null entries count as not required.
				if (required[j][k] != null && required[j][k].equals("1")) {
					if(this.type[j][k].equals("input")){
						if (edit[j][k].getText().toString().equals("")) {
							title_arr2[j][k].setTextColor(getResources().getColor(R.color.red));
							edit[j][k].requestFocus();
							isGood = false;
							move_count=x;
						}
					}else {
						if (value_arr[j][k].equals("")) {
							title_arr2[j][k].setTextColor(getResources().getColor(R.color.red));
							edit[j][k].requestFocus();
							isGood = false;
							move_count=x;
						}
					}
				}
				// x counts every cell across all rows, so move_count ends as the flat index of the
				// last failing field.
				x++;
			}
		}
		if(!isGood){
			new Handler().post(new Runnable() {
		        @Override
		        public void run() {
		        	// Scrolls 50 px per field; for example, field 4 gives 200 px.
		        	scroll.smoothScrollTo(0, (move_count*50));
		        }
		    });
			showToast("*為必填");
		}
		return isGood;
	}
}
