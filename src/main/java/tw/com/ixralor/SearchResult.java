/*
 * Shows a paged list of job search results fetched from the server, with area and job pickers, an
 * advanced filter drawer and replay of saved searches. Each picker and advanced filter keeps its
 * picks as a HashMap from code to label; drawerORhistoryGetList and allClearAndgetList join those
 * maps into comma-separated keys, getList posts them on a worker thread and stores the reply in
 * jsonObj_search, and getlistHandler then calls process on the UI thread. process turns the JSON
 * into SearchResultItems appended to mSearchResult and messages mHandler, which builds the
 * adapter, the title count and the loading footer. Scrolling to the end increments page and
 * repeats the fetch, so page, getTotal and the shown rows are reset before a new search, as the
 * drawer and swipe paths do.
 */
package tw.com.ixralor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.socks.library.KLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.searchjsonfile.GetJson;
import tw.com.ixralor.searchjsonfile.SearchJobConditionTable;
import tw.com.ixralor.utils.DeMenuList;
import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.utils.MyArrayAdapterMain;
import tw.com.ixralor.utils.MyArrayAdapterSub;
import tw.com.ixralor.utils.MyBaseAdapter;
import tw.com.ixralor.utils.MySearchResultAdapter;
import tw.com.ixralor.utils.SearchResultSalaryItems;
import tw.com.ixralor.utils.TopExceptionHandler;
import tw.com.ixralor.utils.ViewHolder;

public class SearchResult extends AppPublic {

	/**
	 * Orders rows by their sort string read as an int, ascending, so "3" comes before "12" because
	 * the test is numeric rather than text. If either value fails to parse, null included, the
	 * pair is reported as equal; process wraps the sort call in a try that swallows any failure.
	 */
	public class PartJobListItemComparator implements Comparator<SearchResultItems> {
		@Override
		public int compare(SearchResultItems object1, SearchResultItems object2) {
			int sort1 = 0;
			int sort2 = 0;
			try {
				sort1 = Integer.parseInt(object1.sort);
				sort2 = Integer.parseInt(object2.sort);
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
			return Integer.compare(sort1, sort2);
		}
	}

	/**
	 * Same numeric ordering on the sort field, for SearchResultSalaryItems.
	 */
	public class PartJobListItemComparatorSalary implements Comparator<SearchResultSalaryItems> {
		@Override
		public int compare(SearchResultSalaryItems object1, SearchResultSalaryItems object2) {
			int sort1 = 0;
			int sort2 = 0;
			try {
				sort1 = Integer.parseInt(object1.sort);
				sort2 = Integer.parseInt(object2.sort);
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
			return Integer.compare(sort1, sort2);
		}
	}


	/**
	 * Raw text of the option file loaded by submenu; it is parsed there as a JSON array whose
	 * first object maps each option id to its title and sort.
	 */
	private String json;
	/**
	 * Which advanced submenu is open: period, vacation, postday, education, feature, salary,
	 * identity or grade, and empty before any is opened. It picks the selection map, the
	 * preference key and the row label that later calls update.
	 */
	String select_type = "";
	private boolean hasSalary_spinner = false;

	// 上班時段
	private LinearLayout lin_work_period_status;
	private TextView txtv_chose_work_period_status;
	/**
	 * Options of the open submenu as maps holding id, name and sort; emptied on every filter row
	 * tap, refilled by submenu and handed to myBaseAdap.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();;
	private List<Map<String, String>> salaryItems = new ArrayList<Map<String, String>>();
	/**
	 * Parallel to items after sorting, so list position i maps to id iKeys[i] and label
	 * iValues[i]. process also reuses them to carry a one-line no-results text.
	 */
	private String[] iValues;
	private String[] iKeys;
	private String[] iSalaryValues;
	private String[] iSalaryKeys;


	// 休假制度
	private LinearLayout lin_vacation;
	private TextView txtv_chose_vacation;

	// 職缺刊登日
	private LinearLayout lin_job_update;
	private TextView txdv_job_update;

	// 學歷限制資料
	private LinearLayout lin_education;
	private TextView txtv_education;

	// 職缺特色
	private LinearLayout lin_welfare;
	private TextView txtv_welfare;

	// 薪資
	private LinearLayout lin_salary;
	private EditText edit_salary_min;
	private EditText edit_salary_max;
	private TextView txtv_salary;

	private ImageButton btn_close;
	private LinearLayout lin_sort;
	private LinearLayout lin_clearall;
	private LinearLayout lin_sub;
	private DrawerLayout drawerLayout;
	private LinearLayout lin_drawer;
	private TextView txtv_advtitle;





	private LinearLayout lin_salary_mode;
	private Spinner spinner_salary;
	// 身分類別
	private LinearLayout lin_identity_status;
	private TextView txtv_identity_status;

	/**
	 * Most options one submenu accepts; multiSelChk sets it to 1 for postday, 5 for feature and 3
	 * for every other type.
	 */
	int select_num = 3;

	/**
	 * Opens the second-level list for the tapped filter row. The previous submenu's scratch state
	 * is dropped first; tmpSelected is still null before the first submenu opens, which the try
	 * absorbs. The switch maps each row to a submenu number and a title, then the list is shown
	 * and the drawer root hidden.
	 */
	private View.OnClickListener onClick_submenu = new View.OnClickListener() {

		@Override
		public void onClick(View v) {


			try {
				// This fresh map is only a placeholder: selectedCountInit inside submenu replaces
				// it with the chosen filter's own selection map, so later ticks edit that map
				// directly.
				tmpSelected_new = new HashMap<String, String>();
				items.clear();
				tmpSelected.clear();
			} catch (Exception e) {
			}


			switch (v.getId()) {

			case R.id.lin_work_period_status: // 上班時段

				submenu(1);
				txtv_advtitle.setText("上班時段");
				break;

			case R.id.lin_vacation: // 休假制度
				submenu(2);
				txtv_advtitle.setText("休假制度");
				break;
			case R.id.lin_job_update: // 職缺刊登日
				submenu(3);
				txtv_advtitle.setText("職缺刊登日");
				break;

			case R.id.lin_education: // 學歷限制
				submenu(4);
				txtv_advtitle.setText("學歷限制");
				break;
			case R.id.lin_welfare: // 職缺特色
				submenu(5);
				txtv_advtitle.setText("職缺特色");
				break;
			case R.id.lin_salary: // 薪資範圍
				submenu(6);
				txtv_advtitle.setText("薪資範圍");
				break;
			case R.id.lin_identity_status: // 身分類別
				submenu(7);
				txtv_advtitle.setText("身分類別");
				break;
			case R.id.lin_grade: // 職務性質
				submenu(8);
				txtv_advtitle.setText("職務性質");
				break;

			default:
				break;
			}
			// level 2 tells the back key and btn_close that a submenu is showing rather than the
			// drawer root.
			level = 2;
			animation(listview_sub, 2000, 0, 0, 0); // 進場宣告
			scroll_main.setVisibility(View.GONE);
			lin_sub.setVisibility(View.VISIBLE);
			level = 2;
		}
	};



	// level=2為進入二級子選單
	private int level = 1;
	/**
	 * Shared click handler for the drawer buttons, the area and job headers, the history toggles,
	 * clear-all and reload. Several branches close whichever dropdown is open and copy its map
	 * into locKey or jobKey first, so the keys sent by getList match what the pickers show.
	 */
	private View.OnClickListener onClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.lin_clearall: // 按下清除重設
				reSetAdvanced();
				showToast("進階搜尋已重設");
				break;
			case R.id.btn_open: // 按下進階搜尋

				// The history panel and the drawer are not left open together; the panel is hidden
				// and pull-to-refresh enabled again.
				if (isHistoryOpened) {
					isHistoryOpened = !isHistoryOpened;
					laySwipe.setEnabled(true);
					lin_history.setVisibility(View.GONE);
				}
				mSearchResult_History.getHistory();
				// The drawer header shows the last known total until a new count arrives through
				// message 3 of mHandler.
				txtv_total2.setText("" + totalRows);
				txtv_advtitle.setText("進階搜尋");
				btn_close.setVisibility(View.INVISIBLE);
				mSubMenuInit(0);
				drawerLayout.openDrawer(lin_drawer);

				// Snapshot of every condition as the drawer opens; when it closes,
				// drawerORhistoryGetList compares the live keys with these and fetches only if one
				// differs.
				lockey_tmp = locKey;
				jobkey_tmp = jobKey;
				keyword_tmps = keyword;
				period_tmp = periodKey;
				vacation_tmp = vacationKey;
				postday_tmp = postdayKey;
				education_tmp = educationKey;
				feature_tmp = featureKey;
				identity_tmp = identityKey;
				salary_tmp = salaryKey;
				salary_max_tmp = salary_max;
				salary_min_tmp = salary_min;
				grade_tmp = gradeKey;
				keyword_tmp = keyword;

				// An open job dropdown is committed here without a fetch. The snapshot above was
				// taken before this update, so a changed jobKey makes the drawer-close check see a
				// difference and fetch then.
				if (isJobListOpened) {
					isJobListOpened = false;
					lin_ex_job.setVisibility(View.GONE);
					String newKey = jobHashMaptoString(job_selected_key);
					if (!newKey.equals(jobKey)) {
						jobKey = newKey;
					}
				}

				// Same commit for an open area dropdown; a changed locKey is picked up by the
				// drawer-close comparison.
				if (isAreaListOpened) {
					isAreaListOpened = false;
					lin_ex_area.setVisibility(View.GONE);
					String newKey = areaHashMaptoString(area_selected_key);
					if (!newKey.equals(locKey)) {
						locKey = newKey;
					}
				}
				color_change();
				break;

			case R.id.btn_close:

				// On the salary submenu the back arrow does nothing while check_salary fails, for
				// example when a ranged code is ticked but both amount boxes are empty.
				if (select_type.equals("salary")) {
					if (!check_salary()) {
						break;
					}
				}
				txtv_advtitle.setText("進階搜尋");
				level = 1;
				animation(listview_sub, 0, 2000, 0, 0); // 出場宣告

				scroll_main.setVisibility(View.VISIBLE);
				lin_sub.setVisibility(View.GONE);

				btn_close.setVisibility(View.INVISIBLE);
				break;
			// Closing the drawer fires onDrawerClosed, which runs drawerORhistoryGetList; a
			// failing salary check keeps the drawer open.
			case R.id.btn_ok:

				if (check_salary()) {
					drawerLayout.closeDrawer(lin_drawer);

					scroll_main.setVisibility(View.VISIBLE);
					lin_sub.setVisibility(View.GONE);
				}
				break;
			// Retries the current page on a worker thread; getlistHandler hides the reload panel
			// once a reply arrives.
			case R.id.btn_reload:
				showLoading(getCont(), R.string.alt_loading);
				new Thread(){
					public void run() {
						super.run();
						getList();
						getlistHandler.sendEmptyMessage(0);
					}
				}.start();
				break;
			// Toggles the area dropdown. Closing it commits the picks to locKey and fetches only
			// if the joined key changed; opening it first commits an open job dropdown without
			// fetching.
			case R.id.lin_area:

				// The area adapters are rebuilt on every tap, so the lists reflect
				// area_selected_key after HistoryInit or clear-all changed it.
				area_init();

				if (isHistoryOpened) {
					isHistoryOpened = !isHistoryOpened;
					laySwipe.setEnabled(true);
					lin_history.setVisibility(View.GONE);
				}

				// 打開區域
				if (isAreaListOpened) {
					isAreaListOpened = false;
					lin_ex_area.setVisibility(View.GONE);
					String newKey = areaHashMaptoString(area_selected_key);
					if (!newKey.equals(locKey)) {
						locKey = newKey;
						allClearAndgetList();
					}
				} else {
					if (isJobListOpened) {
						isJobListOpened = false;
						lin_ex_job.setVisibility(View.GONE);
						String newKey = jobHashMaptoString(job_selected_key);
						if (!newKey.equals(jobKey)) {
							jobKey = newKey;
						}
					}
					isAreaListOpened = true;
					lin_ex_area.setVisibility(View.VISIBLE);
				}

				color_change();

				break;
			case R.id.lin_job:

				job_init();

				if (isHistoryOpened) {
					isHistoryOpened = !isHistoryOpened;
					laySwipe.setEnabled(true);
					lin_history.setVisibility(View.GONE);
				}

				// 打開職業
				if (isJobListOpened) {
					isJobListOpened = false;
					lin_ex_job.setVisibility(View.GONE);
					String newKey = jobHashMaptoString(job_selected_key);
					if (!newKey.equals(jobKey)) {
						jobKey = newKey;
						allClearAndgetList();
					}

				} else {

					if (isAreaListOpened) {
						isAreaListOpened = false;
						lin_ex_area.setVisibility(View.GONE);
						String newKey = areaHashMaptoString(area_selected_key);
						if (!newKey.equals(locKey)) {
							locKey = newKey;
						}
					}
					isJobListOpened = true;
					lin_ex_job.setVisibility(View.VISIBLE);
				}

				color_change();
				break;
			// Clears the advanced filters plus every area and job pick and resets their counters
			// and badges. No fetch is started here.
			case R.id.lin_clear_all_case:

				reSetAdvanced();
				for (Object key : area_isSelected.keySet()) {
					area_isSelected.put("" + key, false);
				}
				area_selected_key.clear();
				area_total = 0;
				txtv_lin_areasel.setText("0");
				txtv_area_lin_total.setText("0");
				myArrayAdapterMain.notifyDataSetChanged();
				myArrayAdapterSub.notifyDataSetChanged();
				for (Object key : job_isSelected.keySet()) {
					job_isSelected.put("" + key, false);
				}
				job_selected_key.clear();
				job_total = 0;
				txtv_lin_jobsel.setText("0");
				txtv_job_lin_total.setText("0");
				myArrayAdapterMain_job.notifyDataSetChanged();
				myArrayAdapterSub_job.notifyDataSetChanged();
				color_change();

				break;
			// Five views share one toggle. getHistory reloads the saved entries before the panel
			// is shown, and pull-to-refresh is disabled while the panel is open so a swipe over it
			// does not reload the list.
			case R.id.btn_history:
			case R.id.lin_history_click:
			case R.id.btn_history_open:
			case R.id.lin_hostory_click2:
			case R.id.lin_history_clear:

				mSearchResult_History.getHistory();

				if (isHistoryOpened) {
					laySwipe.setEnabled(true);
					lin_history.setVisibility(View.GONE);
				} else {
					laySwipe.setEnabled(false);
					lin_history.setVisibility(View.VISIBLE);
				}
				isHistoryOpened = !isHistoryOpened;
				break;

			default:
				break;
			}
		}

	};

	private boolean hasHistory = true;

	private String history = "";
	private HashMap<String, String> keyword_face;
	/**
	 * Last reply's noData flag; rows are built only when it is false, the key is present and the
	 * drawer is closed.
	 */
	private boolean noData = true;
	/**
	 * 1-based page sent by getList; the scroll listener increments it and a new search sets it
	 * back to 1.
	 */
	private int page = 1;

	/**
	 * Match count from the server, used for the title, the paging limit and the drawer header
	 * count.
	 */
	private int totalRows = 0;
	/**
	 * Rows per page assumed when deciding whether more pages exist.
	 */
	private int pageRows = 20;
	private LinearLayout lin_loading;
	private String fileName_list = "rec_searchList.json";
	private Intent aidIntent;

	private LayoutInflater layoutInflater;
	private LinearLayout lin_clear_all_case;

	// 條件參數
	private String locKey = "";
	/**
	 * Condition keys sent by getList, each holding comma-separated codes joined from the matching
	 * selection map; any slash is turned into a comma before sending.
	 */
	private String jobKey = "";
	private String periodKey = "";
	private String vacationKey = "";
	private String postdayKey = "";
	private String featureKey = "";
	private String educationKey = "";
	private String salaryKey = "";
	/**
	 * Typed salary bounds. check_salary swaps them when min is larger and also stores them in
	 * salary_other_key, which is what getList sends as ak_min and ak_max.
	 */
	private String salary_min = "";
	private String salary_max = "";
	private String keyword = "";
	private String search = "";
	private String identityKey = "";
	private String gradeKey = "";

	private String locKey_string = "";
	private String jobKey_string = "";
	private String periodKey_string = "";
	private String vacationKey_string = "";
	private String postdayKey_string = "";
	private String featureKey_string = "";
	private String educationKey_string = "";
	private String salaryKey_string = "";
	private String salary_min_string = "";
	private String salary_max_string = "";
	private String search_string = "";
	private String identityKey_string = "";
	private String gradeKey_string;

	/**
	 * Comma list of ad ids already received, sent back with every page request; process appends
	 * each new ad id, and swipe refresh empties it.
	 */
	private String fees_id = "";

	private ImageButton btn_back2;

	// 地區
	private LinearLayout lin_area;
	//
	// 職業
	private LinearLayout lin_job;

	private Button btn_job_ok_select;
	private Button btn_job_clear_select;
	private Button btn_area_clear_select;
	private Button btn_area_ok_select;

	private LinearLayout lin_ex_area;
	private LinearLayout lin_ex_job;
	private LinearLayout lin_history_click;
	private LinearLayout lin_hostory_click2;

	TextView txtv_area_lin_total;
	TextView txtv_job_lin_total;

	LinearLayout lin_job_txtv;
	LinearLayout lin_area_txtv;

	private Button btn_job_ok;
	private Button btn_area_ok;


	private TextView txtv_lin_areasel;
	private TextView txtv_lin_jobsel;

	private ImageView img_area_opened;
	private ImageView img_job_opened;

	/**
	 * Case-row settings read from the reply's case_open and case_url and passed on to the adapter.
	 */
	private String case_open_type = "2";
	private String case_open_url = "";
	private Button btn_history;
	private Button btn_history_open;
	private LinearLayout lin_history;
	private LinearLayout lin_history_clear;

	View include_reload;
	Button btn_reload;
	LinearLayout lin_reload;


	// 如果有的話先拿該地掉的key
	Bundle extras;
	private String from;
	// 整頁元件
	private ScrollView scroll_main;
	// 次選單
	private ListView listview_sub;

	/**
	 * Type codes for HistoryInit. JOB and AREA are 0 and 1 to match the first two slots of
	 * hashmap_arr, and salary is 10 so its branch writes slot 10 for picks and slot 11 for
	 * salary_other_key.
	 */
	private final int AREA_gcm = 22;
	private final int JOB_gcm = 33;
	private final int AREA = 1;
	private final int JOB = 0;
	private final int salary = 10;
	private final int other = 4;
	/**
	 * True when the launching intent asked to open with preset conditions.
	 */
	private boolean goSearchResult = false;
	SearchResult_AutoKeyWord mSearchResult_AutoKeyWord;


	// -----------------------------------------
	// 宣告畫面
	// ----------------------------------------

	AutoCompleteTextView myAutoComplete;

	SearchResult_History mSearchResult_History;
	LinearLayout llHis;
	/**
	 * Cleared while a history entry is replayed, so drawerORhistoryGetList skips saving the same
	 * search again; it goes back to true the next time a changed search skips the save.
	 */
	private boolean isNeedAddHistory = true;
	/**
	 * One-shot flag from the intent; getList adds ignore and from to the next request, then clears
	 * it.
	 */
	private boolean isIgnore = false;
	private String ignoreForm;

	/**
	 * The area and job maps must exist before findVIews builds hashmap_arr from them, and views
	 * must be bound before listeners, the history list and the footer are wired. getExtras_init
	 * comes after the setup calls because it both fills conditions and starts the first fetch.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_search_result, false);
		isUploadphoto = false;
		job_isSelected = new HashMap<String, Boolean>();
		area_isSelected = new HashMap<String, Boolean>();
		area_selected_key = new HashMap<String, String>();
		job_selected_key = new HashMap<String, String>();

		// Exception Handler
		Thread.setDefaultUncaughtExceptionHandler(new TopExceptionHandler(this));

		mIntents = new Intents(SearchResult.this);
		mCollectManger = new CollectManger(SearchResult.this);

		findVIews();
		init_onclick();
		init_SR();
		footer_init();
		showLoading(getCont(), R.string.alt_loading);
		history_init();
		getExtras_init();
		other_init();
		// When the collect_list isShow preference is empty, follower_full is started with who set
		// to collect_list.
		if(getPreferencesString("collect_list", "isShow").equals("")){
			Intent i=new Intent();
			Bundle b=new Bundle();
			i.setClass(this, follower_full.class);
			b.putString("who", "collect_list");
			i.putExtras(b);
			startActivity(i);
			pageChange(8);
		}

	}

	/**
	 * Blanks the four newReg location and job preferences each time this screen is created.
	 */
	private void other_init() {
		setPreferences("newReg", "location_chooseStr", "");
		setPreferences("newReg", "location_chooseStr_text", "");
		setPreferences("newReg", "job_chooseStr", "");
		setPreferences("newReg", "job_chooseStr_text", "");
	}

	/**
	 * Footer touches go to reloadTouchListener, which retries only after a failed later page has
	 * set needRefresh.
	 */
	private void footer_init(){
		footerView=new FooterView(SearchResult.this, listV);
		footerView.footerView.setOnTouchListener(reloadTouchListener);
	}

	/**
	 * Binds the saved-search list and installs the replay listener that rebuilds every condition
	 * from a tapped entry.
	 */
	private void history_init() {
		llHis = (LinearLayout)findViewById(R.id.linear_history);
		mSearchResult_History = new SearchResult_History(this);
		mSearchResult_History.initHistory(llHis, btn_history_clear);
		// Replays a saved search. Names and keys are "、"-joined lists, and position i matches
		// hashmap_arr slot i. SearchResult_History passes the names first, so "key" holds the
		// names and "name" the keys. "x" marks an empty slot, and position 2 carries the keyword.
		mSearchResult_History.setHistoryOntouchedListener(new SearchResult_History.HistoryOnTouchedListener() {
			@Override
			public void onTouched(String key, String name) {
				// The entry is handed back to addHistory here, and isNeedAddHistory is cleared so
				// the fetch below does not save it a second time.
				isNeedAddHistory = false;
				mSearchResult_History.addHistory(key, name);
				isNeedAutoKey = false;
				// 先清條件再 Initial
				locKey = "";
				jobKey = "";
				periodKey = "";
				vacationKey = "";
				postdayKey = "";
				educationKey = "";
				keyword = "";
				featureKey = "";
				identityKey = "";
				gradeKey = "";
				myAutoComplete.setText("");
				// Each slot map is emptied in place; hashmap_arr holds the same objects as the
				// *_selected_key fields and salary_other_key, so this clears those fields too.
				for(int i=0; i<hashmap_arr.length; i++){
					try{
						hashmap_arr[i].clear();
					} catch (Exception e){
					}
				}

				String[] keysarr, namesarr;
				keysarr = key.split("、");
				namesarr = name.split("、");

				// Walks the positions of the entry. Position 2 is the keyword; positions 0, 1 and
				// 11 are mapped to JOB, AREA and salary, and every other position is passed
				// through as the type, so 10 also lands in the salary branch.
				for(int i=0; i<keysarr.length; i++){
					if(i==2){
						if(!namesarr[i].equals("x")){
							keyword = namesarr[i];
							myAutoComplete.setText(namesarr[i]);
						}
					} else {

						try {
							hashmap_arr[i].clear();
						} catch (Exception e) {
						}

						if(!namesarr[i].equals("x")){
							KLog.d("trace8877", i+":"+namesarr[i]+":"+keysarr[i]);
							if(i == 0){
								HistoryInit(JOB, namesarr[i], keysarr[i]);
							} else if (i == 1) {
								HistoryInit(AREA, namesarr[i], keysarr[i]);
							} else if (i == 11) {
								HistoryInit(salary, namesarr[i], keysarr[i]);
							} else {
								HistoryInit(i, namesarr[i], keysarr[i]);
							}
						} else {
							// An x in the job or area slot also unticks that picker and zeroes its
							// counters, which the map clear above does not do.
							if (i == 1){
								area_clear();
								color_change();
							} else if (i == 0){
								job_clear();
								color_change();
							}
						}
					}
				}
				if(isHistoryOpened){
					laySwipe.setEnabled(true);
					lin_history.setVisibility(View.GONE);
					isHistoryOpened = !isHistoryOpened;
				}
				// Fetches only if the rebuilt keys differ from the snapshot taken when the drawer
				// last opened.
				drawerORhistoryGetList();
			}
		});
	}

	/**
	 * Reads the launch extras. With goSearchResult true, each non-empty key is stored, its label
	 * looked up in the condition table, and handed to HistoryInit to tick the matching picker or
	 * map, and the combined search runs once at the end. In every other case the first page is
	 * fetched as is on a worker thread.
	 */
	private void getExtras_init() {
		extras = getIntent().getExtras();
		Log.d("getExtras_init_info", "extras: " + extras);
		if (extras != null) {
			if (extras.getString("from") != null) {
				from = extras.getString("from");
				Log.d("getExtras_init_info", "getExtras_init" + " from: " + from);
			}
		}

		if (extras != null) {
			if (extras.getBoolean("goSearchResult")) {

				goSearchResult = extras.getBoolean("goSearchResult");

				if (extras.getString("locKey") != null && !extras.getString("locKey").equals("")) {
					locKey = extras.getString("locKey");
					locName = new SearchJobConditionTable().getValueFromJson(getCont(), "aa", locKey);
					// Here the key comes first and the label second, the reverse of the order used
					// when replaying history.
					HistoryInit(AREA, locKey, locName);
				}
				if (extras.getString("jobKey") != null && !extras.getString("jobKey").equals("")) {
					jobKey = extras.getString("jobKey");
					jobName = new SearchJobConditionTable().getValueFromJson(getCont(), "ab", jobKey);
					HistoryInit(JOB, jobKey, jobName);
				}
				if (extras.getString("gradeKey") != null && !extras.getString("gradeKey").equals("")) {
					gradeKey = extras.getString("gradeKey");
					gradeKey_string = new SearchJobConditionTable().getValueFromJson(getCont(), "ai", gradeKey);
					// Numeric types index hashmap_arr: 3 grade, 4 period, 5 vacation, 6 postday, 7
					// education, 8 feature and 9 identity.
					HistoryInit(3, gradeKey, gradeKey_string);
				}

				if (extras.getString("periodKey") != null && !extras.getString("periodKey").equals("")) {
					periodKey = extras.getString("periodKey");
					periodKey_string = new SearchJobConditionTable().getValueFromJson(getCont(), "an", periodKey);
					HistoryInit(4, periodKey, periodKey_string);
				}
				if (extras.getString("vacationKey") != null && !extras.getString("vacationKey").equals("")) {
					vacationKey = extras.getString("vacationKey");
					vacationKey_string = new SearchJobConditionTable().getValueFromJson(getCont(), "ap",
							vacationKey);
					HistoryInit(5, vacationKey, vacationKey_string);
				}
				if (extras.getString("postdayKey") != null && !extras.getString("postdayKey").equals("")) {
					postdayKey = extras.getString("postdayKey");
					postdayKey_string = new SearchJobConditionTable().getValueFromJson(getCont(), "al",
							postdayKey);
					HistoryInit(6, postdayKey, postdayKey_string);
				}
				if (extras.getString("featureKey") != null && !extras.getString("featureKey").equals("")) {
					featureKey = extras.getString("featureKey");
					featureKey_string = new SearchJobConditionTable().getValueFromJson(getCont(), "as",
							featureKey);
					HistoryInit(8, featureKey, featureKey_string);
				}
				if (extras.getString("educationKey") != null && !extras.getString("educationKey").equals("")) {
					educationKey = extras.getString("educationKey");
					educationKey_string = new SearchJobConditionTable().getValueFromJson(getCont(), "ag",
							educationKey);
					HistoryInit(7, educationKey, educationKey_string);
				}
				if (extras.getString("identityStatusKey") != null
						&& !extras.getString("identityStatusKey").equals("")) {
					identityKey = extras.getString("identityStatusKey");
					identityKey_string = new SearchJobConditionTable().getValueFromJson(getCont(), "ah",
							identityKey);
					// Slot 9 is identity_selected_key itself, so this put and HistoryInit write
					// the same map.
					identity_selected_key.put(identityKey, identityKey_string);
					HistoryInit(9, identityKey, identityKey_string);
				}
				if (extras.getString("keyword") != null && !extras.getString("keyword").equals("")) {
					keyword = extras.getString("keyword");
					myAutoComplete.setText(""+keyword);
				}

				// salary_code and salary_other_key are filled first, so drawerORhistoryGetList can
				// rebuild the salary text and getList can send ak_min and ak_max.
				if (extras.getString("salaryKey") != null && !extras.getString("salaryKey").equals("")) {
					salaryKey = extras.getString("salaryKey");
					salary_code = extras.getString("salaryKey");
					salaryKey_string = new SearchJobConditionTable().getValueFromJson(getCont(), "ak",
							salaryKey);
					salary_selected_key.put(salaryKey, salaryKey_string);
					salary_other_key.put("salary_key", salaryKey);
					salary_other_key.put("salary_name", salaryKey_string);
					if (extras.getString("salary_max") != null && !extras.getString("salary_max").equals("")) {
						salary_max = extras.getString("salary_max");
						salary_other_key.put("salary_max", salary_max);
					}
					if (extras.getString("salary_min") != null && !extras.getString("salary_min").equals("")) {
						salary_min = extras.getString("salary_min");
						salary_other_key.put("salary_min", salary_min);
					}
					HistoryInit(salary, salaryKey, salaryKey_string);
				}

				if(extras.getString("ignoreForm") != null ){
					ignoreForm = extras.getString("ignoreForm");
				}
				KLog.d("trace5585", "ignoreForm:"+ignoreForm);
				isIgnore = extras.getBoolean("isIgnore");
				KLog.d("trace5585", "isIgnore:"+extras.getBoolean("isIgnore"));

				// For the combined search below, grade_tmp and identity_tmp are still null, and
				// null joined to "" becomes the text null, which never equals a key; until the
				// drawer has been opened once, that call therefore always fetches.
				KLog.d("trace5585", "extras:"+extras.toString());
				// 整合
				drawerORhistoryGetList();
			}else{
				Thread th = new Thread(){
					public void run() {
						super.run();
						getList();
						getlistHandler.sendEmptyMessage(0);
					};
				};
				th.start();
			}
		} else {
			Thread th = new Thread(){
				public void run() {
					super.run();
					getList();
					getlistHandler.sendEmptyMessage(0);
				};
			};
			th.start();
		}
	}
	//------------------------------
	//	取list
	//------------------------------
	public void getList(){

		// 隱藏鍵盤
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// getCurrentFocus returns null when nothing has focus, which the catch absorbs.
		try {
			if (imm.isActive()){
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (NullPointerException e){};


		// Builds the POST fields for one page. Each condition key is sent with slashes turned into
		// commas and null as empty; the keyword loses the text null, slashes, backslashes and both
		// quote marks, so a/b'c is sent as abc.
		HashMap<String, String> mPost = new HashMap<String, String>();
		mPost.put("module", "jobSearch");
		mPost.put("page", String.valueOf(page));
		// A first page re-arms the one-time SearchResultShowText hint used in process.
		if (page == 1){
			isNeedAddShowText = true;
		}

		mPost.put("flag", "2");
		mPost.put("fees_id", fees_id);
		mPost.put("mid", getM_id());
		mPost.put("action", "getJobList");
		mPost.put("aa", locKey==null ? "" : locKey.replace("/", ","));
		mPost.put("ab", jobKey==null ? "" : jobKey.replace("/", ","));
		mPost.put("an", periodKey==null ? "" : periodKey.replace("/", ","));
		mPost.put("ap", vacationKey==null ? "" : vacationKey.replace("/", ","));
		mPost.put("al", postdayKey==null ? "" : postdayKey.replace("/", ","));
		mPost.put("ag", educationKey==null ? "" : educationKey.replace("/", ","));
		mPost.put("ad", keyword==null ? "" : keyword
				.replace("null", "")
				.replace("/", "")
				.replace("\\", "")
				.replace("'", "").replace("\"", ""));
		mPost.put("as", featureKey==null ? "" : featureKey.replace("/", ","));
		mPost.put("ah", identityKey==null ? "" : identityKey.replace("/", ","));
		mPost.put("ai", gradeKey==null ? "" : gradeKey.replace("/", ","));
		KLog.d("trace5585", "isIgnore:"+isIgnore);
		// ignore and from are sent on one request only; clearing isIgnore keeps later pages from
		// carrying them.
		if(isIgnore){
			mPost.put("ignore","yes");
			mPost.put("from", ignoreForm);
			isIgnore = false;
		}
		// A grade key containing the character 4 adds a fixed ac list; this is a substring test,
		// so keys such as 14 or 40 match as well.
		if(gradeKey != null){
			if(gradeKey.contains("4")){
				mPost.put("ac", "1013001008,1013001002");
			}
		}

		mPost.put("ak", salaryKey==null ? "" : salaryKey.replace("/", ","));
		Log.d("salaryKey", "salaryKey:" + salaryKey);
		// Salary bounds come from salary_other_key rather than the salary_min and salary_max
		// fields; a missing or empty bound is left out.
		if (salary_other_key != null) {
			if (salary_other_key.get("salary_min") != null && !salary_other_key.get("salary_min").equals("")) {
				mPost.put("ak_min", salary_other_key.get("salary_min"));
			}
			if (salary_other_key.get("salary_max") != null && !salary_other_key.get("salary_max").equals("")) {
				mPost.put("ak_max", salary_other_key.get("salary_max"));
			}
		}

		// Any non-null launch source sends from as tip; when isIgnore also set from above, this
		// value replaces it.
		if (from != null){
			mPost.put("from", "tip");
		}

		Log.d("SearchResult_mPost", "mPost: " + mPost);

		// ok_http runs on the calling worker thread; getlistHandler treats a null result as a
		// failed request.
		jsonObj_search = ok_http(mPost);

	}

	/**
	 * Turns one page of the reply into list rows. Rows are built only when noData is present and
	 * false and the drawer is closed; with the drawer open only the total is refreshed through
	 * message 3. An empty reData on page 1, or noData on page 1, shows a no-results text through
	 * message 1, while noData on a later page removes the footer instead.
	 */
	public void process(JSONObject jsonObj) {
		noData = jsonObj.optBoolean("noData");
		// optBoolean yields false when noData is missing, so the opt check keeps a missing flag
		// from counting as data.
		if (noData == false && jsonObj.opt("noData") != null && !drawerLayout.isDrawerOpen(lin_drawer)) {
			totalRows = jsonObj.optInt("total");

			JSONObject JSonObjTypel = jsonObj.optJSONObject("reData");
			KLog.d("trace77","reData:" + JSonObjTypel);

			// The text travels in iKeys and iValues, and message 1 makes mHandler show the empty
			// view.
			if(page==1 && JSonObjTypel==null) {
				iKeys = new String[1];
				iValues = new String[1];
				iKeys[0] = "0";
				iValues[0] = "很抱歉，沒有搜尋到您要的資訊\n建議您：\n1.確認輸入的關鍵字是否有誤。\n2.先將條件設定擴大，再慢慢增加需求條件";
				mHandler.sendEmptyMessage(1);
				return ;
			}
			// Page 1 replaces rather than appends, so the adapter is emptied first; before the
			// first bind the adapter is null and the catch absorbs that.
			if (page == 1) {
				try {
					mMySearchResultAdapter.clear();
					mMySearchResultAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}


			// Each reData entry becomes one row whose key is the entry name.
			Iterator iter = JSonObjTypel.keys();
			tempItems = new ArrayList<>();
			String key = "";
			int size = 0;
			while (iter.hasNext()) {
				key = iter.next().toString();
				JSONObject jsSub = JSonObjTypel.optJSONObject(key);
				SearchResultItems sri = new SearchResultItems();
				sri.key=key;
				// Ad entries: an aidfees value equal to the text null is skipped; otherwise its
				// fields are copied and its a_id appended to fees_id, so ads 5 then 9 leave
				// fees_id as 5,9.
				if (jsSub.optBoolean("isfees") == true) {
					if (jsSub.optString("aidfees").equals("null")) {
						continue;
					}
					JSONObject jsData = jsSub.optJSONObject("aidfees");
					if (jsData != null) {
						sri.isfees = true;
						sri.isCase = false;
						sri.jobList = jsSub.optString("廣告");
						sri.adUrl = jsData.optString("adUrl");
						sri.adImageURL = jsData.optString("adImageURL");
						sri.a_id = jsData.optString("a_id");
						sri.target = jsData.optString("target");
						sri.isGooglePlay = jsData.optBoolean("isGooglePlay");
						sri.isJobDetail = jsData.optBoolean("isJobDetail");
						sri.market_id = jsData.optString("market_id");
						sri.jobKey = jsData.optString("jobKey");
						sri.hide_market_id = jsData.optString("hide_market_id");
						sri.isToApp = jsData.optBoolean("isToApp");
						sri.keyId = jsData.optString("keyId");
						sri.hideId = jsData.optString("a_id");
						sri.className = jsData.optString("className");

						if (fees_id.equals("")) {
							fees_id = jsData.optString("a_id");
						} else {
							fees_id = fees_id + "," + jsData.optString("a_id");
						}
						sri.sort_by = "0";
						pic_path = sri.adImageURL;

						// 圖片已下載過的廣告不再加入
						if(pic_list.get(pic_path) != null){
							continue;
						}
						// Downloads the ad picture off the UI thread and caches it in pic_list by
						// URL; onPostExecute runs on the UI thread, and a failed download leaves
						// no cache entry.
						new AsyncTask<String, Void, Bitmap>(){
							String pic_path_tmp = "";
							@Override
							protected Bitmap doInBackground(String... params) {
								pic_path_tmp = params[0];
								Bitmap bm = null;
								try {
									bm = getPic_Bitmap(params[0]);
									return bm;
								} catch (Exception e) {
									e.printStackTrace();
								}

								return null;
							}
							@Override
							protected void onPostExecute(Bitmap result) {
								super.onPostExecute(result);
								if (result != null){
									pic_list.put(pic_path_tmp, result);
								}

							}
						}.execute(pic_path);

					}

				} else {


					// These checks turn null keys into empty strings so the equals calls below
					// cannot throw.
					try {
						locKey.equals("");
					} catch (NullPointerException e) {
						locKey = "";
					}
					try {
						jobKey.equals("");
					} catch (NullPointerException e) {
						jobKey = "";
					}
					try {
						keyword.equals("");
					} catch (NullPointerException e) {
						keyword = "";
					}
					// The hint is attached to the first non-ad entry handled after page 1 was
					// requested; getShowType values 1, 2 and 3 pick the variant, and an empty type
					// adds none.
					if (isNeedAddShowText == true && !getShowType().equals("")) {
						isNeedAddShowText = false;
						SearchResultShowText mSearchResultShowText = new SearchResultShowText();
						if (getShowType().equals("1")) {
							mSearchResultShowText.veryGood(sri);
						} else if (getShowType().equals("2")) {
							mSearchResultShowText.noGood(sri);
						} else if (getShowType().equals("3")) {
							mSearchResultShowText.uCanDoit(sri);
						}
					}


					// With no condition at all, entries marked hurry 1 or sort_by 11 are skipped
					// and counted in sum; the scroll listener adds sum to the visible position so
					// the skipped entries still count toward reaching the end.
					if (locKey.equals("") && jobKey.equals("") && keyword.equals("") && "".equals(periodKey)
							&& "".equals(vacationKey) && "".equals(postdayKey) && "".equals(educationKey)
							&& "".equals(gradeKey)) {
						if (jsSub.optString("hurry").equals("1") || jsSub.optString("sort_by").equals("11")) {
							++sum; continue;
						}
						sri.isfees = false;
						sri.isCase = false;
						sri.name = jsSub.optString("name");
						sri.comp_name = jsSub.optString("comp_name");
						sri.area = jsSub.optString("area");
						sri.date = jsSub.optString("date");
						sri.salary = jsSub.optString("salary");
						sri.sort_by = jsSub.optString("sort_by");
						sri.fast_response = jsSub.optString("fast_response");
						sri.hurry = jsSub.optString("hurry");
						sri.hideId = key;
					} else {
						sri.isfees = false;
						sri.isCase = false;
						sri.name = jsSub.optString("name");
						sri.comp_name = jsSub.optString("comp_name");
						sri.area = jsSub.optString("area");
						sri.date = jsSub.optString("date");
						sri.salary = jsSub.optString("salary");
						sri.sort_by = jsSub.optString("sort_by");
						sri.fast_response = jsSub.optString("fast_response");
						sri.hurry = jsSub.optString("hurry");
						sri.hideId = key;
					}

				}

				// sort is read for every kept entry, ads included, and drives
				// PartJobListItemComparator.
				sri.sort = jsSub.optString("sort");
				tempItems.add(sri);
				++size;
			}
			// getTotal counts rows added across all pages of this search and is compared with
			// totalRows to decide whether to load more.
			getTotal += size;
			try{
				// Only this page's rows are sorted; rows of earlier pages keep their places.
				Collections.sort(tempItems, new PartJobListItemComparator());
			} catch (Exception e){}

			// 案件
			try {
				// Case rows are appended after the sort, so they follow this page's jobs; each
				// gets sort_by 999, a fixed company text, and hideId set to the last reData key
				// read above.
				if (jsonObj.optJSONArray("case") != null) {
					case_open_type = jsonObj.optString("case_open");
					case_open_url = jsonObj.optString("case_url");

					JSONArray mJs = jsonObj.optJSONArray("case");
					int case_size = 0;
					for (int i = 0; i < mJs.length(); i++) {
						JSONObject jsSub = mJs.optJSONObject(i);
						SearchResultItems sri = new SearchResultItems();
						sri.isCase = true;
						sri.isfees = false;
						sri.key = jsSub.optString("id");
						sri.jobList = jsSub.optString("title_all");
						sri.jobcomp = "範例接案平台";
						sri.jobDesc = jsSub.optString("loc");
						sri.jobdate = "";
						sri.salary = jsSub.optString("price");
						sri.hideId = key;
						sri.sort_by = "999";
						sri.fast_response = "";

						tempItems.add(sri);
						case_size++;
					}
					getTotal += case_size;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// mSearchResult is the list mHandler hands to each new adapter.
			mSearchResult.addAll(tempItems);

			try{
				mMySearchResultAdapter.notifyDataSetChanged();
			}catch (Exception e){
				e.printStackTrace();
			}

			// Message 0 reaches the default branch of mHandler, which builds the adapter and sets
			// up the footer.
			mHandler.sendEmptyMessage(0);
		} else {
			// While the drawer is open only the count is refreshed, for the drawer header.
			if (drawerLayout.isDrawerOpen(lin_drawer)) {
				totalRows = jsonObj.optInt("total");

				mHandler.sendEmptyMessage(3);
			} else {
				// Page 1 shows the widen-conditions text; any later page means the list has ended.
				if (page == 1){
					totalRows = 0;
					iKeys = new String[1];
					iValues = new String[1];
					iKeys[0] = "0";
					iValues[0] = "請嘗試放寬條件\n重新搜尋";
					mHandler.sendEmptyMessage(1);
				} else {
					footerView.removeFooter();
					showToast("已經沒有更多職缺了");
				}
			}
		}

	}

	/**
	 * Fetches the image at Path with a plain HttpURLConnection and decodes it; an empty path
	 * returns null without a request. Network access on the UI thread throws on Android, so it is
	 * called from the AsyncTask in process.
	 */
	private Bitmap getPic_Bitmap(String Path) throws Exception {
		if(!Path.equals("")) {
			URL url = new URL(Path);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();

			Bitmap drawable = BitmapFactory.decodeStream(is, null, null); //取使圖片
			return drawable;
		}else
			return null;
	}

	// -----------------------------------------
	// 監聽返回鍵-----
	// ----------------------------------------
	protected void goBack() {
		// Clears the stored collect_id before leaving; Index is started when hasIndex is false,
		// then this screen finishes.
		setPreferences("AppPublic", "collect_id", "");
		pushIdBackChk();
		if(!hasIndex){
			startActivity(new Intent(getCont(),Index.class));
		}

		finish();
		pageChange(1);
	}

	/**
	 * Back unwinds one layer at a time: submenu to drawer root, drawer to closed, an open area or
	 * job dropdown to closed with a fetch if its key changed, and only then leaves the screen. On
	 * the salary submenu back is ignored while check_salary fails. Every other key goes to the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		setPreferences("AppPublic", "collect_id", "");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (drawerLayout.isDrawerOpen(lin_drawer)) {

				if (level == 1) {
					drawerLayout.closeDrawer(lin_drawer);
				} else {

					if (select_type.equals("salary")) {
						if (!check_salary()) {
						} else {
							level = 1;
							animation(listview_sub, 0, 2000, 0, 0); // 出場宣告

							scroll_main.setVisibility(View.VISIBLE);
							lin_sub.setVisibility(View.GONE);

							selectedCount();
						}
					} else {
						level = 1;
						animation(listview_sub, 0, 2000, 0, 0); // 出場宣告

						scroll_main.setVisibility(View.VISIBLE);
						lin_sub.setVisibility(View.GONE);

						selectedCount();
					}
				}
			} else if (isAreaListOpened) {
				isAreaListOpened = false;
				lin_ex_area.setVisibility(View.GONE);
				String newKey = areaHashMaptoString(area_selected_key);
				if (!newKey.equals(locKey)) {
					locKey = newKey;
					allClearAndgetList();
				}
				color_change();
			} else if (isJobListOpened) {
				isJobListOpened = false;
				lin_ex_job.setVisibility(View.GONE);
				String newKey = jobHashMaptoString(job_selected_key);
				if (!newKey.equals(jobKey)) {
					jobKey = newKey;
					allClearAndgetList();
				}
				color_change();
			} else {
				goBack();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Reloads the saved history text each time the screen returns and redraws the rows; the catch
	 * covers the adapter not existing yet.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 重新取歷史紀錄
		history = getHistory("jobSearchResult");
		try{
			mMySearchResultAdapter.notifyDataSetChanged();

		}catch (Exception e){}
	}

	/**
	 * When isRelogin is set, the current page is fetched again on return to this screen.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (isRelogin == true) {

			Thread th = new Thread(){
				public void run() {
					super.run();
					getList();
					getlistHandler.sendEmptyMessage(0);
				};
			};
			th.start();
		}
		try{
			mMySearchResultAdapter.notifyDataSetChanged();
		} catch (NullPointerException e){};
	}
	public boolean isRelogin = false;

	// -----------------------------------------
	// ADVANCED SEARCH
	// ----------------------------------------

	private int click = 40;
	/**
	 * Scratch lists of ids and labels for the open submenu, rebuilt in submenu and joined by
	 * saveSelected into the selected and selected_txt preferences.
	 */
	private List<String> tmpSelected;
	private List<String> tmpSelected_txt;
	/**
	 * Option id to its row index in the open submenu.
	 */
	private Map<String, Integer> itemChks = new HashMap<String, Integer>();

	private MyBaseAdapter myBaseAdap;

	/**
	 * Ids ticked in the open submenu as handed to myBaseAdap; null when none are saved.
	 */
	private String[] selected = null;
	private String[] selected_txt = null;
	/**
	 * Number of picks in the open submenu, compared with select_num in multiSelChk.
	 */
	private int selCount = 0;

	/**
	 * Points tmpSelected_new at the category's own selection map, so later puts and removes edit
	 * that map directly, then seeds the scratch lists and selCount from it. Keys and labels are
	 * joined with commas and split again, in the map's iteration order.
	 */
	private void selectedCountInit(String type) {

		HashMap<String, String> mHashMap = new HashMap<String, String>();
		String key = "";
		String txt = "";
		if (type.equals("period")) {
			mHashMap = period_selected_key;
			tmpSelected_new = period_selected_key;
		} else if (type.equals("vacation")) {
			mHashMap = vacation_selected_key;
			tmpSelected_new = vacation_selected_key;
		} else if (type.equals("postday")) {
			mHashMap = postday_selected_key;
			tmpSelected_new = postday_selected_key;
		} else if (type.equals("education")) {
			mHashMap = education_selected_key;
			tmpSelected_new = education_selected_key;
		} else if (type.equals("feature")) {
			mHashMap = feature_selected_key;
			tmpSelected_new = feature_selected_key;
		} else if (type.equals("salary")) {
			mHashMap = salary_selected_key;
			tmpSelected_new = salary_selected_key;
		}else if (type.equals("identity")) {
			mHashMap = identity_selected_key;
			tmpSelected_new = identity_selected_key;
		} else if (type.equals("grade")) {
			mHashMap = grade_selected_key;
			tmpSelected_new = grade_selected_key;
		}

		int ii = 0;
		for (Object objK : mHashMap.keySet()) {
			String keyk = "" + objK;// key
			if (ii != 0) {
				key = key + ",";
				txt = txt + ",";
			}
			key = key + keyk;
			// 這算字串用的
			txt = txt + mHashMap.get(keyk);
			ii++;
		}

		selected = key.split(",");
		selected_txt = txt.split(",");

		// With no picks, split still returns one empty string, so the count comes from the key
		// test rather than selected.length.
		if (!"".equals(key)) {
			// 若有選擇時
			selCount = selected.length;
			for (ii = 0; ii < selCount; ii++) {
				tmpSelected.add(selected[ii]);
			}
			for (ii = 0; ii < selected_txt.length; ii++) {
				tmpSelected_txt.add(selected_txt[ii]);
			}
		} else {
			selCount = 0;
		}

		setlin_salary_modeVisbleOrInvisble();
	}

	/**
	 * On the salary submenu, fills the amount boxes from salary_other_key and shows them when a
	 * bound is stored; a stored bound equal to the text null is passed over. It only ever shows
	 * the boxes, never hides them.
	 */
	private void setlin_salary_modeVisbleOrInvisble() {
		if (select_type.equals("salary") && salary_other_key != null) {
			if (salary_other_key.get("salary_min") != null && !salary_other_key.get("salary_min").equals("null")) {
				edit_salary_min.setText(salary_other_key.get("salary_min"));
				lin_salary_mode.setVisibility(View.VISIBLE);
			}
			if (salary_other_key.get("salary_max") != null && !salary_other_key.get("salary_max").equals("null")) {
				edit_salary_max.setText(salary_other_key.get("salary_max"));
				lin_salary_mode.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Reloads the saved ids, joined with slashes, and labels, joined with commas, of select_type
	 * from preferences into the scratch lists; an empty saved key sets selCount to 0.
	 */
	private void selectedCount() {
		String key = "";
		String txt = "";

		if (!getPreferencesString("selected", select_type).equals("")) {
			key = getPreferencesString("selected", select_type);
			txt = getPreferencesString("selected_txt", select_type);
		}

		selected = key.split("/");
		selected_txt = txt.split(",");

		if (!"".equals(key)) {
			// 若有選擇時
			selCount = selected.length;
			for (int ii = 0; ii < selCount; ii++) {
				tmpSelected.add(selected[ii]);
				tmpSelected_txt.add(selected_txt[ii]);
			}

		} else {
			selCount = 0;
		}
	}

	/**
	 * Alias of the open category's selection map once selectedCountInit has run.
	 */
	private HashMap<String, String> tmpSelected_new;
	/**
	 * Loads the option file for filter t (1 to 8), sets select_type, seeds the scratch state from
	 * the current picks, and fills items, iKeys and iValues in sort order before binding the list.
	 * Identity options 8 and 11 are left out. A JSON error is printed and leaves whatever options
	 * were built so far.
	 */
	private void submenu(int t) {


		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		try{
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}catch (NullPointerException e){
			e.printStackTrace();
		}
		// btn_close is the submenu's back arrow and is hidden again on the drawer root.
		btn_close.setVisibility(View.VISIBLE);

		tmpSelected = new ArrayList<String>();
		tmpSelected_txt = new ArrayList<String>();

		switch (t) {
		case 1:

			lin_salary_mode.setVisibility(View.GONE);
			json = getJson("period.json");
			select_type = "period";
			break;
		case 2:

			lin_salary_mode.setVisibility(View.GONE);
			json = getJson("vacation.json");
			select_type = "vacation";
			break;
		case 3:

			lin_salary_mode.setVisibility(View.GONE);
			json = getJson("postday.json");
			select_type = "postday";
			break;
		case 4:

			lin_salary_mode.setVisibility(View.GONE);
			json = getJson("education.json");
			select_type = "education";
			break;
		case 5:

			lin_salary_mode.setVisibility(View.GONE);
			json = getJson("job_feature.json");
			select_type = "feature";
			break;
		case 6:
			setlin_salary_modeVisbleOrInvisble();
			json = getJson("salary.json");
			select_type = "salary";
			break;
		case 7:


			lin_salary_mode.setVisibility(View.GONE);
			json = getJson("identity_status.json");
			select_type = "identity";
			break;
		case 8:

			lin_salary_mode.setVisibility(View.GONE);
			json = getJson("grade.json");
			select_type = "grade";
			break;
		default:
			break;
		}

		selectedCountInit(select_type);

		JSONObject JSonObjType;
		try {
			// The file is a JSON array whose first object maps each option id to an object with
			// title and sort.
			JSonObjType = new JSONArray(json).optJSONObject(0);

			// -------get type------
			Iterator iter = JSonObjType.keys();
			String key = "";
			while (iter.hasNext()) {
				Map<String, String> item = new HashMap<String, String>();
				key = iter.next().toString();
				if(select_type.equals("identity")){
					if( key.equals("8") || key.equals("11") ){
						continue;
					}
				}

				item.put("id", key);
				item.put("name", JSonObjType.optJSONObject(key).optString("title"));
				item.put("sort", JSonObjType.optJSONObject(key).optString("sort"));

				items.add(item);

			}

			// Sorted by the sort field before the arrays are filled, so list position and array
			// index stay aligned.
			items = jsonSort(items, "sort");

			int i = 0;
			Iterator<Map<String, String>> mit = items.iterator();
			iKeys = new String[items.size()];
			iValues = new String[items.size()];

			while (mit.hasNext()) {
				Map<String, String> typeMap = mit.next();
				iKeys[i] = typeMap.get("id");
				iValues[i] = typeMap.get("name");

				itemChks.put(typeMap.get("id"), i);
				i++;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		genListView(1);

	}

	/**
	 * Binds items to a new MyBaseAdapter with the current selection so ticked rows show as
	 * checked, and sets the sub-item click handler.
	 */
	private void genListView(int t) {

		closeLoading();
		String[] from = { "name" };
		int[] to = { R.id.txtv_itemTitle };
		AdapterView.OnItemClickListener onItemSel = this.onItemSel;
		AdapterView.OnItemClickListener onSubItemSel = this.onSubItemSel;

		myBaseAdap = new MyBaseAdapter(getCont(), items, R.layout.item_1row_multi, from, new int[] {
				R.id.item_tv, R.id.lin_salary_input }, selected);
		myBaseAdap.setMenuType(select_type);

		listview_sub.setOnItemClickListener(onSubItemSel);
		listview_sub.setAdapter(myBaseAdap);
		listview_sub.setVisibility(View.VISIBLE);
	}

	private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			multiSelChk(view, position);
		}
	};
	/**
	 * Toggles the tapped option, then resets the adapter's totalKey and totalSelected.
	 */
	private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			multiSelChk(view, position);
			myBaseAdap.totalKey = "";
			myBaseAdap.totalSelected = false;
		}
	};

	/**
	 * Typed salary extras under salary_key, salary_name, salary_min and salary_max; getList sends
	 * the bounds, and this map is slot 11 of hashmap_arr.
	 */
	private HashMap<String, String> salary_other_key;
	private ArrayList<SearchResultSalaryItems> items_salary = new ArrayList<SearchResultSalaryItems>();

	/**
	 * Flips the tapped row and updates the three selection stores together: tmpSelected_new, the
	 * category map, plus the id and label lists, then saves them. Below the cap a tick adds and an
	 * untick removes; at the cap only unticks are taken and a tick shows a toast. For feature with
	 * select_num 5 and selCount 5, a sixth tick is refused.
	 */
	private void multiSelChk(View view, int position) {
		ViewHolder holder = (ViewHolder) view.getTag();
		boolean isSel = holder.cb.isChecked();
		isSel = !isSel;
		myBaseAdap.isSelected.put(position, isSel);
		String item = "" + iKeys[position];
		// Full-width spaces (U+3000) are stripped from the label before it is stored.
		String item_txt = "" + iValues[position].replaceAll("\u3000", "");

		// The cap is chosen on every tap because select_type may change between submenus.
		if (select_type.equals("postday")) {
			select_num = 1;
		} else if (select_type.equals("feature")) {
			select_num = 5;
		} else {
			select_num = 3;
		}
		if (selCount < select_num) {
			if (isSel) {

				// On salary, tapping any row past the first two first clears every ticked row past
				// the first two from the stores and flags, so only the tapped one of those rows is
				// added back below.
				if (select_type.equals("salary") & position != 0 && position != 1) {
					for (Integer keys : myBaseAdap.isSelected.keySet()) {
						if (keys != 0 && keys != 1) {
							if (myBaseAdap.isSelected.get(keys)) {
								tmpSelected_new.remove("" + iKeys[keys]);
								tmpSelected.remove("" + iKeys[keys]);
								tmpSelected_txt.remove("" + iValues[keys]);
								selCount--;
								myBaseAdap.isSelected.put(keys, false);
							}
						}
					}
				}

				tmpSelected_new.put(item, item_txt);
				tmpSelected.add(item);
				tmpSelected_txt.add(item_txt);
				selCount++;



			} else {

				tmpSelected_new.remove(item);
				tmpSelected.remove(item);
				tmpSelected_txt.remove(item_txt);
				selCount--;
			}
		} else {
			if (!isSel) {
				tmpSelected_new.remove(item);
				tmpSelected.remove(item);
				tmpSelected_txt.remove(item_txt);
				selCount--;
			} else {

				showToastShort("最多只能選" + select_num + "項");
			}
		}


		// Keys 80 to 84 switch on the amount inputs; when none of them is picked the inputs are
		// hidden.
		if ( tmpSelected_new.get("80") == null && tmpSelected_new.get("81") == null
				&& tmpSelected_new.get("82") == null && tmpSelected_new.get("83") == null
				&& tmpSelected_new.get("84") == null) {
			lin_salary_mode.setVisibility(View.GONE);
		} else {
			lin_salary_mode.setVisibility(View.VISIBLE);
		}

		saveSelected(select_type);
		myBaseAdap.notifyDataSetChanged();
	}

	/**
	 * Stores the scratch picks as preferences under selected and selected_txt with menuType as
	 * key, ids joined by slashes and labels by commas, so ids 2 and 5 are saved as 2/5. The
	 * category field is set to tmpSelected_new, which selectedCountInit already made the same
	 * object.
	 */
	private void saveSelected(String menuType) {
		String key = "";
		String txt = "";

		key = tmpSelected.size() > 0 ? implode(tmpSelected.toArray(new String[tmpSelected.size()]),
				"/") : "";
		txt = tmpSelected.size() > 0 ? implode(tmpSelected_txt.toArray(new String[tmpSelected.size()]),
				",") : "";

		if (menuType.equals("period")) {
			period_selected_key = tmpSelected_new;
		} else if (menuType.equals("vacation")) {
			vacation_selected_key = tmpSelected_new;
		} else if (menuType.equals("postday")) {
			postday_selected_key = tmpSelected_new;
		} else if (menuType.equals("education")) {
			education_selected_key = tmpSelected_new;
		} else if (menuType.equals("feature")) {
			feature_selected_key = tmpSelected_new;
		} else if (menuType.equals("salary")) {
			salary_selected_key = tmpSelected_new;
		} else if (menuType.equals("identity")) {
			identity_selected_key = tmpSelected_new;
		} else if (menuType.equals("grade")) {
			grade_selected_key = tmpSelected_new;

		}

		setPreferences("selected", menuType, key);
		setPreferences("selected_txt", menuType, txt);
		selectedReSet(menuType);
	}

	/**
	 * Reads the saved picks back, refreshes the row label through selectInit_tmp and gives the ids
	 * to the adapter; an empty saved key sets selected to null.
	 */
	private void selectedReSet(String menuType) {

		String key = getPreferencesString("selected", menuType);
		String txt = getPreferencesString("selected_txt", menuType);
		if (!key.equals("")) {
			selected = key.split("/");
			selected_txt = txt.split(",");
		} else {
			selected = null;
			selected_txt = null;
		}
		selectInit_tmp();
		myBaseAdap.setSelected(selected);
	}

	/**
	 * With t equal to 0, writes each filter row's count label from the size of its map, or blank
	 * when the map is empty; any other t does nothing.
	 */
	private void mSubMenuInit(int t) {

		if (t == 0) {

			try {
				if (grade_selected_key.size() > 0) {
					txtv_grade.setText("已選擇" + grade_selected_key.size() + "項");
				} else {
					txtv_grade.setText("");
				}
			} catch (Exception e) {
				txtv_chose_work_period_status.setText("");
			}

			try {
				if (period_selected_key.size() > 0) {
					txtv_chose_work_period_status.setText("已選擇" + period_selected_key.size() + "項");
				} else {
					txtv_chose_work_period_status.setText("");
				}
			} catch (Exception e) {
				txtv_chose_work_period_status.setText("");
			}


			try {
				if (vacation_selected_key.size() > 0) {
					txtv_chose_vacation.setText("已選擇" + vacation_selected_key.size() + "項");
				} else {
					txtv_chose_vacation.setText("");
				}
			} catch (Exception e) {
				txtv_chose_vacation.setText("");
			}


			try {
				if (postday_selected_key.size() > 0) {
					txdv_job_update.setText("已選擇" + postday_selected_key.size() + "項");
				} else {
					txdv_job_update.setText("");
				}
			} catch (Exception e) {
				txdv_job_update.setText("");
			}



			try {
				if (education_selected_key.size() > 0) {
					txtv_education.setText("已選擇" + education_selected_key.size() + "項");
				} else {
					txtv_education.setText("");
				}
			} catch (Exception e) {
				txtv_education.setText("");
			}

			try {
				if (feature_selected_key.size() > 0) {
					txtv_welfare.setText("已選擇" + feature_selected_key.size() + "項");
				} else {
					txtv_welfare.setText("");
				}
			} catch (Exception e) {
				txtv_welfare.setText("");
			}


			try {
				KLog.d("trace8877", "salary_selected_key:"+salary_selected_key);
				int arr_len = salary_selected_key.size();
				if (salary_selected_key.size() > 0) {
					txtv_salary.setText("已選擇"+arr_len +"項");
				} else {
					txtv_salary.setText("");
				}
			} catch (Exception e) {
				txtv_salary.setText("");
			}


			try {
				if (identity_selected_key.size() > 0) {
					txtv_identity_status.setText("已選擇" + identity_selected_key.size() + "項");
				} else {
					txtv_identity_status.setText("");
				}
			} catch (Exception e) {
				txtv_identity_status.setText("");
			}

		}

	}

	/**
	 * Writes the open submenu's count into its own row label on the drawer root, blank when
	 * selCount is 0.
	 */
	private void selectInit_tmp() {

		String txt = "";
		if (selCount == 0) {
			txt = "";
		} else {
			txt = "已選擇" + selCount + "項";
		}

		if (select_type.equals("period")) {
			txtv_chose_work_period_status.setText(txt);
		} else if (select_type.equals("vacation")) {
			txtv_chose_vacation.setText(txt);
		} else if (select_type.equals("postday")) {
			txdv_job_update.setText(txt);
		} else if (select_type.equals("education")) {
			txtv_education.setText(txt);
		} else if (select_type.equals("feature")) {
			txtv_welfare.setText(txt);
		} else if (select_type.equals("identity")) {
			txtv_identity_status.setText(txt);
		} else if (select_type.equals("grade")) {
			// The salary label shows selCount, and is empty when selCount is 0.
			txtv_grade.setText(txt);
		} else if (select_type.equals("salary")) {
			if (selCount == 0) {
				txt = "";
			} else {
				txt = "已選擇" + selCount + "項";
			}
			txtv_salary.setText(txt);
		}
	}

	/**
	 * Empties every advanced filter map in place, the salary extras and the keyword, and blanks
	 * their labels. Clearing in place keeps hashmap_arr pointing at the live maps. Area and job
	 * picks are kept, and no fetch starts here.
	 */
	private void reSetAdvanced() {
		selCount = 0;
		txtv_chose_work_period_status.setText("");
		txtv_chose_vacation.setText("");
		txdv_job_update.setText("");
		txtv_education.setText("");
		txtv_welfare.setText("");
		txtv_identity_status.setText("");
		txtv_grade.setText("");
		txtv_salary.setText("");
		edit_salary_max.setText("");
		edit_salary_min.setText("");
		salary_code = "";
		salary_txt = "";
		salary_max = "";
		salary_min = "";
		salary_other_key.clear();
		tmpSelected_new.clear();
		period_selected_key.clear();
		vacation_selected_key.clear();
		postday_selected_key.clear();
		education_selected_key.clear();
		feature_selected_key.clear();
		salary_selected_key.clear();
		identity_selected_key.clear();
		grade_selected_key.clear();
		myAutoComplete.setText("");
		keyword = "";
	}

	//-------------------------------
	//  color change
	//-------------------------------

	private void color_change() {
		// Shows count badges for area and job picks and colors each header orange or gray by
		// whether it has picks, with an up arrow while its dropdown is open. Two areas picked with
		// the list closed give badge 2, orange text and the down arrow.
		try {
			if (area_selected_key.size() > 0) {
				txtv_area_lin_total.setText("" + area_selected_key.size());
				lin_area_txtv.setVisibility(View.VISIBLE);
			} else {
				lin_area_txtv.setVisibility(View.GONE);
			}

			if (job_selected_key.size() > 0) {
				txtv_job_lin_total.setText("" + job_selected_key.size());
				lin_job_txtv.setVisibility(View.VISIBLE);
			} else {
				lin_job_txtv.setVisibility(View.GONE);
			}

			if (isAreaListOpened) {
				if (area_selected_key.size() > 0) {
					txtv_area.setTextColor(getResources().getColor(R.color.orange));
					img_area_opened.setImageResource(R.drawable.arrow_up_orang);
				} else {
					txtv_area.setTextColor(getResources().getColor(R.color.gray_search));
					img_area_opened.setImageResource(R.drawable.arrow_up_gray);
				}
			} else {
				if (area_selected_key.size() > 0) {
					txtv_area.setTextColor(getResources().getColor(R.color.orange));
					img_area_opened.setImageResource(R.drawable.arrow_down_orang);
				} else {
					txtv_area.setTextColor(getResources().getColor(R.color.gray_search));
					img_area_opened.setImageResource(R.drawable.arrow_down_gray);
				}
			}
			if (isJobListOpened) {
				if (job_selected_key.size() > 0) {
					txtv_job.setTextColor(getResources().getColor(R.color.orange));
					img_job_opened.setImageResource(R.drawable.arrow_up_orang);
				} else {
					txtv_job.setTextColor(getResources().getColor(R.color.gray_search));
					img_job_opened.setImageResource(R.drawable.arrow_up_gray);
				}

			} else {
				if (job_selected_key.size() > 0) {
					txtv_job.setTextColor(getResources().getColor(R.color.orange));
					img_job_opened.setImageResource(R.drawable.arrow_down_orang);

				} else {
					txtv_job.setTextColor(getResources().getColor(R.color.gray_search));
					img_job_opened.setImageResource(R.drawable.arrow_down_gray);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// -----------------------------------------
	//  -----------------------處理薪水
	// ----------------------------------------

	private boolean check_salary() {
		// Returns true at once unless the salary submenu is open with one of keys 80 to 84 ticked.
		// Otherwise at least one amount is required, and when both are numeric and min is larger
		// they are swapped: 50000 and 30000 become min 30000 and max 50000. Non-numeric input
		// skips the swap. The result goes into salary_other_key and the salary_min and salary_max
		// fields.
		boolean result = true;
		String mSalary_max;
		String mSalary_min;
		try {
			if (!select_type.equals("salary")
					|| (tmpSelected_new.get("80") == null && tmpSelected_new.get("81") == null
					&& tmpSelected_new.get("82") == null && tmpSelected_new.get("83") == null
					&& tmpSelected_new.get("84") == null)) {
				return result;
			}

			mSalary_max = edit_salary_max.getText().toString();
			mSalary_min = edit_salary_min.getText().toString();

			if (mSalary_max.equals("") && mSalary_min.equals("")) {
				showToast("薪資請至少填一個數字");
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		try {
			try {
				if (!mSalary_max.equals("") && !mSalary_min.equals("")) {
					if ((Integer.parseInt(mSalary_min) > Integer.parseInt(mSalary_max))) {
						String tmp = mSalary_min;
						mSalary_min = mSalary_max;
						mSalary_max = tmp;
					}
				}
			} catch (Exception e) {
				// do nothing
			}
			salary_other_key.put("salary_key", salary_code);
			salary_other_key.put("salary_name", salary_txt);
			salary_other_key.put("salary_max", "" + mSalary_max);
			salary_other_key.put("salary_min", "" + mSalary_min);
			salary_min = mSalary_min;
			salary_max = mSalary_max;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Labels of the picked jobs and areas, comma-joined, used by getSearchCondition for the
	 * summary line.
	 */
	String jobName = "";
	String locName = "";
	String otherName = "";

	/**拿取使用者所有的條件
	 *
	 */
	private void drawerORhistoryGetList() {

		// Collects every condition from the selection maps into comma-joined keys and builds adv,
		// the readable summary of the advanced filters. It fetches page 1 only when some key
		// differs from the snapshot taken when the drawer opened.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		try{
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}catch (NullPointerException e){
			e.printStackTrace();
		}

		scroll_main.setVisibility(View.VISIBLE);
		lin_sub.setVisibility(View.GONE);

		keyword = "";
		if (!myAutoComplete.getText().toString().equals("")) {
			keyword = myAutoComplete.getText().toString();
			adv = adv+ keyword;

		}
		adv = "";

		// Each group below appends its keys to one condition string and its labels to adv, 、
		// between labels and + before a group only when adv already has two or more characters.
		// Grade X then period Y and Z give adv X+Y、Z, in map iteration order.
		gradeKey = "";
		int ii = 0;
		for (Object objK : grade_selected_key.keySet()) {

			String key = "" + objK;// key
			if (ii != 0) {
				gradeKey = gradeKey + ",";
				adv = adv + "、";
			}
			gradeKey = gradeKey + key;

			// 這算字串用的
			adv = adv + grade_selected_key.get(key);

			ii++;
		}

		periodKey = "";
		if (period_selected_key.size() > 0 && adv.length() >= 2) {
			adv = adv + "+";
		}
		ii = 0;
		for (Object objK : period_selected_key.keySet()) {

			String key = "" + objK;// key
			if (ii != 0) {
				periodKey = periodKey + ",";
				adv = adv + "、";
			}
			periodKey = periodKey + key;

			// 這算字串用的
			adv = adv + period_selected_key.get(key);

			ii++;
		}
		vacationKey = "";
		if (vacation_selected_key.size() > 0 && adv.length() >= 2) {
			adv = adv + "+";
		}
		ii = 0;
		for (Object objK : vacation_selected_key.keySet()) {

			String key = "" + objK;// key
			if (ii != 0) {
				vacationKey = vacationKey + ",";
				adv = adv + "、";

			}
			vacationKey = vacationKey + key;

			// 這算字串用的
			adv = adv + vacation_selected_key.get(key);

			ii++;
		}
		postdayKey = "";
		if (postday_selected_key.size() > 0 && adv.length() >= 2) {
			adv = adv + "+";
		}
		ii = 0;
		for (Object objK : postday_selected_key.keySet()) {

			String key = "" + objK;// key
			if (ii != 0) {
				postdayKey = postdayKey + ",";
				adv = adv + "、";

			}
			postdayKey = postdayKey + key;
			// 這算字串用的
			adv = adv + postday_selected_key.get(key);
			ii++;
		}
		educationKey = "";
		if (education_selected_key.size() > 0 && adv.length() >= 2) {
			adv = adv + "+";
		}
		ii = 0;
		for (Object objK : education_selected_key.keySet()) {

			String key = "" + objK;// key
			if (ii != 0) {
				educationKey = educationKey + ",";
				adv = adv + "、";

			}
			educationKey = educationKey + key;

			// 這算字串用的
			adv = adv + education_selected_key.get(key);
			ii++;
		}
		featureKey = "";
		if (feature_selected_key.size() > 0 && adv.length() >= 2) {
			adv = adv + "+";
		}
		ii = 0;
		for (Object objK : feature_selected_key.keySet()) {

			String key = "" + objK;// key
			if (ii != 0) {
				featureKey = featureKey + ",";
				adv = adv + "、";

			}
			featureKey = featureKey + key;

			adv = adv + feature_selected_key.get(key);
			ii++;
		}

		identityKey = "";
		if (identity_selected_key.size() > 0 && adv.length() >= 2) {
			adv = adv + "+";
		}
		ii = 0;
		for (Object objK : identity_selected_key.keySet()) {

			String key = "" + objK;// key
			if (ii != 0) {
				identityKey = identityKey + ",";
				adv = adv + "、";

			}
			identityKey = identityKey + key;
			adv = adv + identity_selected_key.get(key);
			ii++;
		}




		// Every salary key goes into salaryKey, but only the labels of 98 and 99 join adv here; a
		// ranged code from 80 to 84 is described below together with its amounts.
		salaryKey = "";
		if (salary_selected_key.size() > 0 && adv.length() >= 2) {
			adv = adv + "+";
		}
		ii = 0;
		int j=0;
		for (Object objK : salary_selected_key.keySet()) {

			String key = "" + objK;// key
			if (ii != 0) {
				salaryKey = salaryKey + ",";

			}
			salaryKey = salaryKey + key;

			if(key.equals("98") || key.equals("99")){

				if (j != 0) {
					adv = adv + "、";
				}
				adv = adv + salary_selected_key.get(key);
				j++;
			}
			ii++;
		}
		try {
			Log.d("SearchResult.class", "salary_selected_key"+ salary_selected_key);
			Log.d("SearchResult.class", "salary_other_key"+ salary_other_key);
			if (salary_other_key != null) {
				// With a ranged code picked, the last such key found becomes salary_code and its
				// label salary_txt, with amounts from salary_other_key. Both bounds give min至max,
				// only min gives min元以上, only max gives max元以下; min 30000 and max 50000 append
				// 30000至50000 after the label.
				if (salary_selected_key.get("80") != null || salary_selected_key.get("81") != null
						|| salary_selected_key.get("82") != null || salary_selected_key.get("83") != null
						|| salary_selected_key.get("84") != null) {
					String my_key = "";
					String my_txt = "";
					for (Object objK : salary_selected_key.keySet()) {
						if (objK.equals("80") || objK.equals("81") || objK.equals("82")|| objK.equals("83") || objK.equals("84")) {
							my_key = "" + objK;// key
							my_txt = salary_selected_key.get(objK);
						}
					}
					salary_code = my_key;
					salary_txt = my_txt;
					salary_min = salary_other_key.get("salary_min");
					salary_max = salary_other_key.get("salary_max");
					if ( salary_selected_key.size()>=2) {
						adv = adv + "、";
					}
					adv = adv + salary_txt;
					if (salary_other_key.get("salary_min") != null
							&& !salary_other_key.get("salary_min").equals("") && !salary_min.equals("null元")&& !salary_min.equals("null") && salary_min != null
							&& salary_other_key.get("salary_max") != null
							&& !salary_other_key.get("salary_max").equals("") && !salary_max.equals("null元") && !salary_max.equals("null") && salary_max != null) {
						adv = adv +salary_min + "至" + salary_max;
					} else if (salary_other_key.get("salary_min") != null
							&& !salary_other_key.get("salary_min").equals("") && !salary_min.equals("null元")) {
						adv = adv +salary_min + "元以上";
					}
					else if (salary_other_key.get("salary_max") != null
							&& !salary_other_key.get("salary_max").equals("") && !salary_max.equals("null元")) {
						adv = adv +salary_max + "元以下";
					}
				}
			}
		} catch (Exception e) {
		}

		chgAdvancedStyle();

		// A leading comma is stripped from adv.
		if (adv.startsWith(",")) {
			adv = subString_new(adv, 1, adv.length());
		}
		Log.d("SearchResult.class", "gradeKey: " + gradeKey);
		Log.d("SearchResult.class", "adv: " + adv);
		// Any difference from the snapshot starts a fresh page-1 search; joining to "" makes a
		// null snapshot compare as the text null.
		if (!("" + lockey_tmp).equals(locKey) || !("" + jobkey_tmp).equals(jobKey)
				|| !("" + keyword_tmp).equals(keyword) || !("" + keyword_tmp).equals(keyword)
				|| !("" + period_tmp).equals(periodKey) || !("" + vacation_tmp).equals(vacationKey)
				|| !("" + postday_tmp).equals(postdayKey) || !("" + education_tmp).equals(educationKey)
				|| !("" + feature_tmp).equals(featureKey) || !("" + identity_tmp).equals(identityKey)
				|| !("" + grade_tmp).equals(gradeKey)
				|| !("" + salary_tmp).equals(salaryKey)
				|| !("" + salary_max_tmp).equals(salary_max)
				|| !("" + salary_min_tmp).equals(salary_min)) {

			// Reset before fetching: the list scrolls to the top, rows and adapter are emptied,
			// and loadShow is cleared so the loading footer is added again.
			listV.setSelection(0);
			try{
				tempItems.clear();
				mMySearchResultAdapter.clear();
				mMySearchResultAdapter.notifyDataSetChanged();
				loadShow = false;
			}catch (Exception e){}

			page = 1;
			getTotal = 0;

			getSearchCondition();
			Log.d("trace00", "isNeedAddHistory:"+isNeedAddHistory);
			Log.d("trace00", "isNeedAddHistory:"+job_selected_key+area_selected_key+keyword+period_selected_key+ vacation_selected_key+postday_selected_key+education_selected_key+feature_selected_key+identity_selected_key+grade_selected_key+salary_selected_key+salary_other_key);
			// Saves the search to history unless it came from a history tap, in which case the
			// flag is re-armed for the next search.
			if(isNeedAddHistory) {
				mSearchResult_History.addHistory(job_selected_key, area_selected_key, keyword, period_selected_key, vacation_selected_key, postday_selected_key, education_selected_key, feature_selected_key, identity_selected_key, grade_selected_key, salary_selected_key, salary_other_key);
			}else {
				isNeedAddHistory = true;
			}
			Thread th = new Thread(){
				public void run() {
					super.run();
					getList();
					getlistHandler.sendEmptyMessage(0);
				};
			};
			th.start();

		}
	}

	// 有進階條件時改為橘色樣式
	private void chgAdvancedStyle() {
		// salaryKey is tested with its commas removed; any advanced key or keyword turns the
		// button orange, while area and job keys do not affect it.
		if (keyword.equals("") && periodKey.equals("") && vacationKey.equals("") && postdayKey.equals("")
				&& educationKey.equals("") && featureKey.equals("") && identityKey.equals("") && gradeKey.equals("")
				&& salaryKey.replaceAll(",", "").equals("")) {
			btn_open.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_search), null,
					null, null);
			btn_open.setTextColor(getResources().getColor(R.color.gray_search));
			btn_open.setText(" 進階篩選");
		} else {
			btn_open.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_search_o), null,
					null, null);
			btn_open.setTextColor(getResources().getColor(R.color.orange));
			btn_open.setText(" 進階篩選");
		}
	}

	/**
	 * True until the score hint is attached after page 1 is requested.
	 */
	private boolean isNeedAddShowText = true;
	/**
	 * Whether the loading footer has been added for the current search; reset whenever the list is
	 * cleared.
	 */
	private boolean loadShow = false;

	/**
	 * Runs after each fetch. It clears isGetting so scrolling can request another page, then hands
	 * a non-null reply to process. A failed first page shows the reload panel, and a failed later
	 * page shows a tap-to-reload footer and sets needRefresh.
	 */
	Handler getlistHandler = new Handler() {
		public void handleMessage(Message msg) {
			isGetting = false;
			if (jsonObj_search != null) {


				try {
					// The history tip is shown once, as recorded in the tips preference, only when
					// the summary title is not the empty-search text; hideTask hides it about five
					// seconds later.
					if (!getPreferencesString("tips", "history").equals("yes")
							&& !txtv_search_title.getText().toString().equals("最近搜尋紀錄")) {
						setPreferences("tips", "history", "yes");
						txtv_tips.setVisibility(View.VISIBLE);
						new hideTask().execute();
					}
				} catch (Exception e) {
				}
				include_reload.setVisibility(View.GONE);
				process(jsonObj_search);
			} else {
				if(page == 1){
					closeLoading();
					include_reload.setVisibility(View.VISIBLE);
					txtv_title.setText("系統忙碌");
				} else {
					footerView.addFooterView("點擊重新載入",1);
					needRefresh = true;
				}
			}
		};
	};

	/**
	 * Sleeps five seconds in the background, then messages Handler, which hides txtv_tips on the
	 * UI thread.
	 */
	class hideTask extends AsyncTask<Void, Integer, Boolean> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Thread.sleep(5000);
				Handler.sendEmptyMessage(0);
			} catch (Exception e) {

			}
			return true;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {

		}

		@Override
		protected void onPostExecute(Boolean result) {

		}
	}

	//-------------------------------
	//  沒有網路的handler
	//-------------------------------

	Handler noHandler = new Handler(){
		// Closes the loader and, when chkConnection(true) returns true and the screen is not
		// finishing, offers a dialog that either retries the current page or leaves the screen.
		public void handleMessage(Message msg) {
			closeLoading();
			if (chkConnection(true))
			{
				if(!isFinishing())
					DialogUtils.showDialog_two(SearchResult.this, new DialogUtils.DialogListener(){

						@Override
						public void ok() {
							showLoading(getCont(), R.string.alt_loading);

							Thread th = new Thread(){
								public void run() {
									super.run();
									getList();
									getlistHandler.sendEmptyMessage(0);
								};
							};
							th.start();
						}

						@Override
						public void cancel() {
							finish();
							pageChange(1);
						}
					});
			}
		};
	};


	/**
	 * URL of the ad image being queued in process.
	 */
	String pic_path = "";
	double rat = 1.3;
	/**
	 * Updates the screen after process. Message 3 only sets the drawer count. Every other message
	 * refreshes the title total and then: 9 shows a connection toast, 1 shows the empty view, and
	 * anything else builds a new adapter over mSearchResult and sets up the footer.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			listV.setVisibility(View.VISIBLE);
			lin_loading.setVisibility(View.GONE);
			chgAdvancedStyle();

			switch (msg.what) {

			case 3:
				txtv_total2.setText("" + totalRows);
				break;

			default:

				closeLoading();

				// page_max is totalRows divided by pageRows, rounded up: 45 rows at 20 per page
				// leave 5, so page_max is 2 + 1 = 3, while 40 rows give exactly 2.
				int sub_pagination = totalRows % pageRows;
				int page_max = 0;
				if (sub_pagination == 0) {
					page_max = totalRows / pageRows;
				} else {
					page_max = (totalRows / pageRows) + 1;
				}

				// Totals above 999 get a thousands comma, with the remainder zero-padded to three
				// digits: 12005 becomes 12 and 5, shown as 12,005.
				String total_str = "" + totalRows;
				if (totalRows > 999) {
					int tmp1 = totalRows % 1000;
					String tmp2 = "" + tmp1;
					if (tmp1 < 10) {
						tmp2 = "00" + tmp1;
					} else if (tmp1 < 100) {
						tmp2 = "0" + tmp1;
					}

					total_str = totalRows / 1000 + "," + tmp2;
				}
				setHeadTitle(getResources().getString(R.string.tit_search_result) + "共 " + total_str + " 筆職缺");
				txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

				switch (msg.what) {
				case 9:
					showToast(R.string.toast_connWarning);
					break;

				case 1:
					txtv_total2.setText("0");
					txtv_title.setText("共0筆職缺");
					listV.setVisibility(View.GONE);
					nothing.setVisibility(View.VISIBLE);
					break;

				default:

					listV.setVisibility(View.GONE);
					// A new adapter over mSearchResult is built each time, but only page 1
					// attaches it to listV.
					mMySearchResultAdapter = new MySearchResultAdapter(SearchResult.this,mIntents,mCollectManger,isRelogin,case_open_type,case_open_url,history,mSearchResult);
					mMySearchResultAdapter.notifyDataSetChanged();

					if (page == 1){
						if (!loadShow) {
							footerView.addFooterView("讀取中", 0);
							needRefresh = false;
							loadShow = true;
						}
						listV.setAdapter(mMySearchResultAdapter);

						// Paging is enabled only when more rows exist than the pages loaded so
						// far; 45 rows on page 1 exceed 20, so the scroll listener is installed.
						if (totalRows>(pageRows*page)){
							listV.setOnScrollListener(scrollListener);
						} else {
							footerView.removeFooter();
						}
					} else {
						// On the last page the loading footer is removed.
						if (page_max == page){
							footerView.removeFooter();

						}
					}
					listV.setVisibility(View.VISIBLE);
					break;

				}
			}
		};
	};

	/**
	 * Index just past the last visible row, updated on every scroll.
	 */
	private int currLoc=0;
	/**
	 * Entries skipped by process because of hurry or sort_by; added to currLoc so the end-of-list
	 * check still fires.
	 */
	private int sum = 0;
	/**
	 * Rows added so far in this search, compared with totalRows.
	 */
	private int getTotal = 0;
	private FooterView footerView;
	/**
	 * Stops a second page request from starting before getlistHandler has handled the first.
	 */
	private boolean isGetting = false;
	private int mPosition;
	private int lvChildTop;

	/**
	 * When scrolling stops with a connection, pull-to-refresh is enabled only at the very top. If
	 * the last visible row plus skipped entries has reached the rows received while fewer than
	 * totalRows have arrived, the next page is requested once: 20 received of 45 with currLoc 20
	 * fetches page 2. When everything has arrived the footer is removed and a no-more-jobs toast
	 * shows.
	 */
	private AbsListView.OnScrollListener scrollListener=new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
				if (chkConnection()) {
					mPosition = view.getFirstVisiblePosition();
					View v = view.getChildAt(0);
					lvChildTop = (v == null) ? 0 : v.getTop();
					if (mPosition == 0 && lvChildTop == 0){
						laySwipe.setEnabled(true);
					}else{
						laySwipe.setEnabled(false);
					}
					if ((currLoc+sum)>=getTotal && getTotal < totalRows){
						if (!isGetting) {
							isGetting = !isGetting;

							++page;
							Thread th = new Thread(){
								public void run() {
									super.run();
									getList();
									getlistHandler.sendEmptyMessage(0);
								};
							};
							th.start();


						}
					}else if(getTotal >= totalRows){
						footerView.removeFooter();
						try {
							if ((currLoc+sum)>=getTotal){
								showToast("已經沒有更多職缺了");
							}
						} catch (Exception e) {
						}
					}
				}

			}
		}
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			currLoc = (firstVisibleItem+visibleItemCount);
		}
	};
	private String salary_code = "";
	private String salary_txt = "";
	private boolean needRefresh = false;
	/**
	 * Tapping the footer retries only after a failed later page; page already holds the failed
	 * number, so the same page is requested again. needRefresh is cleared on every touch, and
	 * false is returned so the touch is not consumed.
	 */
	private View.OnTouchListener reloadTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (needRefresh){
				footerView.addFooterView("讀取中", 0);
				try {
					Thread th = new Thread(){
						public void run() {
							super.run();
							getList();
							getlistHandler.sendEmptyMessage(0);
						};
					};
					th.start();

				} catch (Exception e) {
				}
			}
			needRefresh = false;
			return false;
		}
	};

	/**
	 * Joins area keys with commas and rebuilds locName from the labels. A key ending in 001 other
	 * than 3001001 is cut to its first 7 characters when it has 10, or its first 4 when it has 7,
	 * so 1234567001 is sent as 1234567.
	 */
	public String areaHashMaptoString(HashMap<String, String> areaMap) {
		locName = "";
		String key = "";
		int ii = 0;
		for (Object objK : areaMap.keySet()) {

			if (ii != 0) {
				key = key + ",";
				locName = locName + ",";
			}
			locName = locName + areaMap.get(objK);

			if (objK.toString().endsWith("001") && !objK.equals("3001001")) {
				if (objK.toString().length() == 10) {
					key = key + subString_new(objK.toString(), 0, 7);
				} else if (objK.toString().length() == 7) {
					key = key + subString_new(objK.toString(), 0, 4);
				}

			} else {
				key = key + objK;
			}

			ii++;
		}

		return key;
	}

	/**
	 * Joins job keys with commas and rebuilds jobName from the labels in the same order.
	 */
	public String jobHashMaptoString(HashMap<String, String> jobMap) {

		String key = "";
		jobName = "";
		int ii = 0;
		for (Object objK : jobMap.keySet()) {

			if (ii != 0) {
				key = key + ",";
				jobName = jobName + ",";
			}
			jobName = jobName + jobMap.get(objK);
			key = key + objK;
			ii++;
		}
		return key;
	}

	/**
	 * Which dropdown is open; the header click handlers close the other one before opening either.
	 */
	private boolean isAreaListOpened = false;
	private boolean isJobListOpened = false;


	// --------------地區------------//
	private String mainKey = "";

	private int mainKeylen = 0;
	private FrameLayout content_frame;
	// 左邊清單選單用
	private ListView list_area_main;
	private ListView list_area_sub;
	private List<Map<String, String>> area_main_items = new ArrayList<Map<String, String>>();
	private Map<String, List<Map<String, String>>> area_sub_itemss = new HashMap<String, List<Map<String, String>>>();
	private List<Map<String, String>> items4 = new ArrayList<Map<String, String>>();
	private List<Map<String, String>> items5 = new ArrayList<Map<String, String>>();// sub
	/**
	 * Rows built for the current page in process before they are added to mSearchResult.
	 */
	private ArrayList<SearchResultItems> tempItems;

	private List<Map<String, String>> area_main_tempItems;
	private List<Map<String, String>> area_sub_tempItems;
	/**
	 * Title of the area group tapped last.
	 */
	String area_title = "台北市";

	private MyArrayAdapterMain myArrayAdapterMain;
	private MyArrayAdapterSub myArrayAdapterSub;
	private String title = "";
	private HashMap<String, Boolean> area_isMenuOpen;
	/**
	 * Tick flags per area key, reset by area_clear and filled through HistoryInit.
	 */
	private HashMap<String, Boolean> area_isSelected;

	// --------------地區------------//
	//
	//

	// --------------職業------------//
	private List<Map<String, String>> job_main_items = new ArrayList<Map<String, String>>();
	private Map<String, List<Map<String, String>>> job_sub_itemss = new HashMap<String, List<Map<String, String>>>();
	private List<Map<String, String>> job_main_tempItems;
	private List<Map<String, String>> job_sub_tempItems;
	private String title_job = "";
	private int mainKeylen_len_job = 0;
	private String mainKey_job = "";
	private HashMap<String, Boolean> job_isMenuOpen;
	private HashMap<String, Boolean> job_isSelected;
	/**
	 * Picked code to label per filter. These objects are placed in hashmap_arr, so clearing them
	 * in place keeps history replay working on the same maps.
	 */
	private HashMap<String, String> salary_selected_key;
	private HashMap<String, String> identity_selected_key;
	private HashMap<String, String> area_selected_key;
	private HashMap<String, String> job_selected_key;
	private HashMap<String, String> postday_selected_key;
	private HashMap<String, String> feature_selected_key;
	private HashMap<String, String> education_selected_key;
	private HashMap<String, String> vacation_selected_key;
	private HashMap<String, String> period_selected_key;
	private HashMap<String, String> grade_selected_key;
	MyArrayAdapterMain myArrayAdapterMain_job;
	MyArrayAdapterSub myArrayAdapterSub_job;
	// --------------職業------------//

	// 0為職業,1為地區
	HashMap[] hashmap_arr;
	/**
	 * Pick counts; area_total is set from the number of comma parts in locKey.
	 */
	private int area_total = 0;
	private int job_total = 0;
	/**
	 * Most picks allowed: 10 areas and 5 jobs, enforced in the sub-list click handlers.
	 */
	private int maxAreaSel = 10;
	private int maxJobSel = 5;
	String[] item = new String[10];

	private LinearLayout lin_main;
	private TextView txtv_total2;
	private Button btn_ok;
	private Button btn_open;
	private TextView nothing;
	TextView txtv_search;
	TextView txtv_search_title;

	/**
	 * OK buttons commit the dropdown's picks to locKey or jobKey and fetch from page 1 only if the
	 * joined key changed, then close the dropdown; clear buttons only untick, without fetching.
	 */
	private View.OnClickListener onClick_ExList = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.btn_area_ok_select:
			case R.id.btn_area_ok:
				String newKey = areaHashMaptoString(area_selected_key);
				if (!newKey.equals(locKey)) {
					locKey = newKey;
					page = 1;
					allClearAndgetList();
				}
				isAreaListOpened = false;
				lin_ex_area.setVisibility(View.GONE);
				content_frame.setVisibility(View.VISIBLE);

				break;

			case R.id.lin_job_clear:
			case R.id.btn_job_clear_select:
				job_clear();
				break;
			case R.id.btn_job_ok_select:
			case R.id.btn_job_ok:
				newKey = jobHashMaptoString(job_selected_key);
				if (!newKey.equals(jobKey)) {
					jobKey = newKey;
					page = 1;
					allClearAndgetList();
				}
				isJobListOpened = false;
				lin_ex_job.setVisibility(View.GONE);
				content_frame.setVisibility(View.VISIBLE);

				break;

			case R.id.lin_area_clear:
			case R.id.btn_area_clear_select:
				area_clear();
				break;

			default:
				break;
			}
			color_change();
		}

	};



	/**
	 * Snapshots taken when the drawer opens; drawerORhistoryGetList fetches only when a live key
	 * differs. grade_tmp and identity_tmp start as null.
	 */
	String jobkey_tmp = "";

	String lockey_tmp = "";
	String keyword_tmps = "";
	String period_tmp = "";
	String vacation_tmp = "";
	String postday_tmp = "";
	String education_tmp = "";
	String feature_tmp = "";
	String salary_tmp = "";
	String salary_max_tmp = "";
	String salary_min_tmp = "";
	String keyword_tmp = "";
	String grade_tmp;
	String identity_tmp;

	/**
	 * Builds the two-level job picker from job.json with the first group shown. Tapping a group
	 * swaps in a sub-adapter for it. Tapping a sub item unticks it, or ticks it while fewer than
	 * maxJobSel keys are picked, and counts and badges are refreshed after every tap. Any error
	 * shows a toast asking to reopen the app.
	 */
	private void job_init() {
		try {

			final DeMenuList mDeMenuList = new DeMenuList(SearchResult.this, getJson("job.json"), "", "",
					"yes");
			title_job = mDeMenuList.main_items.get(0).title;
			mainKeylen_len_job = mDeMenuList.main_items.get(0).idx.length();
			mainKey_job = mDeMenuList.main_items.get(0).idx;

			myArrayAdapterMain_job = new MyArrayAdapterMain(getCont(), R.layout.item_maptree_1, mDeMenuList.main_items,
					job_selected_key, "");
			myArrayAdapterSub_job = new MyArrayAdapterSub(getCont(), R.layout.item_maptree_2, mDeMenuList.sub_items
					.get(mDeMenuList.main_items.get(0).idx), job_isSelected, "", "", job_selected_key, mainKey_job,
					title_job, isSearchKeyWoedType);

			list_job_main.setAdapter(myArrayAdapterMain_job);
			list_job_sub.setAdapter(myArrayAdapterSub_job);

			list_job_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
										long id) {
					title_job = mDeMenuList.main_items.get(position).title;
					mainKeylen_len_job = mDeMenuList.main_items.get(position).idx.length();
					mainKey_job = mDeMenuList.main_items.get(position).idx;
					myArrayAdapterMain_job.setSelectWho(position);
					myArrayAdapterMain_job.notifyDataSetChanged();
					myArrayAdapterSub_job = new MyArrayAdapterSub(getCont(), R.layout.item_maptree_2,
							mDeMenuList.sub_items.get(mDeMenuList.main_items.get(position).idx), job_isSelected, "",
							"", job_selected_key, mainKey_job, title_job, isSearchKeyWoedType);

					list_job_sub.setAdapter(myArrayAdapterSub_job);
					myArrayAdapterSub_job.notifyDataSetChanged();

				}
			});

			list_job_sub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
										long id) {

					String idx = myArrayAdapterSub_job.getItemKey(position);
					String title = "" + myArrayAdapterSub_job.getTitle(position);

					if (myArrayAdapterSub_job.isSelected.get(idx) != null
							&& myArrayAdapterSub_job.isSelected.get(idx)) {

						// When isAll or hasAll reports the group-wide case, the group key is
						// removed instead of the item key.
						if (myArrayAdapterSub_job.isAll(idx)
								|| myArrayAdapterSub_job.hasAll(idx)) {
							job_selected_key.remove(mainKey_job);
						} else {
							job_selected_key.remove(idx);
						}
					} else
					if (job_selected_key.size() < maxJobSel) {

						// Picking the all item removes each item of the visible group and stores
						// the group key with the group title; the size check above counts the keys
						// held before this merge.
						if (myArrayAdapterSub_job.isAll(idx)) {

							for (ResumeMenuItem rmi : myArrayAdapterSub_job.getList()) {
								job_selected_key.remove(rmi.idx);
							}
							job_selected_key.put(mainKey_job, title_job);

						} else {
							job_selected_key.put(idx, title);

						}
					} else {
						showToastShort("最多只能選擇" + maxJobSel + "項");
					}

					color_change();
					txtv_lin_jobsel.setText("" + job_selected_key.size());
					txtv_job_lin_total.setText("" + job_selected_key.size());
					myArrayAdapterMain_job.initLoc();
					myArrayAdapterSub_job.init_forResult();
					myArrayAdapterMain_job.notifyDataSetChanged();
					myArrayAdapterSub_job.notifyDataSetChanged();
				}
			});
		} catch (Exception e) {
			showToast("請嘗試重新開啟APP");
		}

	}

	/**
	 * Same layout as job_init for areas, capped by maxAreaSel. Key 3002004 is handled as a single
	 * item even where the all rule would apply, and a title containing 上海市 is stored as just 上海市.
	 */
	private void area_init() {
		try {

			final DeMenuList mDeMenuList = new DeMenuList(SearchResult.this, getJson("location.json"), "", "",
					"yes");
			title = mDeMenuList.main_items.get(0).title;
			mainKeylen = mDeMenuList.main_items.get(0).idx.length();
			mainKey = mDeMenuList.main_items.get(0).idx;
			myArrayAdapterMain = new MyArrayAdapterMain(getCont(), R.layout.item_maptree_1,
					mDeMenuList.main_items, area_selected_key, "");
			myArrayAdapterSub = new MyArrayAdapterSub(getCont(), R.layout.item_maptree_2,
					mDeMenuList.sub_items.get(mDeMenuList.main_items.get(0).idx),
					mDeMenuList.isSelected, "", "", area_selected_key, mainKey, title,
					isSearchKeyWoedType);

			list_area_main.setAdapter(myArrayAdapterMain);
			list_area_sub.setAdapter(myArrayAdapterSub);

			list_area_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
										long id) {
					title = mDeMenuList.main_items.get(position).title;
					mainKeylen = mDeMenuList.main_items.get(position).idx.length();
					mainKey = mDeMenuList.main_items.get(position).idx;
					myArrayAdapterMain.setSelectWho(position);
					myArrayAdapterMain.notifyDataSetChanged();
					area_title = myArrayAdapterMain.getTitle(position);
					myArrayAdapterSub = new MyArrayAdapterSub(getCont(), R.layout.item_maptree_2,
							mDeMenuList.sub_items.get(mDeMenuList.main_items.get(position).idx),
							mDeMenuList.isSelected, "", "", area_selected_key, mainKey, title,
							isSearchKeyWoedType);
					list_area_sub.setAdapter(myArrayAdapterSub);
					myArrayAdapterSub.notifyDataSetChanged();

				}
			});

			list_area_sub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
										long id) {

					String idx = "" + myArrayAdapterSub.getItemKey(position);
					String title = "" + myArrayAdapterSub.getTitle(position);
					if (myArrayAdapterSub.isSelected.get(idx) != null
							&& myArrayAdapterSub.isSelected.get(idx)) {
						if (idx.equals("3002004")
								|| (!myArrayAdapterSub.isAll(idx) && !myArrayAdapterSub.hasAll(idx))) {
							area_selected_key.remove(idx);
						} else {
							area_selected_key.remove(mainKey);
						}
					} else if (area_selected_key.size() < maxAreaSel) {

						if (idx.equals("3002004") || !myArrayAdapterSub.isAll(idx)) {
							if (title.contains("上海市")) {
								title = "上海市";
							}
							area_selected_key.put(idx, title);
						} else {

							for (ResumeMenuItem rmi : myArrayAdapterSub.getList()) {
								area_selected_key.remove(rmi.idx);
							}
							area_selected_key.put(mainKey, SearchResult.this.title);
						}
					} else {
						showToastShort("最多只能選擇" + maxAreaSel + "項");
					}

					color_change();
					txtv_lin_areasel.setText("" + area_selected_key.size());
					txtv_area_lin_total.setText("" + area_selected_key.size());
					myArrayAdapterSub.init_forResult();
					myArrayAdapterMain.initLoc();
					myArrayAdapterMain.notifyDataSetChanged();
					myArrayAdapterSub.notifyDataSetChanged();
				}

			});
		} catch (Exception e) {
			showToast("請嘗試重新開啟APP");
		}
	}


	// ------------------------------------------
	// 對初始化的物件並做事件監聽
	// ------------------------------------------

	private void init_onclick() {

		// Wires every listener; the views must already be bound by findVIews.
		btn_back2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				goBack();
			}
		});

		// Closing the drawer by any means runs drawerORhistoryGetList through drawerListener.
		drawerLayout.setDrawerListener(drawerListener);

		// lin_sub consumes every touch, so taps on the submenu do not reach the drawer root
		// beneath it.
		lin_sub.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// 分類
		lin_work_period_status.setOnClickListener(onClick_submenu);
		lin_vacation.setOnClickListener(onClick_submenu);
		lin_job_update.setOnClickListener(onClick_submenu);
		lin_education.setOnClickListener(onClick_submenu);
		lin_welfare.setOnClickListener(onClick_submenu);
		lin_salary.setOnClickListener(onClick_submenu);
		lin_identity_status.setOnClickListener(onClick_submenu);
		lin_grade.setOnClickListener(onClick_submenu);

		// -----------------------------------------
		// 清除重設 監聽
		// ----------------------------------------
		lin_clearall.setOnClickListener(onClick);

		lin_clear_all_case.setOnClickListener(onClick);
		btn_close.setOnClickListener(onClick);
		btn_ok.setOnClickListener(onClick);
		btn_open.setOnClickListener(onClick);
		lin_area.setOnClickListener(onClick);
		lin_job.setOnClickListener(onClick);
		lin_area_clear.setOnClickListener(onClick_ExList);
		lin_job_clear.setOnClickListener(onClick_ExList);
		btn_area_ok.setOnClickListener(onClick_ExList);
		btn_job_ok.setOnClickListener(onClick_ExList);

		btn_job_ok_select.setOnClickListener(onClick_ExList);
		btn_job_clear_select.setOnClickListener(onClick_ExList);
		btn_area_ok_select.setOnClickListener(onClick_ExList);
		btn_area_clear_select.setOnClickListener(onClick_ExList);

		// history
		btn_history.setOnClickListener(onClick);
		lin_history_click.setOnClickListener(onClick);
		lin_hostory_click2.setOnClickListener(onClick);
		btn_history_open.setOnClickListener(onClick);
		lin_history_clear.setOnClickListener(onClick);

		// reload
		btn_reload.setOnClickListener(onClick);

	}

	//-------------------------------
	//   HashMap
	//-------------------------------
	private Button btn_history_clear;
	//將條件HashMap內容直接修改，
	private void HistoryInit(int arr_type, String key, String name){

		// Applies one condition by type. AREA and JOB clear that picker, let
		// SearchResult_JobArea_Select tick the keys and then set locKey or jobKey from it; JOB_gcm
		// ticks job keys directly; 2 to 9 put key and label pairs into hashmap_arr slots; salary
		// fills slots 10 and 11. Keys split on commas, labels on commas when present, otherwise on
		// 、.
		Log.d("HistoryInitHistoryInit", "type: "+arr_type+", Select: "+key+", SelectName: "+name);
		String[] keyArr, nameArr;

		keyArr = key.split(",");


		if(name.contains(",")){
			nameArr = name.split(",");
		} else {
			nameArr = name.split("、");
		}


		switch (arr_type){
			// The area labels are looked up from key with the condition table; area_total follows
			// the comma parts of the resulting locKey.
			case AREA:
				area_clear();
				SearchResult_JobArea_Select mSearchResult_JobArea_Select_Select_loc = new SearchResult_JobArea_Select(SearchResult.this);
				String keysName = new SearchJobConditionTable().getValueFromJson(getCont(), "aa", key);
				mSearchResult_JobArea_Select_Select_loc.initArea(key, keysName, area_isSelected, area_selected_key);
				locKey = mSearchResult_JobArea_Select_Select_loc.getKey();
				locName = mSearchResult_JobArea_Select_Select_loc.getName();
				area_total = locKey.split(",").length;
				txtv_lin_areasel.setText(mSearchResult_JobArea_Select_Select_loc.getKeyCount());
				txtv_area_lin_total.setText(mSearchResult_JobArea_Select_Select_loc.getKeyCount());
				lin_area_txtv.setVisibility(View.VISIBLE);
				break;
			case JOB:
				job_clear();
				String keysName_job = new SearchJobConditionTable().getValueFromJson(getCont(), "ab", key);
				SearchResult_JobArea_Select mSearchResult_JobArea_Select_Select = new SearchResult_JobArea_Select(SearchResult.this);
				mSearchResult_JobArea_Select_Select.initJob(key, keysName_job, job_isSelected, job_selected_key);
				jobKey = mSearchResult_JobArea_Select_Select.getKey();
				jobName = mSearchResult_JobArea_Select_Select.getName();
				job_total = jobKey.split(",").length;
				txtv_job_lin_total.setText(mSearchResult_JobArea_Select_Select.getKeyCount());
				txtv_lin_jobsel.setText(mSearchResult_JobArea_Select_Select.getKeyCount());
				lin_job_txtv.setVisibility(View.VISIBLE);
				break;
			// A 7-character key also ticks every known job key sharing those 7 leading characters;
			// a single key of any other length becomes jobKey directly.
			case JOB_gcm:
				try {
					if (key.contains(",")) {
						String jobKey_tmp[] = key.split(",");
						String jobName_tmp[];
						if(name.contains(",")){
							jobName_tmp = name.split(",");
						} else {
							jobName_tmp = name.split("、");
						}

						for(int i=0; i<jobKey_tmp.length; i++){
							if(jobKey_tmp[i].length()==7){
								for(String key_tmp: job_isSelected.keySet()){
									if(subString_new(key_tmp, 0, 7).equals(subString_new(jobKey_tmp[i], 0, 7))){
										job_isSelected.put(key_tmp, true);
									}
								}
							}
							job_isSelected.put(jobKey_tmp[i], true);
							job_selected_key.put(jobKey_tmp[i], jobName_tmp[i]);
						}
						txtv_job_lin_total.setText(""+jobKey_tmp.length);
						txtv_lin_jobsel.setText(""+jobKey_tmp.length);
					} else {
						if(key.length()==7){
							for(String key_tmp: job_isSelected.keySet()){
								if(subString_new(key_tmp, 0, 7).equals(subString_new(key, 0, 7))){
									job_isSelected.put(key_tmp, true);
								}
							}
						} else {
							this.jobKey = key;
							job_isSelected.put(key, true);
						}
						jobName = name;
						job_isSelected.put(key, true);
						txtv_lin_jobsel.setText("1");
						job_selected_key.put(key, name);
						txtv_job_lin_total.setText("1");
					}
					lin_job_txtv.setVisibility(View.VISIBLE);
				} catch (Exception e){

				}
				break;

			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				// Several keys are paired with labels by position, so keys 1,2 with labels A、B put
				// 1 to A and 2 to B.
				if (keyArr.length > 1) {
					for (int i = 0; i < keyArr.length; i++) {
						this.hashmap_arr[arr_type].put(keyArr[i], nameArr[i]);
					}
				} else {
					this.hashmap_arr[arr_type].put(key, name);
				}
				break;

			// A key outside 80 to 84, 98 and 99 means keyArr holds a code, a min and an optional
			// max: 80,30000,50000 stores 80 with min 30000 and max 50000, taking the label from
			// salary.json. Otherwise each key is stored with its label, and a ranged key also
			// copies the current salary_min and salary_max into slot 11.
			case salary:

				// 是否含有薪資代碼以外的值
				boolean hasOtherKey = false;

				for(String _key:keyArr){
					if(!(_key.equals("80") || _key.equals("81") || _key.equals("82") || _key.equals("83") || _key.equals("84") || _key.equals("98") || _key.equals("99"))){
						hasOtherKey = true;
						break;
					}
				}
				if(hasOtherKey){
					String name_tmp = new GetJson(this).getValueByKey("salary.json", keyArr[0]);
					this.hashmap_arr[arr_type].put(keyArr[0], name_tmp);
					this.hashmap_arr[arr_type+1].put("salary_key", keyArr[0]);
					this.hashmap_arr[arr_type+1].put("salary_name", name_tmp);
					this.hashmap_arr[arr_type+1].put("salary_min", keyArr[1]);

					if(keyArr.length>2) {
						this.hashmap_arr[arr_type + 1].put("salary_max", keyArr[2]);
					} else {
						this.hashmap_arr[arr_type + 1].put("salary_max", "");
					}
				} else {
					for (int i = 0; i < keyArr.length; i++) {

						if (keyArr[i].equals("80") || keyArr[i].equals("81") || keyArr[i].equals("82") || keyArr[i].equals("83") || keyArr[i].equals("84")) {
							this.hashmap_arr[arr_type].put(keyArr[i], nameArr[i]);
							this.hashmap_arr[arr_type + 1].put("salary_key", keyArr[i]);
							this.hashmap_arr[arr_type + 1].put("salary_name", nameArr[i]);
							this.hashmap_arr[arr_type + 1].put("salary_min", salary_min);
							this.hashmap_arr[arr_type + 1].put("salary_max", salary_max);
						} else {
							this.hashmap_arr[arr_type].put(keyArr[i], nameArr[i]);
						}
					}
				}
				break;

			default:
				break;
		}
		color_change();
	}

	// -----------------------------------------
	// 主程式
	// ----------------------------------------

	public SearchResult() {
	}

	/**
	 * Unticks every area, empties area_selected_key in place and zeroes the counters; locKey is
	 * left as is. The adapter refresh fails quietly when area_init has not yet built the adapters.
	 */
	private void area_clear() {
		locName = "";
		for (Object key : area_isSelected.keySet()) {
			area_isSelected.put("" + key, false);
		}
		area_selected_key.clear();
		area_total = 0;
		txtv_lin_areasel.setText("0");
		txtv_area_lin_total.setText("0");

		try {
			myArrayAdapterMain.initLoc();
			myArrayAdapterSub.init();
			myArrayAdapterMain.notifyDataSetChanged();
			myArrayAdapterSub.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same reset for jobs; jobKey is left as is and callers update it.
	 */
	private void job_clear() {
		jobName = "";
		for (Object key : job_isSelected.keySet()) {
			job_isSelected.put("" + key, false);
		}
		job_selected_key.clear();

		job_total = 0;
		txtv_lin_jobsel.setText("0");
		txtv_job_lin_total.setText("0");
		try {
			myArrayAdapterMain_job.initLoc();
			myArrayAdapterSub_job.init();

			myArrayAdapterMain_job.notifyDataSetChanged();
			myArrayAdapterSub_job.notifyDataSetChanged();
		} catch (Exception e) {
		}
	}

	/**
	 * Readable summary of the advanced filters from drawerORhistoryGetList, and the full summary
	 * line built by getSearchCondition.
	 */
	String adv = "";
	String allword = "";

	/**
	 * Builds the summary from area labels, job labels, the typed keyword and adv, joined by +; the
	 * keyword and adv get a + only when the text so far has at least two characters. Area 台北市 with
	 * keyword 工程師 gives 台北市+工程師. The text is shown through txtv_searchHandler.
	 */
	private void getSearchCondition() {
		allword = "";
		if (!locName.equals("")) {
			allword = allword + locName;
		}
		if (!jobName.equals("")) {
			if (!allword.equals("")) {
				allword = allword + "+";
			}
			allword = allword + jobName;

		}

		if (allword.endsWith("+")) {
			allword = subString_new(allword, 0, allword.length() - 1);
		}

		if (!myAutoComplete.getText().toString().equals("")) {

			if (allword.length() >= 2) {
				allword = allword + "+" + myAutoComplete.getText().toString();
			} else {
				allword = allword + myAutoComplete.getText().toString();
			}
		}
		if (allword.endsWith("+")) {
			allword = subString_new(allword, 0, allword.length() - 1);
		}
		if (!adv.equals("")) {
			if (allword.length() >= 2) {
				allword = allword + "+" + adv;
			} else {
				allword = allword + adv;
			}
		}
		if (allword.endsWith("+")) {
			allword = subString_new(allword, 0, allword.length() - 1);
		}
		if (allword.equals("")) {

		}
		txtv_searchHandler.sendEmptyMessage(0);
	}

	/**
	 * Sets the summary; an empty one shows the recent-search title instead.
	 */
	Handler txtv_searchHandler = new Handler() {

		public void handleMessage(Message msg) {
			txtv_search.setText(allword);
			if(txtv_search.getText().equals("")) {
				txtv_search_title.setText("最近搜尋紀錄");
			} else {
				txtv_search_title.setText("");
			}
		};
	};



	// -----------------------------------------
	// 進階搜尋左邊選單切換
	// ----------------------------------------

	private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {

		@Override
		public void onDrawerStateChanged(int arg0) {
		}

		@Override
		public void onDrawerSlide(View arg0, float arg1) {
		}

		@Override
		public void onDrawerOpened(View arg0) {
		}

		@Override
		public void onDrawerClosed(View arg0) {
			// Closing the drawer applies the filters, and an unchanged set does not fetch.
			drawerORhistoryGetList();
		}
	};

	String[][] area_keys = new String[][] { { "3001001", "3001002", "3001003", "3001025", "3001004", "3001019" },
			{ "3001005", "3001010", "3001015", "3001012", "3001017", }, { "3001009", "3001006", "3001026", "3001013", "3001014" },
			{ "3001016", "3001018", "3001020" }, { "3001022", "3001021", "3001023", "3001024" }, { "3002", "3002006", "3002007", "3002004", "3002010", },
			{ "3003", "3004", "3005", "3006", "3007", "3008", } };
	String[][] area_keys2 = new String[][] { { "3001001", "3001002", "3001003", "3001025", "3001004", "3001019" },
			{ "3001005", "3001010", "3001015", "3001012", "3001017", }, { "3001009", "3001006", "3001026", "3001013", "3001014" },
			{ "3001016", "3001018", "3001020" }, { "3001022", "3001021", "3001023", "3001024" } };

	private boolean job_init_ok = true;

	String selectWho = "";

	private HashMap<String, String> selected_key = new HashMap<String, String>();
	public HashMap<String, Boolean> isSelected_job = new HashMap<String, Boolean>();
	public HashMap<String, Boolean> isSelected_area = new HashMap<String, Boolean>();

	private boolean isSearchKeyWoedType = false;

	/**
	 * Creates the advanced selection maps and builds hashmap_arr from them before binding views;
	 * the array holds these objects, so the area and job maps must already exist, as onCreate
	 * ensures.
	 */
	private void findVIews() {
		btn_history_clear = (Button)findViewById(R.id.btn_history_clear);
		lin_history_click = (LinearLayout)findViewById(R.id.lin_history_click);
		lin_hostory_click2 = (LinearLayout)findViewById(R.id.lin_hostory_click2);
		period_selected_key = new HashMap<String, String>();
		vacation_selected_key = new HashMap<String, String>();
		postday_selected_key = new HashMap<String, String>();
		education_selected_key = new HashMap<String, String>();
		feature_selected_key = new HashMap<String, String>();
		identity_selected_key = new HashMap<String, String>();
		salary_selected_key = new HashMap<String, String>();
		salary_other_key = new HashMap<String, String>();
		tmpSelected_new = new HashMap<String, String>();

		grade_selected_key = new HashMap<String, String>();
		keyword_face = new HashMap<String, String>();
		// Slot order is fixed: 0 job, 1 area, 2 keyword_face, 3 grade, 4 period, 5 vacation, 6
		// postday, 7 education, 8 feature, 9 identity, 10 salary, 11 salary extras; HistoryInit
		// and history replay index by it.
		hashmap_arr = new HashMap[]{job_selected_key, area_selected_key, keyword_face
				, grade_selected_key
				, period_selected_key, vacation_selected_key, postday_selected_key, education_selected_key, feature_selected_key
				, identity_selected_key
				, salary_selected_key, salary_other_key
		};



		myAutoComplete = (AutoCompleteTextView)findViewById(R.id.myautocomplete);
		mSearchResult_AutoKeyWord = new SearchResult_AutoKeyWord(this);
		mSearchResult_AutoKeyWord.init(myAutoComplete);

		lin_ex_area = (LinearLayout) findViewById(R.id.lin_ex_area);
		lin_ex_job = (LinearLayout) findViewById(R.id.lin_ex_job);
		lin_area_clear = (LinearLayout) findViewById(R.id.lin_area_clear);
		lin_job_clear = (LinearLayout) findViewById(R.id.lin_job_clear);
		btn_area_ok = (Button) findViewById(R.id.btn_area_ok);
		btn_job_ok = (Button) findViewById(R.id.btn_job_ok);

		txtv_lin_areasel = (TextView) findViewById(R.id.txtv_lin_areasel);
		txtv_lin_jobsel = (TextView) findViewById(R.id.txtv_lin_jobsel);
		txtv_area_lin_total = (TextView) findViewById(R.id.txtv_area_lin_total);
		txtv_job_lin_total = (TextView) findViewById(R.id.txtv_job_lin_total);
		txtv_area_lin_total = (TextView) findViewById(R.id.txtv_area_lin_total);
		lin_job_txtv = (LinearLayout) findViewById(R.id.lin_job_txtv);
		lin_area_txtv = (LinearLayout) findViewById(R.id.lin_area_txtv);

		img_area_opened = (ImageView) findViewById(R.id.img_area_opened);
		img_job_opened = (ImageView) findViewById(R.id.img_job_opened);
		layoutInflater = getLayoutInflater();
		btn_back2 = (ImageButton) findViewById(R.id.btn_back2);
		lin_salary_mode = (LinearLayout) findViewById(R.id.lin_salary_mode);
		edit_salary_min = (EditText) findViewById(R.id.edit_salary_min);
		edit_salary_max = (EditText) findViewById(R.id.edit_salary_max);
		mSearchResult = new ArrayList<SearchResultItems>();
		pic_list = new HashMap<String, Bitmap>();
		listV = (ListView) findViewById(R.id.listView_result);
		nothing = (TextView) findViewById(R.id.nothing);
		txtv_search = (TextView)findViewById(R.id.txtv_search);
		txtv_search_title = (TextView)findViewById(R.id.txtv_search_title);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		lin_drawer = (LinearLayout) findViewById(R.id.lin_drawer);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_close = (ImageButton) findViewById(R.id.btn_close);
		btn_close.setBackgroundResource(R.drawable.submenu_back);
		lin_sort = (LinearLayout) findViewById(R.id.lin_sort);
		// Locked closed so swipe gestures cannot open the drawer; btn_open opens it in code.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		// 工作時段
		lin_work_period_status = (LinearLayout) findViewById(R.id.lin_work_period_status);
		// 休假制度
		lin_vacation = (LinearLayout) findViewById(R.id.lin_vacation);
		// 職缺刊登日
		lin_job_update = (LinearLayout) findViewById(R.id.lin_job_update);
		// 學歷限制
		lin_education = (LinearLayout) findViewById(R.id.lin_education);
		// 職缺特色
		lin_welfare = (LinearLayout) findViewById(R.id.lin_welfare);
		// 薪資範圍
		lin_salary = (LinearLayout) findViewById(R.id.lin_salary);
		// 身分類別
		lin_identity_status = (LinearLayout) findViewById(R.id.lin_identity_status);
		// 職務性質
		lin_grade = (LinearLayout) findViewById(R.id.lin_grade);
		// 清除重設
		lin_clearall = (LinearLayout) findViewById(R.id.lin_clearall);
		// 子選單
		lin_sub = (LinearLayout) findViewById(R.id.lin_sub);
		// 已選擇項目
		txtv_chose_work_period_status = (TextView) findViewById(R.id.txtv_chose_work_period_status);
		txtv_chose_vacation = (TextView) findViewById(R.id.txtv_chose_vacation);
		txdv_job_update = (TextView) findViewById(R.id.txdv_job_update);
		txtv_education = (TextView) findViewById(R.id.txtv_education);
		txtv_welfare = (TextView) findViewById(R.id.txtv_welfare);
		txtv_salary = (TextView) findViewById(R.id.txtv_salary);
		txtv_identity_status = (TextView) findViewById(R.id.txtv_identity_status);
		txtv_grade = (TextView) findViewById(R.id.txtv_chose_grade);

		btn_open = (Button) findViewById(R.id.btn_open);
		scroll_main = (ScrollView) findViewById(R.id.scroll_main);
		listview_sub = (ListView) findViewById(R.id.listview_sub);
		lin_main = (LinearLayout) findViewById(R.id.lin_main);
		txtv_total2 = (TextView) findViewById(R.id.txtv_total2);
		txtv_advtitle = (TextView) findViewById(R.id.txtv_advtitle);

		// -------------
		txtv_area = (TextView) findViewById(R.id.txtv_area);
		txtv_job = (TextView) findViewById(R.id.txtv_job);
		lin_area = (LinearLayout) findViewById(R.id.lin_area);
		lin_job = (LinearLayout) findViewById(R.id.lin_job);
		content_frame = (FrameLayout) findViewById(R.id.content_frame);
		list_area_main = (ListView) findViewById(R.id.list_area_main);
		list_area_sub = (ListView) findViewById(R.id.list_area_sub);
		list_job_main = (ListView) findViewById(R.id.list_job_main);
		list_job_sub = (ListView) findViewById(R.id.list_job_sub);
		btn_job_ok_select = (Button) findViewById(R.id.btn_job_ok_select);
		btn_job_clear_select = (Button) findViewById(R.id.btn_job_clear_select);
		btn_area_ok_select = (Button) findViewById(R.id.btn_area_ok_select);
		btn_area_clear_select = (Button) findViewById(R.id.btn_area_clear_select);
		// 清除全部選項
		lin_clear_all_case = (LinearLayout) findViewById(R.id.lin_clear_all_case);
		lin_loading = (LinearLayout) findViewById(R.id.lin_loading);
		btn_history = (Button) findViewById(R.id.btn_history);
		btn_history_open = (Button) findViewById(R.id.btn_history_open);
		lin_history = (LinearLayout) findViewById(R.id.lin_history);
		lin_history_clear = (LinearLayout) findViewById(R.id.lin_history_clear);

		include_reload = (View)findViewById(R.id.include_reload);
		// btn_reload and lin_reload are looked up inside the included reload layout.
		btn_reload = (Button)include_reload.findViewById(R.id.btn_reload);
		lin_reload = (LinearLayout) include_reload.findViewById(R.id.lin_reload);

		txtv_tips = (TextView)findViewById(R.id.txtv_tips);
	}

	String fileName = "searchHistory.json";

	private boolean isHistoryOpened = false;

	CollectManger mCollectManger;
	private MySearchResultAdapter mMySearchResultAdapter;

	TextView txtv_tips;
	/**
	 * Hides the history tip when hideTask signals.
	 */
	Handler Handler = new Handler() {
		public void handleMessage(Message msg) {

			txtv_tips.setVisibility(View.GONE);


		};
	};

	Intents mIntents;
	ArrayList<SearchResultItems> mSearchResult;
	/**
	 * Ad images by URL; an ad whose URL is already here is not added again in process.
	 */
	public HashMap<String, Bitmap> pic_list;

	private LinearLayout lin_grade, lin_area_clear, lin_job_clear;
	private TextView txtv_grade, txtv_area, txtv_job, txtv_history_cleaner;
	private ListView listV, list_job_sub, list_job_main;

	ArrayAdapter<String> adapterlist;
	JSONObject jsonObj_search;
	private String json_salary;
	private String key;
	private String target;
	View view;

	// 清空列表並顯示讀取中
	Handler clearHandler = new Handler() {
		// Hides the list, shows the loader and drops the rows; mSearchResult gets a new empty
		// list, so the next adapter built in mHandler starts from it. It runs as a posted message,
		// after the caller has returned.
		public void handleMessage(Message msg) {
			listV.setVisibility(View.GONE);
			lin_loading.setVisibility(View.VISIBLE);
			try {
				tempItems.clear();
				mSearchResult = new ArrayList<>();
				mMySearchResultAdapter.clear();
				mMySearchResultAdapter.notifyDataSetChanged();
			} catch (Exception e) {
			}
			try {
				loadShow = false;
			} catch (Exception e) {
			}

		};
	};

	// -----------------------------------------
	// 下拉重新整理
	// ----------------------------------------
	private SwipeRefreshLayout laySwipe;
	private boolean isOnRefresh = false;

	/**
	 * After a 100 ms delay, stops the spinner and restarts the search from page 1 with fees_id and
	 * getTotal reset.
	 */
	private SwipeRefreshLayout.OnRefreshListener onSwipeToRefresh = new SwipeRefreshLayout.OnRefreshListener() {

		@Override
		public void onRefresh() {
			laySwipe.setRefreshing(true);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					laySwipe.setRefreshing(false);
					isOnRefresh = true;
					page = 1;
					fees_id = "";
					getTotal = 0;
					allClearAndgetList();
				}
			}, 100);
		}
	};

	private void init_SR() {
		laySwipe = (SwipeRefreshLayout) findViewById(R.id.laySwipe);
		laySwipe.setOnRefreshListener(onSwipeToRefresh);
		laySwipe.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
				android.R.color.holo_green_light, android.R.color.holo_orange_light);
	}

	/**
	 * Restarts the search with the current keys: the list is cleared through clearHandler, the
	 * summary rebuilt, the search saved to history and getTotal zeroed before a worker thread
	 * fetches. page is not changed here, so callers that need page 1 set it first.
	 */
	private void allClearAndgetList() {
		clearHandler.sendEmptyMessage(0);
		getSearchCondition();
		mSearchResult_History.addHistory(job_selected_key, area_selected_key, keyword, period_selected_key, vacation_selected_key, postday_selected_key, education_selected_key, feature_selected_key, identity_selected_key, grade_selected_key, salary_selected_key, salary_other_key);
		getTotal = 0;
		Thread th = new Thread(){
			public void run() {
				super.run();
				getList();
				getlistHandler.sendEmptyMessage(0);
			};
		};
		th.start();
	}


}
