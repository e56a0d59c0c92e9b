/*
 * Shows the signed-in member's letter notifications as a paged list. The user can tick rows to
 * delete them or save their jobs, or tap a row to open a detail screen. getNotifyfList fills the
 * shared mPost map and runs sendPostRunnable off the main thread. Its JSON passes through process,
 * which appends rows to items and sends a code to mHandler; mHandler then builds
 * MyBaseAdapterhunting and the loading footer. Scrolling past the loaded rows increments page and
 * fetches again, while selection lives in multi_sel and isSelected and is posted by getAction,
 * with handlerGetAction refreshing afterward. Failed requests reach noHandler, which offers a
 * retry or closes the screen.
 */
package tw.com.ixralor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tw.com.ixralor.hunting.HuntingNotifyDetail;
import tw.com.ixralor.utils.DialogUtils;

/**
 * 我的信件
 */
public class Notify extends AppPublic {

	/**
	 * Rows shown by the adapter, one map of display strings per letter as built in process; each
	 * new page is appended to this list rather than replacing it.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	/** 分頁參數 */
	private int page = 1;
	/**
	 * totalRows is the server's "total" count. pageRows is the page size used for scroll and
	 * footer arithmetic. currLoc is the number of rows down to the bottom visible one, set in
	 * onScroll.
	 */
	private int totalRows = 0, pageRows = 20, currLoc = 0;
	/**
	 * Page size sent to the server. After a delete while on page 3 it is briefly 60, so one
	 * request reloads every row already shown.
	 */
	int perPage = 20;

	/**
	 * Ids of all loaded rows in list order, rebuilt by process after each page.
	 */
	private String[] iKeys;

	/** 批次選取 */
    private HashMap<String, String> multi_sel = new HashMap<String, String>();
    
	/**
	 * Ids of opened letters, loaded from getHistory("notify"). Ids are appended with no separator
	 * when a row is opened, and indexOf is checked before saveHistory.
	 */
	private String history = "";
	/** 本次打開的詳細資料 */
	private HashMap<String, String> history_ = new HashMap<String, String>();
	/**
	 * Comma-terminated ids of read letters, e.g. "12,15,". Lookups prefix a comma and search for
	 * ",15,", so id 5 does not match 15.
	 */
	private String readlog = "";

	/**
	 * True while batch selection mode is on. In that mode a tap on the row body toggles selection
	 * instead of opening the detail screen.
	 */
	private boolean isBm_open = false;
	/**
	 * Layout id passed in as BACK_ACT. When it equals act_index, back only finishes; otherwise
	 * Index is started first.
	 */
	private int back_act;

	// button
	private Button btn_folder_j, btn_del;
	private Button btn_goto_search_result;
	
	/**
	 * Empty-state panel shown in place of the list when the first load returns no letters.
	 */
	private LinearLayout nothing;
	private TextView txtv_left, txtv_right;

	private ListView notifyfList;
	private TextView subTxtv;

	/**
	 * Request parameters shared by both post runnables. Each getNotifyfList or getAction call
	 * replaces the map, so a retry from noHandler resends whichever map was built last.
	 */
	HashMap<String, String> mPost;

	/**
	 * Response of the last action request, written on the worker thread and read by
	 * handlerGetAction.
	 */
	JSONObject jsonObject;
	/**
	 * Either "del_data" or "save_job"; tells handlerGetAction which follow-up to run.
	 */
	String action_type;

	MyBaseAdapterhunting adap;
	/**
	 * A one-row ListView holding the loading text, attached as the list footer while more pages
	 * may follow.
	 */
	private ListView footerView;
	
	
	/**
	 * Wires the buttons and the batch toolbar inherited from AppPublic, restores history and reads
	 * BACK_ACT. Page 1 loads only when connected and logged in; a logged-out user is sent to
	 * re-login and this screen closes.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_notify, getIntent());

		this.btn_goto_search_result = (Button) this.findViewById(R.id.btn_goto_search_result);
		this.btn_goto_search_result.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				GoToSearchResult();
			}
		});
		
		this.nothing = (LinearLayout) this.findViewById(R.id.nothing);

		this.txtv_left = (TextView) findViewById(R.id.txtv_left);
		this.txtv_right = (TextView) findViewById(R.id.txtv_right);
		this.btn_folder_j = (Button) findViewById(R.id.btn_folder_j);
		this.btn_folder_j.setBackgroundResource(R.drawable.btn_orang_resume);
		this.btn_folder_j.setOnClickListener(btnClickListener);

		// 收藏工作
		this.txtv_left.setText("收藏工作");
		
		this.btn_del = (Button) findViewById(R.id.btn_del);
		this.btn_del.setBackgroundResource(R.drawable.btn_orang_resume);
		this.lin_single.setVisibility(View.GONE);
		this.lin_more.setVisibility(View.VISIBLE);
		this.imgbtn_del.setOnClickListener(btnClickListener);
		this.imgbtn_cancel.setOnClickListener(btnClickListener);
		this.imgbtn_collect.setVisibility(View.VISIBLE); 
		this.imgbtn_collect.setOnClickListener(btnClickListener);

		// 刪除信件
		this.txtv_right.setText("刪除信件");

		// Replaces the initial empty history only when a stored history exists.
		if (!this.getHistory("notify").equals("")) {
			this.history = this.getHistory("notify");
		}

		this.subTxtv = (TextView) this.findViewById(R.id.subTxtv);

		this.notifyfList = (ListView) findViewById(R.id.notifyfList);

		Bundle bundle_act = getIntent().getExtras();
		if (bundle_act != null)
			this.back_act = bundle_act.getInt("BACK_ACT");

		this.btn_back.setOnClickListener(new final_back());

		if (chkConnection(true)) {
			if (chkLogin()) {
				showLoading(getCont(), R.string.alt_loading);
				this.getNotifyfList();
			} else {
				reLogin2(this.getLayout());
				finish();
			}
		}
	}

	/**
	 * Back-button handler; routes the same way as onKeyDown.
	 */
	private class final_back implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (back_act == R.layout.act_index) {
				finish();
				pageChange(1);
			} else {
				Intent intt = new Intent();
				intt.setClass(getCont(), Index.class);
				startActivity(intt);
				finish();
				pageChange(1);
			}
		}
	}

	/**
	 * Handles the batch toolbar. btn_folder_j and imgbtn_del share the delete path; btn_del and
	 * imgbtn_collect share the save path.
	 */
	private View.OnClickListener btnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.imgbtn_cancel:

				// Cancel clears multi_sel and every isSelected flag and hides the toolbar.
				// notifyDataSetChanged redraws the rows so their checkboxes and colors reset.
				multi_sel.clear();
				adap.notifyDataSetChanged();

				for(String key : Notify.this.isSelected.keySet()) {
					Notify.this.isSelected.put(key, false);
				}

				isBm_open = false;

				linear_header_del.setVisibility(View.GONE);
				setStatusBar(0);
				break;
				
			case R.id.btn_folder_j:
			case R.id.imgbtn_del:
				// Loading is shown before the confirmation dialog. Cancel closes it; on confirm it
				// stays open until handlerGetAction or noHandler closes it.
				showLoading(getCont(), R.string.alt_loading);
		        DialogUtils.showDialog_two(Notify.this,
		                "刪除通知紀錄", "提醒您!刪除信件通知後將無法復原",
		                "取消", "確定刪除", new DialogUtils.DialogListener() {
		            @Override
		            public void ok() {
		            	// getAction runs on a new thread and then starts its own thread for the
		            	// post.
		            	Thread thread = new Thread() {
		        			@Override
		        			public void run() {
		        				getAction("del_data");
		        			}
		        		};
		        		thread.start();
		            }
		            @Override
		            public void cancel() {
		            	closeLoading();
		            }
		        });
				
				break;
				
			case R.id.btn_del:
			case R.id.imgbtn_collect:
					// Saving jobs has no confirmation dialog and shows no loading indicator.
					Thread thread = new Thread() {
						@Override
						public void run() {
							getAction("save_job");
						}
					};
					thread.start();
				break;
			}
		}
	};

	/**
	 * Builds a listAction request of the given type from the selected ids and posts it through
	 * sendPostRunnable2. Does nothing when offline. The same id string is sent as both rsa_id and
	 * letter_id.
	 */
	private void getAction(String action) {

		action_type = action;
		if (chkConnection(true)) {
			String t_id = "";

			// Ids are joined with commas. A single id gets no comma; with several, every id
			// including the last is followed by one, so {"3","7"} gives "3,7," in HashMap
			// iteration order. With nothing selected, t_id stays empty.
			for (Object ob : multi_sel.keySet()) {
				if (multi_sel.size() == 1) {
					t_id += ob;
				} else {
					t_id += ob + ",";
				}
			}

			mPost = new HashMap<String, String>();
			mPost.put("module", "letter");
			mPost.put("action", "listAction");
			mPost.put("isApp", "true");

			mPost.put("flag", "2");
			mPost.put("chkKey", getChkKey());

			mPost.put("mid", getM_id());
			mPost.put("type", action);
			mPost.put("rsa_id", t_id);
			mPost.put("letter_id", t_id);

			Thread thread = new Thread(new sendPostRunnable2());
			thread.start();
		}
	}


	/**
	 * Runs on the main thread after a non-null action response.
	 */
	private Handler handlerGetAction = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();

			// The server message is shown whether the result is true or false. Selections are
			// cleared in isSelected only when it is true.
			if (jsonObject != null) {

				showToast(jsonObject.optString("msg"));
				if (jsonObject.optBoolean("result")) {
					isBm_open = false;
					multi_sel.clear();

					for(String key : Notify.this.isSelected.keySet()) {
						Notify.this.isSelected.put(key, false);
					}

					// After a delete, the list is emptied and reloaded so the removed rows
					// disappear.
					if (action_type.equals("del_data")) {
						items.clear();

						linear_header_del.setVisibility(View.GONE);
						setStatusBar(0);

						try {
							items.clear();
							adap.notifyDataSetChanged();
						} catch (Exception e) {
						}

						// 當前頁為復數時使用
						if (page > 1) {
							// To refill every loaded page in one request, page becomes 1 and
							// perPage becomes page*20; from page 3 that asks for 60 rows. Both
							// values are restored right away, because getNotifyfList copies them
							// into mPost before returning, so later scrolling continues from page
							// 3.
							int page_now = page;
							perPage = page * 20;
							page = 1;

							getNotifyfList();

							perPage = 20;
							page = page_now;
						} else {
							getNotifyfList();
						}

						// Reapplies the position saved at the last idle scroll. This runs before
						// the reload finishes; mHandler applies it again after setAdapter.
						notifyfList.setSelectionFromTop(mPosition, lvChildTop);
					} else if (action_type.equals("save_job")) {

						linear_header_del.setVisibility(View.GONE);
						setStatusBar(0);
						adap.notifyDataSetChanged();
					}
				}
			}
		}
	};


	/**
	 * Set by process when the result is false; mHandler then logs out and asks for login.
	 */
	private boolean isNotLogin;

	/**
	 * mPosition and lvChildTop hold the first visible position and its top offset in pixels. They
	 * are saved when scrolling stops and reapplied after each setAdapter, so a reload keeps the
	 * user's place.
	 */
	private int mPosition;
	private int lvChildTop;

	/**
	 * 執行取得信件通知列表
	 */
	public void getNotifyfList() {
		this.mPost = new HashMap<String, String>();
		this.mPost.put("module", "letter");
		this.mPost.put("action", "getLetterList");
		this.mPost.put("flag", "2");
		this.mPost.put("mid", this.getM_id());
		this.mPost.put("chkKey", this.getChkKey());
		this.mPost.put("page", String.valueOf(this.page));
		this.mPost.put("perPage", String.valueOf(this.perPage));

		this.mainThread = new Thread(new sendPostRunnable());
		this.mainThread.start();
	}

	/** 下一頁loading圖案 */
	private void addFooterView() {
		List<Map<String, String>> footerItems = new ArrayList<Map<String, String>>();

		Map<String, String> footer = new HashMap<String, String>();
		footer.put("tmp", getResources().getString(R.string.alt_loading));
		footerItems.add(footer);

		SimpleAdapter adapter = new SimpleAdapter(getCont(), footerItems,
				R.layout.item_loading, new String[] { "tmp" },
				new int[] { R.id.txtv_msg });

		this.footerView = new ListView(getCont());
		this.footerView.setAdapter(adapter);

		notifyfList.addFooterView(this.footerView);
	}

	/** 發送執行緒 */
	class sendPostRunnable implements Runnable {
		public sendPostRunnable() {
		}

		@Override
		public void run() {
			// ok_http runs on this worker thread, keeping the network call off the main thread.
			final JSONObject result = ok_http(mPost);
			// process runs on the main thread and hands the UI work to mHandler. A null result
			// goes to noHandler as 0.
			if (result != null) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						process(result);
						if (adap != null) {
							adap.notifyDataSetChanged();
						}
					}
				});
			} else {
				noHandler.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * Stores the response in jsonObject and signals handlerGetAction. A null response goes to
	 * noHandler as 1, so a retry resends the action.
	 */
	class sendPostRunnable2 implements Runnable {// 送action
		public sendPostRunnable2() {

		}

		@Override
		public void run() {
			jsonObject = ok_http(mPost);

			if (jsonObject != null) {
				handlerGetAction.sendEmptyMessage(0);
			} else {
				noHandler.sendEmptyMessage(1);
			}
		}
	}

	/**
	 * msg.what tells which request failed: 0 for a list load, 1 for an action. If the connection
	 * check passes, the user is asked: confirm reruns the matching runnable with the current
	 * mPost, and cancel closes the screen.
	 */
	Handler noHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			final int type = msg.what;
			closeLoading();

			if (chkConnection(true)) {
				// Returns early so no dialog opens for a screen that is already closing.
				if (isFinishing()) {
					return;
				}

		        DialogUtils.showDialog_two(Notify.this, new DialogUtils.DialogListener() {
	                @Override
	                public void ok() {
	                	showLoading(getCont(), "讀取中...");
	                	switch (type) {
	        			case 0:
	        				Thread thread = new Thread(new sendPostRunnable());
	        				thread.start();
	        				break;
	        			case 1:
	        				Thread thread2 = new Thread(new sendPostRunnable2());
	        				thread2.start();
	        				break;
	        			}
	                }

	                @Override
	                public void cancel() {
	                    finish();
	        			pageChange(1);
	                }
	            });
			}
		}
	};

	private boolean loadShow = false;

	/** 執行結果 */
	Handler mHandler = new Handler() {
		// msg.what comes from process: 0 when rows were added, 1 for no data, 2 when not logged
		// in. A value of 9 shows a connection warning and closes the screen.
		@Override
		public void handleMessage(Message msg) {
			closeLoading();

			// The count label is updated first, even in the no-data and logout cases.
			subTxtv.setText(
					getResources().getString(R.string.sub_tit_notify)
					+ totalRows + " 筆");

			int what = msg.what;

			// 計算總共有幾頁
			int maxPage = (totalRows % pageRows == 0) ? (totalRows / pageRows)
					: ((totalRows / pageRows) + 1);

			// maxPage is a ceiling division, so 45 rows at 20 per page gives 3.
			if (what == 9) {
				showToast(R.string.toast_connWarning);
				finish();
				return;
			} else if (what == 1) { // 無資料
				// The empty panel replaces the list only when totalRows is 0, meaning the first
				// load found nothing. An empty later page leaves totalRows unchanged and the list
				// as it was.
				if (totalRows == 0) {
					SimpleAdapter simpList = new SimpleAdapter(Notify.this, items,
							R.layout.item_1row1, new String[] { "noData" },
							new int[] { R.id.txtv_itemTitle });
					notifyfList.setAdapter(simpList);
					notifyfList.removeFooterView(footerView);
					notifyfList.setVisibility(View.GONE);
					nothing.setVisibility(View.VISIBLE);
				}
				return;
			}

			if (isNotLogin) {
				logout();
				reLogin(getLayout());
			} else {
				// The list is hidden while the new adapter is built and shown again below.
				notifyfList.setVisibility(View.GONE);

			// A new adapter over the whole items list is built after every successful page.
			// Because process stores "false" as each row's selected value, its init sets every
			// loaded id in isSelected to false, while multi_sel is left unchanged.
			adap = new MyBaseAdapterhunting(Notify.this, items,
					R.layout.item_3row_3_chg, new String[] { 
							"r_icon", 
							"icon", 
							"detail_color", 
							"detail", "title", 
							"row_tit", 
							"reply_status_green", 
							"reply_status_red", 
							"r_time", 
							"hideId", 
							"hideSel", 
							"hidericon",
							"hide_jobid",
							"readStatus" 
					}, 
					new int[] { 
							R.id.r_icon, 
							R.id.c_icon, 
							R.id.txtv_row1_1, 
							R.id.txtv_row1, 
							R.id.txtv_row2, 
							R.id.txtv_row3_tit, 
							R.id.txtv_coffee, 
							R.id.txtv_red, 
							R.id.txtv_c3, 
							R.id.hideId, 
							R.id.hideSel, 
							R.id.hidericon,
							R.id.hide_jobid,
							R.id.readStatus
			});
			
			adap.notifyDataSetChanged();
			
			// Item clicks do nothing; taps are handled by the touch listeners that getView sets
			// inside each row.
			notifyfList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> p, View v, int pos,
						long id) {
				}
			});
			
			// 監聽清單是否滑到底部
			notifyfList.setOnScrollListener(scrollListener);

				if (page >= 1) {
					// The loading footer is added whenever it is not present, and before setAdapter,
					// which older platform versions require for footers.
					if (notifyfList.getFooterViewsCount() == 0) {
						addFooterView();
						loadShow = true;
					}

					notifyfList.setAdapter(adap);

					/* 過濾沒有資料則表示已經是最後一頁的狀態 */
					if (totalRows <= (pageRows * page)) {
						// The footer is dropped once the loaded pages cover the total; for
						// example, a total of 45 on page 3 gives 45 <= 60.
						notifyfList.removeFooterView(footerView);
					}
				} else if (maxPage == page) {
					notifyfList.removeFooterView(footerView);
				}

				notifyfList.setVisibility(View.VISIBLE);

				// Restores the scroll position saved by scrollListener after the adapter swap.
				notifyfList.setSelectionFromTop(mPosition, lvChildTop);
			}
		}
	};

	/**
	 * onScroll records how far down the list the view reaches. When scrolling stops, it saves the
	 * position and loads the next page if rows past page*pageRows are visible. On page 1, with 20
	 * rows plus the footer, seeing the footer gives 21 > 20, so page becomes 2.
	 */
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

			currLoc = firstVisibleItem + visibleItemCount; // 目前最底部位置
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// 普通狀態
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && chkConnection()) {
				// Only runs when idle and connected, using chkConnection with no argument.
				mPosition = view.getFirstVisiblePosition();

				// 取得第一個可見子view的top位置
				View v = view.getChildAt(0);
				// With no child view, as in an empty list, the offset is 0.
				lvChildTop = (v == null) ? 0 : v.getTop();

				// 目前最底部位置大於目前頁數乘上頁面顯示數量，要加1
				if (currLoc > (page * pageRows)) {
					++page;

					getNotifyfList();
				}
			}
		}
	};

	/**
	 * Rows of the page being parsed; they are sorted and then appended to items.
	 */
	private List<Map<String, String>> tempItems; // 分頁合併-暫存

	/**
	 * Called on the main thread through mHandler.post. Parses a getLetterList response into row
	 * maps and finishes by sending a code to mHandler: 0 for rows added, 1 for no data, 2 for a
	 * false result. The notifyDataSetChanged in sendPostRunnable runs on the old adapter before
	 * mHandler handles that message.
	 */
	public void process(JSONObject result) {
		int msgNo = 0;
		
		boolean rsResultBool = result.optBoolean("result");
		if (rsResultBool) {
			isNotLogin = false;
			// Rows are parsed only when noData is present and false. A missing noData key falls
			// into the else branch, just as noData true does.
			if (result.optBoolean("noData") == false
					&& result.opt("noData") != null) {

				HashMap<String, String> chk = new HashMap<String, String>();

				JSONObject letters = result.optJSONObject("reData");
				// When reData is absent, chk is still the empty map created above and receives the
				// noData placeholder.
				if (letters != null) {
					totalRows = result.optInt("total");
					tempItems = new ArrayList<Map<String, String>>();

					// Keys of reData are letter ids. JSONObject gives no defined key order, so the
					// rows are sorted by "sort" afterward.
					for (Iterator iterator = letters.keys(); iterator.hasNext();) {
						chk = new HashMap<String, String>();

						String key = iterator.next().toString();
						chk.put("id", key);
						JSONObject letter = letters.optJSONObject(key);
						// 未回應
						if (letter.optString("reply_status").equals("0")) {
							chk.put("reply_status_green",
									letter.optString("letter_type"));
							chk.put("r_icon", "2130838224");
							chk.put("hidericon", "0");
						}
						// 已回應
						else if (letter.optString("reply_status").equals("1")) {
							chk.put("reply_status_green",
									letter.optString("letter_type"));
							chk.put("r_icon", "2130838224");
							chk.put("hidericon", "1");
						}
						chk.put("detail", letter.optString("job_name"));

						chk.put("sort", letter.optString("sort"));
						
						// 工作編號
						chk.put("jsid", letter.optString("js_id"));
						// 公司名稱
						chk.put("title", letter.optString("comp_name"));
						chk.put("compid", letter.optString("comp_id"));
						// Seeds isSelected in the adapter's init.
						chk.put("selected", "false");
						// 圖示
						chk.put("icon", "2130837590");
						

						chk.put("hideId", key); // 把id另外放顯示在item
												// 為了呼叫單筆資料功能頁
						chk.put("hide_jobid", letter.optString("js_id"));
						// 訊息的閱讀狀態
						chk.put("readStatus", letter.optString("read_status"));
						// Letters with read_status "1" are added to readlog so getView draws them
						// in read colors. Each load appends again, so an id can appear more than
						// once.
						if(letter.optString("read_status").equals("1")) {
							readlog += key + ",";
						}
						// 訊息時間
						chk.put("r_time", letter.optString("invit_time"));
						tempItems.add(chk);
					}

					// If jsonSort throws, the unsorted page is kept.
					try {
						tempItems = jsonSort(tempItems, "sort");
					} catch (Exception e) {}
					
					// Pages accumulate in items; nothing is removed here.
					items.addAll(tempItems);

					Iterator<Map<String, String>> it = null;
					
					it = items.iterator();
					// iKeys is rebuilt over all items, not just the new page.
					iKeys = new String[items.size()];

					int p = 0;
					while (it.hasNext()) {
						try {
							chk = (HashMap<String, String>) it.next();
						} catch (Exception e) {
						}

						try {
							iKeys[p] = (String) chk
									.get("id");
							p++;
						} catch (Exception e) {
						}
					}
				} else {
					chk.put("noData", "查無資料");
					items.add(chk);

					msgNo = 1;
				}
			}// suceess
			else {
				// For a noData response, items is replaced with one placeholder row reading
				// "查無資料", and the code becomes 1.
				items = new ArrayList<Map<String, String>>();
				HashMap<String, String> chk = new HashMap<String, String>();
				chk.put("noData", "查無資料");
				items.add(chk);

				msgNo = 1;
			}
		} else {
			// A false result is treated as an expired login.
			isNotLogin = true;

			msgNo = 2;
		}// main

		// The code is queued, so mHandler handles it after this runnable finishes.
		mHandler.sendEmptyMessage(msgNo);

	}// process

	/**
	 * SimpleAdapter whose rows have two touch areas. lin_icon toggles selection; lin_GoNext
	 * toggles selection in batch mode and opens the detail screen otherwise.
	 */
	public class MyBaseAdapterhunting extends SimpleAdapter {
		private List<? extends Map<String, ?>> list = null;
		private Context context;
        String key = "";
        public Boolean isNotifydatechanged;
        /**
         * The largest vertical finger travel between down and up that still counts as a tap;
         * anything farther is treated as a scroll.
         */
        private int move_y = 40;//單位 px 移動Y距離多少為選取
        /**
         * Maps from id to position and from position to id, built in init from the list order.
         */
        public HashMap<String, Integer> keyToPos;
        public HashMap<Integer, String> posToKey;
        public MyBaseAdapterhunting(Context c, List<? extends Map<String, ?>> l, int r, String f[], int t[]) {
            super(c, l, r, f, t);
            context = c;
            list=l;
            init();
        }
          
          
        @Override
        public int getCount(){
            return list.size();
        }
          
        @Override
        public Object getItem(int i){
            return list.get(i);
        }  
          
        /**
         * Rows that throw are skipped without advancing index. For example, the placeholder row
         * has no "selected" key, so toString on null throws, and positions count only letter rows.
         */
        public void init(){
            int index = 0;
            keyToPos =  new HashMap<String, Integer>();
            posToKey =  new HashMap<Integer, String>();
            for (Map<String, ?> map : list) {
                try{
                	Notify.this.isSelected.put((String)map.get("id"), Boolean.valueOf(map.get("selected").toString()));
                    keyToPos.put((String)map.get("id"), index);
                    posToKey.put(index, (String)map.get("id"));
                    index++;
                }catch(Exception e){
                }
            }
        }
          
        /**
         * Binds the row with super.getView, then attaches the touch listeners and applies read and
         * selection styling. A position past the list size returns the recycled view unchanged.
         */
        @Override
        public View getView(final int pos, View child, ViewGroup parent){
            final View v;
            
            if (pos < list.size()) {
                v = super.getView(pos, child, parent);
                final LinearLayout lin = (LinearLayout)v.findViewById(R.id.lin) ;
                final TextView txtv_coffee = (TextView) v.findViewById(R.id.txtv_coffee);
                final TextView txtv_c3 = (TextView) v.findViewById(R.id.txtv_c3);
                final TextView txtv_row2 = (TextView) v.findViewById(R.id.txtv_row2);
                final TextView txtv_row1 = (TextView) v.findViewById(R.id.txtv_row1);
                final TextView txtv_row3_tit = (TextView) v.findViewById(R.id.txtv_row3_tit);
                final TextView hide_jobid = (TextView) v.findViewById(R.id.hide_jobid);
                final TextView readStatus = (TextView) v.findViewById(R.id.readStatus);
                final TextView hideId2 = (TextView) v.findViewById(R.id.hideId);
                // hideId and hideId2 refer to the same view.
                final TextView hideId = hideId2;
                TextView hidericon = (TextView) v.findViewById(R.id.hidericon);     // 灰色:0  紅色1
                    
                final ImageView c_icon=(ImageView)v.findViewById(R.id.c_icon);
                final ImageView r_icon=(ImageView)v.findViewById(R.id.r_icon);
                final LinearLayout lin_icon = (LinearLayout) v.findViewById(R.id.lin_icon);
                // ACTION_DOWN returns true so this view keeps receiving MOVE and UP, and it
                // highlights the row while pressed.
                lin_icon.setOnTouchListener(new View.OnTouchListener() {
                	float downY, upY;
					@Override
					public boolean onTouch(View arg0, MotionEvent event) {

						switch(event.getAction()){
						  case MotionEvent.ACTION_DOWN:
							 
							downY = event.getY();

							lin.setBackgroundColor(getResources().getColor(R.color.itemClick));
							
						    return true;
						  case MotionEvent.ACTION_MOVE:
							lin.setBackgroundColor(getResources().getColor(R.color.itemClick));
							break;
						  case MotionEvent.ACTION_UP:
							  
							 upY = event.getY();
							 
							 // A tap toggles the id in both isSelected and multi_sel and swaps the
							 // checkbox image. The first selection shows the toolbar; removing the
							 // last selection hides it and leaves selection mode.
							 if(Math.abs(upY-downY) <= move_y){
								 
								 if(isSelected.get(hideId.getText().toString())){
		                        	multi_sel.remove(hideId.getText().toString());
		                        	isSelected.put(hideId.getText().toString(), false);
		                        	c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
		                        	
		                        	// An unselected row is colored by read state from readlog:
		                        	// read rows get def_background and unread rows get white.
		                        	if(("," + readlog).indexOf("," + hideId.getText().toString() + ",") >= 0) {
		                        		lin.setBackgroundColor(getResources().getColor(R.color.def_background));
		                        	}else {
		                        		lin.setBackgroundColor(getResources().getColor(R.color.white));
		                        	}

									// Selection mode stays on unless the check below finds nothing
									// left selected.
									isBm_open = true;
		                        	
		                        	if(multi_sel.size() == 0){
		                        		linear_header_del.setVisibility(View.GONE);
		                        		setStatusBar(0);
			    						isBm_open = false;
		                        	}
		                     	}else{
		                        	isSelected.put(hideId.getText().toString(), true);
		                        	
		                        	c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_checked));
		                        	multi_sel.put(hideId.getText().toString(), "1");
		                        	
		                        	linear_header_del.setVisibility(View.VISIBLE);
		                        	setStatusBar(1);
		                        	
		                        	lin.setBackgroundColor(getResources().getColor(R.color.list_select));
		                        	
		                        	isBm_open = true;
		                     	}	
							 }
							
							return true;
						  // DOWN highlighted the row, so a cancelled gesture restores the
						  // background from the current selection and read state.
						  case MotionEvent.ACTION_CANCEL:
							 if(Notify.this.isSelected.get(hideId.getText().toString())){
										//選取
			                	 lin.setBackgroundColor(getResources().getColor(R.color.list_select));
			                 }else{
			                	 if(("," + readlog).indexOf("," + hideId.getText().toString() + ",") >= 0) {
				                		lin.setBackgroundColor(getResources().getColor(R.color.def_background));
								}else {
									lin.setBackgroundColor(getResources().getColor(R.color.white));
								}
			                 }
							
							 break;
						}
						return true;
					}
				});
             
                LinearLayout lin_GoNext = (LinearLayout)v.findViewById(R.id.lin_GoNext);
                lin_GoNext.setOnTouchListener(new View.OnTouchListener() {
                	float downY, upY;
					
                	@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch(event.getAction()){
						  case MotionEvent.ACTION_DOWN:

							downY = event.getY();
							
							lin.setBackgroundColor(getResources().getColor(R.color.itemClick));
							
						    return true;
						  case MotionEvent.ACTION_UP:
							
							upY = event.getY();
							if(Math.abs(upY-downY) <= move_y){
								
								v.setBackgroundColor(getResources().getColor(R.color.transparent));
								// In selection mode the row body toggles selection like the
								// checkbox. The read color here comes from the readStatus view
								// instead of readlog.
								if(isBm_open){
									if(isSelected.get(hideId2.getText().toString())){
			                        	multi_sel.remove(hideId2.getText().toString());
			                        	isSelected.put(hideId2.getText().toString(), false);
			                        	c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
			                        	
			                        	if(readStatus.getText().toString().equals("1")) {
			                        		lin.setBackgroundColor(getResources().getColor(R.color.def_background));
			                        	}else {
			                        		lin.setBackgroundColor(getResources().getColor(R.color.white));
			                        	}

			                        	if(multi_sel.size() == 0){
			                        		linear_header_del.setVisibility(View.GONE);
			                        		setStatusBar(0);
			                        		isBm_open = false;
				    					}
			                     	}else{
			                        	isSelected.put(hideId2.getText().toString(), true);
			                        	c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_checked));
			                        	multi_sel.put(hideId2.getText().toString(), "1");
			                        	lin.setBackgroundColor(getResources().getColor(R.color.list_select));
			                        	
			                        	linear_header_del.setVisibility(View.VISIBLE);
			                        	setStatusBar(1);
			                     	}
								}
								else {
				            		// Outside selection mode, the row is marked read in place: it
				            		// gets read colors, "(未讀取)" is removed from the label,
				            		// readStatus becomes "1", and the id is added to readlog so
				            		// later redraws keep the read style.
				            		txtv_coffee.setTextColor(getResources().getColor(R.color.coffee));
				    				txtv_row1.setTextColor(getResources().getColor(R.color.read_before));
				    				lin.setBackgroundColor(getResources().getColor(R.color.def_background));
									
			    					txtv_coffee.setText(txtv_coffee.getText().toString().replace("(未讀取)", ""));
				    				readStatus.setText("1");
			    					
				    				readlog += hideId2.getText().toString() + ",";
				        			String hide = hideId2.getText().toString();
				        			history_.put(hide, "1");
				        			
				    				// saveHistory runs only when the id is not already found as a
				    				// substring of history.
				    				if(history.indexOf(hide) == -1) {
				    					saveHistory("notify", hide);
				    				}
				    				history += hide;
				    				
				    				// The detail screen receives the job id, the letter id, action
				    				// "notify", and this layout as BACK_ACT.
				    				Intent next = new Intent(getCont(), HuntingNotifyDetail.class);
				    				Bundle bun = new Bundle();
				    				bun.putString("jobid", hide_jobid.getText().toString());
				    				bun.putString("jbid", hide);
				    				bun.putString("action", "notify");
				    				bun.putInt("BACK_ACT", getLayout());
				    				next.putExtras(bun);
				    				startActivity(next);
				    				
				    				pageChange(2);
								}
							}

							return true;
						  case MotionEvent.ACTION_CANCEL:
							 if(isSelected.get(hideId2.getText().toString())){
								//選取
			                	 lin.setBackgroundColor(getResources().getColor(R.color.list_select));
			                 }else{
			                	 if(("," + readlog).indexOf("," + hideId2.getText().toString() + ",") >= 0) {
			                		lin.setBackgroundColor(getResources().getColor(R.color.def_background));
								}else {
									lin.setBackgroundColor(getResources().getColor(R.color.white));
								}
			                 }
							 break;
						}
						return true;
					}
					
				});
              
				// hidericon "1" shows r_icon; INVISIBLE keeps the icon's space so the row layout
				// does not shift.
				if (hidericon.getText().toString().equals("1")) {
					r_icon.setVisibility(View.VISIBLE);
				} else {
					r_icon.setVisibility(View.INVISIBLE);
				}

				// 依選取與閱讀狀態設定背景、文字與勾選圖示
				if (multi_sel.size() == 0 || multi_sel.get(hideId2.getText().toString()) == null) {

					// Rows not in multi_sel are styled by read state. Read rows are also set to a
					// normal typeface on every text view.
					if (("," + readlog).indexOf("," + hideId2.getText().toString() + ",") >= 0) {
						lin.setBackgroundColor(getResources().getColor(R.color.def_background));
						txtv_coffee.setTypeface(null, Typeface.NORMAL);
						txtv_c3.setTypeface(null, Typeface.NORMAL);
						txtv_row2.setTypeface(null, Typeface.NORMAL);
						txtv_row1.setTypeface(null, Typeface.NORMAL);
						txtv_row3_tit.setTypeface(null, Typeface.NORMAL);
						txtv_row1.setTextColor(getResources().getColor(R.color.read_before));
						txtv_coffee.setTextColor(getResources().getColor(R.color.coffee));
					} else {
						lin.setBackgroundColor(getResources().getColor(R.color.white));
						txtv_row1.setTextColor(getResources().getColor(R.color.not_read_before));
						txtv_coffee.setTextColor(getResources().getColor(R.color.red));
					}
					
					c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
				} else {
					// Selected rows are identified through multi_sel, so the checked look survives
					// view recycling and adapter rebuilds even after init resets isSelected.
					c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_checked));
					lin.setBackgroundColor(getResources().getColor(R.color.list_select));
				}
              
            } else {
                v = child;
            }
              
            return v;
        }
          
    }

	/**
	 * The back key routes like btn_back, and super.onKeyDown is still called afterward.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This runs only for the back key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (back_act == R.layout.act_index) {
				finish();
				pageChange(1);
			} else {
				Intent intt = new Intent();
				intt.setClass(getCont(), Index.class);
				startActivity(intt);
				finish();
				pageChange(1);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reloads history. When the "notify" preference isAction is "re" or "reL", it sets it to "1",
	 * clears items, leaves selection mode and reloads from page 1.
	 */
	@Override
	public void onResume() {

		super.onResume();
		
		if (!this.getHistory("notify").equals("")) {
			this.history = this.getHistory("notify");
		}
		
		if (this.getPreferencesString("notify", "isAction").equals("re") ||
				this.getPreferencesString("notify", "isAction").equals("reL")) {
			this.setPreferences("notify", "isAction", "1");
			
			// adap is null until the first load completes; the catch absorbs that case.
			try {
				items.clear();
				adap.notifyDataSetChanged();
			} catch (Exception e) {
			}

			isBm_open = false;
			page = 1;
			this.getNotifyfList();
		}
	}

	// 是否選取
	public HashMap<String, Boolean> isSelected = new HashMap<String, Boolean>();

}
