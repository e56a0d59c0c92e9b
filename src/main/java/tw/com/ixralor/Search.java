/*
 * Drives a job-search form where the user picks jobs, locations, optional advanced filters and a
 * keyword, and a search opens SearchResult with those choices in a Bundle. Picks travel between
 * this screen and the picker screens through the "selected" preferences and the two location maps.
 * jobLocSelChk copies them back into the visible and hidden TextViews. Each search is written to a
 * JSON history file, newest entry first under key "1", and recent entries are drawn as tappable
 * rows that replay the stored filters. A text ad row is fetched on a background thread, and a
 * location tap reverse-geocodes the device position into a location pick.
 */
package tw.com.ixralor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.Resume.ResumeCenter;
import tw.com.ixralor.utils.NoLineClickSpan;
import tw.com.ixralor.utils.SearchHelper;

/**
 * The activity is also its own LocationListener: getLocation registers it for updates,
 * onLocationChanged takes the first fix and stops them, and onDestroy removes any still
 * registered.
 */
public class Search extends AppPublic implements LocationListener {

	String a_id_AppAd;
	String adImageURL_AppAd;
	String adUrl_AppAd;
	String className_AppAd;
	/**
	 * Holds the ad response that GetAidFees6 fetches on a worker thread; handlerGetAidFees6 reads
	 * it on the main thread after the message is sent. Each _AppAd field above is overwritten item
	 * by item while the row is built.
	 */
	JSONObject jsonObject_AppAd;
	String keyId_AppAd;
	String market_id_AppAd;
	String status_AppAd;
	String title_AppAd;
	String target_AppAd;
	boolean isToApp_AppAd;
	boolean isGooglePlay_AppAd;		
	boolean isJobDetail_AppAd;
	JSONObject jsonObject;
	
	double Latitude;
	double Longitude;
	private String Locality; 	
	private String adminArea;
	private String countryName;

	private ImageView img_clear;
	private TextView change_search_type;
	private LinearLayout search_type2;
	private LinearLayout lin_textAd;
	private Button btn_here;
	private TextView txtv_here;
	private LinearLayout mylocation;

	/**
	 * Request code for every SearchResult launch; onActivityResult only reacts to results that
	 * carry this code.
	 */
	protected static final int SHOW_EDITOR = 0;

	EditText edt_keyword;

	/** 宣告 WIDGET **/
	TextView txtv_hid_area, txtv_hid_job, txtv_hid_work_period_status,
			txtv_hid_vacation, txtv_hid_job_update, txtv_hid_education;
	TextView txtv_history_cleaner;
	LinearLayout llHis;
	/**
	 * Visible pick labels, indexed like the intent array and the picker sequence in init: 0
	 * location, 1 job, 2 work period, 3 vacation, 4 job update, 5 education.
	 */
	TextView[] txtv_ary = new TextView[6];
	/**
	 * Hidden key holders; unlike txtv_ary, slot 0 is the job and slot 1 the area, and only slots 2
	 * to 5 are read by index, in jobLocSelChk.
	 */
	TextView[] txtv_hid_ary = new TextView[6];

	/** 宣告跳頁變數 **/
	private int log;
	/**
	 * One picker Intent per txtv_ary slot, built in init and reused on each tap, so extras put on
	 * it replace the previous tap's extras of the same name.
	 */
	Intent[] intent = new Intent[6];
	Bundle multi_extras;

	/** 宣告History變數 **/
	private String fileName = "searchHistory.json";
	/**
	 * Set by chkHistory from whether the history file exists; clsHistory does nothing while it is
	 * false.
	 */
	private boolean hasHistory = true;
	private String history = "";
	/**
	 * Filled by getHistory in the file's JSON key order with each entry's display=key string, its
	 * JSON key and its sort value; addHistory reads them to spot a repeated search.
	 */
	private String[] history_1, history_id, sort_ids;
	/**
	 * Sorted view built by getHistory; only the last five positions of the sorted list are filled,
	 * and the rest stay null and are skipped when rows are drawn.
	 */
	private String[] iSearch, idx, iSort_id;
	private int historyLen = 0;
	private List<Map<String, String>> items;
	private String json;
	JSONObject jObj;
	TextView txtv_Sel;
	/**
	 * Display names of the current picks: 0 job, 1 location, 2 to 5 the advanced filters in
	 * txtv_ary order, and 6 and 7 two further criteria that searchStringShow renders. An empty
	 * slot becomes the matching default label there.
	 */
	private String[] tmpSearch = new String[8];
	private String showValue = "";
	/**
	 * True while the advanced panel is open; goSearch sends the advanced keys, and
	 * searchStringShow shows their names, only then.
	 */
	private boolean search_up = false;
	/**
	 * Set by addHistory when a search equals a recent entry; nothing here resets it, and it is
	 * passed on to SearchResult.
	 */
	boolean hasHistorySame = false;

	/* 記錄對應位子 */
	TextView txtv_area;
	Button finding;

	/**
	 * History id sent to SearchResult as "key". addHistory sets it to the matching entry's JSON
	 * key when a search repeats; the other paths reset it to "1", the key a new entry gets.
	 */
	String key = "1";

	View.OnClickListener serBtnListener = null;

	/**
	 * Last display string drawn by getHistory, passed on by a history tap as goShow_val.
	 */
	private String goShow_val = "";
	Intent aidIntent;
	
	private String keyWord;
	
	// 搜尋 goLocKey & goJobKey
	String goJobKey = "";
	/**
	 * goJobKey and goLocKey hold the codes from the last addHistory call; goJobKey_n and
	 * goLocKey_n hold the names sent to SearchResult.
	 */
	String goLocKey = "";
	String goKeyword = "";
	
	String goJobKey_n = "";
	String goLocKey_n = "";
	private Location location, location2;
	private LocationManager locationMgr;
	private TextView txtv_job_update, txtv_work_period_status, txtv_vacation,
			txtv_education;
	/**
	 * Location picks keyed by code: whereLoc_02 maps each chosen code to its name, and whereLoc_01
	 * holds prefixes of those codes with empty names. Both maps go to the pickers and come back
	 * through intent extras.
	 */
	private HashMap<String, String> whereLoc_01;
	private HashMap<String, String> whereLoc_02;

	int app_ad_pos = 0;
	int excute = 0;
	int app_ad_size = 0;
	public HashMap<String, Bitmap> pic_list = new HashMap<String, Bitmap>();

	/** 進入 搜尋結果頁面 **/
	private View.OnClickListener goSearch = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// chkConnection(true) gates the search; with no connection nothing is recorded or
			// started.
			if (chkConnection(true)) {

				String jobKey = txtv_hid_job.getText().toString();
				String locKey = txtv_hid_area.getText().toString();
				String periodKey = txtv_hid_work_period_status.getText()
						.toString();
				String vacationKey = txtv_hid_vacation.getText().toString();
				String postdayKey = txtv_hid_job_update.getText().toString();
				String educationKey = txtv_hid_education.getText().toString();

				String keyword = edt_keyword.getText().toString();

				// The history is written before the launch so the returned sort id and
				// hasHistorySame can travel with the search.
				int sort_id = addHistory(jobKey, locKey, keyword);

				Intent intent = null;

				intent = new Intent(getCont(), SearchResult.class);

				Bundle bundle = new Bundle();
				bundle.putString("locKey", locKey);
				bundle.putString("jobKey", jobKey);
				bundle.putString("jobKey_n", goJobKey_n );
				bundle.putString("locKey_n", goLocKey_n);

				// Advanced filters are only sent while the panel is open, so picks hidden by
				// closing it are left out even though their labels still show them.
				if (search_up) {
					bundle.putString("periodKey", periodKey);
					bundle.putString("vacationKey", vacationKey);
					bundle.putString("postdayKey", postdayKey);
					bundle.putString("educationKey", educationKey);
				}

				// sort_id is the new entry's number, a repeated entry's number, or 1 for an
				// all-default display string, as addHistory decides.
				bundle.putInt("sort_id", sort_id);
				bundle.putString("key", key);
				bundle.putBoolean("is_parttime", false);
				bundle.putString("keyword", keyword);
				bundle.putBoolean("goSearchResult", true);
				bundle.putString("search", showValue);
				// BACK_ACT carries this screen's layout id, as every launch in this class does.
				bundle.putInt("BACK_ACT", getLayout());
				bundle.putBoolean("hasHistorySame", hasHistorySame);
				bundle.putSerializable("whereLoc_02", whereLoc_02);
				intent.putExtras(bundle);
				// Started for a result so onActivityResult can refresh the picks or the history
				// when SearchResult returns.
				startActivityForResult(intent, SHOW_EDITOR);
				pageChange(2);

			}
		}

	};
	private boolean getService = false;

	/**
	 * Runs a search straight from push-supplied job and location codes. The codes are turned into
	 * names, shown in the form, merged into the location maps and saved as the job pick. A history
	 * entry with an empty keyword is then made before SearchResult starts.
	 */
	public void goPushSearchResult(String jobKey, String locKey) {
		if (chkConnection(true)) {

			SearchHelper s_helper = new SearchHelper(Search.this);

			key = "1";

			String jobKey_n = s_helper.getJobName(jobKey);
			String locKey_n = s_helper.getLocName(locKey);

			txtv_Sel.setText(jobKey_n);
			txtv_hid_job.setText(jobKey);
			txtv_area.setText(locKey_n);
			txtv_hid_area.setText(locKey);

			goJobKey_n = jobKey_n;
			goLocKey_n = locKey_n;

			tmpSearch[0] = jobKey_n;
			tmpSearch[1] = locKey_n;
			
			// Codes are split on '/' and names on ',' and matched by position. A code with no name
			// at its position throws inside the try and is left out, and codes already in the map
			// keep their old names.
			String[] str_locKey = locKey.split("/");
			String[] str_locKey_n = locKey_n.split(",");		
			
			for(int i=0 ; i< str_locKey.length ; i++){	
				try {
					if(whereLoc_02.get(str_locKey[i]) ==null ){
						whereLoc_02.put(str_locKey[i], str_locKey_n[i]);
					}			
				} catch (Exception ex) {	
				}
			}			
			// Each location code adds a group prefix to whereLoc_01. Codes that start with 3001
			// and are at least seven long add their first seven characters, the listed 3002
			// prefixes add seven, and any other code four or more long adds four. For example
			// "3001005003" adds "3001005" and "3003001" adds "3003".
			for (Object lio : whereLoc_02.keySet()) {
				if(lio.toString().startsWith("3001")){						
					if(lio.toString().length() >= 7){
						if(whereLoc_01.get(lio.toString().substring(0, 7)) == null){
							whereLoc_01.put(lio.toString().substring(0, 7), "");
						}
					}
				}else if(lio.toString().startsWith("3002006") || lio.toString().startsWith("3002007") || lio.toString().startsWith("3002004") || lio.toString().startsWith("30020010")){
					whereLoc_01.put(lio.toString().substring(0, 7), "");
				}else{
					if (lio.toString().length() >= 4) {
						if (whereLoc_01.get(lio.toString().substring(0, 4)) == null) {
							whereLoc_01.put(lio.toString().substring(0, 4),
									"");
						}
					}
				}				
			}		
			
			// Saved under the keys jobLocSelChk reads, so the job pick still shows after this
			// screen is rebuilt.
			setPreferences("selected", "jobs", jobKey);
			setPreferences("selected", "jobNames", jobKey_n);

			int sort_id = addHistory(jobKey, locKey, "");

			Intent intent = null;

			intent = new Intent(getCont(), SearchResult.class);

			Bundle bundle = new Bundle();
			bundle.putString("locKey", locKey);
			bundle.putString("jobKey", jobKey);
			bundle.putString("jobKey_n", jobKey_n);
			bundle.putString("locKey_n", locKey_n);

			key = "1";

			bundle.putInt("sort_id", sort_id);
			bundle.putString("key", key);
			bundle.putBoolean("is_parttime", false);
			bundle.putString("keyword", "");
			bundle.putString("search", showValue);
			bundle.putInt("BACK_ACT", getLayout());
			bundle.putBoolean("hasHistorySame", hasHistorySame);
			bundle.putSerializable("whereLoc_02", whereLoc_02);

			intent.putExtras(bundle);
			startActivityForResult(intent, SHOW_EDITOR);

			pageChange(2);

		}
	}

	/** 歷史紀錄項目的點擊事件 **/
	protected OnTouchListener itemTouchColor(final String search_str1,
			String key_str1, final String sort_id, final String key_id) {
		// search_str1 is the stored display string joined with '、'; key_str1 is the stored key
		// string, "jobs,locs,keyword;…", written by addHistory.
		final String[] tmpSearch = search_str1.split("、");
		// key_0 holds job codes, location codes and keyword, and key_1 the part after ';'.
		// String.split drops trailing empty strings, so an empty keyword leaves key_0 with two
		// items and ",,," leaves key_1 empty.
		final String[] key_str2 = key_str1.split(";");

		final String[] key_0 = key_str2.length >= 1 ? key_str2[0].split(",")
				: null;

		final String[] key_1 = key_str2.length >= 2 ? key_str2[1].split(",")
				: null;
		return new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				boolean r = false;

				// DOWN returns true so the row keeps getting MOVE and UP for the gesture; the
				// pressed colour is set on DOWN and MOVE and cleared on UP and CANCEL.
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					v.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					break;

				case MotionEvent.ACTION_MOVE:
					v.setBackgroundColor(getResources().getColor(
							R.color.itemClick));
					break;

				case MotionEvent.ACTION_UP:
					v.setBackgroundColor(getResources().getColor(
							R.color.def_background));

					// Every form label, hidden key and advanced pick preference is blanked first,
					// so filters from the earlier form do not carry into the replayed search.
					if (chkConnection(true)) {

						/** 每次點選點後，選單初始化 **/
						txtv_Sel.setText(" ");
						txtv_hid_job.setText(" ");
						txtv_area.setText(" ");
						txtv_hid_area.setText(" ");
						txtv_work_period_status.setText(" ");
						txtv_hid_work_period_status.setText(" ");
						txtv_vacation.setText(" ");
						txtv_hid_vacation.setText(" ");
						txtv_job_update.setText(" ");
						txtv_hid_job_update.setText(" ");
						txtv_education.setText(" ");
						txtv_hid_education.setText(" ");

						/** 清除選單的資料 **/
						setPreferences("selected", "periods", "");
						setPreferences("selected", "vacations", "");
						setPreferences("selected", "postdays", "");
						setPreferences("selected", "educations", "");
						setPreferences("selected", "periodNames", "");
						setPreferences("selected", "vacationNames", "");
						setPreferences("selected", "postdayNames", "");
						setPreferences("selected", "educationNames", "");

						for (int i = 0; i < (Search.this.tmpSearch.length); i++) {
							Search.this.tmpSearch[0] = "";
						}

						// The location maps are emptied here and refilled only from this entry's
						// codes.
						whereLoc_02.clear();
						whereLoc_01.clear();
						
						Intent i = new Intent(getCont(), SearchResult.class);
						Bundle b = new Bundle();

						// key_array names the SearchResult extras, and data_array and
						// data_name_array the preference keys for codes and names, all by one
						// index. 0 is job, 1 location, and 2 to 9 the further criteria; index 10
						// is the keyword extra.
						String[] key_array = { "jobKey", "locKey",
								"periodKey", "vacationKey", "postdayKey",
								"educationKey", "featureKey", "salaryKey",
								"salary_max", "salary_min", "keyword" };
						String[] data_array = { "jobs", "locs", "period",
								"vacation", "postday", "education", "feature",
								"salary", "salarymax", "salarymin" };
						String[] data_name_array = { "jobNames", "locNames",
								"periodNames", "vacationNames", "postdayNames",
								"educationNames", "featureNames",
								"salaryNames", "salarymaxNames",
								"salaryminNames" };

						// Index 0 is the job codes and 1 the location codes; with exactly two
						// items the entry had no keyword, so the box is cleared.
						for (int key_i = 0; key_i < key_0.length; key_i++) {
							if (key_0.length == 2) {
								edt_keyword.setText("") ;
							}

							// The keyword goes into the extras, and the box takes the ninth
							// display part, which follows the eight criterion parts; if there is
							// none, the catch leaves the box empty.
							if (key_i == 2) {
								b.putString(key_array[10], key_0[2]);
								try {
									edt_keyword.setText(tmpSearch[8]);
									edt_keyword.setText(tmpSearch[8]);
								} catch (Exception e) {
									edt_keyword.setText("");
								}
							}

							if (key_i != 2) {
								b.putString(key_array[key_i], key_0[key_i]);							

								// tmp strips the default labels so only real picks are stored as
								// names; a part that held only a default label becomes empty.
								String tmp = tmpSearch[key_i].replace("不分上班時段", "")
										.replace("不分休假制度", "")
										.replace("不分職缺刊登日", "")
										.replace("不分學歷限制", "")
										.replace("不分職缺", "")
										.replace("不分地區", "");

								Search.this.tmpSearch[key_i] = tmpSearch[key_i];

								// Location names are matched to codes by position, as in
								// goPushSearchResult, and grouped into whereLoc_01 by the same
								// prefix rule; the job item is stored as preferences for
								// jobLocSelChk to show.
								if (data_array[key_i].equals("locs")) {
									String[] key_locKeys = key_0[key_i]
											.split("/");
									String[] key_locNames = tmp.split(",");									
									
									for (int i_03 = 0; i_03 < key_locKeys.length; i_03++) {
										try {
										
											if (whereLoc_02.get(key_locKeys[i_03]) == null) {
												whereLoc_02.put(
														key_locKeys[i_03],key_locNames[i_03]);
											}
										} catch (Exception ex) {
										}
									}		
									
									for (Object lio : whereLoc_02.keySet()) {
										if(lio.toString().startsWith("3001")){						
											if(lio.toString().length() >= 7){
												if(whereLoc_01.get(lio.toString().substring(0, 7)) == null){
													whereLoc_01.put(lio.toString().substring(0, 7), "");
												}
											}
										}else if(lio.toString().startsWith("3002006") || lio.toString().startsWith("3002007") || lio.toString().startsWith("3002004") || lio.toString().startsWith("30020010")){
											whereLoc_01.put(lio.toString().substring(0, 7), "");
										}else{
											if (lio.toString().length() >= 4) {
												if (whereLoc_01.get(lio.toString().substring(0, 4)) == null) {
													whereLoc_01.put(lio.toString().substring(0, 4),
															"");
												}
											}
										}				
									}		
								} else {
									setPreferences("selected", data_array[key_i],
											key_0[key_i]);
									setPreferences("selected",
											data_name_array[key_i], tmp);
								}
							}

						}

						// Items after ';' go into the extras and preferences from index 2 on, and
						// the loop stops one short of keyLen. Any failure, such as a missing
						// display part, is swallowed so the search still starts.
						if (key_1 != null) {
							try {
								int keyLen = key_1.length;

								for (int key_i = 0; key_i < (keyLen - 1); key_i++) {
									b.putString(key_array[key_i + 2],
											key_1[key_i]);
									String tmp = tmpSearch[key_i + 2]
											.replace("不分上班時段", "")
											.replace("不分休假制度", "")
											.replace("不分職缺刊登日", "")
											.replace("不分學歷限制", "")
											.replace("不分職缺", "")
											.replace("不分地區", "");

									Search.this.tmpSearch[key_i + 2] = tmp;

									setPreferences("selected",
											data_array[key_i + 2], key_1[key_i]);
									setPreferences("selected",
											data_name_array[key_i + 2], tmp);
								}
							} catch (Exception e) {

							}
						}

						// Refreshes the labels from what was just stored, before the launch.
						jobLocSelChk();
						String tmp_search_sort = sort_id;
						// copyHistory puts a copy of the tapped entry at the front under a fresh
						// sort number, and that number goes to SearchResult in place of the old
						// one.
						String new_sort_id = String.valueOf(copyHistory(Integer
								.parseInt(sort_id)));

						b.putSerializable("search", search_str1);
						b.putInt("BACK_ACT", getLayout());
						b.putInt("sort_id", Integer.parseInt(new_sort_id));
						b.putString("goShow_val", goShow_val);

						b.putString("jobKey_n", tmpSearch[0].replace("不分職缺", ""));
						b.putString("locKey_n", tmpSearch[1].replace("、不分地區", ""));
						// key_id is the tapped row's JSON key, as chosen by getHistory.
						b.putString("key", key_id);

						i.putExtras(b);
						startActivityForResult(i, SHOW_EDITOR);
						pageChange(2);
					}

					// Returning false on UP ends this gesture's handling here.
					return r;

				case MotionEvent.ACTION_CANCEL:
					v.setBackgroundColor(getResources().getColor(
							R.color.def_background));
					break;

				default:
					break;
				}

				return true;
			}
		};
	}

	/** 進入選單的Listener **/
	private OnClickListener getListener(final int i, final CharSequence s) {
		// Opens picker i with the current location maps and panel state. The keyword is saved to
		// preferences because this screen finishes, and init reads it back when a new instance
		// starts.
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				b.putInt("rsType", i);
				b.putString("searchType", "job");
				b.putInt("level", 1);
				b.putString("KEYTYPE", String.valueOf(s));
				b.putString("sel_name", "");
				b.putBoolean("search_up", search_up);
				b.putInt("BACK_ACT", getLayout());
				b.putSerializable("whereLoc_01", whereLoc_01);
				b.putSerializable("whereLoc_02", whereLoc_02);

				setPreferences("search", "keyword", edt_keyword.getText()
						.toString());
				keyWord = edt_keyword.getText().toString();
				b.putString("keyword", keyWord);

				keyWord = edt_keyword.getText().toString();

				intent[i].putExtras(b);
				startActivity(intent[i]);
				// The picker is not started for a result; this screen closes and the picks come
				// back in a fresh launch, so state goes through extras and preferences.
				finish();

				pageChange(8);
			}
		};
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContView(R.layout.act_search, getIntent());
		
		// Clears the history only on a start that finds the flag unset; the flag is set first, so
		// later starts skip this.
		if(!getPreferencesString("new", "clear").equals("ok")){
			setPreferences("new", "clear", "ok");
			clsHistory();
		}
		
		// 應用首頁廣告位
		new Thread() {
			@Override
			public void run() {
				// The ad request is a network call, so it runs on this worker thread; its result
				// reaches the UI through handlerGetAidFees6.
				GetAidFees6();
			}
		}.start();

		setPreferences("AppPublic", "collect_id", "");

		img_clear = (ImageView) findViewById(R.id.img_clear);
		img_clear.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Any touch on the clear icon empties the keyword, and the TextWatcher then hides
				// the icon; returning false lets the touch still reach the view.
				edt_keyword.setText("");

				return false;
			}
		});		
	
		mylocation = (LinearLayout) findViewById(R.id.mylocation);
		mylocation.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				// A fix already kept in appPublicLatLng is reused without asking for updates;
				// otherwise getLocation(true) starts them and may send the user to settings.
				showLoading(getCont(), "定位中...");
				if (appPublicLatLng != null)
					getAddress(appPublicLatLng);
				else
					getLocation(true);

				return false;
			}
		});

		// The maps are created before init, which may replace them with those carried in the
		// launch intent, and before jobLocSelChk reads them.
		whereLoc_01 = new HashMap<String, String>();
		whereLoc_02 = new HashMap<String, String>();

		init();
		jobLocSelChk();
		// A picker hands search_up back: the advanced options it was opened from stay open.
		if (getIntent().getBooleanExtra("search_up", false)) change_search_typeListener.onClick(change_search_type);

		/*
		 * 從推播進入時直接前往搜尋結果
		 */
		Bundle ccBundle = this.getIntent().getExtras();
		// A push launch with goSearchResult set skips the form and goes straight to results.
		if (ccBundle != null) {

			if (ccBundle.getString("from", "").equals("push")) {
				if (ccBundle.getBoolean("goSearchResult", false)) {
					goPushSearchResult(ccBundle.getString("jobKey", ""),
							ccBundle.getString("locKey", ""));

				}
			}
		}

	}

	/**
	 * Asks the textBanner module for the ad list, sending the screen width in pixels, and posts to
	 * the handler only when a response object came back.
	 */
	private void GetAidFees6() {
		// 應用搜尋首頁廣告 - 新文字列表

		HashMap<String, String> hashmap = new HashMap<String, String>();

		int width = getCont().getResources().getDisplayMetrics().widthPixels; // 取得螢幕寬度

		hashmap.put("module", "textBanner");
		hashmap.put("action", "getAidFees_6");
		hashmap.put("flag", "2");
		hashmap.put("width", String.valueOf(width).toString());

		jsonObject_AppAd = ok_http(hashmap);

		if (jsonObject_AppAd != null) {
			handlerGetAidFees6.sendEmptyMessage(0);
		}

	}

	/**
	 * Created during field setup on the main thread, so handleMessage runs there and may add
	 * views.
	 */
	private Handler handlerGetAidFees6 = new Handler() {

		public void handleMessage(Message msg) {
			try {
				JSONObject fees6Json = new JSONObject();
				fees6Json = jsonObject_AppAd;

				// Each top-level key of the response is one ad; its object supplies the link flags
				// and ids read below.
				app_ad_size = fees6Json.length();

				Iterator<String> it = fees6Json.keys();

				app_ad_pos = 0;
				excute = 0;
				LinearLayout rgAppAd = (LinearLayout) findViewById(R.id.lin_textAd);

				// A fixed leading label precedes the links; each ad then adds a clickable title
				// and a two-space spacer view.
				TextView tvLinkA = new TextView(getCont());
				tvLinkA.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tvLinkA.setText("熱門：");
				rgAppAd.addView(tvLinkA);

				String isTitle = "no";

				while (it.hasNext()) {

					String key = it.next().toString();
					JSONObject item;
					// optJSONObject returns null for a value that is not an object, and the
					// resulting NullPointerException is caught below, ending the build with the
					// views added so far.
					item = fees6Json.optJSONObject(key);

					status_AppAd = item.optString("status");
					title_AppAd = item.optString("title");

					adUrl_AppAd = item.optString("adUrl");
					market_id_AppAd = item.optString("market_id");
					className_AppAd = item.optString("className");
					keyId_AppAd = item.optString("keyId");
					a_id_AppAd = item.optString("a_id");
					target_AppAd = item.optString("target");
					isGooglePlay_AppAd = item.optBoolean("isGooglePlay");
					isJobDetail_AppAd = item.optBoolean("isJobDetail");
					isToApp_AppAd = item.optBoolean("isToApp");

					if (!title_AppAd.equals("")) {
						isTitle = "yes";
					}

					// 文字列前景色设置
					SpannableString spanTitle = null;
					spanTitle = new SpannableString(title_AppAd);
					// The click span opens the ad target, and the NoLineClickSpan over the same
					// range sets the link colour.
					spanTitle.setSpan(
							setSpanClick(isGooglePlay_AppAd, isJobDetail_AppAd,
									isToApp_AppAd, target_AppAd,
									a_id_AppAd, keyId_AppAd,
									className_AppAd, market_id_AppAd,
									adUrl_AppAd), 0, title_AppAd.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					NoLineClickSpan noLine = new NoLineClickSpan(getResources()
							.getColor(R.color.text_blue_water));
					spanTitle.setSpan(noLine, 0, title_AppAd.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					// 内容设置为TextView的文本
					TextView tvLink = new TextView(getCont());
					tvLink.setText(spanTitle);
					tvLink.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
					// LinkMovementMethod is what lets the span receive clicks.
					tvLink.setMovementMethod(LinkMovementMethod.getInstance());

					rgAppAd.addView(tvLink);
					TextView tvLink2 = new TextView(getCont());
					tvLink2.setText("  ");
					rgAppAd.addView(tvLink2);

					// The row is made invisible while every item read so far has had an empty
					// title.
					if (isTitle.equals("no")) {
						rgAppAd.setVisibility(View.INVISIBLE);
					}
				}

			} catch (NullPointerException e) {
			}

		}
	};

	/** 點擊廣告後開啟對應頁面，部分情況會到後台增加點擊數 **/
	public ClickableSpan setSpanClick(final boolean isGooglePlay,
			final boolean isJobDetail, final boolean isToApp,
			final String target, final String a_id, final String keyId,
			final String className, final String marketId,
			final String adUrl) {

		// Branches in order: a store listing when isGooglePlay, an in-app screen chosen by
		// className when isToApp, a browser view when target is "2", and the in-app AdView page
		// otherwise. The first two start their screen only after the click is recorded.
		return new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				aidIntent = new Intent();

				if (isGooglePlay) {

					aidIntent = new Intent(Intent.ACTION_VIEW);
					aidIntent.setData(Uri
							.parse("market://details?id=" + marketId));
					addAidClickThread(a_id, 1);


				} else if(isToApp) {
				
 					// For an unmatched className, aidIntent stays an empty Intent and nothing is
 					// recorded or started.
 					if(className.equals("News")){
						
						aidIntent = new Intent(getCont(), News2.class);
						Bundle bundle = new Bundle();				
						bundle.putInt("BACK_ACT", getLayout());	
						aidIntent.putExtras(bundle);
						addAidClickThread(a_id, 2);
						
					}else if(className.equals("jobDetail")){
						
						aidIntent = new Intent(getCont(), JobDetail.class);
						Bundle bundle = new Bundle();
						bundle.putString("jobKey", keyId); 
						bundle.putInt("BACK_ACT", getLayout());
						aidIntent.putExtras(bundle);
						addAidClickThread(a_id, 2);
												
					}else if(className.equals("compDetail")){
						
						aidIntent = new Intent(getCont(), CompDetail.class);
						Bundle bundle = new Bundle();
						bundle.putString("comp_id", keyId); 
						bundle.putInt("BACK_ACT", getLayout());
						aidIntent.putExtras(bundle);
						addAidClickThread(a_id, 2);
						
					}else if(className.equals("resumeCenter")){
						// The resume center needs a login; without one reLogin_Ad_ResumeCenter
						// runs and no click is recorded.
						if (chkLogin()) {
							aidIntent = new Intent(getCont(), ResumeCenter.class);
							Bundle bundle = new Bundle();
							bundle.putString("comp_id", keyId); 
							bundle.putInt("BACK_ACT", getLayout());
							aidIntent.putExtras(bundle);		
							addAidClickThread(a_id, 2);
						} else {
							reLogin_Ad_ResumeCenter();
						}
											
					}					
				}
				else if(target.equals("2")){

					 // Browser and AdView targets start at once, with no click recorded.
					 String url = adUrl;
					 aidIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					 startActivity(aidIntent);
					 pageChange(2);

				} else {
						// 轉換位置開新視窗
					aidIntent = new Intent();
					aidIntent.setClass(Search.this, AdView.class);
					Bundle bundle = new Bundle();
	
					bundle.putInt("BACK_ACT", getLayout());
					bundle.putString("adUrl", adUrl);
					aidIntent.putExtras(bundle);
					startActivity(aidIntent);
					pageChange(2);
				}
			}

		};

	}

	/**
	 * Records the click off the main thread, then passes intVal to handlerAddAidClick: 1 starts
	 * aidIntent, and 2 starts it and calls pageChange(2).
	 */
	private void addAidClickThread(final String a_id, final int intVal) {
		new Thread() {
			@Override
			public void run() {
				addAidClick(a_id);

				Message m = new Message();
				m.what = intVal;
				handlerAddAidClick.sendMessage(m);
			}
		}.start();
	}

	/**
	 * Starts whatever aidIntent holds when the message arrives, since all ad spans share that
	 * field.
	 */
	private Handler handlerAddAidClick = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				startActivity(aidIntent);
			} else if (msg.what == 2) {
				startActivity(aidIntent);
				pageChange(2);
			}
		}
	};

	/**
	 * Posts the ad id to the textBanner addAidClick action; the response is kept in jsonObject.
	 */
	private void addAidClick(String a_id) {

		HashMap<String, String> hashmap = new HashMap<String, String>();

		hashmap.put("module", "textBanner");
		hashmap.put("action", "addAidClick");
		hashmap.put("a_id", String.valueOf(a_id));

		jsonObject = ok_http(hashmap);

	}

	/** 關鍵字有內容時顯示清除按鈕 **/
	private TextWatcher mTextWatcher() {
		
		TextWatcher tw = new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				 
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,  
	                int count, int after) { 
				
	        } 
			
			@Override
			public void afterTextChanged(Editable s) {
				
				// Shows the clear icon only while the keyword box has text.
				if(s.toString().length() != 0){
					img_clear.setVisibility(View.VISIBLE);
				} else {
					img_clear.setVisibility(View.GONE);
				}
			}
		};
		
		return tw;
	}

	/** 設定Layout的方法 **/
	private void init() {
		// 設定要SET在哪邊的WIDGET
		txtv_hid_area = (TextView) findViewById(R.id.txtv_hidden_area);
		// Binds the form widgets; it runs from onCreate and again from every onResume, so the
		// history rows are redrawn each time.
		txtv_hid_job = (TextView) findViewById(R.id.txtv_hidden_job);
		txtv_hid_work_period_status = (TextView) findViewById(R.id.txtv_hidden_work_period_status);

		txtv_hid_vacation = (TextView) findViewById(R.id.txtv_hidden_vacation);

		txtv_hid_job_update = (TextView) findViewById(R.id.txtv_hidden_job_update);
		txtv_hid_education = (TextView) findViewById(R.id.txtv_hidden_education);
		txtv_history_cleaner = (TextView) findViewById(R.id.txtv_history_cleaner);
		
		edt_keyword = (EditText) findViewById(R.id.edt_keyword);
		
		edt_keyword.addTextChangedListener(mTextWatcher());
		
		llHis = (LinearLayout) findViewById(R.id.linear_history);

		// A keyword saved by getListener before leaving for a picker is restored once and then
		// cleared.
		if (!getPreferencesString("search", "keyword").equals("")) {
			edt_keyword.setText(getPreferencesString("search", "keyword"));
			setPreferences("search", "keyword", "");
		}

		txtv_work_period_status = (TextView) findViewById(R.id.txtv_work_period_status);
		txtv_vacation = (TextView) findViewById(R.id.txtv_vacation);
		txtv_job_update = (TextView) findViewById(R.id.txtv_job_update);
		txtv_education = (TextView) findViewById(R.id.txtv_education);
		change_search_type = (TextView) findViewById(R.id.change_search_type);
		search_type2 = (LinearLayout) findViewById(R.id.search_type2);
		
		txtv_hid_ary[0] = txtv_hid_job ;
		txtv_hid_ary[1] = txtv_hid_area ;
		txtv_hid_ary[2] =  txtv_hid_work_period_status ;
		txtv_hid_ary[3] = txtv_hid_vacation;
		txtv_hid_ary[4] = txtv_hid_job_update ;
		txtv_hid_ary[5] = txtv_hid_education ;

		txtv_area = (TextView) findViewById(R.id.txtv_area);
		txtv_Sel = (TextView) findViewById(R.id.txtv_select);

		txtv_ary[0] = txtv_area;
		txtv_ary[1] = txtv_Sel;
		txtv_ary[2] = txtv_work_period_status;
		txtv_ary[3] = txtv_vacation;
		txtv_ary[4] = txtv_job_update;
		txtv_ary[5] = txtv_education;

		// 設定要SET在哪邊的INTENT
		intent[0] = new Intent(getCont(), LocSel_multi_new.class);
		intent[1] = new Intent(getCont(), JobSel_multi.class);
		intent[2] = new Intent(getCont(), WorkPeriodStatus_multi.class);
		intent[3] = new Intent(getCont(), Vacation_multi.class);
		intent[4] = new Intent(getCont(), JobUpdate_multi.class);
		intent[5] = new Intent(getCont(), Education_multi.class);

		// 分別設置點擊事件
		CharSequence[] sequence = { "location", "job", "work_period_status",
				"vacation", "job_update", "education" };
		// Slot i of txtv_ary opens intent[i] with sequence[i] as KEYTYPE.
		for (int i = 0; i < txtv_ary.length; i++) {
			txtv_ary[i].setOnClickListener(getListener(i, sequence[i]));
		}

		// 確認是否有History
		chkHistory();
		// 若有history則秀出
		if (hasHistory) {
			// Rows are only drawn when chkHistory found the file.
			getHistory();
		}

		Bundle bundle = new Bundle();
		bundle = this.getIntent().getExtras();

		// Maps sent back by a picker replace the empty ones created in onCreate; a missing key
		// leaves the current map in place.
		if(bundle != null){
			if ((HashMap<String, String>) this.getIntent().getExtras()
					.getSerializable("whereLoc_01") != null) {
				whereLoc_01 = (HashMap<String, String>) this.getIntent()
						.getExtras().getSerializable("whereLoc_01");
			}
	
			if ((HashMap<String, String>) this.getIntent().getExtras()
					.getSerializable("whereLoc_02") != null) {
				whereLoc_02 = (HashMap<String, String>) this.getIntent()
						.getExtras().getSerializable("whereLoc_02");
			}
		}	
		
		txtv_history_cleaner.setOnClickListener(clsHistoryListener);
		change_search_type.setOnClickListener(change_search_typeListener);
		finding = (Button) findViewById(R.id.btn_goSerach);
		finding.setOnClickListener(goSearch);

		// btn_back comes from the base class.
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				pageChange(1);
			}
		});

	}

	/** 確認已選變數並秀出 **/
	private void jobLocSelChk() {

		// Copies the stored picks into the form: the job pick from preferences, the location pick
		// from whereLoc_02 and the advanced picks from preferences. tmpSearch is updated too, so
		// searchStringShow sees the same values.
		String jnm_n = getPreferencesString("selected", "jobs");
		String msg = getPreferencesString("selected", "jobNames");
		if (!"".equals(msg)) {
			tmpSearch[0] = msg;
			txtv_Sel.setText(msg);
			txtv_hid_job.setText(jnm_n);
			goJobKey_n = msg;
		} else {
			tmpSearch[0] = "";
			txtv_Sel.setText("");
			txtv_hid_job.setText("");
		}
		
		String tmplocKey ="";
		String tmplocName = "";
		for (Object lii : whereLoc_02.keySet()) {
			
		}		
		
		// Keys are joined with '/' and names with ',' in the map's iteration order, so both
		// strings list the same entries in step; {A=x, B=y} gives "A/B" and "x,y".
		if(whereLoc_02.size() > 0){
			
			for (Object lii : whereLoc_02.keySet()) {				
				tmplocKey = tmplocKey + ( (tmplocKey.equals("")) ? lii.toString() :  "/" + lii.toString() );
				tmplocName = tmplocName + ( (tmplocName.equals("")) ? whereLoc_02.get(lii.toString()) :  "," + whereLoc_02.get(lii.toString()) );	
			}
			tmpSearch[1] = tmplocName;
			goLocKey_n = tmplocName;
			txtv_area.setText(tmplocName);
			txtv_hid_area.setText(tmplocKey);
		}else{
			tmpSearch[1] = "";
			txtv_area.setText("");
			txtv_hid_area.setText("");
		}
		
		// The advanced picks as their pickers save them (periods and periodNames …), in the order of tmpSearch[2] to [5].
		String[] picks = { "period", "vacation", "postday", "education" };
		for (int i = 0; i < picks.length; i++) {
			tmpSearch[i + 2] = getPreferencesString("selected", picks[i] + "Names");
			txtv_ary[i + 2].setText(tmpSearch[i + 2]);
			txtv_hid_ary[i + 2].setText(getPreferencesString("selected", picks[i] + "s"));
		}
	}

	/** 清除HISTROY方法 **/
	protected void clsHistory() {
		// Deletes the history file and resets the in-memory copy; the rows are only removed when
		// the delete reports success.
		if (hasHistory) {

			boolean chkDel = fileDel(fileName);
			history = "";
			showValue = "";
			historyLen = 0;
			jObj = null;

			if (chkDel) {
				try {
					llHis.removeAllViews();
				} catch (Exception e) {
				}
			}
		}
	}

	/** 清除HISTROY的Listener **/
	private OnClickListener clsHistoryListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Besides the file, clears the per-entry preferences saved under suffixes 0 to log,
			// where log is the entry count read by the last getHistory; start and end time the
			// loop.
			clsHistory();
			key = "1";
			start = System.currentTimeMillis();
			for (int i = 0; i <= log; i++) {
				// clear selected

				setPreferences("selected", "period" + i, "");
				setPreferences("selected", "vacation" + i, "");
				setPreferences("selected", "postday" + i, "");
				setPreferences("selected", "education" + i, "");

				setPreferences("selected", "feature" + i, "");

				setPreferences("selected", "salary" + i, "");
				setPreferences("selected", "salary_self" + i, "");
				setPreferences("selected", "salary_name" + i, "");
				setPreferences("selected", "salary_max" + i, "");
				setPreferences("selected", "salary_min" + i, "");

				// clear selected_txt
				setPreferences("selected_txt", "period" + i, "");
				setPreferences("selected_txt", "vacation" + i, "");
				setPreferences("selected_txt", "postday" + i, "");
				setPreferences("selected_txt", "education" + i, "");

				setPreferences("selected_txt", "feature" + i, "");

				setPreferences("selected_txt", "salary" + i, "");

				setPreferences("selected_txt", "salary_max" + i, "");
				setPreferences("selected_txt", "salary_min" + i, "");

				// clear select_list_name

				setPreferences("period", "select_list_name" + i, "");
				setPreferences("vacation", "select_list_name" + i, "");
				setPreferences("postday", "select_list_name" + i, "");
				setPreferences("education", "select_list_name" + i, "");

				setPreferences("feature", "select_list_name" + i, "");

				setPreferences("salary", "select_list_name" + i, "");

			}
			end = System.currentTimeMillis();

		}
	};
	/**
	 * Timestamps set around the clearing loop in clsHistoryListener.
	 */
	long start = 0, end = 0;

	/** 複製歷史紀錄 , 同於點選history的event **/
	private int copyHistory(int index) {
		// Copies the history entry whose sort equals index to the front of the file under a new
		// sort number and returns that number, leaving the original entry in the list. An
		// all-default display string returns 1 and writes nothing.
		String sourceJobHistory = getFileLocalhost(fileName);

		int sort_id = 1;

		JSONObject jobHistroyObj = new JSONObject();
		JSONObject sub_obj = new JSONObject();

		if (showValue
				.equals("不分職缺、不分地區、不分上班時段、不分休假制度、不分職缺刊登日、不分學歷限制")) {
			sort_id = 1;
		} else {
			try {
				if (!sourceJobHistory.equals("")) {
					JSONObject jsonRoot = new JSONObject(sourceJobHistory);

					Iterator<String> it = jsonRoot.keys();

					// Stops at the first entry whose sort matches; with no match, sub_obj stays
					// empty and only the new sort is put in it.
					while (it.hasNext()) {
						String key = it.next().toString();
						String json = jsonRoot.optString(key);
						JSONObject item;
						item = new JSONObject(json);

						String sort = item.optString("sort");

						if (sort.equals(String.valueOf(index))) {
							sub_obj = new JSONObject(json);
							break;
						}

					}
					// The copy's sort number is the current entry count plus one, or one past the
					// highest stored sort if that is more, so a full file's copies stay apart. Preferences
					// saved under the old index are duplicated under this new number so the copy
					// replays the same filters.
					sort_id = jsonRoot.length() + 1;
					// For example, three entries with sorts 1, 2 and 7 give max(4, 8) = 8.
					for (Iterator<String> s = jsonRoot.keys(); s.hasNext();)
						sort_id = Math.max(sort_id, new JSONObject(jsonRoot.getString(s.next())).optInt("sort") + 1);

					// period****************************
					setPreferences(
							"selected",
							"period" + sort_id,
							getPreferencesString("selected", "period" + index));
					
					// vacation****************************
					setPreferences(
							"selected",
							"vacation" + sort_id,
							getPreferencesString("selected", "vacation" + index));
					// postday****************************
					setPreferences(
							"selected",
							"postday" + sort_id,
							getPreferencesString("selected", "postday" + index));
					// education****************************
					setPreferences(
							"selected",
							"education" + sort_id,
							getPreferencesString("selected", "education" + index));
					// feature****************************
					setPreferences(
							"selected",
							"feature" + sort_id,
							getPreferencesString("selected", "feature" + index));
					// salary****************************
					setPreferences(
							"selected",
							"salary" + sort_id,
							getPreferencesString("selected", "salary" + index));
					// salary_self
					setPreferences(
							"selected",
							"salary_self" + sort_id,
							getPreferencesString("selected", "salary_self" + index));
					// salary_max****************************
					setPreferences(
							"selected",
							"salary_max" + sort_id,
							getPreferencesString("selected", "salary_max" + index));
					// salary_min****************************
					setPreferences(
							"selected",
							"salary_min" + sort_id,
							getPreferencesString("selected", "salary_min" + index));
					// salary_self_name***************************
					setPreferences("selected", "salary_self_name" + sort_id,
							getPreferencesString("selected", "salary_self_name" + index));

					// --------------------------------------------------------------------------------
					// selected_txt
					// period
					setPreferences(
							"selected_txt",
							"period" + sort_id,
							getPreferencesString("selected_txt", "period" + index));
					// vacation
					setPreferences("selected_txt", "vacation" + sort_id,
							getPreferencesString("selected_txt", "vacation" + index));
					// postday
					setPreferences("selected_txt", "postday" + sort_id,
							getPreferencesString("selected_txt", "postday" + index));
					// education
					setPreferences("selected_txt", "education" + sort_id,
							getPreferencesString("selected_txt", "education" + index));
					// feature
					setPreferences("selected_txt", "feature" + sort_id,
							getPreferencesString("selected_txt", "feature" + index));
					// salary
					setPreferences(
							"selected_txt",
							"salary" + sort_id,
							getPreferencesString("selected_txt", "salary" + index));
					// salary_sub_tmp
					setPreferences("selected_txt", "salary_sub_tmp" + sort_id,
							getPreferencesString("selected_txt", "salary_sub_tmp" + index));

					// --------------------------------------------------------------------------------------
					setPreferences("period", "select_list_name" + sort_id,
							getPreferencesString("period", "select_list_name" + index));
					setPreferences("vacation", "select_list_name" + sort_id,
							getPreferencesString("vacation", "select_list_name" + index));
					setPreferences("postday", "select_list_name" + sort_id,
							getPreferencesString("postday", "select_list_name" + index));
					setPreferences("education", "select_list_name" + sort_id,
							getPreferencesString("education", "select_list_name" + index));
					setPreferences("feature", "select_list_name" + sort_id,
							getPreferencesString("feature", "select_list_name" + index));

					setPreferences("salary", "select_list_name" + sort_id,
							getPreferencesString("salary", "select_list_name" + index));

					sub_obj.put("sort", sort_id);
				}
				// The copy takes key "1"; the loop below moves the stored entries to keys "2" and
				// up.
				jobHistroyObj.put("1", sub_obj.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (!sourceJobHistory.equals("")) {
				JSONObject jsonRoot;
				try {
					jsonRoot = new JSONObject(sourceJobHistory);

					Iterator<String> it = jsonRoot.keys();

					int i = 0;
					String[] tmp = new String[jsonRoot.length()];
					while (it.hasNext()) {
						String key = it.next().toString();
						tmp[i] = jsonRoot.getString(key);
						i++;
					}

					// k starts at 1 and stops at 50, so old entries fill keys "2" to "50" and the
					// file holds at most 50 entries; any beyond that, in key iteration order, are
					// dropped.
					int k = 1;
					for (int j = 0; j < tmp.length; j++) {
						jobHistroyObj.put(String.valueOf(k + 1), tmp[j]);
						k++;
						if (k >= 50) {
							break;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			saveFileLocalhost(fileName, jobHistroyObj.toString());
		}

		return sort_id;
	}

	/** 加入搜尋歷史並回傳排序編號 **/
	private int addHistory(String jobHistory, String locHistory,
			String searchHistory) {
		// Builds the history record for a search, writes it as entry "1" unless it repeats a
		// recent one, and returns its sort number.
		String sourceJobHistory = getFileLocalhost(fileName);

		int sort_id = 1;

		JSONObject jobHistroyObj = new JSONObject();
		JSONObject sub_obj = new JSONObject();

		// showValue is built from tmpSearch, not from the codes passed in, so the form names must
		// be current.
		showValue = searchStringShow(jobHistory, locHistory, searchHistory);
		String[] str_his = jobHistory.split("/");

		// Each '/'-separated job code ending in "000" is cut to its first seven characters, and a
		// '/' follows every part, so "2001001000/2001002003" becomes "2001001/2001002003/".
		jobHistory = "";
		for (int t = 0; t < str_his.length; t++) {
			if (str_his[t].endsWith("000")) {
				jobHistory += str_his[t].substring(0, 7);
			} else {
				jobHistory += str_his[t];
			}
			if (t != str_his.length) {
				jobHistory += "/";
			}
		}
		goJobKey = jobHistory;
		// The key part reads "jobs,locs,keyword;,,," with ideographic spaces removed;
		// itemTouchColor splits it back on ';' and ','.
		jobHistory += "," + locHistory + "," + searchHistory + ";,,,";
		goLocKey = locHistory;
		jobHistory = jobHistory.replace("\u3000", "");

		// The stored record is display=key; getHistory and itemTouchColor split it on '='.
		String history_2 = showValue + "=" + jobHistory;

		if (showValue
				.equals("不分職缺、不分地區、不分上班時段、不分休假制度、不分職缺刊登日、不分學歷限制")) {
			sort_id = 1;
		} else {
			// Only the last five entries in file key order, indices log-5 to log-1, are compared;
			// with log 8 that is indices 3 to 7. A match reuses its JSON key and sort and writes
			// nothing.
			int bb = 1;
			if (log > 5) {
				bb = log - 5;
			} else {
				bb = 0;
			}

			boolean isadd = true;
			for (int ii = bb; ii <= log - 1; ii++) {
				if (history_2.equals(history_1[ii])) {
					Log.d("search39", "ii:" + ii);
					isadd = false;
					hasHistorySame = true;
					key = ""+history_id[ii];
					sort_id = Integer.parseInt(sort_ids[ii]);
				}
			}

			if (isadd == true) {

				try {
					if (!sourceJobHistory.equals("")) {
						JSONObject jsonRoot = new JSONObject(sourceJobHistory);

						// A new entry's sort number is the existing entry count plus one, or one past
						// the highest stored sort if that is more, so a full file's entries stay apart;
						// with no file it stays 1.
						sort_id = jsonRoot.length() + 1;
						for (Iterator<String> s = jsonRoot.keys(); s.hasNext();)
							sort_id = Math.max(sort_id, new JSONObject(jsonRoot.getString(s.next())).optInt("sort") + 1);
					}
					sub_obj.put("history2", history_2);
					sub_obj.put("sort", String.valueOf(sort_id));

					jobHistroyObj.put("1", sub_obj.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (!sourceJobHistory.equals("")) {
					JSONObject jsonRoot;
					try {
						jsonRoot = new JSONObject(sourceJobHistory);

						Iterator<String> it = jsonRoot.keys();

						int i = 0;
						String[] tmp = new String[jsonRoot.length()];
						while (it.hasNext()) {
							String key = it.next().toString();
							tmp[i] = jsonRoot.getString(key);
							i++;
						}

						// Same shift as in copyHistory: old entries move to keys "2" to "50".
						int k = 1;
						for (int j = 0; j < tmp.length; j++) {
							jobHistroyObj.put(String.valueOf(k + 1), tmp[j]);
							k++;
							if (k >= 50) {
								break;
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// to file
				saveFileLocalhost(fileName, jobHistroyObj.toString());

			}
		}
		return sort_id;

	}

	/** 取出history **/
	private void getHistory() {
		// Reads the history file and records each entry in file key order for addHistory. It then
		// draws rows for the last five entries of the list that jsonSort returns, from the last
		// position backward.
		items = new ArrayList<Map<String, String>>();
		history = getFile_inner(fileName);

		if (!"".equals(history) && !"{}".equals(history)) {
			try {

				llHis.removeAllViews(); // 清除之前的所有view

				JSONObject jobHistroyObj = new JSONObject(history);
				// log becomes the entry count, which addHistory and clsHistoryListener use as a
				// bound.
				log = jobHistroyObj.length();
				history_1 = new String[jobHistroyObj.length()];
				history_id = new String[jobHistroyObj.length()];
				sort_ids = new String[jobHistroyObj.length()];

				if (jobHistroyObj.length() > 0) {

					Iterator<String> it = jobHistroyObj.keys();

					int i = 0;

					while (it.hasNext()) {

						String key = it.next().toString();

						history_id[i] = key;
						String json = jobHistroyObj.optString(key);
						JSONObject item = new JSONObject(json);

						Map<String, String> map = new HashMap<String, String>();

						map.put("key", String.valueOf(key));

						if (!item.optString("history2").equals("")) {
							map.put("history2", item.optString("history2"));
						}

						map.put("sort", item.optString("sort"));

						history_1[i] = item.optString("history2");
						sort_ids[i] = item.optString("sort");
						items.add(map);
						Log.d("search41",  "history_id[" +i + "]:"+ key +":"+ sort_ids[i]+":"+ history_1[i]);
						
						i++;
					}

					if (items.size() == 0) {
						return;
					}

					// 排序
					items = jsonSort(items, "sort");
					iSearch = new String[items.size()];
					iSort_id = new String[items.size()];
					idx = new String[items.size()];
					int count_num = 1, k = 0;
					for (Map<String, String> data : items) {
						// count_num starts at 1, so only positions size-5 to size-1 are filled;
						// with 8 items that is positions 3 to 7.
						if (count_num > (items.size() - 5)) {
							iSearch[k] = data.get("history2");
							iSort_id[k] = data.get("sort");
							idx[k] = "" + k;
						}
						k++;
						count_num++;
					}
				}

				String search_tmp_str = "";
				String[] search_str;
				// 最多顯示的筆數
				int search_lo = 10;
				// search_lo caps the rows at ten, though only five slots can hold text;
				// history_idx walks history_id from its start.
				int history_idx = 0;
				// 秀出歷史紀錄
				for (int hi = iSearch.length - 1; hi >= 0; hi--) {
					if (search_lo == 0) {
						break;
					}
					if (iSearch[hi] == null || iSearch[hi].equals("")) {
						continue;
					}
					search_str = iSearch[hi].split("=");

					LinearLayout historyLinearLayout = new LinearLayout(getCont());
					historyLinearLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
					historyLinearLayout.setGravity(Gravity.LEFT);
					
					TextView tvHistoryBullet = new TextView(getCont());
					String oneString = "．";					
					tvHistoryBullet.setText(oneString);
					tvHistoryBullet.setTextColor(getResources().getColor(R.color.tit_blue));
					tvHistoryBullet.setLineSpacing((float) 10, (float) 1);
					tvHistoryBullet.setTextAppearance(getCont(),
							android.R.attr.textAppearanceMedium);
					tvHistoryBullet.setPadding(10, 6, 0, 0);
					
					TextView tvHistory = new TextView(getCont());
					// Strips the default labels and the separators next to them so a row shows
					// only real picks. A leading '、' and leading commas are then removed, and an
					// entry left empty draws no row.
					search_tmp_str = search_str[0].replace("、不分職缺特色", "")
							.replace("、不分職缺刊登日", "").replace("不分職缺、", "")
							.replace("、不分地區", "").replace("不分地區、", "")
							.replace("不分上班時段、", "").replace("不分休假制度、", "")
							.replace("不分學歷限制、", "").replace("、不分學歷限制", "")
							.replace("不分學歷限制", "").replace("、不分職缺", "")
							.replace("、不分身分類別", "").replace("、不分薪資", "").replace("不分薪資", "");
					
					if (search_tmp_str.indexOf("、") == 0) {
						search_tmp_str = search_tmp_str.substring(1);
					}
					if (search_tmp_str.equals("")) {
						history_idx++;
						continue;
					}

					for (;;) {
						if (search_tmp_str.indexOf(",") == 0) {
							search_tmp_str = search_tmp_str.substring(1);
						} else {
							break;
						}
					}
					tvHistory.setText(search_tmp_str);
					tvHistory.setTextColor(getResources().getColor(
							R.color.tit_blue));
					tvHistory.setLineSpacing((float) 10, (float) 1);
					tvHistory.setTextAppearance(getCont(),
							android.R.attr.textAppearanceMedium);
					tvHistory.setPadding(0, 8, 0, 0);
					goShow_val = search_tmp_str;
					Log.d("search39", "i:" + (hi + 1));
					// The row's history id is taken at history_idx, which advances once for each
					// non-null slot drawn or skipped as empty.
					tvHistory.setOnTouchListener(itemTouchColor(search_str[0],
							search_str[1], iSort_id[hi], ("" + history_id[history_idx])));
					search_lo--;
					historyLinearLayout.addView(tvHistoryBullet);
					historyLinearLayout.addView(tvHistory);
					llHis.addView(historyLinearLayout);
					history_idx++;

				} // for -- end

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				clsHistory();
			}
		}
	}

	/** 組出搜尋條件的顯示字串 **/
	private String searchStringShow(String jobHistory, String locHistory,
			String searchHistory) {
		// Joins eight parts with '、': job, location and six further criteria, each using its
		// tmpSearch name or a default label, and criteria 2 to 7 show names only while search_up
		// is true. With only a job "A" and keyword "x", the result is "A、不分地區、…、不分薪資、x", with the
		// six criterion defaults between.
		String show_value = "";

		if (!"".equals(tmpSearch[0]) && tmpSearch[0] != null) {
			show_value += "" + tmpSearch[0];
			goJobKey_n =tmpSearch[0];
		} else {
			show_value += "" + "不分職缺";
			goJobKey_n = "不分職缺";
		}

		if (!"".equals(tmpSearch[1]) && tmpSearch[1] != null) {
			show_value += "、" + tmpSearch[1];
			goLocKey_n =tmpSearch[1];
		} else {
			show_value += "、不分地區";
			// goLocKey_n here carries the leading '、'.
			goLocKey_n ="、不分地區";
		}

		if (!"".equals(tmpSearch[2]) && tmpSearch[2] != null) {
			if (search_up) {
				show_value += "、" + tmpSearch[2];
			} else {
				show_value += "、不分上班時段";
			}
		} else {
			show_value += "、不分上班時段";
		}

		if (!"".equals(tmpSearch[3]) && tmpSearch[3] != null) {
			if (search_up) {
				show_value += "、" + tmpSearch[3];
			} else {
				show_value += "、不分休假制度";
			}
		} else {
			show_value += "、不分休假制度";
		}

		if (!"".equals(tmpSearch[4]) && tmpSearch[4] != null) {
			if (search_up) {
				show_value += "、" + tmpSearch[4];
			} else {
				show_value += "、不分職缺刊登日";
			}
		} else {
			show_value += "、不分職缺刊登日";
		}

		if (!"".equals(tmpSearch[5]) && tmpSearch[5] != null) {
			if (search_up) {
				show_value += "、" + tmpSearch[5];
			} else {
				show_value += "、不分學歷限制";
			}
		} else {
			show_value += "、不分學歷限制";
		}

		if (!"".equals(tmpSearch[6]) && tmpSearch[6] != null) {
			if (search_up) {
				show_value += "、" + tmpSearch[6];
			} else {
				show_value += "、不分職缺特色";
			}
		} else {
			show_value += "、不分職缺特色";
		}

		if (!"".equals(tmpSearch[7]) && tmpSearch[7] != null) {
			if (search_up) {
				show_value += "、" + tmpSearch[7];
			} else {
				show_value += "、不分薪資";
			}
		} else {
			show_value += "、不分薪資";
		}

		// show_value always holds the job part by this point, so the keyword always follows a '、'.
		if (!("".equals(searchHistory)) ) {
			if ( ! "".equals(show_value)){
				show_value += "、" + searchHistory;
				goKeyword = "、" + searchHistory;
			}else{
				show_value += searchHistory;
				goKeyword = searchHistory;
			}
		}

		return show_value;
	}

	/** 確認歷史檔案存不存在 **/
	protected boolean chkHistory() {
		// Checks the app's private file directory for the history file.
		if (getBaseContext().getFileStreamPath(fileName).exists()) {
			Log.v("搜尋歷史", "檔案存在");
			hasHistory = true;
		} else {
			Log.v("搜尋歷史", "檔案不存在");
			hasHistory = false;
		}
		return hasHistory;
	}

	/** 處理從Activity回來的資料，jobLoc若有選則跳入，沒選直接看HISTROY **/
	@Override
	protected void onActivityResult(int request, int response, Intent data) {

		// RESULT_OK refreshes the picks; RESULT_CANCELED reloads the history rows and takes back a
		// location map if the result carries one.
		if (request == SHOW_EDITOR) {

			if (response == RESULT_OK) { // 跳頁有選回RESULTOK
				jobLocSelChk();
			} else if (response == RESULT_CANCELED) { // 跳頁沒選回RESULTCANCEL
				 boolean chk =  chkHistory();
				 if(chk){
					 getHistory();
				 }
				if ((data != null)
						&& (data.getExtras() != null)
						&& data.getExtras().containsKey("whereLoc_02") 
						&& (HashMap<String, String>) data.getExtras()
						.getSerializable("whereLoc_02") != null) {
					whereLoc_02 = (HashMap<String, String>) data.getExtras()
							.getSerializable("whereLoc_02");
				}
				
			}
		}
	}

	protected void onResume() {

		super.onResume();
		// gotoSetting comes from the base class; after a trip to the location settings a fix is
		// requested again without a second prompt, and init then rebinds the form and redraws the
		// history.
		if (gotoSetting) {
			showLoading(getCont(), "定位中...");
			getLocation(false);
			gotoSetting = false;
		}
		init();
	}

	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	/** 切換進階搜尋選項 **/
	private OnClickListener change_search_typeListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Toggles the advanced panel and search_up together, and swaps the label text to
			// match.
			if (search_up) {
				search_type2.setVisibility(View.GONE);
				search_up = false;
				change_search_type.setText("開啟進階搜尋選項");
			} else {
				search_type2.setVisibility(View.VISIBLE);
				search_up = true;
				change_search_type.setText("關閉進階搜尋選項");
			}
		}
	};

	@Override
	public void getLocation(boolean check) {
		lmstatus = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Asks each enabled provider, network and GPS, for updates with no time or distance limit,
		// with this activity as listener. With neither enabled, check true closes the loading view
		// and opens the settings prompt, while check false only closes it.
		if (lmstatus.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| lmstatus.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

			if (lmstatus.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
				lmstatus.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, 0, 0, this);
			if (lmstatus.isProviderEnabled(LocationManager.GPS_PROVIDER))
				lmstatus.requestLocationUpdates(LocationManager.GPS_PROVIDER,
						0, 0, this);

		} else {
			if (check) {
				closeLoading();
				mGoToOpenSettingGps();
			}
			if (!check) closeLoading();
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		appPublicLatLng = location;
		// Stops updates after the first fix, so a later provider's fix does not geocode again.
		lmstatus.removeUpdates(this);
		getAddress(location);
	}

	public void getAddress(Location location) {

		try {

			// Reverse-geocodes the fix in Traditional Chinese. Only for an address whose country
			// name starts with the given prefix does it look the region and city up in the local
			// location.json tree under "3001".
			double longitude = location.getLongitude();
			double latitude = location.getLatitude();

			json = getFileLocalhost("location.json");

			Geocoder geoCoder = new Geocoder(getCont(), Locale.TRADITIONAL_CHINESE);

			List<Address> addressList = null;
			addressList = geoCoder.getFromLocation(latitude, longitude, 1);

			if (addressList != null && addressList.size() > 0) {
				countryName = addressList.get(0).getCountryName();					
				adminArea = addressList.get(0).getAdminArea();
				Locality = addressList.get(0).getLocality();
								
				if((countryName!=null) && countryName.startsWith("台灣") ){

					JSONObject jsonRoot = null;
					try {
						jsonRoot = new JSONObject(json);						
					} catch (JSONException e) {
						e.printStackTrace();
					}

					String code,name;
					JSONObject list;
					JSONObject city = null;

					list = jsonRoot.optJSONObject("3001").optJSONObject("list");
					Iterator<String> it_CityA = list.keys();
					
					try{
						whereLoc_01.clear();
					}catch(Exception ex){
					}			
					
					while (it_CityA.hasNext()) {
						code = it_CityA.next().toString();
						city = list.optJSONObject(code);
						name = city.optString("title");
						// The first city whose title equals the admin area goes into whereLoc_01,
						// and its "list" becomes the set searched for the locality.
						if (name.equals(adminArea)) {
							whereLoc_01.put(code, name);
							city = city.optJSONObject("list");
							break;
						}
					}

					/************************** loc2 start **************************/

					Iterator<String> it_CityA2 = city.keys();
	
					try{
						whereLoc_02.clear();
					}catch(Exception ex){
					}			
					
					while (it_CityA2.hasNext()) {
						code = it_CityA2.next().toString();
						name = city.optJSONObject(code).optString("title");
						// The first entry whose title equals the locality becomes the only
						// location pick and is shown in the form; jobLocSelChk then rebuilds the
						// labels from the maps.
						if (name.equals(Locality)) {
							whereLoc_02.put(code, name);
							txtv_area.setText(Locality);
							txtv_hid_area.setText(code);
							break;
						}
					}

					jobLocSelChk();
				}			
			}	
			
			// The loading view is closed on this path too, including for an address outside the
			// prefix.
			closeLoading();
		} catch (IOException e) {
			e.printStackTrace();
			closeLoading();
			showToast("定位失敗");
		} catch (Exception e) {
			// Any other failure, such as a missing file or a city with no "list", shows the same
			// failure toast.
			closeLoading();
			showToast("定位失敗");
		}
	}

	@Override
	protected void onDestroy() {
		// Updates asked for by a location tap that got no fix end with the screen.
		if (lmstatus != null) lmstatus.removeUpdates(this);
		super.onDestroy();
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

}
