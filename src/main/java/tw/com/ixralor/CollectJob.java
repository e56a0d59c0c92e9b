/*
 * Shows the signed-in user's saved-job folders, or, when started with a "getList" extra, the jobs
 * saved in one folder. The field ty ("folder" or "list") picks the request, the row layout and the
 * touch behaviour. getFolder or getList fills the shared mPost map and starts sendPostRunnable on
 * a worker thread. That thread posts through ok_http and passes the JSON to process(), which adds
 * rows to iValues and rebuilds the parallel iKeys, iTexts and jTexts arrays. process() then
 * signals mHandler to rebuild the list on the main thread. Folder rows can be checked into
 * multi_sel and deleted through delFolder, and new folders are added through addFolder; both
 * report to handlerDel, whose chkdelFolder reloads the folders.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tw.com.ixralor.utils.DialogUtils;

/**
 * btn_back, txtv_title, linear_header_del, btn_single_del, imgbtn_cancel and mainThread are used
 * here but not declared in this class, so they come from AppPublic's hierarchy.
 */
public class CollectJob extends AppPublic {
	private LinearLayout lin_add_folder;
	private LinearLayout lin_del_folder;
	private ListView listV;// 這個是下面的收藏工作
	private TextView subTxtv;
	private TextView txtv_del;
	private Button btn_goto_search_result;
	MyBaseAdapterCollect adap;// 這個是adapter
	private LinearLayout nothing;
	/**
	 * page is 1-based and is raised by one each time the scroll listener fetches more rows.
	 */
	private int page = 1;
	/**
	 * perPage is sent as the folder page size; chkdelFolder and onRestart widen it for a single
	 * request and then set it back to 20.
	 */
	private int perPage = 20;
	private int totalRows = 0;
	/**
	 * pageRows copies perPage's first value, 20, and nothing assigns it again, so the paging
	 * checks in mHandler and the scroll listener keep using 20 even while perPage is widened.
	 */
	private int pageRows = perPage;
	/**
	 * Set by onScroll to firstVisibleItem + visibleItemCount, so it is one past the last visible
	 * row.
	 */
	private int currLoc = 0;
	private LinearLayout lin_bottom_menu;
	private ListView footerView;
	private int back_act;
	private LinearLayout lin_left_button;
	private LinearLayout lin_right_button;
	Bundle bundle;
	LinearLayout layout2;
	Dialog dialog;
	private Button btn_folder_j;
	private Button btn_del;
	private String fld_defName;
	/**
	 * Rows bound to the list adapter. process() replaces this list with a longer copy for each
	 * page, so callers that reload must replace or clear it first.
	 */
	private List<Map<String, String>> iValues = new ArrayList<Map<String, String>>();
	private Map<String, String> iValues2 = new HashMap<String, String>();// 工作id中間的那個陣列
	private CollectManger mCollectManger;
	/**
	 * Raw "total" string from the last response; mHandler shows the empty view while it equals
	 * "0".
	 */
	private String total = "0";

	/**
	 * Filled in the same order as iKeys, so a spinner position over iTexts indexes the matching
	 * folder id in iKeys.
	 */
	private String[] iTexts;// 資料夾名
	private String[] iKeys;// 工作id集合
	private String[] jTexts;// 工作名稱集合
	private List<Map<String, String>> items = null;
	private List<Map<String, String>> tempItems;

	private int mPosition;// listview第幾行
	private int lvChildTop;

	private View.OnClickListener btnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Every button handled here does nothing without a connection; chkConnection(true) is
			// called with true, as elsewhere in this class before a network step.
			if (chkConnection(true) == true) {
				switch (v.getId()) {
				case R.id.btn_folder_j: // 在收藏夾下面做工作新增
					createAlertDialog_add();
					break;
				case R.id.btn_del: // 在收藏夾刪除
				case R.id.imgbtn_del:// 工作刪除
				case R.id.btn_single_del:
					// The loading indicator goes up before the confirm dialog. The cancel path
					// closes it, and after a delete handlerDel closes it.
					showLoading(getCont(), R.string.alt_loading);// 呼叫loading
					
					// 呼叫dialog
					DialogUtils.showDialog_two(CollectJob.this, "刪除工作收藏夾",
							"提醒您!刪除收藏夾後將無法復原", "取消", "確定刪除",
							new DialogUtils.DialogListener() {
								@Override
								public void ok() {
									// delFolder blocks on ok_http, so it runs off the main thread
									// and reports back through handlerDel.
									new Thread() { // 刪除工作資料夾
											public void run() {

												delFolder();

											}
										}.start();
									// iValues is swapped for an empty list so the folder reload
									// that follows a delete does not append to the old rows.
									iValues = new ArrayList<Map<String, String>>();// 清空
								}

								@Override
								public void cancel() {
									closeLoading();
								}
							});
					break;

				// Leaves selection mode: unchecks every key in isSelected, restores the normal
				// header and bottom menu, and redraws so recycled rows drop their orange
				// highlight.
				case R.id.imgbtn_cancel:
					multi_sel.clear();// 清空頁面中已經被選過的值。
					adap.notifyDataSetChanged();// 適配器資料更新。
					for (String key : isSelected.keySet()) {
						isSelected.put(key, false);// 為每個的是否有被選中
					}
					isBm_open = false;
					linear_header_del.setVisibility(View.GONE);
					setStatusBar(0);// 調整狀態欄
					lin_bottom_menu.setVisibility(LinearLayout.VISIBLE);
					break;
				}
			}

		}
	};

	/**
	 * While true, a tap on a row's lin_GoNext area toggles its selection instead of opening the
	 * folder or job.
	 */
	public boolean isBm_open = false;
	/**
	 * Largest vertical distance, in touch-event units, between ACTION_DOWN and ACTION_UP that
	 * still counts as a tap.
	 */
	private int click = 40;// 控制滑動距離
	/**
	 * Keys of the checked folders. Only the keys are read, by delFolder to build folder_id and by
	 * the count shown on btn_single_del; the values are always "1".
	 */
	private HashMap<String, String> multi_sel = new HashMap<String, String>();
	/**
	 * Checked state keyed by each row's keyId; the adapter's init() seeds it with false for every
	 * loaded row.
	 */
	public HashMap<String, Boolean> isSelected = new HashMap<String, Boolean>();// 是否有選中
	private String fld_name = "";
	private String fld_id = "";
	/**
	 * Sent as the "ty" request parameter; the field ty below is the screen's mode.
	 */
	private String fty = "job"; // job職缺
	private String ty = "folder";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_collect_list);// 嵌入act_collect_list
		mCollectManger = new CollectManger(this);

		findviews();
		onClicks();// 監聽各種按鈕
		setHeadTitle(R.string.tit_collect_folder_job);// 名字
		// history holds the viewed job keys joined with no separator; rows test it with indexOf to
		// pick the "read" styling.
		if (!getHistory("collectJob").equals("")) {
			history = getHistory("collectJob");// 已瀏覽紀錄
		}

		layout2 = (LinearLayout) LayoutInflater.from(this).inflate(// listview_function_custom頁面嵌入
				R.layout.listview_function_custom, null);
		// This is the dialog that handlerDel dismisses after each add or delete.
		dialog = new AlertDialog.Builder(this).create();
		((Button) layout2.findViewById(R.id.collect_del))
				.setOnClickListener(gocollect_del);// 監聽下面的刪除

		// Without a connection init() is not run, so nothing is requested and the add and delete
		// folder listeners set in init() are not attached.
		if (chkConnection(true)) {// 鏈接網路
			if (chkLogin()) {
				showLoading(getCont(), R.string.alt_loading);
				init();

			} else {
				reLogin2(getLayout());
				this.finish();
			}
		}

		// Every branch finishes this activity with pageChange(1); only a BACK_ACT of
		// R.layout.nothing also starts Index first.
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pushIdBackChk();
				if (back_act == R.layout.act_index) {
					CollectJob.this.finish();

					pageChange(1);
				} else if (back_act == R.layout.act_collect_list) {

					CollectJob.this.finish();
					pageChange(1);
				} else if (back_act == R.layout.nothing) {

					Intent intent = new Intent();
					intent.setClass(getCont(), Index.class);
					startActivity(intent);
					CollectJob.this.finish();
					pageChange(1);
				} else {

					CollectJob.this.finish();
					pageChange(1);
				}
			}

		});
	}// oncreate 做完了

	/**
	 * Chooses the mode from the intent extras: a "getList" extra opens one folder's job list, and
	 * anything else, including no extras, loads the folder list.
	 */
	public void init() {
		Bundle bundle2 = getIntent().getExtras();
		bundle = bundle2;
		if (bundle != null) {
			back_act = bundle.getInt("BACK_ACT");
		}

		if (bundle2 != null) {
			if (bundle2.getString("getList") != null) {// 有傳進來getList的話
				txtv_title.setText("已收藏職缺");
				// When getList is set, totalRows must be present and numeric or empty; the folder
				// rows supply it from the folder's saveNum.
				if ("".equals(bundle2.getString("totalRows"))) {
					totalRows = 0;
				} else {
					totalRows = Integer.parseInt(bundle2
							.getString("totalRows"));// 獲取資料數量
				}
				fld_id = bundle2.getString("fld_id");
				txtv_title.setText(bundle2.getString("fld_name"));
				subTxtv.setText("收藏筆數共 " + totalRows + " 筆");
				lin_bottom_menu.setVisibility(LinearLayout.GONE);

				if (true == chkLogin()) {
					// follower_full is started only while the "collect_list"/"isShow" preference
					// is empty.
					if (getPreferencesString("collect_list", "isShow").equals("")) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						intent.setClass(this, follower_full.class);
						bundle.putString("who", "collect_list");
						intent.putExtras(bundle);
						startActivity(intent);
						pageChange(8);
					}
				}
				getList();// 建立收藏資料夾項目
				lin_add_folder.setVisibility(LinearLayout.GONE);
				txtv_del.setText("刪除收藏職缺");
			} else {// 創建資料夾
				lin_bottom_menu.setVisibility(LinearLayout.VISIBLE);
				lin_right_button.setVisibility(LinearLayout.GONE); // 左
				lin_left_button.setVisibility(LinearLayout.VISIBLE); // 右
				getFolder();
			}
		} else {
			lin_bottom_menu.setVisibility(LinearLayout.VISIBLE);
			lin_right_button.setVisibility(LinearLayout.GONE); // 左
			lin_left_button.setVisibility(LinearLayout.VISIBLE); // 右
			getFolder();
		}

		// 新增收藏夾
		lin_add_folder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				createAlertDialog_add();
			}
		});

		// 刪除收藏夾
		lin_del_folder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The single-folder delete dialog is offered only on the folder list.
				if ("folder".equals(ty)) {
					createAlertDialog_del();
				}
			}
		});
	}

	private View.OnClickListener gocollect_del = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The list is swapped on the worker thread before delFolder runs, so the reload after
			// the delete starts from no rows.
			new Thread() {
				public void run() {
					iValues = new ArrayList<Map<String, String>>();// 清空收藏夾名稱的陣列
					// 刪除收藏夾
					if ("folder".equals(ty)) {
						delFolder();
					}
				}
			}.start();

		}
	};

	/**
	 * The footer is a separate one-row ListView that shows the alt_loading text. mHandler adds it
	 * once and removes it when every row has been loaded.
	 */
	private void addFooterView() {
		// footer
		List<Map<String, String>> tmp_values = new ArrayList<Map<String, String>>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("tmp", getResources().getString(R.string.alt_loading));
		tmp_values.add(map);

		// alt_loading  value/strings裡面的字串
		SimpleAdapter adapter = new SimpleAdapter(getCont(), tmp_values,
				R.layout.item_loading, new String[] { "tmp" },
				new int[] { R.id.txtv_msg });

		footerView = new ListView(getCont());
		footerView.setAdapter(adapter);
		listV.addFooterView(footerView);
	}

	private void findviews() {
		lin_left_button = (LinearLayout) findViewById(R.id.lin_left_button);
		lin_right_button = (LinearLayout) findViewById(R.id.lin_right_button);
		lin_del_folder = (LinearLayout) findViewById(R.id.lin_del_folder);
		lin_add_folder = (LinearLayout) findViewById(R.id.lin_add_folder);
		txtv_del = (TextView) findViewById(R.id.txtv_del);
		listV = (ListView) findViewById(R.id.listv_result);// 收藏的job
		nothing = (LinearLayout) findViewById(R.id.nothing);
		lin_bottom_menu = (LinearLayout) findViewById(R.id.lin_bottom_menu);
		btn_goto_search_result = (Button) findViewById(R.id.btn_goto_search_result);
		btn_folder_j = (Button) findViewById(R.id.btn_folder_j);
		btn_del = (Button) findViewById(R.id.btn_del);
		subTxtv = (TextView) findViewById(R.id.subTxtv);// 頁面分頁數
	}

	private void onClicks() {
		btn_folder_j.setOnClickListener(btnClickListener);
		btn_del.setOnClickListener(btnClickListener);
		btn_single_del.setOnClickListener(btnClickListener);
		imgbtn_cancel.setOnClickListener(btnClickListener);
		btn_goto_search_result.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {// 前往搜尋結果
				GoToSearchResult();
			}
		});
	}

	private boolean loadShow = false;
	/**
	 * Created with the activity, so it runs on the main thread and can touch views. msg.what 1
	 * shows a single message row, 9 reports a failure and closes the screen, and any other value
	 * rebuilds the list from iValues.
	 */
	Handler mHandler = new Handler() {// 處理資料載入結果
		public void handleMessage(Message msg) {

			closeLoading();
			int type = msg.what;
			if (total.equals("0")) {
				lin_del_folder.setVisibility(LinearLayout.GONE);// 清單資料夾
				nothing.setVisibility(LinearLayout.VISIBLE);// 無收藏清單
				listV.setVisibility(LinearLayout.GONE);
			} else {
				lin_del_folder.setVisibility(LinearLayout.VISIBLE);
				nothing.setVisibility(LinearLayout.GONE);
				listV.setVisibility(LinearLayout.VISIBLE);
			}
			// Number of pages, rounded up: totalRows 45 with pageRows 20 gives 45 % 20 = 5, so 45
			// / 20 + 1 = 3.
			int pages = totalRows % pageRows == 0 ? totalRows / pageRows
					: totalRows / pageRows + 1;

			// iValues holds one "noData" row here. It is shown with a plain SimpleAdapter and no
			// footer, and the method returns before any paging work.
			if (type == 1) {
				SimpleAdapter adapter = new SimpleAdapter(getCont(), iValues,
						R.layout.item_1row, new String[] { "noData" },
						new int[] { R.id.txtv_itemTitle });
				listV.setAdapter(adapter);
				listV.removeFooterView(footerView);
				listV.setLongClickable(true);
				registerForContextMenu(listV);

				return;
			} else if (type == 9) {
				// massage was set by process() from the reply's "msg". Text containing "重新登入"
				// leads to the re-login screen; any other failure shows a generic connection
				// toast. The activity finishes in both cases.
				if (massage.indexOf("重新登入") >= 0) {
					showToast(massage);
					reLogin2(getLayout());
				} else {
					showToast(R.string.toast_connWarning);
				}
				CollectJob.this.finish();
				return;
			}

			int itemLayout = R.layout.item_1row_2_chg;
			String[] iKeys2 = { "fld_name", "fld_subname", "total", "hideId",
					"total_rows", "hideSel", "total" };
			// view裡面
			int[] iIDs2 = { R.id.txtv_itemTitle, R.id.txtv_title2,
					R.id.txtv_c3, R.id.hideId, R.id.total_rows, R.id.hideSel,
					R.id.total

			};

			// 資料夾的集合
			if ("folder".equals(ty)) {
				// The collectFolder string has an "X" placeholder that is replaced with the row
				// count.
				subTxtv.setText(getResources().getString(R.string.collectFolder)
						.replace("X", totalRows + ""));// 這裡是動態調整筆數的地方
				itemLayout = R.layout.item_1row_2_chg;

				if (type == 2) {
					showToast("驗證失敗，請嘗試重新登入。");
					return;
				}

			}

			// 列表的集合
			else if ("list".equals(ty)) {

				if (!fld_name.equals("")) {
					subTxtv.setText(getResources().getString(R.string.collectList)
							.replace("X", totalRows + ""));// 這裡是動態調整筆數的地方
					txtv_title.setText(fld_name);// 標題顯示資料夾名稱
				}

				// In list mode the 15 keys map in order to the 15 view ids. Open jobs fill the
				// plain keys and closed jobs fill the "_g" keys, so each kind of row writes to a
				// different set of TextViews.
				itemLayout = R.layout.item_3row_2_chg;
				iKeys2 = new String[] { "job_name", "job_name_g", "comp_name",
						"comp_name_g", "location", "location_g",
						"collect_time", "hide", "jobKey", "jobStatus",
						"hideId", "hideSel", "total", "salary_g", "salary" };
				// view文章標題 頁籤 薪水
				iIDs2 = new int[] { R.id.txtv_row1, R.id.txtv_row1_g,
						R.id.txtv_row2, R.id.txtv_row2_g, R.id.txtv_row3_tit,
						R.id.txtv_row3_tit_g, R.id.txtv_c3, R.id.txtv_c6,
						R.id.jobKey, R.id.jobStatus, R.id.hideId,
						R.id.hideSel, R.id.total, R.id.txtv_salary_g,
						R.id.txtv_salary

				};

			}
			// A new adapter is built for each message, and its constructor reseeds isSelected from
			// the current rows.
			adap = new MyBaseAdapterCollect(getCont(), iValues, itemLayout,
					iKeys2, iIDs2);
			adap.notifyDataSetChanged();

			listV.setOnScrollListener(scrollListener);// 監聽滾動事件，最下面就刷跟新頁面

			// The footer is added once per activity (loadShow) and dropped when the loaded pages
			// cover totalRows. For example, with 45 rows the footer stays at page 2 (45 <= 40 is
			// false) and goes at page 3 (45 <= 60).
			if (page >= 1) {
				if (loadShow == false) {
					addFooterView();// 加上載入中的footer
					loadShow = true;
				}
				listV.setAdapter(adap);
				if (totalRows <= page * pageRows) {
					listV.removeFooterView(footerView);// 移除分頁
				}
			} else {
				if (pages == page) {
					listV.removeFooterView(footerView);
				}
			}

			// setAdapter moves the list back to the top; the row and offset that the scroll
			// listener saved put it back where the user stopped.
			listV.setSelectionFromTop(mPosition, lvChildTop);// 回到原本的捲動位置

		}
	};// handler創建結束

	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Work happens only when scrolling stops with a connection. The first visible row and
			// its top offset are saved so mHandler can restore them after rebinding.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && chkConnection() == true) {
				mPosition = view.getFirstVisiblePosition();
				View v = view.getChildAt(0);
				lvChildTop = (v == null) ? 0 : v.getTop();

				// currLoc is one past the last visible row. On page 1 with 20 rows per page, page
				// 2 is requested once row 19 is on screen and scrolling stops (20 >= 1 * 20), if the total is above 20.
				if (currLoc >= page * pageRows && totalRows > page * pageRows) {// 存著當前的位置
					page += 1;
					if ("folder".equals(ty)) {// 去抓json
						getFolder();
					} else {
						getList();
					}

				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			currLoc = firstVisibleItem + visibleItemCount;
		}
	};

	/**
	 * Request parameters shared by getFolder and getList and read by sendPostRunnable on the
	 * worker thread. Entries are overwritten and never removed, so a key set by one call, such as
	 * "perPage" or "fld_id", is still present in the next request.
	 */
	HashMap<String, String> mPost = new HashMap<String, String>();

	// 收藏夾資料
	private void getFolder() {
		if (chkConnection(true)) {
			// ty is set before the request starts so that process() and mHandler treat the reply
			// as folder data.
			ty = "folder";
			mPost.put("module", "folder");
			mPost.put("action", "getFolderList");
			mPost.put("page", String.valueOf(page));
			mPost.put("perPage", String.valueOf(perPage));
			mPost.put("isApp", "true");
			mPost.put("flag", "2");
			mPost.put("chkKey", getChkKey());
			mPost.put("mid", getM_id());
			mPost.put("type", "job");
			mPost.put("ty", fty);
			// getFolder copies page and perPage into mPost before returning, which lets callers
			// change those fields back right after the call.
			mainThread = new Thread(new sendPostRunnable());
			mainThread.start();
		} else {
			// Offline fallback: adds one row with the connection-error text and posts 1, so
			// mHandler shows that single row.
			new Thread() {
				@Override
				public void run() {
					iKeys = new String[] { "0" };
					Map<String, String> map = new HashMap<String, String>();
					map.put("noData", getResources().getString(R.string.toast_connError));
					iValues.add(map);
					mHandler.sendEmptyMessage(1);
				}
			}.start();
		}
	}

	// 收藏夾裡的工作資料
	private void getList() {
		if (chkConnection(true)) {
			ty = "list";
			mPost.put("module", "folder");
			mPost.put("action", "getList");
			mPost.put("page", String.valueOf(page));
			mPost.put("isApp", "true");
			mPost.put("flag", "2");
			mPost.put("chkKey", getChkKey());
			mPost.put("mid", getM_id());
			mPost.put("fld_id", fld_id);
			mPost.put("type", "job");
			mPost.put("ty", fty);
			mainThread = new Thread(new sendPostRunnable());
			mainThread.start();
		} else {
			new Thread() {

				@Override
				public void run() {
					iKeys = new String[] { "0" };
					Map<String, String> map = new HashMap<String, String>();
					map.put("noData", getResources().getString(R.string.toast_connError));
					iValues.add(map);
					mHandler.sendEmptyMessage(1);
				}
			}.start();
		}
	}

	private HashMap<String, String> history_ = new HashMap<String, String>();
	private String history = "";

	/**
	 * Called on the worker thread. It writes the row fields and then posts a type code for
	 * mHandler: 0 for rows, 1 for the "no data yet" row, 9 for a failed reply.
	 */
	public void process(JSONObject jsonObj) {
		int type = 0;
		fld_defName = "新資料夾";
		total = jsonObj.optString("total");
		String msg = "";
		// Rows are parsed only when result is true, noData is present and false, and reData is
		// present; a reply without a noData key goes to the else branch.
		if (!jsonObj.optBoolean("noData") && jsonObj.optBoolean("result")
				&& jsonObj.opt("noData") != null && jsonObj.opt("reData") != null) {// 資料沒問題
			JSONObject reData = jsonObj.optJSONObject("reData");
			Iterator itr = reData.keys();
			items = new ArrayList<Map<String, String>>();
			tempItems = new ArrayList<Map<String, String>>();
			// 工作收藏頁
			if ("folder".equals(ty)) {
				totalRows = jsonObj.optInt("total");
				while (itr.hasNext()) {
					Map<String, String> map = new HashMap<String, String>();

					String key = itr.next().toString();
					JSONObject val = reData.optJSONObject(key); // json列表本身
					// "id" holds the folder's sort value and "keyId" holds its JSON key, which is
					// the id sent when the folder is opened or deleted.
					map.put("id", val.optString("sort"));
					map.put("keyId", key);
					map.put("fld_name", val.optString("fld_name"));
					map.put("fld_subname", "收藏筆數：" + val.optString("saveNum")
							+ "筆");
					map.put("total_val", val.optString("saveNum"));// 收藏筆數
					map.put("hideId", key);

					// 總數
					map.put("total_rows", val.optString("saveNum"));
					map.put("selected", "false");
					map.put("hideSel", "1");
					tempItems.add(map);

					iValues2 = new HashMap<String, String>();
					iValues2.put("id", key);
					iValues2.put("sort", val.optString("sort"));
					iValues2.put("fld_name", val.optString("fld_name"));
					items.add(iValues2);

				}
				// Folders are ordered by their "sort" field before iTexts is filled; iTexts is
				// filled again below over all loaded rows, in the same order as iKeys.
				items = jsonSort(items, "sort");// json排序
				Iterator<Map<String, String>> iter = items.iterator();// 依序取出
				int i = items.size();
				iKeys = new String[i];
				iTexts = new String[i];
				int ig = 0;
				while (iter.hasNext()) {
					Map<String, String> mitem = iter.next();
					iKeys[ig] = mitem.get("id");
					iTexts[ig] = mitem.get("fld_name");
					ig++;
				}
			}
			// 工作收藏夾 收藏的list
			else if ("list".equals(ty)) {
				// fld_name is replaced only by a non-empty value, so the folder title shown in
				// mHandler survives pages whose reply leaves it out.
				if (!jsonObj.optString("fld_name").equals(""))
					fld_name = jsonObj.optString("fld_name");

				totalRows = jsonObj.optInt("total");

				tempItems.clear();

				while (itr.hasNext()) {
					Map<String, String> map = new HashMap<String, String>();
					String key = itr.next().toString();
					JSONObject val = reData.optJSONObject(key); // json列表本身
					// Only job_status "1" is treated as open. Every other status fills the "_g"
					// keys and sets collect_time to "已關閉", and the adapter reads that text to
					// style closed rows and refuse to open or collect them.
					if (val.optString("job_status").equals("1")) {
						map.put("id", val.optString("sort"));
						map.put("keyId", key);
						map.put("jobKey", key);
						map.put("job_name", val.optString("name"));
						map.put("salary", val.optString("salary"));
						map.put("comp_name", val.optString("comp_name"));
						map.put("location", val.optString("location"));
						map.put("collect_time", val.optString("collect_time"));// 收藏時間
						map.put("job_status", val.optString("job_status"));
						map.put("jobStatus", val.optString("job_status"));
						map.put("hide", val.optString("name"));
						map.put("selected", "false");// 是否被選取
						map.put("hideId", key);// 選取的值

						// A row is marked read ("1") when its key occurs anywhere in the history
						// string.
						if (history != null) {
							if (history.indexOf(key) >= 0) {// 已瀏覽過
								map.put("hideSel", "1");
							} else {
								map.put("hideSel", "0");
							}
						} else {
							map.put("hideSel", "0");
						}

						map.put("c_icon", "2130837717");
					} else {
						map.put("id", val.optString("sort"));
						map.put("keyId", key);
						map.put("jobKey", key);
						map.put("job_name_g", val.optString("name"));
						map.put("salary_g", val.optString("salary"));
						map.put("comp_name_g", val.optString("comp_name"));
						map.put("location_g", val.optString("location"));
						map.put("collect_time", "已關閉");
						map.put("selected", "false");// 是否被選取
						map.put("job_status", val.optString("job_status"));
						map.put("jobStatus", val.optString("job_status"));
						map.put("hide", val.optString("name"));
						map.put("hideId", key);// 選取的值
						map.put("c_icon", "2130837717");
					}
					tempItems.add(map);
				}
			}

			tempItems = jsonSort(tempItems);
			// Pages accumulate: each response is added to a copy of iValues that replaces it, and
			// iKeys, iTexts and jTexts are rebuilt over all rows so far. Callers that reload
			// replace or clear iValues first, or rows would repeat.
			List<Map<String, String>> merged = new ArrayList<Map<String, String>>(iValues);
			merged.addAll(tempItems);
			iValues = merged;
			// The arrays are rebuilt over all loaded rows. In list mode the rows carry no
			// "fld_name", so iTexts holds nulls; in folder mode jTexts does, because folder rows
			// have no "hide".
			Iterator<Map<String, String>> iter = iValues.iterator();// 依序取出
			int i = iValues.size();
			iKeys = new String[i];
			iTexts = new String[i];
			jTexts = new String[i];
			int ig = 0;
			while (iter.hasNext()) {
				Map<String, String> mitem = iter.next();
				iKeys[ig] = mitem.get("keyId");
				iTexts[ig] = mitem.get("fld_name");
				jTexts[ig] = mitem.get("hide");
				ig++;
			}

		} else {
			// result false means failure (type 9 with the server message). result true with no
			// rows adds the "尚未建立資料" row only on page 1 of a job list; otherwise type stays 0 and
			// mHandler rebinds the rows it already has.
			total = jsonObj.optString("total");
			if (!jsonObj.optBoolean("result")) {
				type = 9;
				msg = jsonObj.optString("msg");
				this.massage = msg;
			} else {
				// 第一頁且為收藏清單時無資料
				if (page == 1 && ty.equals("list")) {
					iKeys = new String[] { "0" };
					Map<String, String> map = new HashMap<String, String>();
					map.put("noData", "尚未建立資料");
					iValues.add(map);
					type = 1;
				}
			}
		}
		mHandler.sendEmptyMessage(type);
	}

	class sendPostRunnable implements Runnable {
		public sendPostRunnable() {

		}

		@Override
		public void run() {
			// A null reply goes to noHandler2, which offers a retry, instead of going through
			// process().
			JSONObject outObj = ok_http(mPost);
			if (outObj != null) {
				process(outObj);
			} else {
				noHandler2.sendEmptyMessage(9);
			}
		}
	}

	/**
	 * Offers to retry the request the current ty calls for, or to close the screen. Nothing is
	 * shown if the connection check fails or the activity is already finishing.
	 */
	Handler noHandler2 = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			if (chkConnection(true) && !CollectJob.this.isFinishing()) {
				DialogUtils.showDialog_two(CollectJob.this, new DialogUtils.DialogListener() {
					@Override
					public void ok() {
						if ("folder".equals(ty)) {
							getFolder();
						} else {
							getList();
						}
					}
					@Override
					public void cancel() {
						CollectJob.this.finish();
						pageChange(1);
					}
				});
			}
		}
	};
	/**
	 * Error text from the last failed reply; mHandler reads it for message type 9.
	 */
	String massage = "";

	/**
	 * Finds the field mShowing on the dialog's superclass by reflection and writes state into it;
	 * any lookup or access failure is printed and ignored.
	 */
	private void setDialogCancel(DialogInterface dialog, boolean state) {
		try {
			Field field = dialog.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			field.setAccessible(true);
			// 設定mShowing變數，控制對話方塊是否視為已關閉
			field.set(dialog, state);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 新增收藏資料夾
	 */
	protected void createAlertDialog_add() {
		View view = LayoutInflater.from(getCont()).inflate(
				R.layout.dialog_mail, null);
		final EditText input = (EditText) view.findViewById(R.id.input);
		input.setText(fld_defName);// 新資料夾
		// The positive slot is labelled 取消 and only dismisses; the negative slot, labelled 確定,
		// starts the add.
		new AlertDialog.Builder(getCont())
				.setTitle("請輸入新的資料夾名稱")
				.setView(view)
				.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						})
				.setNegativeButton("確定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// The name is copied into the field before the thread starts
								// because addFolder reads fld_name. The text is sent as entered,
								// even when empty.
								fld_name = input.getText().toString();
								showLoading(getCont(), "新增中...");
								new Thread() {
									public void run() {
										addFolder();
									}
								}.start();
								// iValues is emptied so the reload that follows a successful add
								// rebuilds the folders instead of appending to them.
								iValues = new ArrayList<Map<String, String>>();// 清空收藏夾名稱的陣列
								dialog.dismiss();
							}
						}).show();

	}

	// 單選刪除
	protected void createAlertDialog_del() {
		View view = LayoutInflater.from(getCont()).inflate(
				R.layout.folder_sel_only, null);
		final Spinner spner = (Spinner) view.findViewById(R.id.spner_folder_sel);

		AlertDialog.Builder builder = new AlertDialog.Builder(getCont());
		builder.setTitle("選擇要刪除的收藏夾");

		builder.setView(view);
		// The dialog cannot be dismissed by touching outside it or pressing back; only its two
		// buttons close it.
		builder.setCancelable(false);

		DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				setDialogCancel(dialog, true);
				dialog.dismiss();
			}
		};

		DialogInterface.OnClickListener accept = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				new Thread() {
					public void run() {

						delFolder();
					}
				}.start();
				iValues = new ArrayList<Map<String, String>>();
				dialog.dismiss();
			}
		};

		// The positive slot (btn_back) cancels and the negative slot (btn_accept) deletes the
		// folder chosen in the spinner.
		builder.setPositiveButton(R.string.btn_back, cancel).setNegativeButton(
				R.string.btn_accept, accept);

		AlertDialog alert = builder.create();

		// The spinner gets entries only after a folder reply has been parsed, since items is first
		// created in process().
		if (items != null) {

			ArrayAdapter adapter = new ArrayAdapter(getCont(),
					android.R.layout.simple_list_item_1, iTexts);

			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View selectedView,
						int position, long id) {
					// delFolder uses this id only when no folder is checked in multi_sel.
					fld_id = iKeys[position];
				}

				public void onNothingSelected(AdapterView<?> parent) {
					fld_id = iKeys[0];
				}
			};

			spner.setOnItemSelectedListener(listener);
			spner.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					spner.setFocusable(true);
					return false;
				}
			});
			spner.setAdapter(adapter);
		}
		alert.show();
	}

	/**
	 * SimpleAdapter that keeps its own reference to the rows for getCount and getItem. It seeds
	 * the selection map and attaches, to each bound row, the touch handlers for selecting,
	 * collecting and opening.
	 */
	public class MyBaseAdapterCollect extends SimpleAdapter {
		private Context context;
		private List<? extends Map<String, ?>> list = null;
		private int pos;
		public HashMap<String, Integer> keyToPos;
		public HashMap<Integer, String> posToKey;
		public Boolean isNotifydatechanged;
		String key = "";

		public MyBaseAdapterCollect(Context context, List<? extends Map<String, ?>> data,
		                            int resource, String[] from, int[] to) {
			super(context, data, resource, from, to);
			this.context = context;
			this.list = data;
			init();
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		/**
		 * Maps each row's "id" (the sort value) to its position and back; rows with the same sort
		 * value keep the last position. Any exception stops the loop and is ignored, leaving the
		 * maps partly filled.
		 */
		public void init() {
			keyToPos = new HashMap<String, Integer>();
			posToKey = new HashMap<Integer, String>();

			try {
				int i = 0;
				Iterator it = list.iterator();
				while (it.hasNext()) {
					Map map = (Map) it.next();
					isSelected.put((String) map.get("keyId"),
							Boolean.valueOf(map.get("selected").toString()));// 放到陣列
					keyToPos.put((String) map.get("id"), Integer.valueOf(i));
					posToKey.put(Integer.valueOf(i), (String) map.get("id"));
					i++;
				}
			} catch (Exception localException) {
			}
		}

		/**
		 * Rows are recycled, so the listeners are attached again on every call, and the block at
		 * the end resets the icon and colours from multi_sel, history and the closed-job text.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (position < list.size()) {
				view = super.getView(position, convertView, parent);

				final LinearLayout lin = (LinearLayout) view
						.findViewById(R.id.lin);// 應該是最外圍的線

				final TextView hideSel = (TextView) view
						.findViewById(R.id.hideSel);
				final TextView hideId = (TextView) view
						.findViewById(R.id.hideId);
				final ImageView c_icon = (ImageView) view
						.findViewById(R.id.c_icon);
				final TextView total_rows = (TextView) view
						.findViewById(R.id.total_rows);
				final TextView txtv_itemTitle = (TextView) view
						.findViewById(R.id.txtv_itemTitle);

				final TextView jobKey = (TextView) view
						.findViewById(R.id.jobKey);
				final TextView jobStatus = (TextView) view
						.findViewById(R.id.jobStatus);

				final LinearLayout lin_iconm = (LinearLayout) view
						.findViewById(R.id.lin_icon);

				final TextView txtv_c3 = (TextView) view
						.findViewById(R.id.txtv_c3);
				final TextView txtv_row1 = (TextView) view
						.findViewById(R.id.txtv_row1);
				final TextView txtv_row2 = (TextView) view
						.findViewById(R.id.txtv_row2);
				final TextView txtv_row3_tit = (TextView) view
						.findViewById(R.id.txtv_row3_tit);
				final TextView txtv_row3 = (TextView) view
						.findViewById(R.id.txtv_row3);
				ImageView arrow = (ImageView) view.findViewById(R.id.arrow);

				final LinearLayout lin_loading = (LinearLayout) view
						.findViewById(R.id.lin_loading);

				pos = position;
				// Touches on the icon area. ACTION_DOWN highlights the row; an ACTION_UP within
				// the click distance counts as a tap; ACTION_CANCEL restores the colour that
				// matches the row's state.
				lin_iconm.setOnTouchListener(new View.OnTouchListener() {
					float downY, upY;

					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							downY = event.getY();
							lin.setBackgroundColor(getResources().getColor(
									R.color.itemClick));
							break;
						case MotionEvent.ACTION_UP:
							upY = event.getY();
							// For example, down at y 10 and up at y 45 differ by 35, which is
							// within 40, so it is a tap; up at y 60 differs by 50, so nothing on
							// this branch runs.
							if (Math.abs(upY - downY) <= click) {
								if (ty.equals("folder")) {
									lin.setBackgroundColor(getResources()
											.getColor(R.color.white));
								} else {
									if (hideSel.getText().toString()
											.equals("1")
											|| txtv_c3.getText().toString()
													.equals("已關閉")) {
										lin.setBackgroundColor(getResources()
												.getColor(R.color.def_background));
									} else {
										lin.setBackgroundColor(getResources()
												.getColor(R.color.white));
									}
								}

								if (ty.equals("folder")) {

									if (isSelected.get(hideId.getText()
											.toString()) == true) {
										multi_sel.remove(hideId.getText()
												.toString());
										isSelected.put(hideId.getText()
												.toString(), false);// 是否選取
										c_icon.setImageDrawable(context
												.getResources().getDrawable(
														R.drawable.checkbox));

										// Unchecking the last checked folder hides the delete
										// header and turns selection mode off.
										isBm_open = true;
										if (multi_sel.size() == 0) {
											linear_header_del
													.setVisibility(View.GONE);
											setStatusBar(0);
											lin_bottom_menu
													.setVisibility(LinearLayout.VISIBLE);
											isBm_open = false;
										}
									} else {// 選取要刪除的收藏夾
										linear_header_del
												.setVisibility(View.VISIBLE);
										setStatusBar(1);
										isSelected.put(hideId.getText()
												.toString(), true);
										c_icon.setImageDrawable(context
												.getResources().getDrawable(
														R.drawable.checkbox_checked));
										multi_sel.put(hideId.getText()
												.toString(), "1");
										lin_bottom_menu
												.setVisibility(LinearLayout.GONE);
										lin.setBackgroundColor(getResources()
												.getColor(R.color.select_orang));
										isBm_open = true;
									}
									// The delCollectFolder string's "X" becomes the number of
									// checked folders.
									btn_single_del.setText(getResources()
											.getString(R.string.delCollectFolder)
											.replace("X", multi_sel.size() + ""));
								}
								// 收藏清單裡面
								else {
									if (chkConnection(true)) {
										// On a job list the icon toggles the saved state through
										// CollectManger; a closed job can be removed but not saved
										// again.
										if (isCollect(0, hideId.getText().toString()) == false) {
											if (txtv_c3.getText().toString()
													.equals("已關閉")) {
												showToast("此職缺已經關閉，無法收藏");
											} else {
												mCollectManger
														.Collect(hideId
																.getText()
																.toString(),
																lin_loading,
																c_icon);// 收藏

												isSelected.put(hideId.getText()
														.toString(), false);
											}
										} else {
											mCollectManger
													.UncollectJOb(
															hideId.getText()
																	.toString(),
															lin_loading,
															c_icon);// 取消收藏
											isSelected.put(hideId.getText()
													.toString(), true);
										}
									}
								}
							}
							// ACTION_UP returns false, so the event is not reported as consumed;
							// the other actions return true.
							return false;
						case MotionEvent.ACTION_CANCEL:
							if (ty.equals("folder")) {
								if (isSelected.get(hideId.getText().toString()) == true) {
									lin.setBackgroundColor(getResources()
											.getColor(R.color.select_orang));
								} else {
									lin.setBackgroundColor(getResources()
											.getColor(R.color.white));
								}
							} else {
								if (history.indexOf(hideId.getText().toString()) >= 0
										|| txtv_c3.getText().toString()
												.equals("已關閉")) {// 已瀏覽過或已關閉
									lin.setBackgroundColor(getResources()
											.getColor(R.color.def_background));
								} else {
									lin.setBackgroundColor(getResources()
											.getColor(R.color.white));// 還沒被點閱過
								}
							}

							break;
						}
						return true;
					}
				});

				LinearLayout lin_go_next = (LinearLayout) view
						.findViewById(R.id.lin_GoNext);
				// Touches on the rest of the row. In selection mode a tap toggles the folder's
				// check. Otherwise a folder row opens this activity in list mode, and an open job
				// row is marked read and opens JobDetail.
				lin_go_next.setOnTouchListener(new View.OnTouchListener() {
					float downY, upY;

					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							downY = event.getY();
							lin.setBackgroundColor(getResources().getColor(
									R.color.itemClick));
							break;
						case MotionEvent.ACTION_UP:
							// Unlike the icon handler, the background is reset on every ACTION_UP,
							// before the tap check.
							if (ty.equals("folder")) {
								lin.setBackgroundColor(getResources().getColor(
										R.color.white));
							} else {
								lin.setBackgroundColor(getResources().getColor(
										R.color.def_background));
							}
							upY = event.getY();
							if (Math.abs(upY - downY) <= click) {

								v.setBackgroundColor(getResources().getColor(
										R.color.transparent));
								if (isBm_open == true) {
									if (isSelected.get(hideId.getText()
											.toString()) == true) {
										multi_sel.remove(hideId.getText()
												.toString());
										isSelected.put(hideId.getText()
												.toString(), false);
										c_icon.setImageDrawable(context
												.getResources().getDrawable(
														R.drawable.checkbox));

										if (multi_sel.size() == 0) {
											linear_header_del
													.setVisibility(View.GONE);
											setStatusBar(0);
											lin_bottom_menu
													.setVisibility(LinearLayout.VISIBLE);
											isBm_open = false;
										}
									} else {
										linear_header_del
												.setVisibility(View.VISIBLE);
										setStatusBar(1);
										isSelected.put(hideId.getText()
												.toString(), true);
										c_icon.setImageDrawable(context
												.getResources().getDrawable(
														R.drawable.checkbox_checked));
										multi_sel.put(hideId.getText()
												.toString(), "1");
										lin.setBackgroundColor(getResources()
												.getColor(R.color.select_orang));
										lin_bottom_menu
												.setVisibility(LinearLayout.GONE);
									}
									btn_single_del
											.setText(getResources()
													.getString(R.string.delCollectFolder)
													.replace(
															"X",
															multi_sel.size()
																	+ ""));
								} else {
									if (chkConnection(true)) {

										// 主資料夾進入新頁面
										if (ty.equals("folder")) {
											// These extras are the ones init() reads for list
											// mode; totalRows comes from the row's hidden
											// total_rows view, which holds the folder's saveNum.
											Intent intent = new Intent(
													getCont(),
													CollectJob.class);
											Bundle bundle = new Bundle();
											bundle.putString("getList",
													"getList");
											bundle.putString("totalRows",
													total_rows.getText()
															.toString());
											bundle.putString("fld_id", hideId
													.getText().toString());
											bundle.putString("fld_name",
													txtv_itemTitle.getText()
															.toString());
											bundle.putInt("BACK_ACT",
													getLayout());
											intent.putExtras(bundle);
											startActivity(intent);
											pageChange(2);
										}
										// 資料 job detail 頁面
										else {
											// The row is restyled as read straight away, without
											// waiting for the next bind.
											txtv_row1.setTextColor(getResources()
													.getColor(
															R.color.read_before));
											lin.setBackgroundColor(getResources()
													.getColor(
															R.color.def_background));// 背景色
											hideSel.setText("1");// 寫隱藏
											txtv_row3_tit.setTypeface(null,
													Typeface.NORMAL);
											txtv_row1.setTypeface(null,
													Typeface.NORMAL);
											txtv_row2.setTypeface(null,
													Typeface.NORMAL);
											txtv_row3.setTypeface(null,
													Typeface.NORMAL);

											if (jobStatus.getText().toString()
													.equals("1")) {
												Intent intent = new Intent(
														getCont(),JobDetail.class);
												Bundle bundle = new Bundle();
												String key = hideId.getText()
														.toString();
												// 記錄已瀏覽
												history_.put(key, "1");
												if (history.indexOf(key) == -1) {
													saveHistory("collectJob",key);
												}
												history += key;
												bundle.putString("jobKey",
														jobKey.getText()
																.toString());
												bundle.putString("from",
														"collectJob");
												bundle.putInt("BACK_ACT",
														getLayout());
												bundle.putString("folder_id",
														fld_id);
												intent.putExtras(bundle);

												startActivity(intent);
												pageChange(2);
											} else {
												showToast("此職缺已關閉，無法查看");
											}
										}
									}
								}
							}
							break;
						case MotionEvent.ACTION_CANCEL:

							if (ty.equals("folder")) {
								if (isSelected.get(hideId.getText().toString()) == true) {
									lin.setBackgroundColor(getResources()
											.getColor(R.color.select_orang));
								} else {
									lin.setBackgroundColor(getResources()
											.getColor(R.color.white));
								}
							} else {

								if (history
										.indexOf(hideId.getText().toString()) >= 0
										|| txtv_c3.getText().toString()
												.equals("已關閉")) {
									lin.setBackgroundColor(getResources()
											.getColor(R.color.def_background));
								} else {
									lin.setBackgroundColor(getResources()
											.getColor(R.color.white));// 還沒被點閱過
								}
							}
							break;
						}
						return true;
					}
				});

				// Restyles the recycled view: checked rows are orange. Unchecked job rows are grey
				// when read or closed and show a filled star when saved. Unchecked folder rows are
				// white with an empty checkbox.
				if (multi_sel.size() > 0
						&& multi_sel.get(hideId.getText().toString()) != null) {// 已被選取
                    if (ty.equals("folder")) {
                        c_icon.setImageDrawable(context.getResources().getDrawable(
                                R.drawable.checkbox_checked));
                    }
                    lin.setBackgroundColor(getResources().getColor(
                            R.color.select_orang));
				} else {// 未被選取
					if (ty.equals("list")) {
						// 已瀏覽過或已關閉
						if (history.indexOf(hideId.getText().toString()) >= 0
								|| txtv_c3.getText().toString().equals("已關閉")) {

							if (txtv_c3.getText().toString().equals("已關閉")) {
								arrow.setVisibility(View.GONE);
								txtv_c3.setTextColor(getResources().getColor(
										R.color.time_gray));
							} else {
								arrow.setVisibility(View.VISIBLE);
								txtv_c3.setTextColor(getResources().getColor(
										R.color.black));
							}
							lin.setBackgroundColor(getResources().getColor(
									R.color.def_background));
							txtv_row1.setTextColor(getResources().getColor(
									R.color.read_before));
						} else {
							// Only rows whose hidden flag is "0" are reset to the unread look
							// here.
							if (hideSel.getText().toString().equals("0")) {
								arrow.setVisibility(View.VISIBLE);

								txtv_c3.setTextColor(getResources().getColor(
										R.color.black));
								txtv_row1.setTextColor(getResources().getColor(
										R.color.not_read_before));
								lin.setBackgroundColor(getResources().getColor(
										R.color.white));
							}
						}

						if (isCollect(0, hideId.getText().toString())) {
							c_icon.setImageDrawable(context.getResources()
									.getDrawable(R.drawable.c_star_y));
						} else {
							c_icon.setImageDrawable(context.getResources()
									.getDrawable(R.drawable.c_star));
						}
					} else {
						lin.setBackgroundColor(getResources().getColor(
								R.color.white));
						c_icon.setImageDrawable(context.getResources()
								.getDrawable(R.drawable.checkbox));
					}
				}
			}

			return view;
		}
	}

	/**
	 * Runs on a worker thread and reads login data straight from the "loginData" preferences. A
	 * non-null reply posts 0 to handlerDel, which then reloads the folders; no reply posts 1.
	 */
	public void addFolder() {
		HashMap<String, String> mPost = new HashMap<String, String>();
		mPost.put("module", "folder");
		mPost.put("action", "addFolder");
		mPost.put(
				"mid",
				getSharedPreferences("loginData", MODE_PRIVATE).getString(
						"mid", ""));
		mPost.put("flag", "2");
		mPost.put(
				"chkKey",
				getSharedPreferences("loginData", MODE_PRIVATE).getString(
						"chkKey", ""));
		mPost.put("type", "job");
		mPost.put("fld_name", fld_name);

		// The reply is kept in a field because handlerDel's success path calls chkdelFolder, which
		// reads it on the main thread.
		jsonObject = ok_http(mPost);
		if (jsonObject != null) {

			handlerDel.sendEmptyMessage(0);
		} else {
			handlerDel.sendEmptyMessage(1);
		}
	}

	public void delFolder() {
		HashMap<String, String> mPost = new HashMap<String, String>();
		mPost.put("module", "folder");
		mPost.put("action", "delFolder");
		mPost.put(
				"mid",
				getSharedPreferences("loginData", MODE_PRIVATE).getString(
						"mid", ""));
		mPost.put("flag", "2");
		mPost.put(
				"chkKey",
				getSharedPreferences("loginData", MODE_PRIVATE).getString(
						"chkKey", ""));
		mPost.put("type", "job");
		// Builds folder_id from the checked folders. A single key goes in bare; with several, each
		// key gets a trailing comma, so keys a and b give "a,b,". When folders are checked,
		// fld_id is cleared first; otherwise it keeps the spinner choice.
		if (!multi_sel.isEmpty())
			fld_id = "";
		for (Object key : multi_sel.keySet()) {
			if (multi_sel.size() == 1)
				fld_id += key;
			else
				fld_id += key + ",";
		}
		mPost.put("folder_id", fld_id);
		// Runs on a worker thread; a non-null reply posts 0 to handlerDel, which clears the
		// selection and reloads, and no reply posts 1.
		jsonObject = ok_http(mPost);
		if (jsonObject != null) {
			handlerDel.sendEmptyMessage(0);
		} else {
			handlerDel.sendEmptyMessage(1);
		}
	}

	/**
	 * Shared by add and delete. On 0 it leaves selection mode, clears multi_sel and calls
	 * chkdelFolder; on 1 it shows a retry toast. Both paths first redraw the list and dismiss the
	 * dialog field.
	 */
	protected Handler handlerDel = new Handler() {
		public void handleMessage(android.os.Message msg) {
			adap.notifyDataSetChanged();// 更新畫面資料夾名稱顯示
			dialog.dismiss();
			switch (msg.what) {
			case 0:
				isBm_open = false;
				linear_header_del.setVisibility(View.GONE);
				setStatusBar(0);
				lin_bottom_menu.setVisibility(LinearLayout.VISIBLE);
				multi_sel.clear();
				chkdelFolder();
				closeLoading();// 點完刪除以後關掉Loading
				break;
			case 1:
				showToast(CollectJob.this.getCont(), "連線不穩，請重新嘗試");
				closeLoading();
			}

		};
	};

	private JSONObject jsonObject;

	// 看有沒有刪除收藏
	public void chkdelFolder() {
		if (items != null)
			items.clear();
		closeLoading();
		JSONObject jsonObj = jsonObject;
		String msg = jsonObj.optString("msg");
		if (!jsonObj.optBoolean("nodata")) {
			if (jsonObj != null && jsonObj.optBoolean("result") == true) {
				showToast(msg);
			} else {
				showToast(msg);
				// 刪除失敗
			}
		} else {
			showToast(msg);
		}

		if (items != null) {
			items.clear();
			iValues.clear();
			iValues2.clear();
			tempItems.clear();
		}

		// All loaded pages are fetched again as one request. At page 3, perPage becomes 60 and
		// page 1; getFolder copies both into mPost before its thread starts, so page 3 and perPage
		// 20 can be put back at once.
		if (page > 1) {
			int tmpP = page;
			perPage = page * 20;

			page = 1;
			getFolder();
			page = tmpP;
			perPage = 20;
		} else
			getFolder();

		try {
			adap.notifyDataSetChanged();// 更新畫面資料夾名稱顯示
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Only the folder list reloads on return, so folder counts changed on another screen are
		// refreshed; a job list keeps its rows.
		if (!ty.equals("list")) {
			// The clears are wrapped because items and tempItems stay null until a reply has been
			// parsed.
			try {
				items.clear();
				iValues.clear();
				iValues2.clear();
				tempItems.clear();
			} catch (Exception e) {
			}
			if (page > 1) {
				int tmpP = page;
				// The whole loaded range is fetched again as one page, as in chkdelFolder: page 3
				// gives perPage 60 and page 1.
				perPage = page * 20;
				page = 1;
				getFolder();
				page = tmpP;
				perPage = 20;
			} else
				getFolder();
		}

		try {
			// adap stays null until the first rows are bound, hence the catch.
			adap.notifyDataSetChanged();// 更新畫面資料夾名稱顯示
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same routing as btn_back: coming from the R.layout.nothing screen starts Index first, and
	 * every other origin just finishes. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		pushIdBackChk();
		closeLoading();
		if (back_act == R.layout.act_index) {
			CollectJob.this.finish();
			pageChange(1);
		} else if (back_act == R.layout.act_collect_list) {
			CollectJob.this.finish();
			pageChange(1);
		} else if (back_act == R.layout.nothing) {

			Intent intent = new Intent();
			intent.setClass(getCont(), Index.class);
			startActivity(intent);
			CollectJob.this.finish();
			pageChange(1);
		} else {
			CollectJob.this.finish();
			pageChange(1);
		}
		// Once the back key has finished this activity, it is still passed on to the default
		// handling.
		return super.onKeyDown(keyCode, event);
	}
}
