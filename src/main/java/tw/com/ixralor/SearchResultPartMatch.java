/*
 * Lists job search results fetched page by page from the server, for general, part-time or
 * job-match searches, and lets the user narrow general searches through a filter drawer. onCreate
 * reads the conditions from the Intent extras, normalizes the area and job codes, and calls
 * getList, which fills the shared mPost map and starts sendPostRunnable on a new thread. process
 * turns the JSON reply into SearchResultItems and posts them to mHandler, which appends them to
 * result and binds MyAdapter on the main thread. Filter choices live in preferences under keys
 * suffixed with sort_id, and closing the drawer with OK reloads from page 1. Star taps collect or
 * uncollect a job through a second request path that reports to mHandler2 through the shared
 * job_id, lin_ and icon_img_ fields.
 */
package tw.com.ixralor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapter;
import tw.com.ixralor.utils.ViewHolder;

/**
 * Calls inherited AppPublic helpers (ok_http, preference getters and setters, loading dialog,
 * collect bookkeeping, file storage) unqualified. The three Handlers are field initializers
 * created with the activity, so their handleMessage runs on the main thread while the requests run
 * on plain worker threads.
 */
public class SearchResultPartMatch extends AppPublic {
	/**
	 * Used by go_next_touch to open a case row's web page; fees_touch builds its own instance on
	 * each tap.
	 */
	Intents mIntents;
	/**
	 * Request parameters, rebuilt from scratch by getList, uncollect and goFolder.
	 * sendPostRunnable and sendPostRunnable2 read this field when their thread runs, so they send
	 * whichever map was assigned last; the noHandler retry resends it unchanged.
	 */
	HashMap<String, String> mPost;
	private ListView listV;
	private TextView nothing;
	private TextView txtv_search_title;
	private LinearLayout lin_drawer;
	private LinearLayout lin_main;
	private LinearLayout lin_work_period_status;
	private LinearLayout lin_vacation;
	private LinearLayout lin_job_update;
	private LinearLayout lin_education;
	private LinearLayout lin_welfare;
	private LinearLayout lin_salary;
    private LinearLayout lin_salary_mode;
	private LinearLayout lin_clearall;
	private LinearLayout lin_sub;
	private LinearLayout lin_sort;
	private Button btn_clear;
	private ImageButton btn_back2;
	TextView txtv_search;
	
	private TextView txtv_total2;

	private TextView txtv_advtitle;

	private TextView txtv_chose_work_period_status;
	private TextView txtv_chose_vacation;
	private TextView txdv_job_update;
	private TextView txtv_education;
	private TextView txtv_welfare;
	private TextView txtv_salary;
	private ImageButton btn_close;

	private Button btn_ok;
	private Button btn_open;
	private ScrollView scroll_main;
	private DrawerLayout drawerLayout;
	private ListView listview_sub;
	private LinearLayout lin_area;
	private LinearLayout lin_job;
	private TextView txtv_area;
	private TextView txtv_job;
    private EditText edit_salary_max;
    private EditText edit_salary_min;
    private LinearLayout lin_salary_self;
	private LinearLayout lin_salary_self_addview;
	private Spinner spinner_salary;
	private MyBaseAdapter myBaseAdap;

	/**
	 * Comes in through the extras and goes back to Search in goBack; it stays null when the extra
	 * is absent.
	 */
	private HashMap<String, String> whereLoc_02;

	/**
	 * Every row loaded so far, across all pages, in list order. List positions, view tags and the
	 * per-position maps below all index into it, and mHandler clears it only when page is 1.
	 */
	ArrayList<SearchResultItems> result;
	/**
	 * Ad images already downloaded, keyed by image URL, so a recycled ad row reuses the bitmap
	 * instead of fetching it again.
	 */
	public HashMap<String, Bitmap> pic_list;
	/**
	 * Per list position, written as a decimal string, these maps hold the views that getView last
	 * bound for that position, plus the row's hideId in idsList. The touch listeners, uncollect
	 * and goFolder reach a row's star, spinner, background and title through them.
	 */
	public HashMap<String, ImageView> c_icon_arrayList;
	public HashMap<String, LinearLayout> loading_arrayList;
	public HashMap<String, LinearLayout> lin_main_arrayList;
	public HashMap<String, TextView> text_row1;
	public HashMap<String, String> idsList;

	/**
	 * True for a part-time search; it selects the partTime module in getList and the row shape in
	 * process, and it hides the filter button.
	 */
	private Boolean is_parttime;
	private String key;
	/**
	 * Area and job codes are slash-separated lists that are sent with commas; the *_n fields hold
	 * their display text.
	 */
	private String locKey = "";
	private String locKey_n = "";
	private String jobKey = "";
	private String jobKey_n = "";
	private String periodKey = "";// 上班時段
	private String vacationKey = "";// 休假制度
	private String postdayKey = "";// 刊登日期
	private String featureKey = "";// 特色
	private String educationKey = "";// 學歷
	private String salaryKey = "";// 薪資
	private String salary_min = "";// 薪資
	private String salary_max = "";// 薪資

	/**
	 * Sent as "ad" with any literal "null" text removed.
	 */
	private String keyword = "";
	private String search = "";
	private String jobMatchId = "";
	private String jobMatchConditionName = "";

	/**
	 * Part-time conditions copied from the extras and sent unchanged, except ab, which onCreate
	 * converts and trims.
	 */
	private String ca = "", cb = "", cc = "", cd = "", ab = "", ad = "";

	/**
	 * Paging state: page is 1-based and grows by one per scroll-triggered request, totalRows is
	 * the server's total count, and pageRows (20) is only used to work out the page count and
	 * whether more pages exist.
	 */
	private boolean noData = true;
	private int page = 1;
	private int totalRows = 0;
	private int pageRows = 20;
	private int currLoc = 0;
	private MyAdapter myAdapter = null;
	private LayoutInflater layoutInflater;
	LinearLayout lin_;
	ImageView icon_img_;
	private String job_id;

	/**
	 * history holds the comma-joined ids of rows already opened, read from the inner file named
	 * here; rows whose hideId appears in it are drawn as read.
	 */
	private boolean hasHistory = true;
	private String history = "";
	private String fileName_list = "rec_searchList.json";

	JSONObject jsonObject;
	JSONObject jsonObject2;
	/**
	 * Comma-joined a_id values of every ad row received so far; each page request sends it back
	 * and process appends to it, e.g. "" then "12" then "12,15".
	 */
	private String fees_id = "";
	
	/**
	 * Set by clear-all; while it is set, goBack copies the last saved filter set back into the
	 * live filter keys before leaving.
	 */
	private boolean needResaveLastSearch = false;
	
	/**
	 * Suffix appended to every filter preference key, so each sort_id keeps its own selections,
	 * e.g. "period" + 2 reads "period2".
	 */
	private int sort_id = 0;
	
	/**
	 * 1 while the drawer shows its main menu, 2 while a submenu list is shown; onKeyDown uses it
	 * to decide whether back closes the drawer or returns to the main menu.
	 */
	private int level = 1;
	/**
	 * How and where case rows are opened; process replaces both with the server's case_open and
	 * case_url, and go_next_touch swaps the "caseid" marker in the URL for the row's case key.
	 */
	private String case_open_type = "2";
	private String case_open_url = "";

	/**
	 * Worker for the request built by uncollect. A reply with data and a true result removes the
	 * job from the local collect record and tells mHandler2 to show the empty star (1); any other
	 * reply keeps the filled star (0), and no reply at all also shows the connection toast through
	 * noHandler3.
	 */
	class sendPostRunnable2 implements Runnable {
		public sendPostRunnable2() {
		}

		@Override
		public void run() {
			// 訪問網路並獲取伺服端返回的json字串
			jsonObject2 = ok_http(mPost);
			if (jsonObject2 != null) {
				if (!jsonObject2.optBoolean("noData") && jsonObject2.optBoolean("result")) {
					delCollect(0, job_id);
					mHandler2.sendEmptyMessage(1);
				} else {
					mHandler2.sendEmptyMessage(0);
				}
			} else {
				mHandler2.sendEmptyMessage(0);
				noHandler3.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * Rows of the page being processed; process makes a fresh list per reply and hands it to
	 * mHandler, which appends it to result.
	 */
	private ArrayList<SearchResultItems> tempItems;

	/**
	 * Set when a star tap needs a login, so onRestart reloads the list from page 1.
	 */
	private boolean isRelogin = false;
	private FooterView footerView;
	/**
	 * Touching the footer starts a new list request only while needRefresh is set, and every touch
	 * clears the flag; returning false lets the touch continue to other handlers.
	 */
	private View.OnTouchListener reloadTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (needRefresh) {
				footerView.addFooterView("讀取中", 0);
				try {
					new Thread() {
						public void run() {
							super.run();
							getList();
						}
					}.start();
				} catch (Exception e) {

				}
			}
			needRefresh = false;
			return false;
		}
	};
	/**
	 * Copied from the extras.
	 */
	boolean hasHistorySame = false;

	/**
	 * Binds the views and creates the per-row maps; onCreate runs it before init_onclick and
	 * footer_init, which need these views.
	 */
	private void init() {
		layoutInflater = getLayoutInflater();
		btn_clear = findViewById(R.id.btn_clear);
		btn_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// tempItems stays null until the first reply, so the catch keeps an early tap
					// from failing; no server call is made, and the list stays without an adapter
					// until mHandler sets a new one.
					tempItems.clear();
					result.clear();
					listV.setAdapter(null);
				} catch (Exception e) {
				}
			}
		});
		btn_back2 = findViewById(R.id.btn_back2);
		lin_salary_self = findViewById(R.id.lin_salary_self);
		lin_salary_self_addview = findViewById(R.id.lin_salary_self_addview);
		lin_salary_mode = findViewById(R.id.lin_salary_mode);
		spinner_salary = findViewById(R.id.spinner_salary);
        edit_salary_min = findViewById(R.id.edit_salary_min);
        edit_salary_max = findViewById(R.id.edit_salary_max);
		
		result = new ArrayList<>();
		pic_list = new HashMap<>();
		c_icon_arrayList = new HashMap<>();
		loading_arrayList = new HashMap<>();
		lin_main_arrayList = new HashMap<>();
		text_row1 = new HashMap<>();
		idsList = new HashMap<>();
		listV = findViewById(R.id.listView_result);
		nothing = findViewById(R.id.nothing);
		txtv_search_title = findViewById(R.id.txtv_search_title);
		drawerLayout = findViewById(R.id.drawer_layout);
		lin_drawer = findViewById(R.id.lin_drawer);
		btn_ok = findViewById(R.id.btn_ok);
		btn_close = findViewById(R.id.btn_close);
		btn_close.setBackgroundResource(R.drawable.submenu_back);
		lin_sort = findViewById(R.id.lin_sort);
		// Locked closed so swiping cannot open the drawer; btn_open still opens it through
		// openDrawer.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		lin_work_period_status = findViewById(R.id.lin_work_period_status);
		lin_vacation = findViewById(R.id.lin_vacation);
		lin_job_update = findViewById(R.id.lin_job_update);
		lin_education = findViewById(R.id.lin_education);
		lin_welfare = findViewById(R.id.lin_welfare);
		lin_salary = findViewById(R.id.lin_salary);
		lin_clearall = findViewById(R.id.lin_clearall);
		lin_sub = findViewById(R.id.lin_sub);
		txtv_chose_work_period_status = findViewById(R.id.txtv_chose_work_period_status);
		txtv_chose_vacation = findViewById(R.id.txtv_chose_vacation);
		txdv_job_update = findViewById(R.id.txdv_job_update);
		txtv_education = findViewById(R.id.txtv_education);
		txtv_welfare = findViewById(R.id.txtv_welfare);
		txtv_salary = findViewById(R.id.txtv_salary);
		btn_open = findViewById(R.id.btn_open);
		scroll_main = findViewById(R.id.scroll_main);
		listview_sub = findViewById(R.id.listview_sub);
		lin_main = findViewById(R.id.lin_main);
		txtv_total2 = findViewById(R.id.txtv_total2);
		txtv_advtitle = findViewById(R.id.txtv_advtitle);

		txtv_area = findViewById(R.id.txtv_area);
		txtv_job = findViewById(R.id.txtv_job);
		lin_area = findViewById(R.id.lin_area);
		lin_job = findViewById(R.id.lin_job);

	}

	private void init_onclick() {
		// drawerListener is what reloads the list once the drawer closes after OK.
		drawerLayout.setDrawerListener(drawerListener);
		// 如果不加這一行的touch事件 click會從scroll_main繼續穿透到main
		lin_sub.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// 準備submenu listener
		lin_work_period_status.setOnClickListener(onClick_submenu);
		lin_vacation.setOnClickListener(onClick_submenu);
		lin_job_update.setOnClickListener(onClick_submenu);
		lin_education.setOnClickListener(onClick_submenu);
		lin_welfare.setOnClickListener(onClick_submenu);
		lin_salary.setOnClickListener(onClick_submenu);

		lin_clearall.setOnClickListener(onClick);
		btn_close.setOnClickListener(onClick);
		btn_ok.setOnClickListener(onClick);
		btn_open.setOnClickListener(onClick);

		lin_area.setOnClickListener(onClick);
		lin_job.setOnClickListener(onClick);
	}

	private void footer_init() {
		footerView = new FooterView(this, listV);
		// The footer's touch listener is the retry path reloadTouchListener.
		footerView.footerView.setOnTouchListener(reloadTouchListener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_search_result_part_match, false);
		mIntents = new Intents(this);
		init();
		init_onclick();
		footer_init();
		// The loading dialog stays up until mHandler or noHandler closes it, or until the
		// no-extras branch below closes it at once.
		showLoading(getCont(), R.string.alt_loading);
		getHistory();
		// An empty history becomes "0", which makes getView take its read-history branch; "0" only
		// matches a row whose hideId is "0" in the ",id," test.
		if (history.equals("")) {
			history = "0";
		}
		Bundle b = getIntent().getExtras();
		// Defaults to false, so a missing extra means a general search.
		is_parttime = false;
		if (b != null) {
			locKey = b.getString("locKey"); // 代號
			jobKey = b.getString("jobKey");

			// Commas are dropped before the codes are split on "/".
			if (jobKey != null)
				jobKey = jobKey.replaceAll(",", "");

			if (jobKey == null || "".equals(jobKey)) {

			} else {
				// Each job code ending in "000" is cut to its first seven characters, e.g.
				// "1234567000/7654321123" becomes "1234567/7654321123".
				String[] temp = jobKey.split("/");
				String jobNows = "";
				for (int i = 0; i < temp.length; i++) {
					if (temp[i].endsWith("000")) {
						jobNows += temp[i].substring(0, 7);
					} else {
						jobNows += temp[i];
					}
					if (i != temp.length - 1) {
						jobNows += "/";
					}
				}
				jobKey = jobNows;
			}

			if (locKey == null || "".equals(locKey)) {

			} else {
				// Area codes ending in "001" are cut the same way: "1234567001" becomes "1234567".
				String[] temp = locKey.split("/");
				String nowLoc = "";
				for (int i = 0; i < temp.length; i++) {
					if (temp[i].endsWith("001")) {
						nowLoc += temp[i].substring(0, 7);
					} else {
						nowLoc += temp[i];
					}
					if (i != temp.length - 1) {
						nowLoc += "/";
					}
				}
				locKey = nowLoc;
			}

			// Bundle.getString returns null for a missing key; the null checks later in getList
			// and process allow for that.
			locKey_n = b.getString("locKey_n"); // 地區中文
			jobKey_n = b.getString("jobKey_n");
			periodKey = b.getString("periodKey");
			vacationKey = b.getString("vacationKey");
			postdayKey = b.getString("postdayKey");
			educationKey = b.getString("educationKey");
			keyword = b.getString("keyword");
			jobMatchId = b.getString("jobMatchId");
			search = b.getString("search");
			// sort_id is read here, before getList uses it to build preference keys.
			is_parttime = b.getBoolean("is_parttime");
			sort_id = b.getInt("sort_id");
			key = b.getString("key");
			hasHistorySame = b.getBoolean("hasHistorySame");

			// whereLoc_02 is replaced only when the extra exists.
			if ((HashMap<String, String>) b.getSerializable("whereLoc_02") != null)
				whereLoc_02 = (HashMap<String, String>) b.getSerializable("whereLoc_02");

			// The filter drawer applies only to general searches, so its button is hidden for
			// part-time and job-match lists.
			if (is_parttime || (jobMatchId != null && !jobMatchId.equals(""))) {
				btn_open.setVisibility(View.GONE);
			}

			if (is_parttime) {
				ca = b.getString("ca");
				cb = b.getString("cb");
				cc = b.getString("cc");
				cd = b.getString("cd");
				ab = b.getString("ab");
				ad = b.getString("ad");

				// 時間舊資料轉新資料
				if (ab != null && !("").equals(ab))
					ab = ab.replace("/", ",");
				// Each part-time code whose characters from index 7 on are exactly "000" is cut to
				// seven characters, e.g. "1234567000,7654321" becomes "1234567,7654321", and the
				// trailing comma added by the loop is cut off at the end. A code shorter than
				// seven characters makes substring throw, and the catch leaves ab in its
				// comma-separated form.
				try {
					if (ab != null) {
						String[] tempA = ab.split(",");
						StringBuilder ab_tmp = new StringBuilder();
						for (String aas : tempA) {
							if ("000".equals(aas.substring(7))) {
								ab_tmp.append(aas.substring(0, 7) + ",");
							} else {
								ab_tmp.append(aas + ",");
							}
						}
						ab = ab_tmp.substring(0, ab_tmp.length() - 1);
					}
				} catch (Exception e) {
				}
			}

			txtv_search = findViewById(R.id.txtv_search);
			// Removes the "any" placeholders for feature, period, vacation, post day, education
			// and salary, so the header keeps only the conditions that narrow the search; search
			// must be non-null here.
			search = search.replace("、不分職缺特色", "");
			search = search.replace("、不分上班時段", "");
			search = search.replace("、不分休假制度", "");
			search = search.replace("、不分職缺刊登日", "");
			search = search.replace("、不分學歷限制", "");
			search = search.replace("、不分薪資", "");

			// When only "any job, any area" is left, the header shows an all-jobs text in black
			// and hides its title label.
			if (search.equals("不分地區,不分職缺")) {
				search = " 目前所有職缺";
				txtv_search.setText(search);
				txtv_search.setTextColor(getResources().getColor(R.color.black));
				txtv_search_title.setVisibility(View.GONE);
			} else {
				txtv_search_title.setVisibility(View.VISIBLE);
				txtv_search.setText(search);
				txtv_search.setTextColor(getResources().getColor(R.color.cont_gray));
			}

			// The only automatic first request; mHandler closes the loading dialog when the reply
			// is handled.
			getList();

		} else {
			// Without extras the keys become empty, no request is sent and the loading dialog
			// closes at once.
			locKey = "";
			jobKey = "";
			periodKey = "";
			vacationKey = "";
			postdayKey = "";
			educationKey = "";
			keyword = "";
			closeLoading();
		}
	}

	/**
	 * Builds a general-search request from explicit filter values; the drawer's close and
	 * clear-all buttons call it. While the drawer is open the action is getFilterTotal, so process
	 * only updates the result count. The values are also copied into the fields so that mHandler
	 * can label the filter button.
	 */
	private void getList(String periodKey, String vacationKey, String postdayKey, String educationKey, String featureKey, String salaryKey, String
	        salary_max,
	        String salary_min) {
		// page is not reset here, so a count request carries the current page number.
		mPost = new HashMap<String, String>();
		mPost.put("module", "jobSearch");
		mPost.put("page", String.valueOf(page));
		mPost.put("flag", "2");
		mPost.put("fees_id", fees_id);
		mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
		if (jobMatchId != null) {
			mPost.put("action", "getMatchJobList");
			mPost.put("id", jobMatchId);
			mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
			mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
		} else {
			btn_back2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goBack();
				}
			});
			// isDrawerOpen is checked when the request is built, so a request built with the
			// drawer open asks only for the total.
			if (drawerLayout.isDrawerOpen(lin_drawer)) {
				mPost.put("action", "getFilterTotal");
			} else {
				mPost.put("action", "getJobList");
			}
			mPost.put("aa", locKey == null ? "" : locKey.replace("/", ","));
			mPost.put("ab", jobKey == null ? "" : jobKey.replace("/", ","));
			mPost.put("an", periodKey.replace("/", ","));
			mPost.put("ap", vacationKey.replace("/", ","));
			mPost.put("al", postdayKey.replace("/", ","));
			mPost.put("ag", educationKey.replace("/", ","));
			mPost.put("ad", keyword == null ? "" : keyword.replace("null", ""));
			mPost.put("ak", salaryKey);
			mPost.put("as", featureKey.replace("/", ","));

			// Stored with commas instead of slashes; mHandler compares these fields against "" to
			// colour the filter button.
			this.featureKey = featureKey;
			this.periodKey = periodKey.replace("/", ",");
			this.vacationKey = vacationKey.replace("/", ",");
			this.postdayKey = postdayKey.replace("/", ",");
			this.educationKey = educationKey.replace("/", ",");
			this.salaryKey = salaryKey;
			this.salary_min = salary_min;
			this.salary_max = salary_max;

			// The custom salary bounds go out only while a custom salary option is picked in the
			// drawer, that is while salary_code is set by salary_addview or submenu.
			if (!salary_code.equals("")) {
				mPost.put("ak_max", salary_max);
				mPost.put("ak_min", salary_min);
			}
		}
		// mPost must be complete before the thread starts, since the runnable reads the field.
		RUN_THREAD = true;
		mainThread = new Thread(new sendPostRunnable());
		mainThread.start();
	}

	/**
	 * Builds the main list request from the fields and stored filters, then starts
	 * sendPostRunnable. onCreate, scroll paging, the footer retry, onRestart and the drawer's
	 * close handler call it. The back button is rewired on each call to match the kind of search.
	 */
	private void getList() {
		mPost = new HashMap<String, String>();
		// Part-time searches send the ca to ad codes from the extras plus the four basic filters,
		// without features or salary.
		if (is_parttime) {// 兼職搜尋
			mPost.put("module", "partTime");
			mPost.put("page", String.valueOf(page));
			mPost.put("flag", "2");
			mPost.put("fees_id", fees_id);
			mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
			if (jobMatchId != null) {
				mPost.put("action", "getMatchJobList");
				mPost.put("id", jobMatchId);
				mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
				mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
			} else {
				btn_back2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goBack();
					}
				});

				mPost.put("action", "getJobList");
				mPost.put("ca", ca);
				mPost.put("cb", cb);
				mPost.put("cc", cc);
				mPost.put("cd", cd);
				mPost.put("ab", ab);
				mPost.put("ad", ad);
				mPost.put("an", periodKey == null ? "" : periodKey.replace("/", ","));
				mPost.put("ap", vacationKey == null ? "" : vacationKey.replace("/", ","));
				mPost.put("al", postdayKey == null ? "" : postdayKey.replace("/", ","));
				mPost.put("ag", educationKey == null ? "" : educationKey.replace("/", ","));
			}
		} else { // 一般職缺搜尋
			mPost.put("module", "jobSearch");
			mPost.put("page", String.valueOf(page));
			mPost.put("flag", "2");
			mPost.put("fees_id", fees_id);
			mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
			// A job-match list has no filters to restore, so back just finishes instead of calling
			// goBack.
			if (jobMatchId != null) {
				btn_back2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
						pageChange(1);
					}
				});

				mPost.put("action", "getMatchJobList");
				mPost.put("id", jobMatchId);
				mPost.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
				mPost.put("chkKey", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
			} else {
				btn_back2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goBack();
					}
				});

				// General searches reload every filter from preferences on each call, so
				// selections made in the drawer take effect on the next page or reload.
				periodKey = getPreferencesString("selected", "period" + sort_id);
				vacationKey = getPreferencesString("selected", "vacation" + sort_id);
				postdayKey = getPreferencesString("selected", "postday" + sort_id);
				educationKey = getPreferencesString("selected", "education" + sort_id);
				salaryKey = getPreferencesString("selected", "salary" + sort_id);
				// salaryKey becomes "listed,custom", e.g. "3," when only a listed option is chosen
				// or "," when none is; mHandler strips the commas before testing it for empty.
				salaryKey = salaryKey + "," + getPreferencesString("selected", "salary_self" + sort_id);
				salary_min = getPreferencesString("selected", "salary_min" + sort_id);
				salary_max = getPreferencesString("selected", "salary_max" + sort_id);
				featureKey = getPreferencesString("selected", "feature" + sort_id);// 特色

				mPost.put("action", "getJobList");
				mPost.put("aa", locKey == null ? "" : locKey.replace("/", ","));
				mPost.put("ab", jobKey == null ? "" : jobKey.replace("/", ","));
				mPost.put("an", periodKey == null ? "" : periodKey.replace("/", ","));
				mPost.put("ap", vacationKey == null ? "" : vacationKey.replace("/", ","));
				mPost.put("al", postdayKey == null ? "" : postdayKey.replace("/", ","));
				mPost.put("ag", educationKey == null ? "" : educationKey.replace("/", ","));
				mPost.put("ad", keyword == null ? "" : keyword.replace("null", ""));
				mPost.put("as", featureKey == null ? "" : featureKey.replace("/", ","));

				// Minimum and maximum are sent only when a custom salary option is stored.
				if (!getPreferencesString("selected", "salary_self" + sort_id).equals("")) {
					mPost.put("ak", salaryKey);
					mPost.put("ak_min", salary_min);
					mPost.put("ak_max", salary_max);
				} else {
					mPost.put("ak", salaryKey);
				}
			}
		}
		RUN_THREAD = true;
		mainThread = new Thread(new sendPostRunnable());
		mainThread.start();
	}

	/**
	 * Sends mPost on its worker thread; process handles a reply and noHandler handles a null one.
	 */
	class sendPostRunnable implements Runnable {
		public sendPostRunnable() {
		}

		@Override
		public void run() {
			// 訪問網路並獲取伺服端返回的json字串
			JSONObject jsonObject = ok_http(mPost);

			if (jsonObject != null) {
				process(jsonObject);
			} else {
				noHandler.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * Runs when a list request returns nothing. If chkConnection(true) passes and the activity is
	 * not finishing, a dialog offers to retry the same request or to leave.
	 */
	Handler noHandler = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			if (chkConnection(true)) {
				if (!isFinishing()) {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(getCont());
					alertDialog.setMessage("目前網路較不穩定，建議至訊號良好區域再重試。");
					// Retry resends the current mPost on a new thread behind a loading dialog. It
					// is wired to the negative button, while the positive one closes the activity.
					DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							test = true;
							showLoading(getCont(), "讀取中...");
							new Thread(new sendPostRunnable()).start();
						}
					};
					alertDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
                            pageChange(1);
						}
					});
					alertDialog.setNegativeButton("重試", positive);
					// BadTokenException is swallowed when the activity's window can no longer host
					// the dialog.
					try {
						alertDialog.show();
					} catch (WindowManager.BadTokenException e) {
					}
				}
			}
		}
	};

	/**
	 * test is set when the retry is chosen.
	 */
	boolean test = false;
	double rat = 1.3;

	// 處理回傳後的json 把每一筆職缺轉到陣列中去
	public void process(JSONObject jsonObject) {
		// Runs on the worker thread and only builds data; every view update goes through mHandler.
		// A page is parsed only when noData is false, the key is actually present and the drawer
		// is closed.
		noData = jsonObject.optBoolean("noData");
		if (!noData && jsonObject.opt("noData") != null && !drawerLayout.isDrawerOpen(lin_drawer)) { // 已確認有傳資料回來
			// totalRows is taken from "total" on every page, so the count follows the server's
			// latest figure.
			totalRows = jsonObject.optInt("total");
			JSONObject reData = jsonObject.optJSONObject("reData");
			if (reData != null) {
				if (jobMatchId != null) {
					jobMatchConditionName = jsonObject.optString("match_condition");
				}
				// reData is an object keyed by job id; its iteration order does not matter,
				// because the rows are sorted by their "sort" field afterwards.
				Iterator<String> i = reData.keys();
				tempItems = new ArrayList<>();
				String key = "";
				int total = 0;
				while (i.hasNext()) {
					key = i.next().toString();
					JSONObject obj = reData.optJSONObject(key);
					SearchResultItems item = new SearchResultItems();
					item.key = key;
					// Ad rows need an "aidfees" object; a literal "null" string or a non-object
					// value skips the row, so it neither reaches the list nor counts in total.
					if (obj.optBoolean("isfees")) {
						if (obj.optString("aidfees").equals("null")) {
							continue;
						}
						JSONObject obj2 = obj.optJSONObject("aidfees");
						if (obj2 == null)
							continue;

						item.isfees = true;
						item.isCase = false;
						item.adUrl = obj2.optString("adUrl");
						item.adImageURL = obj2.optString("adImageURL");
						item.a_id = obj2.optString("a_id");
						item.target = obj2.optString("target");
						item.isGooglePlay = obj2.optBoolean("isGooglePlay");
						item.isJobDetail = obj2.optBoolean("isJobDetail");
						item.market_id = obj2.optString("market_id");
						item.jobKey = obj2.optString("jobKey");
						item.hide_market_id = obj2.optString("hide_market_id");
						item.isToApp = obj2.optBoolean("isToApp");
						item.keyId = obj2.optString("keyId");
						item.hideId = obj2.optString("a_id");
						item.className = obj2.optString("className");
						// Each ad's a_id is appended to fees_id for the next request, e.g. ""
						// becomes "12", then "12,15".
						if (fees_id.equals(""))
							fees_id = obj2.optString("a_id");
						else
							fees_id += "," + obj2.optString("a_id");
						// sort_by "0" keeps ad rows out of the "10" new-badge and "11" highlight
						// branches in getView.
						item.sort_by = "0";
					} else if (is_parttime || jobMatchId != null) {
						item.isfees = false;
						item.isCase = false;
						item.name = obj.optString("name");
						item.comp_name = obj.optString("comp_name");
						item.area = obj.optString("area");
						item.date = obj.optString("date");
						item.salary = obj.optString("salary");
						item.sort_by = obj.optString("sort_by");
						item.hurry = obj.optString("hurry");
						item.hideId = key;
					} else {// job搜尋
						// These catches turn null keys into "" so the equals tests below cannot
						// fail.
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

						// When the search has no condition at all (the four filter keys still
						// null), rows marked hurry "1" or sort_by "11" are dropped and counted in
						// sum. The scroll listener adds sum to the visible position, so dropped
						// rows still count towards the end: of 20 rows with 3 dropped, 17 are
						// shown, getTotal grows by 17, and currLoc + 3 can reach it.
						if (locKey.equals("") && jobKey.equals("") && keyword.equals("") && periodKey == null && vacationKey == null && postdayKey ==
								null && educationKey == null) {
							if (obj.optString("hurry").equals("1") || obj.optString("sort_by").equals("11")) {// 搶手
								sum++;
								continue;
							} else {
								item.isfees = false;
								item.isCase = false;
								item.name = obj.optString("name");
								item.comp_name = obj.optString("comp_name");
								item.area = obj.optString("area");
								item.date = obj.optString("date");
								item.salary = obj.optString("salary");
								item.sort_by = obj.optString("sort_by");
								item.hurry = obj.optString("hurry");
								item.hideId = key;
							}
						} else {// 工作相關條件列表
							item.isfees = false;
							item.isCase = false;
							item.name = obj.optString("name");
							item.comp_name = obj.optString("comp_name");
							item.area = obj.optString("area");
							item.date = obj.optString("date");
							item.salary = obj.optString("salary");
							item.sort_by = obj.optString("sort_by");
							item.hurry = obj.optString("hurry");
							item.hideId = key;
						}
					}
					// Every kept row carries "sort", which the comparator below reads.
					item.sort = obj.optString("sort");
					tempItems.add(item);
					total++;
				}
				// getTotal counts the rows actually kept across pages, ads included; the scroll
				// listener compares it with totalRows.
				getTotal += total;
				try {
					// Orders this page by numeric "sort"; if the sort fails, the page keeps its
					// insertion order.
					Collections.sort(tempItems, new PartJobListItemComparator());
				} catch (Exception e) {
					// 排序失敗時保持原順序
				}
				try {
					// Case rows are appended after sorting, so they always follow this page's
					// jobs, and case_open and case_url are refreshed from the same reply. Their
					// sort_by "999" keeps them out of the badge and highlight branches.
					if (jsonObject.optJSONArray("case") != null) {
						case_open_type = jsonObject.optString("case_open");
						case_open_url = jsonObject.optString("case_url");
						JSONArray caseA = jsonObject.optJSONArray("case");
						int totalCases = 0;
						for (int k = 0; k < caseA.length(); k++) {
							JSONObject objC = caseA.optJSONObject(k);
							SearchResultItems itemCase = new SearchResultItems();
							itemCase.isCase = true;
							itemCase.isfees = false;
							itemCase.key = objC.optString("id"); // caseid
							itemCase.jobList = objC.optString("title_all");
							itemCase.jobcomp = "範例接案平台";
							itemCase.jobDesc = objC.optString("loc");
							itemCase.jobdate = "";
							itemCase.salary = objC.optString("price");
							// hideId takes the last reData key of this page, not a case id; the
							// case id is in key.
							itemCase.hideId = key;
							itemCase.sort_by = "999";
							tempItems.add(itemCase);
							totalCases++;
						}
						getTotal += totalCases;
					}
				} catch (Exception e) {
					// 沒有案件可以秀
				}
				// result keeps every page; tempItems holds only this one and mHandler appends it.
				mHandler.obtainMessage(0, tempItems).sendToTarget();
			} else {
				// iKeys and iValues hold a single "nothing found" message. Message 1 makes
				// mHandler show the empty view on page 1, or stop paging on later pages.
				iKeys = new String[1];
				iValues = new String[1];
				iKeys[0] = "0";
				iValues[0] = "很抱歉，沒有搜尋到您要的資訊\n建議您：\n1.確認輸入的關鍵字是否有誤。\n2.先將條件設定擴大，再慢慢增加需求條件";
				mHandler.sendEmptyMessage(1);
			}
		} else {
			// A reply while the drawer is open is a getFilterTotal count, so only the total is
			// updated, through message 3.
			if (drawerLayout.isDrawerOpen(lin_drawer)) {// 篩選抽屜開著時只更新結果總數
				totalRows = jsonObject.optInt("total");
				mHandler.sendEmptyMessage(3);
			} else {
				// No data with the drawer closed: the total is reset and message 1 follows.
				totalRows = 0;
				iKeys = new String[1];
				iValues = new String[1];
				iKeys[0] = "0";
				iValues[0] = "請嘗試放寬條件\n重新搜尋";
				mHandler.sendEmptyMessage(1);
			}
		}
	}

	/**
	 * Orders rows by ascending numeric sort. A non-numeric sort logs the error and gives 0.
	 */
	public class PartJobListItemComparator implements Comparator<SearchResultItems> {

		@Override
		public int compare(SearchResultItems item, SearchResultItems item2) {
			long a = 0;
			long b = 0;
			try {
				a = Long.parseLong(item.sort);
				b = Long.parseLong(item2.sort);
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
			return Long.compare(a, b);
		}
	}

	/**
	 * Main-thread side of list replies. what 0 carries a page of rows in obj, 1 means no rows, 3
	 * updates only the drawer's count, and 9 shows a connection toast. Every message also clears
	 * isGetting, so paging can continue.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			isGetting = false;
			// Job-match lists use the server's match condition name as the header.
			if (is_parttime || jobMatchId != null) {
				if (jobMatchId != null) {
					txtv_title.setText("工作配對");
					search = jobMatchConditionName;
					txtv_search_title.setVisibility(View.VISIBLE);
					txtv_search.setText(search);
					txtv_search.setTextColor(getResources().getColor(R.color.cont_gray));
				}

			} else {
				// The filter button reads its selected label in orange once any stored filter is
				// set, and its plain label in black otherwise; all of these fields must be
				// non-null at this point.
				if (periodKey.equals("") && vacationKey.equals("") && postdayKey.equals("") && educationKey.equals("") && featureKey.equals("") &&
						salaryKey.replaceAll(",", "").equals("") && salary_max.equals("") && salary_min.equals("")) {
					btn_open.setTextColor(getResources().getColor(R.color.black));
					btn_open.setText("篩選");
				} else {
					btn_open.setTextColor(getResources().getColor(R.color.orange));
					btn_open.setText("已選");
				}
			}
			switch (msg.what) {
			case 3:
				txtv_total2.setText("" + totalRows);
				break;
			default:
				closeLoading();
				// Page count rounded up: 45 rows at 20 per page gives 2 with remainder 5, so 3
				// pages.
				int total_page = totalRows % pageRows == 0 ? totalRows / pageRows : (totalRows / pageRows) + 1;
				String outTotal = "" + totalRows;
				if (jobMatchId == null) {
					// Adds a thousands separator, padding the remainder to three digits: 12345
					// gives "12,345", and 1005 gives remainder 5, padded to "005", so "1,005".
					// Only one separator is inserted, so 1234567 gives "1234,567".
					if (totalRows > 999) {
						int temp = totalRows % 1000;
						String temp4 = temp + "";
						if (temp < 10) {
							temp4 = "00" + temp;
						} else if (temp < 100) {
							temp4 = "0" + temp;
						}
						outTotal = (totalRows / 1000) + "," + temp4;
					}
					setHeadTitle(getResources().getString(R.string.tit_search_result) + "共 " + outTotal + " 筆職缺");
					txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
				}
				// Message 9 never carries rows, so it only shows the toast.
				if (msg.what == 9) {
					showToast(R.string.toast_connWarning);
				} else if (msg.what == 1 && page == 1) {
					// No rows on the first page: the count shows 0 and the empty view replaces the
					// list.
					txtv_total2.setText("0");
					txtv_title.setText("共0筆職缺");
					listV.setVisibility(View.GONE);
					nothing.setVisibility(View.VISIBLE);
				} else if (msg.what == 1 && page != 1) {
					// No rows on a later page ends paging by dropping the footer.
					footerView.removeFooter();
					showToast("已經沒有更多職缺了");
				} else {

					// The list stays hidden while result changes and is shown again at the end of
					// this branch.
					listV.setVisibility(View.GONE);
					// A first page replaces everything, so rows from an earlier search are
					// dropped.
					if (page == 1) {
						result.clear();
					}
					if (msg.obj != null) {
						result.addAll((List<SearchResultItems>) msg.obj);
					}
					// A new adapter is made on page 1 and reused for later pages. ArrayAdapter
					// keeps the list it was given, so notifyDataSetChanged picks up the rows
					// appended to result.
					if (page == 1 || myAdapter == null) {
						myAdapter = new MyAdapter(getCont(), result);
					}
					myAdapter.notifyDataSetChanged();

					// loadShow makes sure the loading footer is added only once for the life of
					// the activity. The scroll listener is attached only when more rows exist than
					// the pages loaded so far, e.g. 45 > 20 × 1.
					if (page == 1) {
						if (!loadShow) {
							footerView.addFooterView("讀取中", 0);
							loadShow = true;
						}
						listV.setAdapter(myAdapter);
						if (totalRows > pageRows * page) {
							listV.setOnScrollListener(scrollListener);
						} else {
							footerView.removeFooter();
						}
					} else {
						// Reaching the last computed page removes the footer.
						if (total_page == page) {
							footerView.removeFooter();
						}
					}
					listV.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	};
	/**
	 * Vertical movement, in pixels, up to which a touch still counts as a tap in fees_touch and
	 * c_icon_touch.
	 */
	private int click = 40;

	/**
	 * Touch handler for the row body; the view tag holds the list position set in getView.
	 * Pressing highlights the row, releasing opens the case page or, for a job, marks it read,
	 * records it in history and opens JobDetail, and a cancel restores the row colour. It always
	 * returns true, so no click listener on the view fires.
	 */
	View.OnTouchListener go_next_touch = new View.OnTouchListener() {
		float xD;
		float xU;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int position = Integer.parseInt(v.getTag().toString());
			SearchResultItems items = result.get(position);
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				xD = event.getY();
				if (!items.isCase) {
					lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.itemClick));
				}
				break;
			case MotionEvent.ACTION_UP:
				try {
					if (items.isCase) {
						// The "caseid" marker in case_url is replaced by the case key, and
						// case_open_type selects how intentWebPage opens it.
						mIntents.intentWebPage(case_open_type, case_open_url.replace("caseid", items.key));
					} else {
						// Highlighted rows (sort_by "11") keep their highlight colour; others take
						// the read background.
						if (items.sort_by.equals("11")) {
							lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.highlight));
						} else {
							lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.def_background));
						}

						text_row1.get(position + "").setTextColor(getResources().getColor(R.color.read_before));
						// saveHistory returns the new history string, which getView and the cancel
						// branch use to grey read rows. JobDetail receives the job id and
						// getLayout() under BACK_ACT.
						history = saveHistory("jobSearchResult", result.get(position).hideId);
						Intent intent = new Intent(getCont(), JobDetail.class);
						Bundle b = new Bundle();
						b.putString("jobKey", result.get(position).hideId);
						b.putInt("BACK_ACT", getLayout());
						intent.putExtras(b);
						startActivity(intent);
						pageChange(2);
					}

				} catch (Exception e) {
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				if (!items.isCase) {
					if (items.sort_by.equals("11")) {
						lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.highlight));
					} else if (!("," + history + ",").contains("," + idsList.get(position + "") + ",")) {
						// A cancel looks up the row's id in idsList rather than in result; rows
						// not in history turn white, and read rows get the read background.
						lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.white));
					} else {
						lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.def_background));
					}
				}
				break;
			}
			return true;
		}
	};
    /**
     * Ad taps go to Google Play first, then to another app, and otherwise to a web page with
     * "&amp;" decoded to "&".
     */
    View.OnTouchListener fees_touch = new View.OnTouchListener() {
        float xD;
        float xU;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Position from the tag set in getView.
            int position = Integer.parseInt(v.getTag().toString());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    xD = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    try {
                        xU = event.getY();
                        float d = xU - xD;
                        Intents goApp = new Intents(SearchResultPartMatch.this);
                        // Only a release within click (40 px) of the press point counts as a tap;
                        // a longer drag is treated as scrolling and ignored.
                        if (Math.abs(d) <= click) {
                            boolean isGooglePlay = result.get(position).isGooglePlay;
                            boolean isToApp = result.get(position).isToApp;
                            if (isGooglePlay) {
                                goApp.intentGooglePlay(result.get(position).a_id, result.get(position)
                                        .hide_market_id);
                            } else if (isToApp) {
                                goApp.intentToApp(result.get(position).className, result.get(position).a_id,
                                        result.get(position).keyId);
                            } else {
                                String adUrl = result.get(position).adUrl;
                                adUrl = adUrl.replaceAll("&amp;", "&");
                                goApp.intentWebPage(result.get(position).target, adUrl);
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                default:
            }
            return true;
        }
    };

	/**
	 * Allows one star request at a time; mHandler2 clears it after the icon changes, and
	 * noHandler3 clears it on a connection failure.
	 */
	private boolean isCollecting = false;
	/**
	 * Star touch handler. On release it first restores the row colour, then requires a login;
	 * without one it starts reLogin and sets isRelogin so that onRestart reloads the list. A
	 * logged-in tap flips the collected state on a new thread, showing the row's spinner in place
	 * of the star until mHandler2 answers.
	 */
	View.OnTouchListener c_icon_touch = new View.OnTouchListener() {
		float xD;
		float xU;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Final so the worker threads below can read it.
			final int position = Integer.parseInt(v.getTag().toString());
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				xD = event.getY();
				lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.itemClick));
				break;
			case MotionEvent.ACTION_UP:
				// Same colour rules as getView: highlight for sort_by "11", read background when
				// hideId is in history, white otherwise.
				if (result.get(position).sort_by.equals("11")) {
					lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.highlight));
				} else if (("," + history + ",").contains("," + result.get(position).hideId + ",")) {
					lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.def_background));
				} else {
					lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.white));
				}

				if (chkLogin()) {
					xU = event.getY();

					float d = xU - xD;

					// Acts only on taps within click pixels vertically, and only while no other
					// star request is running.
					if (Math.abs(d) <= click) {
						if (!isCollecting) {
							isCollecting = !isCollecting;
							// isCollect decides the direction: a collected job is removed through
							// uncollect, which starts its own thread; otherwise goFolder sends the
							// collect request on this thread.
							if (isCollect(0, result.get(position).hideId)) {
								// loading出現 隱藏＊ 執行刪除
								loading_arrayList.get(position + "").setVisibility(View.VISIBLE);
								c_icon_arrayList.get(position + "").setVisibility(View.INVISIBLE);
								new Thread() {
									@Override
									public void run() {
										try {
											sleep(200);
											uncollect(result.get(position).hideId, loading_arrayList.get(position + ""), c_icon_arrayList.get(position + ""));
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
									};
								}.start();

							} else {
								// loading出現 隱藏＊ 執行新增
								loading_arrayList.get(position + "").setVisibility(View.VISIBLE);
								c_icon_arrayList.get(position + "").setVisibility(View.INVISIBLE);
								new Thread() {
									@Override
									public void run() {
										try {
											sleep(200);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
										// goFolder's request runs on this thread; its result
										// reaches the views only through mHandler2.
										goFolder(result.get(position).hideId, loading_arrayList.get(position + ""), c_icon_arrayList.get(position + ""));
									};
								}.start();

							}
						}
					}
				} else {
					// reLogin receives this layout; after the login screen returns, onRestart
					// reloads the list.
					reLogin(getLayout());
					isRelogin = true;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				if (result.get(position).sort_by.equals("11")) {
					lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.highlight));
				} else if (("," + history + ",").contains("," + result.get(position).hideId + ",")) {
					lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.def_background));
				} else {
					lin_main_arrayList.get(position + "").setBackgroundColor(getResources().getColor(R.color.white));
				}
				break;
			}
			return true;
		}
	};

	/**
	 * Connection failure on a star request: lifts the single-request guard and shows the warning
	 * toast.
	 */
	Handler noHandler3 = new Handler() {
		public void handleMessage(Message msg) {
			isCollecting = false;
			showToast(R.string.toast_connWarning);
		}
	};

	/**
	 * Finishes a star request on the main thread: 0 shows the filled star and 1 the empty one,
	 * then the star replaces the spinner and the guard is lifted. It acts on icon_img_ and lin_,
	 * the views of the most recent star request, after waiting 500 ms on the main thread.
	 */
	Handler mHandler2 = new Handler() {
		public void handleMessage(Message msg) {
			int index = msg.what;
			try {
				Thread.sleep(500);
				switch (index) {
				case 0:
					icon_img_.setImageDrawable(getResources().getDrawable(R.drawable.c_star_y));
					break;
				case 1:
					icon_img_.setImageDrawable(getResources().getDrawable(R.drawable.c_star));
					break;
				}
				icon_img_.setVisibility(View.VISIBLE);
				lin_.setVisibility(View.GONE);
				isCollecting = false;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Row adapter over result; getView also registers each bound row's views in the activity's
	 * per-position maps and attaches the shared touch listeners.
	 */
	public class MyAdapter extends ArrayAdapter<SearchResultItems> {

		/**
		 * Set only by the list constructor, the one mHandler uses; getView reads it for colours
		 * and screen width.
		 */
		private Context context;
		LayoutInflater inflater;

		public MyAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}

		public MyAdapter(Context context, ArrayList<SearchResultItems> array) {
			super(context, R.layout.item_3row, array);
			this.context = context;
			inflater = LayoutInflater.from(getContext());
		}

		/**
		 * Builds a row in one of two shapes: job or case rows fill the three text lines, star,
		 * badges and read colours, while ad rows replace the content with a full-width image.
		 * convertView is reused through the holder, so every visibility and colour is set on each
		 * call instead of relying on the recycled state.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A position beyond result returns the recycled view unchanged, or null when there is
			// none.
			if (position < result.size()) {
				ViewHolder holder;
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.item_3row_joblist, null);
					holder = new ViewHolder();
					holder.c_icon = convertView.findViewById(R.id.c_icon);
					holder.hideId = convertView.findViewById(R.id.hideId);
					holder.txtv_c3 = convertView.findViewById(R.id.txtv_c3);
					holder.linear_main = convertView.findViewById(R.id.linear_main);
					holder.txtv_row1 = convertView.findViewById(R.id.txtv_row1);
					holder.txtv_row2 = convertView.findViewById(R.id.txtv_row2);
					holder.txtv_row3 = convertView.findViewById(R.id.txtv_row3);
					holder.txt_hidd_isfees = convertView.findViewById(R.id.txt_hidd_isfees);
					holder.constraint_content = convertView.findViewById(R.id.constraint_content);
					holder.lin_loading = convertView.findViewById(R.id.lin_loading);
					holder.constraint_goNext = convertView.findViewById(R.id.constraint_goNext);
					holder.constraint_icon = convertView.findViewById(R.id.constraint_icon);
					holder.txt_hidd_adUrl = convertView.findViewById(R.id.txt_hidd_adUrl);
					holder.hide_market_id = convertView.findViewById(R.id.hide_market_id);
					holder.txtv_salary = convertView.findViewById(R.id.txtv_salary);
					holder.fees = convertView.findViewById(R.id.fees);
					holder.img_urgent = convertView.findViewById(R.id.img_urgent);
					holder.img_new = convertView.findViewById(R.id.img_new);
					holder.txtv_case = convertView.findViewById(R.id.txtv_case);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				final SearchResultItems items = result.get(position);
				// Overwrites this position's map entries with the views just bound, so the touch
				// handlers reach the row that is currently showing it.
				c_icon_arrayList.put(position + "", holder.c_icon);
				loading_arrayList.put(position + "", holder.lin_loading);
				lin_main_arrayList.put(position + "", holder.linear_main);
				text_row1.put(position + "", holder.txtv_row1);
				idsList.put(position + "", items.hideId);

				holder.constraint_icon.setTag(position);
				holder.constraint_icon.setOnTouchListener(c_icon_touch);
				holder.constraint_goNext.setTag(position);
				holder.constraint_goNext.setOnTouchListener(go_next_touch);
				holder.fees.setTag(position);
				holder.fees.setOnTouchListener(fees_touch);
				// Ad image off and text content on by default; the ad branch switches them once
				// its image is ready.
				holder.fees.setVisibility(View.GONE);
				holder.constraint_content.setVisibility(View.VISIBLE);

				if (!items.isfees) {
					holder.txtv_row1.setText(items.name);
					holder.txtv_row2.setText(items.comp_name);
					holder.txtv_row3.setText(items.area);
					holder.txtv_c3.setText(items.date);
					holder.txt_hidd_adUrl.setText(items.name);
					holder.hideId.setText(items.adUrl);
					holder.hide_market_id.setText(items.hideId);
					holder.txtv_salary.setText(items.salary);

					// Case rows have no star and show the case label instead; jobs show a filled
					// or empty star from the local collect record.
					if (items.isCase) {// 如果是案件
						holder.constraint_icon.setVisibility(View.GONE);
						holder.txtv_case.setVisibility(View.VISIBLE);
					} else {
						if (isCollect(0, items.hideId)) {
							holder.constraint_icon.setVisibility(View.VISIBLE);
							holder.txtv_case.setVisibility(View.GONE);
							setImage(holder.c_icon, R.drawable.c_star_y);
						} else {
							holder.constraint_icon.setVisibility(View.VISIBLE);
							holder.txtv_case.setVisibility(View.GONE);
							setImage(holder.c_icon, R.drawable.c_star);
						}
					}

					ConstraintLayout constraintLayout_image = (ConstraintLayout) convertView.findViewById(R.id.constraintLayout_image);
					ImageView already_active = (ImageView) convertView.findViewById(R.id.already_active);
					holder.txtv_c3.setTextColor(getResources().getColor(R.color.gray_90));
					holder.txtv_c3.setText(items.date);
					if (items.isCase) {// 如果是案件
						holder.txtv_c3.setTextColor(getResources().getColor(R.color.text_orange_pinkish));
						constraintLayout_image.setVisibility(View.GONE);
						holder.img_urgent.setVisibility(View.GONE);
						holder.img_new.setVisibility(View.GONE);
					}
					// Badge order: urgent first, otherwise the active badge when isJobActive
					// holds, otherwise none. sort_by "10" then adds the new badge, and a visible
					// active badge hides both others; an urgent row with sort_by "10" shows urgent
					// and new.
					if ("1".equals(items.hurry)) {// 急件
						constraintLayout_image.setVisibility(View.VISIBLE);
						already_active.setVisibility(View.GONE);
						holder.img_urgent.setVisibility(View.VISIBLE);
						holder.img_new.setVisibility(View.GONE);
					} else if (isJobActive(items.hideId)) {// 今應徵活動

						constraintLayout_image.setVisibility(View.VISIBLE);
						already_active.setVisibility(View.VISIBLE);
						holder.img_urgent.setVisibility(View.GONE);
						holder.img_new.setVisibility(View.GONE);
					} else {
						constraintLayout_image.setVisibility(View.GONE);
						already_active.setVisibility(View.GONE);
						holder.img_urgent.setVisibility(View.GONE);
						holder.img_new.setVisibility(View.GONE);
					}

					if (items.sort_by.equals("10")) {
						constraintLayout_image.setVisibility(View.VISIBLE);
						holder.img_new.setVisibility(View.VISIBLE);
					}

					if (already_active.getVisibility() == View.VISIBLE) {
						holder.img_urgent.setVisibility(View.GONE);
						holder.img_new.setVisibility(View.GONE);
					}

					// The date gets more bottom padding while the badge area is visible.
					if (constraintLayout_image.getVisibility() == View.VISIBLE) {
						holder.txtv_c3.setPadding(0, 0, 0, (int) getContext().getResources().getDimensionPixelOffset(R.dimen.three_dp));
					} else {
						holder.txtv_c3.setPadding(0, 0, 0, (int) getContext().getResources().getDimensionPixelOffset(R.dimen.one_dp));
					}


					// Read colouring applies only while history is non-empty, which onCreate
					// ensures by turning "" into "0". Highlighted rows (sort_by "11") have their
					// date cleared in both branches.
					if (!"".equals(history) && history.length() > 0) {
						// 讀過的職缺以灰底顯示
						if (items.isCase) {// 如果是案件就不顯示灰底
							holder.linear_main.setBackgroundColor(getResources().getColor(R.color.white));
							holder.txtv_row1.setTextColor(getResources().getColor(R.color.not_read_before));
						}

						if (items.sort_by.equals("11")) {
							holder.linear_main.setBackgroundColor(context.getResources().getColor(R.color.highlight));
							holder.txtv_c3.setText("");
						} else if(("," + history + ",").contains("," + items.hideId + ",")) {
							holder.txtv_row1.setTextColor(getResources().getColor(R.color.read_before));
							holder.linear_main.setBackgroundColor(getResources().getColor(R.color.def_background));
						} else {
							holder.linear_main.setBackgroundColor(getResources().getColor(R.color.white));
							holder.txtv_row1.setTextColor(getResources().getColor(R.color.not_read_before));
						}
					} else {// 其他狀態就要是白色的
						if (items.sort_by.equals("11")) {
							holder.linear_main.setBackgroundColor(context.getResources().getColor(R.color.highlight));
							holder.txtv_c3.setText("");
						} else {
							holder.linear_main.setBackgroundColor(getResources().getColor(R.color.white));
							holder.txtv_row1.setTextColor(getResources().getColor(R.color.not_read_before));
						}
					}

					holder.fees.setVisibility(View.GONE);
					holder.constraint_content.setVisibility(View.VISIBLE);

				} else {// fee廣告資訊
					// Downloads an ad image once per URL and caches it in pic_list. The row shows
					// the image at full screen width, scaled by scaleRatioHeight, and keeps the
					// text content if the download fails. fees_tmp and content_tmp are captured so
					// that the task updates the views bound when it was started.
					String pic_path = items.adImageURL;
					final ImageView fees_tmp = holder.fees;
					final ConstraintLayout content_tmp = holder.constraint_content;
					if (pic_list.get(pic_path) == null) {
						// doInBackground runs the download off the main thread; onPostExecute
						// updates the captured views on it.
						new AsyncTask<String, Void, Bitmap>() {
							String pic_path_tmp = "";

							@Override
							protected Bitmap doInBackground(String... path) {
								pic_path_tmp = path[0];
								try {
									return getPic_Bitmap(path[0]);
								} catch (Exception e) {
									e.printStackTrace();
								}
								return null;
							}

							@Override
							protected void onPostExecute(Bitmap result) {
								super.onPostExecute(result);
								try {
									if (result != null) {
										int sw = context.getResources().getDisplayMetrics().widthPixels;
										int sh = scaleRatioHeight(result, sw);
										BitmapDrawable bdw = new BitmapDrawable(result);
										fees_tmp.setMaxWidth(sw);
										fees_tmp.setMaxHeight(sh);
										fees_tmp.setMinimumWidth(sw);
										fees_tmp.setMinimumHeight(sh);
										fees_tmp.setImageDrawable(bdw);
										// Cached only after a successful decode, so a failed URL
										// is tried again on the next bind.
										pic_list.put(pic_path, result);
										fees_tmp.setVisibility(View.VISIBLE);
										content_tmp.setVisibility(View.GONE);
									} else {
										fees_tmp.setVisibility(View.GONE);
										content_tmp.setVisibility(View.VISIBLE);
									}
								} catch (Exception e) {
									fees_tmp.setVisibility(View.GONE);
									content_tmp.setVisibility(View.VISIBLE);
								}
							}
						}.execute(pic_path);
					} else {
						// Cached path: the same sizing without a download; if anything fails, the
						// content is hidden as well.
						try {
							int sw = context.getResources().getDisplayMetrics().widthPixels;
							int sh = scaleRatioHeight(pic_list.get(pic_path), sw);
							fees_tmp.setMaxWidth(sw);
							fees_tmp.setMaxHeight(sh);
							fees_tmp.setMinimumWidth(sw);
							fees_tmp.setMinimumHeight(sh);
							BitmapDrawable bdw2 = new BitmapDrawable(pic_list.get(pic_path));
							fees_tmp.setImageDrawable(bdw2);
							fees_tmp.setVisibility(View.VISIBLE);
							content_tmp.setVisibility(View.GONE);
						} catch (Exception e) {
							content_tmp.setVisibility(View.GONE);
						}
					}
				}
			}
			return convertView;
		}

		/**
		 * Height that keeps the bitmap's aspect ratio at the given width: a 640×200 image shown
		 * 1080 px wide gives ratio 1.6875 and height 337.
		 */
		public int scaleRatioHeight(Bitmap bitmap, int width) {
			int w = 640;
			try {
				if (bitmap != null) {
					w = bitmap.getWidth();
				}
			} catch (Exception e) {
			}
			float ratio = (float) width / w;
			int height = (int) (bitmap.getHeight() * ratio);
			return height;
		}
	}

	private boolean loadShow = false;

	/**
	 * Downloads and decodes an image; it is called only from the AsyncTask in getView, off the
	 * main thread. An empty path returns null without a request, and the stream and the connection
	 * are closed in finally blocks even when decoding fails.
	 */
	private Bitmap getPic_Bitmap(String picPath) throws Exception {
		Bitmap bmp = null;
		if (!picPath.equals("")) {
			URL pic_path = new URL(picPath);
			HttpURLConnection conn = (HttpURLConnection) pic_path.openConnection();
			try {
				conn.setDoInput(true);
				conn.connect();
				InputStream is = conn.getInputStream();
				// decodeStream returns null when the data is not a decodable image, which the
				// caller treats as a failed download.
				try {
					bmp = BitmapFactory.decodeStream(is, null, null);
				} finally {
					is.close();
				}
			} finally {
				conn.disconnect();
			}
		}
		return bmp;
	}

	/**
	 * isGetting blocks a second page request until mHandler handles the reply; getTotal counts the
	 * rows kept so far (see process).
	 */
	private boolean isGetting = false;
	private int getTotal = 0;

	/**
	 * Gate for reloadTouchListener.
	 */
	private boolean needRefresh = false;

	/**
	 * Loads the next page when scrolling stops at the end of the loaded rows.
	 */
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// One past the last visible position, footer included.
			currLoc = firstVisibleItem + visibleItemCount;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				if (chkConnection()) {
					// Loads the next page when the bottom is reached, rows remain on the server
					// and no request is in flight. With 20 rows loaded out of 45, stopping with 21
					// positions visible (20 rows plus the footer) gives 21 ≥ 20 and 20 < 45, so
					// page becomes 2. sum adds the rows that process dropped.
					if (currLoc + sum >= getTotal && getTotal < totalRows && !isGetting) {
						isGetting = !isGetting;
						page++;
						new Thread() {
							public void run() {
								super.run();
								getList();
							}
						}.start();
					} else if (getTotal >= totalRows) {
						// Everything is loaded: the footer goes, and the toast appears only when
						// the user is at the end.
						footerView.removeFooter();
						try {
							if (currLoc + sum >= getTotal) {
								showToast("已經沒有更多職缺了");
							}
						} catch (Exception e) {
						}

					}
				}
			}
		}
	};

	/**
	 * Rows dropped by process for an unfiltered search.
	 */
	private int sum = 0;

	/**
	 * Uncollect request: records the job id and the row's views for mHandler2, then sends the
	 * request on its own thread through sendPostRunnable2. The two collect preference flags are
	 * set straight away, before the reply.
	 */
	protected void uncollect(String keyz, LinearLayout linear_loading, ImageView ima_c_img) {
		mPost = new HashMap<String, String>();
		mPost.put("module", "folder");
		mPost.put("action", "uncollect");
		mPost.put("type", "job");
		mPost.put("mid", getM_id());
		mPost.put("flag", "2");
		mPost.put("chkKey", getChkKey());
		mPost.put("del_id", keyz);

		// job_id, lin_ and icon_img_ are shared with goFolder and read by mHandler2, so they
		// always describe the latest star request; isCollecting keeps those requests one at a
		// time.
		job_id = keyz;
		lin_ = linear_loading;
		icon_img_ = ima_c_img;
		mainThread = new Thread(new sendPostRunnable2());
		mainThread.start();
		setPreferences("collect", "comp_list", "1");
		setPreferences("collect", "comp_folder", "1");
	}

	/**
	 * Collect request, sent synchronously on the calling thread, which is c_icon_touch's worker. A
	 * true result records the job as collected locally and shows the filled star; a false result
	 * or no reply shows the empty star, and no reply also adds the connection toast.
	 */
	protected void goFolder(String keyz, LinearLayout linear_loading, ImageView ima_c_img) {
		mPost = new HashMap<String, String>();
		mPost.put("module", "folder");
		mPost.put("action", "collect");
		mPost.put("isApp", "true");
		mPost.put("flag", "2");
		mPost.put("chkKey", getChkKey());
		mPost.put("job_id", keyz);
		mPost.put("mid", getM_id());
		mPost.put("type", "job");

		jsonObject = ok_http(mPost);
		job_id = keyz;
		lin_ = linear_loading;
		icon_img_ = ima_c_img;
		if (jsonObject != null) {
			if (jsonObject.optBoolean("result")) {
				addCollect(0, keyz);
				mHandler2.sendEmptyMessage(0);
			} else {// 連線成功但是沒辦法成功的動作
				mHandler2.sendEmptyMessage(1);
			}
		} else {
			mHandler2.sendEmptyMessage(1);
			noHandler3.sendEmptyMessage(0);
		}
	}

	/**
	 * Restores the last saved filters if they were cleared, then returns whereLoc_02 to Search
	 * with RESULT_CANCELED.
	 */
	protected void goBack() {
		// Restores the last saved filters only when clear-all was used (needResaveLastSearch);
		// collect_id is emptied either way.
		resaveLastSearch();
		setPreferences("AppPublic", "collect_id", "");
		Intent intent = new Intent(this.getCont(), Search.class);
		// 记录当前页面的一些信息
		Bundle b = new Bundle();
		b.putSerializable("whereLoc_02", whereLoc_02);
		intent.putExtras(b);
		setResult(RESULT_CANCELED, intent);
		finish();
		pageChange(1);
	}

	/**
	 * Back key: inside a submenu it validates the salary input and returns to the drawer's main
	 * menu; at the main menu it closes the drawer; outside the drawer a general search goes
	 * through goBack and a job-match list just finishes. collect_id is emptied for every key, not
	 * only back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		setPreferences("AppPublic", "collect_id", "");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (drawerLayout.isDrawerOpen(lin_drawer)) {
				if (level == 1) {
					drawerLayout.closeDrawer(lin_drawer);
				} else {
					if (select_type.equals("salary")) {// 如果選薪資條件時
						// A chosen custom salary with both amounts empty keeps the user in the
						// submenu; check_salary has already shown the toast.
						if (!check_salary()) {
							return true;
						}// 用薪資選項值做判式
					}
					level = 1;
					animation(listview_sub, 0, 2000, 0, 0);
					scroll_main.setVisibility(View.VISIBLE);
					lin_sub.setVisibility(View.GONE);
					selectedCount();
				}
			} else {
				if (jobMatchId == null) {
					goBack();
				} else {
					finish();
					pageChange(1);
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reads the comma-joined ids of opened jobs from the inner file.
	 */
	private void getHistory() {
		history = getFile_inner(fileName_list);
	}

	@SuppressLint("NewApi")
	protected void addHistory(String keys) {
		if (hasHistory) {
			if (history.indexOf(keys) >= 0) {
				return;
			} else {
				if (!"".equals(history)) {
					String[] tempArray = history.split(",");
					try {
						tempArray = Arrays.copyOf(tempArray, tempArray.length + 1);
						tempArray[tempArray.length - 1] = keys;
						history = implode(tempArray, ",");
					} catch (java.lang.NoSuchMethodError e) {
						try {
							String[] t = new String[tempArray.length + 1];
							System.arraycopy(tempArray, 0, t, 0, tempArray.length + 1);
							tempArray = t;
							tempArray[tempArray.length - 1] = keys;
							history = implode(tempArray, ",");
						} catch (Exception ee) {
						}
					}
				} else {
					history = keys;
				}
			}
		} else {
			history = keys;
		}
		setFile_inner(fileName_list, history);
	}

	/**
	 * Opens the follower_full screen while collect_list's "isShow" preference is still empty, then
	 * redraws the rows so star and read state reflect changes made elsewhere. Before the first
	 * page the adapter is null, and the exception is swallowed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (getPreferencesString("collect_list", "isShow").equals("")) {
			Intent intent = new Intent();
			Bundle b = new Bundle();
			intent.setClass(this, follower_full.class);
			b.putString("who", "collect_list");
			intent.putExtras(b);
			startActivity(intent);
			pageChange(8);
		}

		try {
			myAdapter.notifyDataSetChanged();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onRestart() {
		// After a login started from the star tap, the list is requested again from its first page.
		if (isRelogin) {
			// The paging counters are reset together with page; otherwise the scroll test would
			// compare against the old list's rows.
			isRelogin = false;
			page = 1;
			getTotal = 0;
			sum = 0;
			getList();
		}
		try {
			myAdapter.notifyDataSetChanged();
		} catch (NullPointerException e) {
		}
		super.onRestart();
	}

	/**
	 * Loads the stored selection for the submenu being opened into selected, selected_txt,
	 * tmpSelected and selCount. "".split("/") gives one empty element, which is why the count
	 * comes from the empty test rather than from the array length; "1/4" gives selCount 2.
	 */
	private void selectedCountInit() {
		String selectedReset = getPreferencesString("selected", select_type + sort_id);
		String selectedReset_txt = getPreferencesString("selected_txt", select_type + sort_id);

		selected = selectedReset.split("/");
		selected_txt = selectedReset_txt.split(",");

		if (!"".equals(selectedReset)) {
			selCount = selected.length;
			for (int i = 0; i < selCount; i++) {
				tmpSelected.add(selected[i]);
			}
			for (int i = 0; i < selected_txt.length; i++) {
				tmpSelected_txt.add(selected_txt[i]);
			}
		} else {
			selCount = 0;
		}

		// The salary submenu also restores the custom minimum and maximum into the edit fields.
		if (select_type.equals("salary")) {
			edit_salary_max.setText(getPreferencesString("selected", "salary_max" + sort_id));
			edit_salary_min.setText(getPreferencesString("selected", "salary_min" + sort_id));
		}
	}

	/**
	 * Same reload as selectedCountInit, used when back leaves a submenu. The text entry is read
	 * only when the id entry is non-empty, and both lists are appended to rather than replaced.
	 */
	private void selectedCount() {
		String selectedReset = "";
		String selectedReset_txt = "";
		if (!getPreferencesString("selected", select_type + sort_id).equals("")) {
			selectedReset = getPreferencesString("selected", select_type + sort_id);
			selectedReset_txt = getPreferencesString("selected_txt", select_type + sort_id);
		}

		selected = selectedReset.split("/");
		selected_txt = selectedReset_txt.split(",");

		if (!"".equals(selectedReset)) {
			selCount = selected.length;
			for (int i = 0; i < selCount; i++) {
				tmpSelected.add(selected[i]);
				tmpSelected_txt.add(selected_txt[i]);
			}
		} else {
			selCount = 0;
		}
	}

	/**
	 * items holds the open submenu's options as id/name maps, sorted by jsonSort, and
	 * onClick_submenu clears it before each submenu; salaryItems holds the custom salary options.
	 */
	private List<Map<String, String>> items = new ArrayList<>();
	private List<Map<String, String>> salaryItems = new ArrayList<>();
	private Map<String, Integer> itemChks = new HashMap<String, Integer>();
	private String[] selected = null;
	private String[] selected_txt = null;
	/**
	 * Ordered working copies of the submenu's chosen ids and their texts; saveSelected writes them
	 * to preferences after every change.
	 */
	private List<String> tmpSelected;
	private List<String> tmpSelected_txt;
	/**
	 * Parallel arrays with the option id and text for each submenu row index, so a tapped position
	 * maps straight to its key.
	 */
	private String[] iKeys;
	private String[] iValues;

	private String[] iSalaryKeys;
	private String[] iSalaryValues;

	/**
	 * Number of options chosen in the open submenu, capped per type in multiSelChk.
	 */
	private int selCount = 0;
	/**
	 * Type of the open submenu (period, vacation, postday, education, feature or salary), also
	 * used as the prefix of its preference keys.
	 */
	String select_type = "";
	private String sublist_fileName = "period.json";// 預設為上班時段
	private String json;
	private String json_salary;
	/**
	 * Keeps the custom salary rows from being built twice; lin_salary_self_addview keeps them
	 * between submenu openings.
	 */
	private boolean hasSalary_spinner = false;

	public class Salary_item {// 新薪資選項類別
		boolean checked;
		String key;
		ImageView ima_check;
	}

	/**
	 * Check marks and hidden yes/no labels of the custom salary rows, indexed like iSalaryKeys;
	 * submenu resizes both arrays to the option count.
	 */
	ImageView[] img_salarys = new ImageView[5];
	TextView[] txtv_salarys = new TextView[5];

	/**
	 * Opens a filter submenu: menu 1 to 6 selects the option file and select_type, the current
	 * selection is reloaded, and the options are parsed into items, iKeys and iValues. For salary
	 * the custom option rows are built once and their saved choice restored; genListView then
	 * shows the list.
	 */
	private void submenu(int menu) {
		btn_close.setVisibility(View.VISIBLE);

		// New lists on each opening, so selectedCountInit fills them only from the stored
		// selection.
		tmpSelected = new ArrayList<String>();
		tmpSelected_txt = new ArrayList<String>();
		switch (menu) {
		case 1:
			sublist_fileName = "period.json";
			select_type = "period";
			break;
		case 2:
			sublist_fileName = "vacation.json";
			select_type = "vacation";
			break;
		case 3:
			sublist_fileName = "postday.json";
			select_type = "postday";
			break;
		case 4:
			sublist_fileName = "education.json";
			select_type = "education";
			break;
		case 5:
			sublist_fileName = "job_feature.json";
			select_type = "feature";
			break;
		case 6:
			sublist_fileName = "salary.json";
			select_type = "salary";
			break;
		}

		// The custom salary area is hidden unless this is the salary submenu.
		lin_salary_self.setVisibility(View.GONE);

		selectedCountInit();
		
		if (sublist_fileName.equals("salary.json")) {
			// 薪資檔同時含一般選項與自訂選項，分開取出
			json = getJson(sublist_fileName);
			// The salary file holds two objects, "salary" for the listed options and "salary_self"
			// for the custom ones; if parsing fails, json stays as the whole file.
			try {
				JSONObject j = new JSONObject(json);
				json = j.optJSONObject("salary").toString();// 一般薪資選項
				json_salary = j.optJSONObject("salary_self").toString();// 自訂薪資選項
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (sublist_fileName.equals("job_feature.json")) {
			json = getJson(sublist_fileName);

		} else {
			json = getJson(sublist_fileName);
		}

		// Parse failures are swallowed, leaving the submenu empty and iKeys and iValues from an
		// earlier submenu.
		try {
			JSONObject j = new JSONObject(json);
			Iterator<String> i = j.keys();
			while (i.hasNext()) {
				String key = i.next().toString();
				String value = j.optString(key);
				Map<String, String> itemData = new HashMap<String, String>();
				itemData.put("id", key);
				itemData.put("name", value);
				items.add(itemData);
			}
			// jsonSort decides the row order, and iKeys and iValues follow it, so list index i
			// maps to iKeys[i].
			items = jsonSort(items);
			Iterator<Map<String, String>> it = items.iterator();
			int idx = 0, size = items.size();
			iKeys = new String[size];
			iValues = new String[size];
			while (it.hasNext()) {
				Map<String, String> m = it.next();
				iKeys[idx] = m.get("id");
				iValues[idx] = m.get("name");
				itemChks.put(m.get("id"), idx);
				idx++;
			}
		} catch (Exception e) {
		}

		if (sublist_fileName.equals("salary.json")) {// 薪資部分要新增自訂的部分
			if (!hasSalary_spinner) {
				try {
                    // Starts from an empty container so a rebuild cannot duplicate rows.
                    lin_salary_self_addview.removeAllViews();
                    salaryItems.clear();
					JSONObject jSalary = new JSONObject(json_salary);
					Iterator<String> i_salary = jSalary.keys();
					while (i_salary.hasNext()) {
						String key = i_salary.next().toString();
						String value = jSalary.optString(key);
						Map<String, String> itemData = new HashMap<String, String>();
						itemData.put("id", key);
						itemData.put("name", value);
						salaryItems.add(itemData);
					}
					salaryItems = jsonSort(salaryItems);
					Iterator<Map<String, String>> it_salary = salaryItems.iterator();
					int idx = 0, size = salaryItems.size();

					iSalaryKeys = new String[size];
					iSalaryValues = new String[size];
					img_salarys = new ImageView[size];
					txtv_salarys = new TextView[size];
					while (it_salary.hasNext()) {
						Map<String, String> m_salary = it_salary.next();
						iSalaryKeys[idx] = m_salary.get("id");
						iSalaryValues[idx] = m_salary.get("name");
						salary_addview(idx, m_salary.get("name"), m_salary.get("id")); 
						idx++;
					}
					// Marked as built only when at least one custom option exists.
					if (size > 0) {
						hasSalary_spinner = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			lin_salary_self.setVisibility(View.VISIBLE);
			// A stored custom option is found by id; its code and text go into salary_code and
			// salary_txt and its check mark and "yes" label are set. Setting i to size1 ends the
			// loop after the first match, and the amount fields are then shown.
			if (!getPreferencesString("selected", "salary_self" + sort_id).equals("")) {
				String id2 = getPreferencesString("selected", "salary_self" + sort_id);
				if(iSalaryKeys != null){
					for (int i = 0, size1 = iSalaryKeys.length; i < size1; i++) {
						if(id2.equals(iSalaryKeys[i])){
							salary_code = iSalaryKeys[i];
							salary_txt = iSalaryValues[i];
							if(img_salarys != null && i < img_salarys.length){
								img_salarys[i].setVisibility(View.VISIBLE);
							}
							if(txtv_salarys != null && i < txtv_salarys.length){
								txtv_salarys[i].setText("yes");
							}
							i = size1;
						}
					}
				}
				lin_salary_mode.setVisibility(View.VISIBLE);
			} else {
				// With no stored custom option, every check mark is hidden and every label reset
				// to "no".
				if(img_salarys != null){
				for (ImageView item : img_salarys) {
					if(item != null){
						item.setVisibility(View.INVISIBLE);
					}
				}
				}
				if(txtv_salarys != null){
				for (TextView item2 : txtv_salarys) {
					if(item2 != null){
						item2.setText("no");
					}
				}
				}
			}
		}

		genListView(1);
	}

	View view;

	/**
	 * Adds one custom salary row. The hidden "hideid" label holds "yes" or "no" as the row's
	 * selected state and "hidekey" holds the option id; the check mark and label are stored at
	 * index i for bulk updates.
	 */
	private void salary_addview(int i, String salary_option_name, String id) {
        view = layoutInflater.inflate(R.layout.addview_salary_item, null);
        LinearLayout lin_salary_main = (LinearLayout) view.findViewById(R.id.lin_salary_main);
        TextView name_tmp = (TextView) view.findViewById(R.id.name);// salary option名字
        TextView id_tmp = (TextView) view.findViewById(R.id.hideid);// 隱藏值判斷有沒有選
        TextView id_tmp2 = (TextView) view.findViewById(R.id.hidekey);//  key值
        TextView pos_tmp = (TextView) view.findViewById(R.id.hidepos);// 第幾個順序
        id_tmp.setText("no");
        id_tmp2.setText(id);
        final ImageView img_check = (ImageView) view.findViewById(R.id.img_check);// 選項後面的勾勾
        
        name_tmp.setText(salary_option_name);
        img_salarys[i] = img_check;
		txtv_salarys[i] = id_tmp;
		pos_tmp.setText(String.valueOf(i));
       
        lin_salary_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Single choice: tapping the chosen row clears salary_code and hides the amount
            	// fields, while tapping another row clears all rows first, then selects it and
            	// shows the fields. With row 0 chosen, tapping row 1 sets salary_code to row 1's
            	// id.
            	if (id_tmp.getText().equals("yes")) {
            		 img_check.setVisibility(View.INVISIBLE);
                     id_tmp.setText("no");
                     salary_code = "";
                     salary_txt = "";
                     lin_salary_mode.setVisibility(View.INVISIBLE);
            	} else {
            		int size = img_salarys.length;
            		for (int i = 0; i < size; i++) {
            			img_salarys[i].setVisibility(View.INVISIBLE);
                        txtv_salarys[i].setText("no");
            		}
            		lin_salary_mode.setVisibility(View.VISIBLE);
                    img_check.setVisibility(View.VISIBLE);
                    id_tmp.setText("yes");
                    salary_code = id_tmp2.getText().toString();
                    salary_txt = name_tmp.getText().toString();
            	}
                // Refreshes the drawer's salary summary, which counts the custom option.
                selectInit_tmp();
            }
        });
        lin_salary_self_addview.addView(view);
    }

	/**
	 * 建立子選單的多選清單
	 */
	private void genListView(int size) {
		// Closes any loading dialog before the list is shown.
		closeLoading();
		String[] keyNames = { "name" };
		int[] valIds = new int[] { R.id.txtv_itemTitle };
		android.widget.AdapterView.OnItemClickListener isAdult;
		android.widget.AdapterView.OnItemClickListener isChildren;

		isAdult = onItemSel;
		isChildren = onSubItemSel;
		// MyBaseAdapter receives the stored selection so matching rows start checked; only
		// onSubItemSel is attached to the list.
		myBaseAdap = new MyBaseAdapter(this.getCont(), items, R.layout.item_1row_multi, keyNames, new int[] { R.id.item_tv }, selected);
		listview_sub.setOnItemClickListener(isChildren);
		listview_sub.setAdapter(myBaseAdap);
		listview_sub.setVisibility(View.VISIBLE);
	}

	private AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			multiSelChk(view, position);
		}
	};

	/**
	 * Toggles the tapped option, then clears the adapter's totalKey and totalSelected.
	 */
	private AdapterView.OnItemClickListener onSubItemSel = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			multiSelChk(view, position);
			myBaseAdap.totalKey = "";
			myBaseAdap.totalSelected = false;
		}
	};

	private void multiSelChk(int position) {
		myBaseAdap.isSelected.put(position, true);
		String key = iKeys[position];
		String txt = iValues[position];
		txt = txt.replaceAll("　", "");
		int select_num = 3;
		if (select_type.equals("postday")) {
			select_num = 1;
		} else if (select_type.equals("feature")) {
			select_num = 5;
		} else {
			select_num = 3;
		}
		if (select_type.equals("salary") && position == 2) {
			// 薪資的話是2->自訂
		} else {
			if (selCount < select_num) {
				selCount++;

				tmpSelected.add(key);
				tmpSelected_txt.add(txt);
			} else {
				// 未被選取前已滿選取數，提出訊息
				showToast("最多只能選" + select_num + "項");
			}
		}
		saveSelected(select_type);
		myBaseAdap.notifyDataSetChanged();// data物件已經異動，通知adapter準備更新
	}

	/**
	 * Toggles one option within a per-type limit: postday allows 1, feature 5 and the rest 3. The
	 * row's check box gives the current state, so a checked row is removed and an unchecked one is
	 * added while room remains. With 3 periods chosen, a fourth shows the limit toast, while
	 * unticking one drops selCount to 2; the result is saved and the list redrawn on each tap.
	 */
	private void multiSelChk(View line_item, int position) {
		// Salary row 2 ignores taps here.
		if (select_type.equals("salary") && position == 2) {
		} else {
			ViewHolder vh = (ViewHolder) line_item.getTag();
			boolean selected = true;
			if (vh.cb.isChecked()) {
				selected = false;
			}
			myBaseAdap.isSelected.put(position, selected);
			String key = iKeys[position];
			String txt = iValues[position];
			txt = txt.replaceAll("　", "");

			int select_num = 3;
			if (select_type.equals("postday")) {
				select_num = 1;
			} else if (select_type.equals("feature")) {
				select_num = 5;
			} else {
				select_num = 3;
			}

			// 以集合作處理有儲存順序
			if (selCount < select_num) {
				if (selected) {
					selCount++;
					tmpSelected.add(key);
					tmpSelected_txt.add(txt);
				} else {
					// Removal drops the first entry equal to the id and to the text.
					tmpSelected.remove(key);
					tmpSelected_txt.remove(txt);
					selCount--;
				}
			} else {
				if (!selected) {
					tmpSelected.remove(key);
					tmpSelected_txt.remove(txt);
					selCount--;
				} else {
					showToast("最多只能選" + select_num + "項");
				}
			}
			saveSelected(select_type);
			myBaseAdap.notifyDataSetChanged();// data物件已經異動，通知adapter準備更新
		}
	}

	/**
	 * Writes the working selection to preferences, with ids joined by "/" and texts by ",", so ids
	 * 1 and 4 become "1/4"; an empty selection stores "". selectedReSet then refreshes the
	 * adapter.
	 */
	private void saveSelected(String type) {
		String selectKeyAry = "";
		if (tmpSelected.size() > 0) {
			selectKeyAry = implode(tmpSelected.toArray(new String[tmpSelected.size()]), "/");
		}
		String selectKeyAry_txt = "";
		if (tmpSelected.size() > 0) {
			selectKeyAry_txt = implode(tmpSelected_txt.toArray(new String[tmpSelected.size()]), ",");
		}
		setPreferences("selected", type + sort_id, selectKeyAry);
		setPreferences("selected_txt", type + sort_id, selectKeyAry_txt);
		selectedReSet(type);
	}

	/**
	 * Reloads the stored selection into selected and selected_txt, which stay null when it is
	 * empty, updates the drawer summary and passes the ids to the adapter.
	 */
	private void selectedReSet(String type) {
		String selectedReset = "";
		String selectedReset_txt = "";

		if (!getPreferencesString("selected", type + sort_id).equals("")) {
			selectedReset = getPreferencesString("selected", type + sort_id);
			selectedReset_txt = getPreferencesString("selected_txt", type + sort_id);
			selected = selectedReset.split("/");
			selected_txt = selectedReset_txt.split(",");
		} else {
			selected = null;
			selected_txt = null;
		}
		selectInit_tmp();
		myBaseAdap.setSelected(selected);
	}

	/**
	 * 主選單的部分
	 * @param midx mode
	 */
	private void mSubMenuInit(int midx) {
		// Fills each filter's summary from its select_list_name entry when the drawer opens; a
		// failing read leaves that text empty.
		if (midx == 0) {
			try {
				txtv_chose_work_period_status.setText(getPreferencesString("period", "select_list_name" + sort_id));
			} catch (Exception e) {
				txtv_chose_work_period_status.setText("");
			}
			try {
				txtv_chose_vacation.setText(getPreferencesString("vacation", "select_list_name" + sort_id));
			} catch (Exception e) {
				txtv_chose_vacation.setText("");
			}
			try {
				txdv_job_update.setText(getPreferencesString("postday", "select_list_name" + sort_id));
			} catch (Exception e) {
				txdv_job_update.setText("");
			}
			try {
				txtv_education.setText(getPreferencesString("education", "select_list_name" + sort_id));
			} catch (Exception e) {
				txtv_education.setText("");
			}
			try {
				txtv_welfare.setText(getPreferencesString("feature", "select_list_name" + sort_id));
			} catch (Exception e) {
				txtv_welfare.setText("");
			}
			try {
				txtv_salary.setText(getPreferencesString("salary", "select_list_name" + sort_id));
			} catch (Exception e) {
				txtv_salary.setText("");
			}
		}
	}

	/**
	 * Drawer summary for the open submenu: "" when nothing is chosen, otherwise the count. Salary
	 * counts a chosen custom option as one more, so 2 listed options plus a custom one read as 3.
	 */
	private void selectInit_tmp() {
		String s = "";
		if (selCount == 0) {
			s = "";
		} else {
            s = "已選擇" + selCount + "項";
		}
		if (select_type.equals("period")) {
			txtv_chose_work_period_status.setText(s);
		} else if (select_type.equals("vacation")) {
			txtv_chose_vacation.setText(s);
		} else if (select_type.equals("postday")) {
			txdv_job_update.setText(s);
		} else if (select_type.equals("education")) {
			txtv_education.setText(s);
		} else if (select_type.equals("feature")) {
			txtv_welfare.setText(s);
		} else if (select_type.equals("salary")) {
			if (!salary_code.equals("")) {
				if (selCount == 0) {
                    s = "已選擇1項";
				} else {
                    s = "已選擇" + (selCount + 1) + "項";
				}
			}
			txtv_salary.setText(s);
		}
	}

	/**
	 * 篩選抽屜的按鈕
	 */
	private View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// check_salary must pass first; otherwise the drawer stays open and its toast explains
			// why.
			case R.id.btn_ok:
                // OK closes the drawer; the list is reloaded from page 1 once it has closed.
                if (check_salary()) {
                    reloadOnDrawerClosed = true;
                    drawerLayout.closeDrawer(lin_drawer);
                    scroll_main.setVisibility(View.VISIBLE);
                    lin_sub.setVisibility(View.GONE);
                }
				break;
			// Back from a submenu: after the salary check it returns to the main menu and sends
			// getList with the stored filters. The drawer is still open, so this is a
			// getFilterTotal request that only refreshes the count; salary goes out as
			// "listed,custom".
			case R.id.btn_close:
				if (select_type.equals("salary")) {// 如果選薪資條件時
					if (!check_salary()) {
						break;
					}// 用薪資選項值做判式
				}
				txtv_advtitle.setText("進階篩選");
				level = 1;
				animation(listview_sub, 0, 2000, 0, 0);
				scroll_main.setVisibility(View.VISIBLE);
				lin_sub.setVisibility(View.GONE);
				btn_close.setVisibility(View.INVISIBLE);
				getList(getPreferencesString("selected", "period" + sort_id),
						getPreferencesString("selected", "vacation" + sort_id),
						getPreferencesString("selected", "postday" + sort_id),
						getPreferencesString("selected", "education" + sort_id),
						getPreferencesString("selected", "feature" + sort_id),
						getPreferencesString("selected", "salary" + sort_id) + "," + getPreferencesString("selected", "salary_self" + sort_id), getPreferencesString("selected", "salary_max" + sort_id),
						getPreferencesString("selected", "salary_min" + sort_id));
				break;

			// Opens the drawer showing the current total and each filter's summary.
			case R.id.btn_open:
				txtv_total2.setText("" + totalRows);
				txtv_advtitle.setText("進階篩選");
				btn_close.setVisibility(View.INVISIBLE);
				mSubMenuInit(0);
				drawerLayout.openDrawer(lin_drawer);

				period_tmp = getPreferencesString("selected", "period" + sort_id);
				vacation_tmp = getPreferencesString("selected", "vacation" + sort_id);
				postday_tmp = getPreferencesString("selected", "postday" + sort_id);
				education_tmp = getPreferencesString("selected", "education" + sort_id);
				feature_tmp = getPreferencesString("selected", "feature" + sort_id);
				if (!getPreferencesString("selected", "salary_self" + sort_id).equals("")) {
					salary_tmp = getPreferencesString("selected", "salary" + sort_id) + "," + getPreferencesString("selected", "salary_self" + sort_id);
				} else {
					salary_tmp = getPreferencesString("selected", "salary" + sort_id);
				}
				salary_max_tmp = getPreferencesString("selected", "salary_max" + sort_id);
				salary_min_tmp = getPreferencesString("selected", "salary_min" + sort_id);
				break;

			// Clear-all empties the summaries, the salary inputs and every filter preference for
			// this sort_id, then sends a count request with the now empty filters.
			// needResaveLastSearch makes goBack restore the last saved set.
			case R.id.lin_clearall:
				needResaveLastSearch = true;
				selCount = 0;
				txtv_chose_work_period_status.setText("");// 初始化
				txtv_chose_vacation.setText("");// 初始化
				txdv_job_update.setText("");// 初始化
				txtv_education.setText("");// 初始化
				txtv_welfare.setText("");// 初始化
				txtv_salary.setText("");// 初始化
                edit_salary_max.setText("");// 初始化
                edit_salary_min.setText("");// 初始化
                salary_code = "";
                salary_txt = "";

				setPreferences("selected", "period" + sort_id, "");
				setPreferences("selected", "vacation" + sort_id, "");
				setPreferences("selected", "postday" + sort_id, "");
				setPreferences("selected", "education" + sort_id, "");
				setPreferences("selected", "feature" + sort_id, "");
				setPreferences("selected", "salary" + sort_id, "");
				setPreferences("selected", "salary_self" + sort_id, "");
				setPreferences("selected", "salary_max" + sort_id, "");
				setPreferences("selected", "salary_min" + sort_id, "");
				setPreferences("selected", "salary_self_name" + sort_id, "");

				setPreferences("selected_txt", "period" + sort_id, "");
				setPreferences("selected_txt", "vacation" + sort_id, "");
				setPreferences("selected_txt", "postday" + sort_id, "");
				setPreferences("selected_txt", "education" + sort_id, "");
				setPreferences("selected_txt", "feature" + sort_id, "");
				setPreferences("selected_txt", "salary" + sort_id, "");
				setPreferences("selected_txt", "salary_sub_tmp" + sort_id, "");

				setPreferences("period", "select_list_name" + sort_id, "");
				setPreferences("vacation", "select_list_name" + sort_id, "");
				setPreferences("postday", "select_list_name" + sort_id, "");
				setPreferences("education", "select_list_name" + sort_id, "");
				setPreferences("feature", "select_list_name" + sort_id, "");
				setPreferences("salary", "select_list_name" + sort_id, "");

				getList(getPreferencesString("selected", "period" + sort_id),
						getPreferencesString("selected", "vacation" + sort_id),
						getPreferencesString("selected", "postday" + sort_id),
						getPreferencesString("selected", "education" + sort_id),
						getPreferencesString("selected", "feature" + sort_id),
						getPreferencesString("selected", "salary" + sort_id),
						getPreferencesString("selected", "salary_max" + sort_id),
						getPreferencesString("selected", "salary_min" + sort_id));
				break;
			default:
				break;
			}
		}
	};
	/**
	 * 開啟進階篩選的子選單
	 */
	private View.OnClickListener onClick_submenu = new View.OnClickListener() {
		// Opens one filter's submenu: it clears the previous options and working selection, loads
		// the chosen submenu, sets its title and slides the list in over the main menu (level 2).
		// tmpSelected is null before the first submenu, hence the catch.
		@Override
		public void onClick(View v) {
			try {
				items.clear();
				tmpSelected.clear();
			} catch (Exception e) {

			}

			switch (v.getId()) {
			case R.id.lin_work_period_status:
				submenu(1);
                txtv_advtitle.setText("上班時段");
				break;
			case R.id.lin_vacation:
				submenu(2);
                txtv_advtitle.setText("休假制度");
				break;
			case R.id.lin_job_update:
				submenu(3);
                txtv_advtitle.setText("職缺刊登日");
				break;
			case R.id.lin_education:
				submenu(4);
                txtv_advtitle.setText("學歷限制");
				break;
			case R.id.lin_welfare:
				submenu(5);
                txtv_advtitle.setText("職缺特色");
				break;
			case R.id.lin_salary:
				submenu(6);
                txtv_advtitle.setText("薪資範圍");
                break;

            default:
				break;
			}
			level = 2;
			animation(listview_sub, 2000, 0, 0, 0);
			scroll_main.setVisibility(View.GONE);
			lin_sub.setVisibility(View.VISIBLE);
			level = 2;
		}
	};

	/**
	 * Preference keys copied by saveLastSelectedSearch and resaveLastSearch; the live copies carry
	 * the sort_id suffix and the saved "_last" copies do not.
	 */
	String[] selected_keys = new String[] { "period", "vacation", "postday", "education", "feature", "salary", "salary_self", "salary_max",
			"salary_min", "salary_self_name" };
	String[] selected_txt_keys = new String[] { "period", "vacation", "postday", "education", "feature", "salary", "salary_sub_tmp" };
	String[] selected_list_name_keys = new String[] { "period", "vacation", "postday", "education", "feature", "salary" };

	/**
	 * Copies the live filter set for this sort_id into the "_last" groups and clears
	 * needResaveLastSearch.
	 */
	public void saveLastSelectedSearch() {
		try {
			needResaveLastSearch = false;
			for (String s : selected_keys) {
				setPreferences("selected_last", s, getPreferencesString("selected", s + sort_id));
			}
			for (String s : selected_txt_keys) {
				setPreferences("selected_txt_last", s, getPreferencesString("selected_txt", s + sort_id));
			}
			for (String s : selected_list_name_keys) {
				setPreferences("select_list_name_last", s, getPreferencesString(s, "select_list_name" + sort_id));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The reverse copy, done only after clear-all set needResaveLastSearch: the "_last" values go
	 * back under this sort_id's keys.
	 */
	public void resaveLastSearch() {
		try {
			if (needResaveLastSearch) {
				for (String s : selected_keys) {
					setPreferences("selected", s + sort_id, getPreferencesString("selected_last", s));
				}
				for (String s : selected_txt_keys) {
					setPreferences("selected_txt", s + sort_id, getPreferencesString("selected_txt_last", s));
				}
				for (String s : selected_list_name_keys) {
					setPreferences(s, "select_list_name" + sort_id, getPreferencesString("select_list_name_last", s));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Id and text of the chosen custom salary option, "" when none.
	 */
	private String salary_code = "";
	private String salary_txt = "";
	/**
	 * Validates and stores the custom salary while the salary submenu is open. A chosen custom
	 * option needs at least one amount, and two amounts are swapped when min > max, so min 50000
	 * and max 30000 are stored as min 30000 and max 50000; amounts that are not integers skip the
	 * swap. Without a custom option its four keys are cleared. Returns false only for a chosen
	 * option with both fields blank; other submenus always pass.
	 */
	private boolean check_salary() {
		String tmp_id = getPreferencesString("selected", "salary" + sort_id);
		String tmp_id2 = getPreferencesString("selected", "salary_self" + sort_id);
		if (select_type.equals("salary")) {
			if (!salary_code.equals("")) {
					String edit_max = edit_salary_max.getText().toString();
					String edit_min = edit_salary_min.getText().toString();
					if (edit_max.equals("") && edit_min.equals("")) {
						showToast("薪資請至少填一個數字");
						return false;
					} else {
						if (!edit_max.equals("") && !edit_min.equals("")) {
							try {
								if (Integer.parseInt(edit_min) > Integer.parseInt(edit_max)) {
									String tmp = edit_min;
									edit_min = edit_max;
									edit_max = tmp;
								}
							} catch (Exception e) {
							}
						}
						setPreferences("selected", "salary_self" + sort_id, salary_code);
						setPreferences("selected", "salary_self_name" + sort_id, salary_txt);
						setPreferences("selected", "salary_max" + sort_id, edit_max);
						setPreferences("selected", "salary_min" + sort_id, edit_min);
					}
			} else {
				setPreferences("selected", "salary_self" + sort_id, "");
				setPreferences("selected", "salary_self_name" + sort_id, "");
				setPreferences("selected", "salary_max" + sort_id, "");
				setPreferences("selected", "salary_min" + sort_id, "");
			}
		}
		return true;
	}

	/**
	 * Set by OK so the reload waits until the drawer has closed, because process ignores rows
	 * while the drawer is open.
	 */
	private boolean reloadOnDrawerClosed = false;

	private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {

		@Override
		public void onDrawerSlide(View drawerView, float slideOffset) {
		}

		@Override
		public void onDrawerOpened(View drawerView) {
		}

		// After OK, resets paging and reloads the first page behind a loading dialog; other closes
		// do nothing.
		@Override
		public void onDrawerClosed(View drawerView) {
			if (reloadOnDrawerClosed) {
				reloadOnDrawerClosed = false;
				page = 1;
				getTotal = 0;
				sum = 0;
				showLoading(getCont(), R.string.alt_loading);
				getList();
			}
		}

		@Override
		public void onDrawerStateChanged(int newState) {
		}
	};

	String fileName = "searchHistory.json";
	private String[] history_1;
	private int log;
	String postday_tmp;
	String period_tmp;
	String salary_max_tmp;
	String salary_min_tmp;
	String vacation_tmp;
	String feature_tmp;
	String salary_tmp;
	String education_tmp;

	private void addHistory(String period, String vacation, String postday, String education, String feature, String salary, String salary_max, String
	        salary_min) {
		if (period.equals("") && vacation.equals("") && postday.equals("") && education.equals("") && feature.equals("") && (salary.equals(",") || salary.equals(""))
				&& salary_max.equals("") && salary_min.equals("")) {
			return;
		} else {
			String s = getFileLocalhost(fileName);
			JSONObject json = null;
			JSONObject obj = new JSONObject();
			String serc_raw = searchStringShow();
			try {
				// 取得歷史紀錄的長度
				log = new JSONObject(s).length();
				history_1 = new String[new JSONObject(s).length()];
			} catch (Exception e) {
			}
			String arrys = serc_raw + "=" + "" + jobKey + "," + "" + locKey + "," + (keyword == null ? "" : keyword.replace("null", "")) + ";" + period + "," + vacation + "," + postday + "," + education + "," + feature + "," + salary + "," + salary_max + "," + salary_min;
			if (!serc_raw.equals("不分職缺、不分地區、不分上班時段、不分休假制度、不分職缺刊登日、不分學歷限制")) {
				// 將歷史資料中最後5筆解出來來比較相同。
				int s1 = 0;
				if (log > 5) {
					s1 = log - 5;
				}

				boolean search_log = true;
				for (int lll = s1; lll <= log - 1; lll++) {
					if (arrys.equals(history_1[lll])) {
						search_log = false;
					}
				}

				if (search_log == true) {
					try {
						if (!s.equals("")) {
							json = new JSONObject(s);
							json.length();
						} else {
							json = new JSONObject();
						}
						obj.put("history2", arrys);
						obj.put("sort", String.valueOf(sort_id));
						json.put(key, obj.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				saveFileLocalhost(fileName, json.toString());
				saveLastSelectedSearch();
			}
		}
	}

	/**
	 * Builds a readable summary of the search: job and area names, then each filter's stored text
	 * or its "any" placeholder, then salary and keyword, joined with "、". jobKey_n is set to the
	 * placeholder when it is empty.
	 */
	private String searchStringShow() {
		String search = "";
		// 職缺、地區
		if (jobKey_n == null || jobKey_n.equals("")) {
			search += "不分職缺";
			jobKey_n = "不分職缺";
		} else {
			jobKey_n = jobKey_n;
			search += jobKey_n;
		}

		if (locKey_n == null || locKey_n.equals("")) {
			search += "、不分地區";
		} else {
			search += "、" + locKey_n.replace("、", "");
		}
		// 時段、休假、刊登日、學歷
		if (getPreferencesString("selected_txt", "period" + sort_id).equals("")) {
			search += "、不分上班時段";
		} else {
			search += "、" + getPreferencesString("selected_txt", "period" + sort_id);
		}
		if (getPreferencesString("selected_txt", "vacation" + sort_id).equals("")) {
			search += "、不分休假制度";
		} else {
			search += "、" + getPreferencesString("selected_txt", "vacation" + sort_id);
		}
		if (getPreferencesString("selected_txt", "postday" + sort_id).equals("")) {
			search += "、不分職缺刊登日";
		} else {
			search += "、" + getPreferencesString("selected_txt", "postday" + sort_id);
		}
		if (getPreferencesString("selected_txt", "education" + sort_id).equals("")) {
			search += "、不分學歷限制";
		} else {
			search += "、" + getPreferencesString("selected_txt", "education" + sort_id);
		}
		if (getPreferencesString("selected_txt", "feature" + sort_id).equals("")) {
			search += "、不分職缺特色";
		} else {
			search += "、" + getPreferencesString("selected_txt", "feature" + sort_id);
		}
		// Salary counts as set when either listed options or a custom option is stored. Custom
		// amounts add a range after the custom name: both amounts give min, "元至", max and "元",
		// only a max gives max followed by "元以下", and only a min gives min followed by "元以上".
		if (getPreferencesString("selected_txt", "salary" + sort_id).equals("") && getPreferencesString("selected", "salary_self" + sort_id).equals("")) {
			search += "、不分薪資";
		} else {
			String tmp = getPreferencesString("selected_txt", "salary" + sort_id);
			String tmp_01 = getPreferencesString("selected", "salary_self_name" + sort_id);
			String tmp_02 = getPreferencesString("selected", "salary_max" + sort_id);
			String tmp_03 = getPreferencesString("selected", "salary_min" + sort_id);
			search += "、" + tmp;
			// A comma separates the listed salary texts from the custom name only when both are
			// present.
			if (!tmp.equals("") && !tmp_01.equals("")) {
				search += ",";
			}
			if (!tmp_02.equals("") && !tmp_03.equals("")) {
				search += tmp_01 + tmp_03 + "元至" + tmp_02 + "元";
			} else {
				if (!tmp_02.equals("")) {
					search += tmp_01 + tmp_02 + "元以下";
				} else {
					if (!tmp_03.equals("")) {
						search += tmp_01 + tmp_03 + "元以上";
					}
				}
			}
		}
		// 關鍵字
		if (keyword != null && !keyword.equals("")) {
			// The keyword goes last, with the separator unless the summary is still empty.
			if (!"".equals(search))
				search += "、" + keyword;
			else
				search += keyword;
		}
		return search;
	}
}
