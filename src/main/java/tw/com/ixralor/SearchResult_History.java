/*
 * Keeps a most-recent-first history of job searches in the app-private file searchHistory.json and
 * shows it as tappable rows. Each addHistory call writes the new entry under key "1" and renumbers
 * up to 49 earlier entries that differ from it as "2" onward, so the file holds at most 50. Each
 * stored value is JSON text whose "history" field is "names;values". Each half is a list of
 * segments joined by "、", and a value of "x" marks an unset filter. getHistory reads the file,
 * orders entries with mActivity.jsonSort, and adds a row to llHis for each of the first five.
 * Touching a row hands both halves to the registered HistoryOnTouchedListener.
 */
package tw.com.ixralor;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResult_History{
	private AppPublic mActivity;
	
	private String fileName = "searchHistory.json";
	/**
	 * Raw file text from the last read by getHistory or the twelve-argument addHistory. The
	 * two-argument addHistory merges with this copy rather than rereading the file.
	 */
	private String history = "";
	public LinearLayout llHis; 
	private Button btn_history_claear; 
	private TextView txtv_history_cleaner; 
	
    private List<Map<String,String>> items; 
	private String goShow_val = ""; 
	boolean hasHistorySame = false;
	String key = "1";
	private String[] tmpSearch = new String[8]; 
	private String[] history_1; 
	private String[] history_id;
	private String[] sort_ids;
	/**
	 * Raw history strings picked for display in sorted order. Only the first five slots are
	 * filled; any later slots stay null and are skipped when rendering.
	 */
	private String[] iSearch; 
	private String[] iSort_id;
	private String[] idx; 
	private String showValue = "";
	private int log = 0;
    /**
     * May be null, in which case a tap only changes the row highlight.
     */
    private HistoryOnTouchedListener mHistoryOntouchedListener;



	public SearchResult_History(AppPublic mActivity) {
		this.mActivity=mActivity;
	}
    
	/**
	 * Must run before getHistory, which writes into llHis. The clear handler deletes the file only
	 * if it exists; after a successful delete it empties llHis and shows a toast, and the
	 * following getHistory finds no file and adds nothing.
	 */
	public void initHistory(LinearLayout ll,Button ui_JobHis) {
		this.btn_history_claear = ui_JobHis;

		this.llHis=ll;

		btn_history_claear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/* 清除歷程檔案 */
				if (chkHistory()) {
					if (mActivity.fileDel(fileName)) {
						try {
							llHis.removeAllViews();
							/* 清除儲存檔案 */
							mActivity.showToast(R.string.toast_clean);
						} catch (Exception e) {
						}
					}
				}
				getHistory(); 
				chkHistory(); 
			}
		});
		/* Get 曾搜尋過的工作 */
		getHistory(); 
	}

	/* 歷史搜尋 */
	public void addHistory(String Show, String Val) { 

		// The pair becomes the text "Show;Val" under key "1". Existing entries come from the
		// cached history field, which is read as "{}" when empty; if that text does not parse, the
		// exception is only logged and nothing is saved.
		JSONObject jsonHistorynItemObj = new JSONObject();
		JSONObject jsonHistoryObj = new JSONObject();

		try {
			jsonHistorynItemObj.put("history", Show + ";" + Val);
			jsonHistoryObj.put("1", jsonHistorynItemObj.toString());
		} catch (Exception e) {

		}

		try {
			JSONObject jsonObjTmp = new JSONObject(TextUtils.isEmpty(history) ? "{}" : history);

			String strFinal = Show + ";" + Val;
			Iterator<String> iter = jsonObjTmp.keys();
			String[] getArray = new String[jsonObjTmp.length()];
			int s = 0;

			while (iter.hasNext()) {
				getArray[s] = jsonObjTmp.getString(iter.next().toString());
				s++;
			}

			int iArrayCounter = 0;
			String keyJSON_50 = "";
			for (int j = 0; j < getArray.length; j++) {
				JSONObject jsonObjTmpItem = new JSONObject(getArray[j]);
				String strThis = jsonObjTmpItem.optString("history");
				// An existing entry equal to the new one is dropped rather than renumbered, so
				// repeating a search moves it to the top instead of duplicating it. Example: if
				// old keys 1, 2, 3 iterate in that order and 2 equals the new entry, the result is
				// 1 (new), 2 (old 1), 3 (old 3).
				if (!strFinal.equals(strThis)) {
					keyJSON_50 = String.valueOf(iArrayCounter + 2);
					jsonHistoryObj.put(keyJSON_50, getArray[j]);
					iArrayCounter++;
					/* 連同新項目最多保留50筆 */
					if (iArrayCounter >= 49) {
						// The counter reaches 49 with the entry saved under key "50"; any entries
						// after that are discarded.
						break;
					}
				}
			}
			mActivity.saveFileLocalhost(fileName, jsonHistoryObj.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a display-name string and a value-code string for one search and saves them as the
	 * newest entry. Both strings get one segment per filter in the same fixed order, so getHistory
	 * can pair label k with value k. The file is reread first, so the merge uses what is on disk.
	 */
	public void addHistory(HashMap<String, String> mSelected_occupation, HashMap<String, String> mSelected_area, String edt_search_key,
						   HashMap<String, String> mSelected_shift, HashMap<String, String> mSelected_vacation, HashMap<String, String> mSelected_plan,
						   HashMap<String, String> mSelected_graduate, HashMap<String, String> mSelected_feature, HashMap<String, String> mSelected_identity,
						   HashMap<String, String> mSelected_natrue, HashMap<String, String> mSelected_salary, HashMap<String, String> mSelected_salary_detil) {
		history = mActivity.getFile_inner(fileName);

		// mSelected_salary_detil is not part of this emptiness check.
		if (mSelected_occupation.size() == 0 &&
				mSelected_area.size() == 0 &&
				edt_search_key.equals("") &&
				mSelected_shift.size() == 0 &&
				mSelected_vacation.size() == 0 &&
				mSelected_plan.size() == 0 &&
				mSelected_graduate.size() == 0 &&
				mSelected_feature.size() == 0 &&
				mSelected_identity.size() == 0 &&
				mSelected_natrue.size() == 0 &&
				mSelected_salary.size() == 0) {
			return;
		}

		/* 搜尋歷史名稱處理 */
		String strShowName = "";
		String strShowVal = "";
		/* 1.職務 */
		if(mSelected_occupation.size()>0){
			// Keys are joined with "," in the value half and their labels in the name half, in the
			// map's iteration order. For example, {"A1":"會計","A2":"出納"} can give value "A1,A2" and
			// name "會計,出納".
			int b = 0;
			for (String key : mSelected_occupation.keySet()) {
				if(b==0){
					strShowVal +=key;
					strShowName += mSelected_occupation.get(key);
				}else{
					strShowVal+=","+ key;
					strShowName +=","+ mSelected_occupation.get(key);
				}
				b++;
			}
		}else{
			// An unset filter writes "x", which getHistory hides; its label is still written so
			// that the indexes in both halves stay aligned.
			strShowName += "不分職務";
			strShowVal = "x";
		}

		/* 2.地區 */
		if (mSelected_area.size()>0) {
			strShowVal += "、";
			strShowName += "、";
			int b = 0;
			for (String key : mSelected_area.keySet()) {
				if(b==0){
					strShowVal +=key;
					strShowName += mSelected_area.get(key);
				}else{
					strShowVal+=","+ key;
					strShowName +=","+ mSelected_area.get(key);
				}
				b++;
			}
		} else {
			strShowVal += "、x";
			strShowName += "、不分地區";
		}

		/* 3.全文字搜尋 */
		if(!edt_search_key.equals("")){
			// The keyword goes in with ";" written as "；", but a "、" inside it still changes how
			// getHistory splits the entry.
			strShowVal += "、"+edt_search_key.replace(";", "；");
			strShowName += "、"+edt_search_key.replace(";", "；");
		}else{
			strShowVal += "、x";
			strShowName += "、不分關鍵字";
		}

		/* 5.工作性質 */
		if(mSelected_natrue.size()>0){
			strShowVal += "、";
			strShowName += "、";
			int b = 0;
			for (String key : mSelected_natrue.keySet()) {
				if (b == 0) {
					strShowVal += key;
					strShowName += mSelected_natrue.get(key);
				} else {
					strShowVal += "," + key;
					strShowName += "," + mSelected_natrue.get(key);
				}
				b++;
			}
		} else {
			strShowVal += "、x";
			strShowName += "、不分職務性質";
		}

		/* 6.上班時段 */
		if (mSelected_shift.size() > 0) {
			strShowVal += "、";
			strShowName += "、";
			int b = 0;
			for (String key : mSelected_shift.keySet()) {
				if (b == 0) {
					strShowVal += key;
					strShowName += mSelected_shift.get(key);
				} else {
					strShowVal += "," + key;
					strShowName += "," + mSelected_shift.get(key);
				}
				b++;
			}
		} else {
			strShowVal += "、x";
			strShowName += "、不分上班時段";
		}

		/* 7.休假制度 */
		if (mSelected_vacation.size() > 0) {
			strShowVal += "、";
			strShowName += "、";
			int b = 0;
			for (String key : mSelected_vacation.keySet()) {
				if (b == 0) {
					strShowVal += key;
					strShowName += mSelected_vacation.get(key);
				} else {
					strShowVal += "," + key;
					strShowName += "," + mSelected_vacation.get(key);
				}
				b++;
			}
		} else {
			strShowVal += "、x";
			strShowName += "、不分休假制度";
		}

		/* 8.職缺刊登日 */
		if (mSelected_plan.size() > 0) {
			strShowVal += "、";
			strShowName += "、";
			int b = 0;
			for (String key : mSelected_plan.keySet()) {
				if (b == 0) {
					strShowVal += key;
					strShowName += mSelected_plan.get(key);
				} else {
					strShowVal += "," + key;
					strShowName += "," + mSelected_plan.get(key);
				}
				b++;
			}
		} else {
			strShowVal += "、x";
			strShowName += "、不分職缺刊登日";
		}

		/* 9.學歷限制 */
		if (mSelected_graduate.size() > 0) {
			strShowVal += "、";
			strShowName += "、";
			int b = 0;
			for (String key : mSelected_graduate.keySet()) {
				if (b == 0) {
					strShowVal += key;
					strShowName += mSelected_graduate.get(key);
				} else {
					strShowVal += "," + key;
					strShowName += "," + mSelected_graduate.get(key);
				}
				b++;
			}
		} else {
			strShowVal += "、x";
			strShowName += "、不分學歷限制";
		}

		/* 10.特色 */
		if (mSelected_feature.size() > 0) {
			strShowVal += "、";
			strShowName += "、";
			int b = 0;
			for (String key : mSelected_feature.keySet()) {
				if (b == 0) {
					strShowVal += key;
					strShowName += mSelected_feature.get(key);
				} else {
					strShowVal += "," + key;
					strShowName += "," + mSelected_feature.get(key);
				}
				b++;
			}
		} else {
			strShowVal += "、x";
			strShowName += "、不分職缺特色";
		}

		/* 11.身分別 */
		if (mSelected_identity.size() > 0) {
			strShowVal += "、";
			strShowName += "、";
			int b = 0;
			for (String key : mSelected_identity.keySet()) {
				if (b == 0) {
					strShowVal += key;
					strShowName += mSelected_identity.get(key);
				} else {
					strShowVal += "," + key;
					strShowName += "," + mSelected_identity.get(key);
				}
				b++;
			}
		} else {
			strShowVal += "、x";
			strShowName += "、不分身分類別";
		}

		/* 12.薪資 */
		if (mSelected_salary.size() > 0) {
			// Only keys "98" and "99" are written in this segment, and its "、" is added only when
			// one of them is present. Keys "80" to "84" belong to the custom-salary segment below.
			if (mSelected_salary.containsKey("98") || mSelected_salary.containsKey("99")) {
				strShowVal += "、";
				strShowName += "、";
			}
			int b = 0;
			for (String key : mSelected_salary.keySet()) {
				if (key.equals("98") || key.equals("99")) {
					if (b == 0) {
						strShowVal += key;
						strShowName += mSelected_salary.get(key);
					} else {
						strShowVal += "," + key;
						strShowName += "," + mSelected_salary.get(key);
					}
					b++;
				}
			}
		} else {
			strShowVal += "、x";
			strShowName += "、不分薪資";
		}

		/* 13.自定薪資 */
		if ((mSelected_salary_detil == null) || (mSelected_salary.get("80") == null && mSelected_salary.get("81") == null && mSelected_salary.get("82") == null && mSelected_salary.get("83") == null && mSelected_salary.get("84") == null)) {
			strShowVal += "、x";
			strShowName += "、不分自定薪資";
		} else {
			strShowVal += "、";
			strShowName += "、";
			String tmp_strVal = "";
			// When several of those keys are selected, the last one met in iteration order is
			// used.
			for (String key : mSelected_salary.keySet()) {
				if (key.equals("80") || key.equals("81") || key.equals("82") || key.equals("83") || key.equals("84")) {
					tmp_strVal = key;
				}
			}
			// The value has the form "key,min,max", e.g. "81,30000,40000"; string concatenation
			// writes a null bound as "null".
			strShowVal += tmp_strVal +","+ mSelected_salary_detil.get("salary_min") + "," + mSelected_salary_detil.get("salary_max");
			strShowName += mSelected_salary.get(tmp_strVal);
			// The label suffix depends on which bounds are set. With min 30000 and max 40000 it is
			// "30000元至40000元"; with min only it is "30000元以上"; with max 40000 only it is
			// "40000元以下"; with neither bound nothing is added.
			if ((mSelected_salary_detil.get("salary_min") != null && !mSelected_salary_detil.get("salary_min").equals("")) && (mSelected_salary_detil.get("salary_max") != null && !mSelected_salary_detil.get("salary_max").equals("") && !mSelected_salary_detil.get("salary_max").equals("null"))) {
				strShowName += mSelected_salary_detil.get("salary_min") + "元至" + mSelected_salary_detil.get("salary_max") + "元";
			} else if (mSelected_salary_detil.get("salary_min") != null && !mSelected_salary_detil.get("salary_min").equals("")) {
				strShowName += mSelected_salary_detil.get("salary_min") + "元以上";
			} else if (mSelected_salary_detil.get("salary_max") != null && !mSelected_salary_detil.get("salary_max").equals("")) {
				strShowName += mSelected_salary_detil.get("salary_max") + "元以下";
			}
		}

		JSONObject jsonHistorynItemObj = new JSONObject();
		JSONObject jsonHistoryObj = new JSONObject();
		String strFinal = "";


		try {
			strFinal = strShowName + ";" + strShowVal;
			jsonHistorynItemObj.put("history", strShowName + ";" + strShowVal);
			jsonHistoryObj.put("1", jsonHistorynItemObj.toString());
			Log.d("shawn407", "jsonHistorynItem:" + jsonHistorynItemObj.toString());
		} catch (Exception e) {

		}

		if (!history.equals("")) {
			try {
				JSONObject jsonObjTmp = new JSONObject(history);
				Iterator<String> iter = jsonObjTmp.keys();
				String[] getArray = new String[jsonObjTmp.length()];
				int s = 0;

				while (iter.hasNext()) {
					getArray[s] = jsonObjTmp.getString(iter.next().toString());
					s++;
				}

				int iArrayCounter = 0;
				String keyJSON_50 = "";
				for (int j = 0; j < getArray.length; j++) {
					JSONObject jsonObjTmpItem = new JSONObject(getArray[j]);
					String strThis = jsonObjTmpItem.optString("history");
					if (!strFinal.equals(strThis)) {
						keyJSON_50 = String.valueOf(iArrayCounter + 2);
						jsonHistoryObj.put(keyJSON_50, getArray[j]);
						iArrayCounter++;
						/* 連同新項目最多保留50筆 */
						if (iArrayCounter >= 49) {
							break;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// If merging fails part-way, the save still runs and keeps the new entry plus any entries
		// copied before the failure.
		mActivity.saveFileLocalhost(fileName, jsonHistoryObj.toString());
		Log.d("strFinal", "strFinal_name: " + strShowName);
		Log.d("strFinal", "strFinal_val: " + strShowVal);
	}

	/* get 搜尋過的工作歷史 */
	public void getHistory() {
		// Does nothing when the file is missing. When the text is empty or "{}", the rows already
		// in llHis are left as they are.
		if(chkHistory()){
			items = new ArrayList<Map<String,String>>();
			history = mActivity.getFile_inner(fileName);

			if (!"".equals(history) && !"{}".equals(history)) {
				try {
					llHis.removeAllViews();
					JSONObject jsonObjTmp = new JSONObject(history);
					log=jsonObjTmp.length();
					history_1=new String[jsonObjTmp.length()];
					history_id=new String[jsonObjTmp.length()];
					sort_ids=new String[jsonObjTmp.length()];
					if (jsonObjTmp.length() > 0) {
						Iterator<String> iter = jsonObjTmp.keys();
						int s = 0;
						while (iter.hasNext()) {
							// Each value is itself JSON text, so it is parsed a second time to
							// read its "history" field.
							String key = iter.next().toString();
							history_id[s]=key;
							JSONObject jsonObjTmp_item = new JSONObject(jsonObjTmp.optString(key));

							Map<String, String> item = new HashMap<String, String>();
							item.put("key", String.valueOf(key));
							// An entry with an empty "history" gets no "history2", leaves a null
							// slot in iSearch, and is therefore skipped when rendering.
							if (!jsonObjTmp_item.optString("history").equals("")) {
								item.put("history2", jsonObjTmp_item.optString("history"));
							}
							// The JSON key doubles as the sort field that jsonSort orders items by
							// before the first five are taken.
							item.put("sort", key);
							history_1[s]=jsonObjTmp_item.optString("history2");
							items.add(item);
							s++;
						}
	
						if(items.size()==0){
							return;
						}
						items= mActivity.jsonSort(items, "sort");
						iSearch=new String[items.size()];
						iSort_id=new String[items.size()];
						idx=new String[items.size()];
						int s2=1;
						int k=0;
						for (Map<String, String> tmp_item : items) {
							if(s2>5)break;
							Log.d("shawn310", "history2:" + tmp_item.get("history2"));
							iSearch[k]= tmp_item.get("history2");
							idx[k]=k+"";
							k++;
							s2++;
						}

					}
					// A cap of ten rows, counted only for rows that are actually added. Because at
					// most five slots are filled, the five-entry limit above is always reached
					// first.
					int tmp_counter_20 = 10;
					for (int i=0; i < iSearch.length; i++	) {
						if (tmp_counter_20 == 0)break;
						if (iSearch[i]==null||iSearch[i].equals(""))continue;
						String[] tmpAry=iSearch[i].split(";");

						LinearLayout ll = new LinearLayout(mActivity);
						ll.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

						ll.setGravity(Gravity.LEFT);

						/* 字樣 */
						TextView label = new TextView(mActivity);
						label.setText("．");
						label.setTextColor(mActivity.getResources().getColor(R.color.tit_blue));
						label.setLineSpacing(10 , 1);
						label.setTextAppearance(mActivity, android.R.style.TextAppearance_Medium);
						label.setPadding(10, 16, 0, 16);

						String[] name = tmpAry[0].split("、");
						String[] val = tmpAry[1].split("、");

						String showValue = "";

						/* 只顯示有設定的條件，以+串接 */
						boolean and_show = false;
						// Only labels whose value is not "x" are shown, joined with "+". For
						// example, names "會計、台北市、不分關鍵字" with values "A1、B2、x" show as "會計+台北市". A
						// name index past the end throws, and the exception is only logged.
						for(int k=0; k<val.length; k++){
							try {
								if(!val[k].equals("x")) {
									if (and_show) showValue += "+";
									showValue += name[k];
									and_show = true;
								}
							}catch (Exception e){
								e.printStackTrace();
							}
						}
						
						// An entry with every filter set to "x" gets no row and does not count
						// toward the ten-row cap.
						if(showValue.equals("")){
							continue;
						}
						
			            LayoutInflater.from(mActivity.getCont());
			            TextView content = new TextView(mActivity);
			            content.setMaxLines(2);
						content.setEllipsize(TextUtils.TruncateAt.END); 

	
			            content.setText(showValue.replace(",", "，"));
			            
			            content.setTextColor(mActivity.getResources().getColor(R.color.tit_blue));
						content.setLineSpacing(10 , 1);
						content.setTextAppearance(mActivity, android.R.style.TextAppearance_Medium);
						content.setPadding(0, 8, 0, 0);
						this.goShow_val=showValue;
						/* 歷史搜尋 - 觸碰變色 */
						content.setOnTouchListener(itemTouchColor(tmpAry[0], tmpAry[1], iSort_id[i], history_id[0]));										
						ll.addView(label);
						ll.addView(content);
			            llHis.addView(ll);

			            tmp_counter_20--;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
				}
			}
		}
	}

	public interface HistoryOnTouchedListener {
        public void onTouched(String value_tmp, String text_tmp);
    }

    public void setHistoryOntouchedListener(HistoryOnTouchedListener l) {
        this.mHistoryOntouchedListener = l;
    }

	/**
	 * The returned handler highlights the row while it is pressed or dragged and restores the
	 * default background on release or cancel. Returning true for ACTION_DOWN keeps later events
	 * of the same gesture coming to this handler. On ACTION_UP the listener, if one is set,
	 * receives values and vals.
	 */
	protected View.OnTouchListener itemTouchColor(final String values, final String vals, final String delet_no, final String no_first) {
		final String _values=values;
		final String _vals=vals;
		values.split(",");
		vals.split(",");
		return new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(mActivity.getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_UP:
						v.setBackgroundColor(mActivity.getResources().getColor(R.color.def_background));
					{
						if (mHistoryOntouchedListener != null) {
							mHistoryOntouchedListener.onTouched(_values, _vals);
						}
						return false;
					}
					case MotionEvent.ACTION_MOVE:
						v.setBackgroundColor(mActivity.getResources().getColor(R.color.itemClick));
						break;
					case MotionEvent.ACTION_CANCEL:
						v.setBackgroundColor(mActivity.getResources().getColor(R.color.def_background));
						break;
					default:
						break;
				}
				return true;
			}
		};
	}

	/* 判斷搜尋歷史檔案是否存在 */
	protected boolean chkHistory() {
		// Only checks that the file exists; a file that exists but is empty still counts as
		// present.
		File file = mActivity.getFileStreamPath(fileName);
	    return file.exists();     
	}
}
