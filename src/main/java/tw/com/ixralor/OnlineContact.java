/*
 * Shows the member's contact records as a paged list with pull-to-refresh, and offers a
 * multi-select delete mode. Each request is built into mPost and sent on a background thread, by
 * sendPostRunnable for the list and by sendPostRunnable2 for deletes. process parses a list
 * response off the UI thread and passes a sorted batch to mHandler, so the list and the views
 * change only on the UI thread. A failed request goes to noHandler, which offers to resend the
 * same post map. page, pageRows, totalRows and currLoc drive paging, and isSelected and multi_sel
 * hold the delete selection keyed by js_id.
 */
package tw.com.ixralor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tw.com.ixralor.utils.DialogUtils;
import tw.com.ixralor.utils.ViewHolder;

public class OnlineContact extends AppPublic {
	private ListView listView_contact;

	private LinearLayout lin_bottom_menu;
	private SwipeRefreshLayout laySwipe;
	private TextView subTxtv;
	private MyAdapter myAdapter = null;
	/**
	 * Page number starting at 1; it is sent as the "page" field of each list request.
	 */
	private int page = 1;
	private int totalRows = 0;
	/**
	 * Rows per page, normally 20. A full reload briefly sets it to page*pageRows so one request
	 * covers every loaded row, then sets it back to 20.
	 */
	private int pageRows = 20;
	/**
	 * Index one past the last visible row, updated by onScroll and compared against pageRows*page
	 * to trigger the next page.
	 */
	private int currLoc = 0;
	ArrayList<OnlineContactItem> mOnlineContactItem;
	HashMap<String, String> mPost;
	String massage = "";
	private ListView footerView;
	/**
	 * Stops list requests from overlapping. postGetContactRecordList sets it when it starts a
	 * sendPostRunnable, and that runnable clears it on its worker thread when it ends, whether the
	 * request succeeded or failed.
	 */
	private boolean updataing = false;
	/**
	 * Selection flag per js_id. process adds every received id as false, and getView unboxes the
	 * value with == true, so every js_id shown in the list needs an entry here.
	 */
	public HashMap<String, Boolean> isSelected = new HashMap<String, Boolean>();
	private String selectDeleteItems = "";
	/**
	 * Unread count per js_id, as text from the server; opening a row sets its entry to "0"
	 * locally.
	 */
	HashMap<String, String> not_read = new HashMap<String, String>();
	private FrameLayout fra_listview;
	private LinearLayout lin_nothing;
	private TextView txtv_new_message;
	/**
	 * Whether the loading footer has been added since the list was last cleared; it stops a page-1
	 * response from adding a second footer.
	 */
	private boolean loadShow = false;
	private Button btn_goto_search_result;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_online_contact, getIntent());
		init();
		// The first page is requested only when connected and logged in; without a login, reLogin2
		// runs and the activity finishes.
		if (chkConnection(true)) {
			if (chkLogin()) {
				showLoading(getCont(), "讀取中...");
				postGetContactRecordList();
			} else {
				reLogin2(getLayout());
				finish();
			}
		}
	}

	private void init() {
		btn_goto_search_result = (Button) findViewById(R.id.btn_goto_search_result);
		btn_goto_search_result.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoToSearchResult();
			}
		});
		mOnlineContactItem = new ArrayList<OnlineContactItem>();
		subTxtv = (TextView) findViewById(R.id.subTxtv);
		listView_contact = (ListView) findViewById(R.id.listView);
		laySwipe = (SwipeRefreshLayout) findViewById(R.id.laySwipe);
		txtv_new_message = (TextView) findViewById(R.id.txtv_new_message);
		txtv_new_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txtv_new_message.setVisibility(View.GONE);
				listView_contact.setSelection(0);
			}
		});
		lin_bottom_menu = (LinearLayout) findViewById(R.id.lin_bottom_menu);
		initSwipRefreshLayout();
		// Leaves delete mode: empties multi_sel, unchecks every row in isSelected, and redraws.
		imgbtn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linear_header_del.setVisibility(View.GONE);
				setStatusBar(0);
				isDel_mode = false;
				multi_sel.clear();
				for (String key : isSelected.keySet()) {
					isSelected.put(key, false);
				}
				myAdapter.notifyDataSetChanged();
			}
		});
		btn_single_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds a comma-separated js_id list from the checked rows, so checked ids "12"
				// and "40" give "12,40" in HashMap order. The loop also unchecks those rows;
				// cancel re-checks them from multi_sel, which still holds the selection.
				selectDeleteItems = "";
				int tmp = 0;
				for (String key : isSelected.keySet()) {
					if (isSelected.get(key) == true) {
						isSelected.put(key, false);
						if (tmp == 0) {
							selectDeleteItems += key;
						} else {
							selectDeleteItems += "," + key;
						}
						tmp++;
					}
				}
				showLoading(getCont(), R.string.alt_loading);
				DialogUtils.showDialog_two(OnlineContact.this, "刪除詢問紀錄", "提醒您!刪除詢問紀錄後將無法復原", "取消", "確定刪除", new DialogUtils.DialogListener() {
					@Override
					public void ok() {
						// deleteMsg only fills mPost and starts sendPostRunnable2. The result
						// arrives later as message 11 on mHandler, or as 9 on noHandler if the
						// request fails.
						new Thread() {
							public void run() {
								deleteMsg();
							};
						}.start();
					}

					@Override
					public void cancel() {
						closeLoading();
						for (String key : multi_sel.keySet()) {
							isSelected.put(key, true);
						}
					}
				});
			}
		});
		fra_listview = (FrameLayout) findViewById(R.id.fra_listview);
		lin_nothing = (LinearLayout) findViewById(R.id.lin_nothing);
	}

	/**
	 * Sends deleteRecord with js_id set to selectDeleteItems, so it must run after the delete
	 * button has filled that string.
	 */
	private void deleteMsg() {
		mPost = new HashMap<String, String>();
		mPost.put("module", "contact");
		mPost.put("action", "deleteRecord");
		mPost.put("isApp", "true");
		mPost.put("flag", "2");
		mPost.put("chkKey", getChkKey());
		mPost.put("mid", getM_id());
		mPost.put("js_id", selectDeleteItems);
		// sendPostRunnable2 copies the mPost reference when it is constructed, so a later
		// reassignment of mPost does not change this request.
		mainThread = new Thread(new sendPostRunnable2());
		mainThread.start();
	}

	private void initSwipRefreshLayout() {
		laySwipe.setOnRefreshListener(onSwipeToRefresh);
		// Setting scheme colors
		laySwipe.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_orange_light);
	}

	/**
	 * Clears the list through clearHandler and then, 200 ms later, reloads from page 1 with 20
	 * rows. The clear message is queued first on the same looper, so it runs before the reload.
	 */
	private SwipeRefreshLayout.OnRefreshListener onSwipeToRefresh = new SwipeRefreshLayout.OnRefreshListener() {
		public void onRefresh() {
			laySwipe.setRefreshing(true);
			clearHandler.sendEmptyMessage(0);
			(new Handler()).postDelayed(new Runnable() {

				@Override
				public void run() {
					try {
						page = 1;
						pageRows = 20;
						laySwipe.setRefreshing(false);
						postGetContactRecordList();
					} catch (Exception e) {
					}
				}
			}, 200);
		}
	};
	/**
	 * Empties the list and drops the footer. It resets loadShow so the next page-1 response adds a
	 * fresh footer.
	 */
	Handler clearHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			try {
				mOnlineContactItem.clear();
				listView_contact.removeFooterView(footerView);
				myAdapter.notifyDataSetChanged();
				loadShow = false;
			} catch (Exception e) {
			}
		};
	};

	/**
	 * The footer is a nested ListView holding one loading row, built by a SimpleAdapter that maps
	 * key "tmp" to txtv_msg.
	 */
	private void addFooterView() {
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		Map<String, String> tmp = new HashMap<String, String>();
		tmp.put("tmp", getResources().getString(R.string.alt_loading));
		data.add(tmp);
		SimpleAdapter simpleAdapter = new SimpleAdapter(getCont(), data, R.layout.item_loading, new String[] { "tmp" }, new int[] { R.id.txtv_msg });
		footerView = new ListView(getCont());
		footerView.setAdapter(simpleAdapter);
		listView_contact.addFooterView(footerView);
	}

	/**
	 * mPost is rebuilt on every call, but while a list request is in flight (updataing) nothing is
	 * sent.
	 */
	public void postGetContactRecordList() {
		mPost = new HashMap<String, String>();
		mPost.put("module", "contact");
		mPost.put("action", "getContactRecordList");
		mPost.put("page", String.valueOf(page));
		mPost.put("flag", "2");
		mPost.put("chkKey", getChkKey());
		mPost.put("mid", getM_id());
		mPost.put("perPage", pageRows + "");
		if (!updataing) {
			// The runnable captures mPost here, so callers may change page and pageRows right
			// after this call without affecting the request.
			mainThread = new Thread(new sendPostRunnable());
			mainThread.start();
			updataing = true;
		}
	}

	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {// 空闲的时候
				if (chkConnection()) {
					// Saves the first visible position and its pixel offset, which mHandler uses
					// to restore the scroll after it replaces the adapter.
					mPosition = view.getFirstVisiblePosition();
					View v = view.getChildAt(0);
					lvChildTop = (v == null) ? 0 : v.getTop();
					// currLoc counts the visible footer row too. On page 1 of more than 20 rows, scrolling
					// until item 20 is shown loads page 2.
					if (currLoc >= (pageRows * page) && totalRows > (pageRows * page) && !updataing) {
						page++;
						postGetContactRecordList();
					}
				}
			}
			// Hides the new-message banner once the user is back at the top.
			if (listIsAtTop()) {
				txtv_new_message.setVisibility(View.GONE);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// For example, a first visible row of 15 with 6 rows visible gives currLoc 21.
			currLoc = firstVisibleItem + visibleItemCount;
		}
	};
	Handler hdrAD = new Handler();
	Runnable runnableAD = new transRunnableAD();

	/**
	 * Re-posts itself on hdrAD, so once posted it repeats every 5 seconds, clearing the list and
	 * requesting again, until it is removed from the handler.
	 */
	class transRunnableAD implements Runnable {
		public transRunnableAD() {
		}

		public void run() {
			updataing = true;
			try {
				mOnlineContactItem.clear();
				myAdapter.notifyDataSetChanged();
			} catch (Exception e) {
			}
			postGetContactRecordList();
			hdrAD.postDelayed(runnableAD, 5 * 1000);
		}
	}

	/**
	 * True when the list has no children or the first child's top is flush with the list top; a
	 * partly scrolled first row counts as not at top.
	 */
	private boolean listIsAtTop() {
		if (listView_contact.getChildCount() == 0)
			return true;
		return listView_contact.getChildAt(0).getTop() == 0;
	}

	/**
	 * Registered for "contact_instant" in onResume and unregistered in onPause. It shows the
	 * banner if the user has scrolled away, then reloads every loaded row in one request. On page
	 * 3 it sends page 1 with perPage 60, then restores page 3 and 20 rows so later paging
	 * continues from there.
	 */
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (chkConnection()) {
				if (!listIsAtTop()) {
					txtv_new_message.setVisibility(View.VISIBLE);
				}
				try {
					mOnlineContactItem.clear();
					myAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
				int temp = page;
				pageRows = page * pageRows;
				page = 1;
				postGetContactRecordList();
				page = temp;
				pageRows = 20;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is reset before reloading, so each "yes" triggers only one reload. Here the
		// list is replaced instead of cleared.
		if (getPreferencesString("contact", "needUpdata").equals("yes")) {
			setPreferences("contact", "needUpdata", "no");
			if (chkConnection()) {
				try {
					mOnlineContactItem = new ArrayList<OnlineContactItem>();
				} catch (Exception e) {
				}
				int temp = page;
				pageRows = page * pageRows;
				page = 1;
				postGetContactRecordList();
				page = temp;
				pageRows = 20;
			}
		}
		registerReceiver(mMessageReceiver, new IntentFilter("contact_instant"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		txtv_new_message.setVisibility(View.GONE);
		unregisterReceiver(mMessageReceiver);
	}

	/**
	 * Runs on the worker thread. totalRows is updated even on failure. A false result, noData, a
	 * missing reData or any exception sends message 1. Every entry gets isSelected and not_read
	 * values, but only items with a non-empty job_name are shown.
	 */
	public void process(JSONObject jsonObject) {
		try {
			boolean result = false, noData = false;
			totalRows = jsonObject.optInt("total");
			result = jsonObject.optBoolean("result");
			noData = jsonObject.optBoolean("noData");
			if (!result || noData) {
				mHandler.sendEmptyMessage(1);
			} else {
				JSONObject reData = jsonObject.optJSONObject("reData");
				if (reData == null) {
					mHandler.sendEmptyMessage(1);
				} else {
					Iterator iterator = reData.keys();
					// isUpdataing is set on the delete-success path, so the reload after a delete
					// replaces the list instead of appending to rows that may have been removed.
					if (isUpdataing) {
						mOnlineContactItem = new ArrayList<OnlineContactItem>();
						isUpdataing = false;
					}
					JSONObject obj;
					ArrayList<OnlineContactItem> tmp = new ArrayList<OnlineContactItem>();
					while (iterator.hasNext()) {
						String key = iterator.next().toString();
						obj = reData.optJSONObject(key);
						OnlineContactItem item = new OnlineContactItem(key, obj);
						isSelected.put(obj.optString("js_id"), false);
						not_read.put(obj.optString("js_id"), obj.optString("not_read_num"));
						if (!item.job_name.equals("")) {
							tmp.add(item);
						}
					}
					// Sorted ascending by the numeric sort field.
					Collections.sort(tmp, new OnlineContactItemComparator());
					// Appends to whatever the list already holds, so callers that want a fresh
					// list clear it before requesting.
					// process runs on a worker thread, so the list and views are only touched from
					// mHandler.
					mHandler.obtainMessage(0, tmp).sendToTarget();
				}
			}
		} catch (Exception e) {
			mHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * Compares the sort values as longs, so "5" sorts before "12", unlike string order. If either
	 * value fails to parse, the two are treated as equal.
	 */
	public class OnlineContactItemComparator implements Comparator<OnlineContactItem> {
		@Override
		public int compare(OnlineContactItem object1, OnlineContactItem object2) {
			long entry1Value = 0, entry2Value = 0;
			try {
				entry1Value = Long.parseLong(object1.sort);
				entry2Value = Long.parseLong(object2.sort);
			} catch (Exception ex) {
				ex.printStackTrace();
				return 0;
			}
			if (entry1Value > entry2Value) {
				return 1;
			} else if (entry1Value < entry2Value) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	/**
	 * Every message first leaves delete mode, closes loading and updates the subtitle count.
	 * totalPage rounds up, so 45 rows at 20 per page gives 3.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			linear_header_del.setVisibility(View.GONE);
			setStatusBar(0);
			multi_sel.clear();
			closeLoading();
			subTxtv.setText(getResources().getString(R.string.sub_tit_online_contact) + totalRows + " 筆");
			int what = msg.what;
			int totalPage = totalRows % pageRows == 0 ? totalRows / pageRows : (totalRows / pageRows) + 1;
			// If massage contains the re-login text, it is shown and reLogin2 runs; otherwise a
			// connection warning is shown. Either way the activity finishes.
			if (what == 9) {
				if (massage.indexOf("重新登入") >= 0) {
					showToast(massage);
					reLogin2(getLayout());
				} else {
					showToast(R.string.toast_connWarning);
				}
				finish();
				return;
			} else if (what == 0) {
				// Appends the batch and installs a new adapter each time, which resets the scroll;
				// that is why the position is restored at the end.
				mOnlineContactItem.addAll((ArrayList<OnlineContactItem>) msg.obj);
				fra_listview.setVisibility(View.VISIBLE);
				lin_nothing.setVisibility(View.GONE);
				// The list is hidden while the adapter and footer change, and shown again below.
				listView_contact.setVisibility(View.GONE);
				myAdapter = new MyAdapter(getCont(), mOnlineContactItem);
				listView_contact.setAdapter(myAdapter);
				listView_contact.setOnScrollListener(scrollListener);
				if (page == 1) {
					if (!loadShow) {
						addFooterView();
						loadShow = true;
					}
					// On page 1 the footer is dropped when every row fits, for example 15 total
					// with 20 per page.
					if (totalRows <= pageRows * page) {
						try {
							listView_contact.removeFooterView(footerView);
						} catch (Exception e) {
						}
					}
				} else {
					// On later pages the footer is dropped on the last page, for example total 45
					// with page 3 equal to totalPage 3.
					if (totalPage == page) {
						try {
							listView_contact.removeFooterView(footerView);
						} catch (Exception e) {
						}
					}
				}
				listView_contact.setVisibility(View.VISIBLE);
			} else if (what == 1) {
				// The empty view appears only when the server reports a total of zero; otherwise
				// the current list stays. It returns before the scroll restore.
				if (totalRows == 0) {
					fra_listview.setVisibility(View.GONE);
					lin_nothing.setVisibility(View.VISIBLE);
				}
				return;
			} else if (what == 11) {
				// After a successful delete it reloads every loaded row in one request, with
				// isUpdataing set so process replaces the list.
				if (jsonObject_delete_msg.optBoolean("result") && !jsonObject_delete_msg.optBoolean("noData") && jsonObject_delete_msg.optString("msg") != null) {
					showToast(jsonObject_delete_msg.optString("msg"));
					lin_bottom_menu.setVisibility(View.GONE);
					int temp = page;
					pageRows = page * pageRows;
					page = 1;
					isUpdataing = true;
					postGetContactRecordList();
					page = temp;
					pageRows = 20;
				}
			}
			// The scroll is restored only when both the saved position and the offset are nonzero.
			if (mPosition != 0 && lvChildTop != 0) {
				listView_contact.setSelectionFromTop(mPosition, lvChildTop);
			}
		}
	};
	private int mPosition = 0, lvChildTop = 0;
	/**
	 * Checked js_ids; their count appears on the delete button and decides whether delete mode is
	 * on.
	 */
	private HashMap<String, String> multi_sel = new HashMap<String, String>();
	private boolean isDel_mode = false;
	ViewHolder viewHolder = null;
	private boolean isUpdataing = false;
	/**
	 * Handles failed requests: what 8 is the list request and 9 is a delete, and obj is the post
	 * map. ok resends that same map through the matching runnable; cancel finishes the activity.
	 * The dialog appears only when connected and the activity is not finishing.
	 */
	Handler noHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			final int who = msg.what;
			final HashMap<String, String> post = (HashMap<String, String>) msg.obj;
			closeLoading();
			if (chkConnection(true) && !isFinishing()) {
				DialogUtils.showDialog_two(OnlineContact.this, new DialogUtils.DialogListener() {
					@Override
					public void ok() {
						showLoading(getCont(), R.string.alt_loading);
						mPost = post;
						if (who == 8) {
							mainThread = new Thread(new sendPostRunnable());
						} else if (who == 9) {
							mainThread = new Thread(new sendPostRunnable2());
						}
						mainThread.start();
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

	/**
	 * Reads the activity's mOnlineContactItem directly. For a position past that list it returns
	 * convertView without binding it.
	 */
	public class MyAdapter extends ArrayAdapter<OnlineContactItem> {

		public MyAdapter(Context ctx, ArrayList<OnlineContactItem> mOnlineContactItem) {
			super(ctx, R.layout.item_3row, mOnlineContactItem);
		}

		public MyAdapter(Context ctx, int ids) {
			super(ctx, ids);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (position < mOnlineContactItem.size()) {
				// Inflates and caches child views once per recycled row; reused rows take the
				// holder back from the tag.
				if (convertView == null) {
					convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_3row_4_online_contact, null);
					viewHolder = new ViewHolder();
					viewHolder.c_icon = (ImageView) convertView.findViewById(R.id.c_icon);
					viewHolder.txtv_jobName = (TextView) convertView.findViewById(R.id.txtv_jobName);
					viewHolder.txtv_compName = (TextView) convertView.findViewById(R.id.txtv_compName);
					viewHolder.txtv_last_contact = (TextView) convertView.findViewById(R.id.txtv_last_contact);
					viewHolder.txtv_time = (TextView) convertView.findViewById(R.id.txtv_time);
					viewHolder.hideId = (TextView) convertView.findViewById(R.id.hideId);
					viewHolder.linear_main = (LinearLayout) convertView.findViewById(R.id.lin);
					viewHolder.lin_loading = (LinearLayout) convertView.findViewById(R.id.lin_loading);
					viewHolder.lin_GoNext = (LinearLayout) convertView.findViewById(R.id.lin_GoNext);
					viewHolder.lin_icon = (LinearLayout) convertView.findViewById(R.id.lin_icon);
					viewHolder.not_read_num = (TextView) convertView.findViewById(R.id.not_read_num);
					viewHolder.js_id = (TextView) convertView.findViewById(R.id.js_id);
					viewHolder.comp_id = (TextView) convertView.findViewById(R.id.comp_id);
					viewHolder.txtv_count = (TextView) convertView.findViewById(R.id.txtv_count);
					viewHolder.txtv_job_close = (TextView) convertView.findViewById(R.id.txtv_job_close);
					convertView.setTag(viewHolder);
				} else {
					viewHolder = (ViewHolder) convertView.getTag();
				}
				final String key = mOnlineContactItem.get(position).js_id;
				viewHolder.txtv_jobName.setText(mOnlineContactItem.get(position).job_name);
				viewHolder.txtv_compName.setText(mOnlineContactItem.get(position).comp_name);
				viewHolder.txtv_last_contact.setText(mOnlineContactItem.get(position).last_content);
				viewHolder.txtv_time.setText(mOnlineContactItem.get(position).last_time);
				viewHolder.not_read_num.setText(mOnlineContactItem.get(position).not_read_num);
				viewHolder.js_id.setText(mOnlineContactItem.get(position).js_id);
				viewHolder.comp_id.setText(mOnlineContactItem.get(position).comp_id);
				// job_status "1" shows normal colors; any other status shows the closed label and
				// header_line colors.
				if (mOnlineContactItem.get(position).job_status.equals("1")) {
					viewHolder.txtv_job_close.setVisibility(View.GONE);
					viewHolder.txtv_jobName.setTextColor(getResources().getColor(R.color.tit_blue));
					viewHolder.txtv_compName.setTextColor(getResources().getColor(R.color.black));
					viewHolder.txtv_time.setTextColor(getResources().getColor(R.color.black));
				} else {
					viewHolder.txtv_job_close.setVisibility(View.VISIBLE);
					viewHolder.txtv_jobName.setTextColor(getResources().getColor(R.color.header_line));
					viewHolder.txtv_compName.setTextColor(getResources().getColor(R.color.header_line));
					viewHolder.txtv_time.setTextColor(getResources().getColor(R.color.header_line));
				}
				// The unread badge shows only when the count is neither "0" nor empty and the job
				// status is "1".
				if (!not_read.get(mOnlineContactItem.get(position).js_id).equals("0") && !not_read.get(mOnlineContactItem.get(position).js_id).equals("") && mOnlineContactItem.get(position).job_status.equals("1")) {
					viewHolder.txtv_count.setText(not_read.get(mOnlineContactItem.get(position).js_id));
					viewHolder.txtv_count.setVisibility(View.VISIBLE);
				} else {
					viewHolder.txtv_count.setVisibility(View.GONE);
				}
				if (isSelected.get(key) == true) {
					viewHolder.c_icon.setImageResource(R.drawable.checkbox_checked);
					viewHolder.linear_main.setBackgroundColor(getResources().getColor(R.color.list_select));
				} else {
					viewHolder.c_icon.setImageResource(R.drawable.checkbox);
					viewHolder.linear_main.setBackgroundColor(getResources().getColor(R.color.white));
				}
				// In delete mode, tapping the row toggles its selection. Otherwise the row is
				// marked read locally and OnlineContactDetail opens with js_id and comp_id.
				viewHolder.lin_GoNext.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							if (isDel_mode) {
								if (isSelected.get(key) == true) {
									multi_sel.remove(key);
									isSelected.put(key, false);
								} else {
									multi_sel.put(key, "1");
									isSelected.put(key, true);
								}
								if (multi_sel.size() > 0) {
									isDel_mode = true;
									linear_header_del.setVisibility(View.VISIBLE);
									setStatusBar(1);
								} else {
									isDel_mode = false;
									linear_header_del.setVisibility(View.GONE);
									setStatusBar(0);
								}
								btn_single_del.setText("刪除詢問記錄(" + multi_sel.size() + ")");
								myAdapter.notifyDataSetChanged();
							} else {
								not_read.put(mOnlineContactItem.get(position).js_id, "0");
								myAdapter.notifyDataSetChanged();
								Intent intent = new Intent();
								Bundle bundle = new Bundle();
								intent.setClass(getCont(), OnlineContactDetail.class);
								bundle.putString("js_id", key);
								bundle.putString("comp_id", mOnlineContactItem.get(position).comp_id);
								intent.putExtras(bundle);
								startActivity(intent);
								pageChange(2);
							}
						} catch (Exception e) {
						}
					}
				});
				// Tapping the icon always toggles the selection. The first check turns on delete
				// mode and shows "(1)" on the button; unchecking the last one leaves delete mode.
				viewHolder.lin_icon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							if (isSelected.get(key) == true) {
								multi_sel.remove(key);
								isSelected.put(key, false);
							} else {
								multi_sel.put(key, "1");
								isSelected.put(key, true);
							}
							if (multi_sel.size() > 0) {
								isDel_mode = true;
								linear_header_del.setVisibility(View.VISIBLE);
								setStatusBar(1);
							} else {
								isDel_mode = false;
								linear_header_del.setVisibility(View.GONE);
								setStatusBar(0);
							}
							btn_single_del.setText("刪除詢問記錄(" + multi_sel.size() + ")");
							myAdapter.notifyDataSetChanged();
						} catch (Exception e) {
						}
					}
				});
			}
			return convertView;
		}
	}

	/**
	 * Written by sendPostRunnable2 on its worker thread and read by mHandler when it handles
	 * message 11.
	 */
	JSONObject jsonObject_delete_msg;

	/**
	 * Fetches the list using mPost as it is when the runnable is created.
	 */
	class sendPostRunnable implements Runnable {
		/**
		 * Captured once at construction, so noHandler can resend exactly this map.
		 */
		private final HashMap<String, String> post = mPost;

		public sendPostRunnable() {
		}

		@Override
		public void run() {
			JSONObject JSONObjecttmp = ok_http(post);
			if (JSONObjecttmp != null) {
				process(JSONObjecttmp);
			} else {
				noHandler.obtainMessage(8, post).sendToTarget();
			}
			// Cleared only after process has queued its message to mHandler, or after the failure
			// has gone to noHandler.
			updataing = false;
		}
	}

	/**
	 * Delete sender: it reports through message 11 on success and through noHandler with 9 on
	 * failure, and it never touches updataing.
	 */
	class sendPostRunnable2 implements Runnable {
		private final HashMap<String, String> post = mPost;

		public sendPostRunnable2() {
		}

		@Override
		public void run() {
			jsonObject_delete_msg = ok_http(post);
			if (jsonObject_delete_msg != null) {
				mHandler.sendEmptyMessage(11);
			} else {
				noHandler.obtainMessage(9, post).sendToTarget();
			}
		}
	}
}
