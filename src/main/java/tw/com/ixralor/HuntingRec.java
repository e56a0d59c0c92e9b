/*
 * Shows the signed-in member's application records from the "activeApply" module (flag 2) as a
 * paged list with multi-select, and sends the selected ids to the server to delete them or save
 * them as jobs. onCreate starts getList on a worker thread. process turns the JSON reply into row
 * maps in items and ids in iKeys, then posts to mHandler, which builds a new adapter on the main
 * thread. The scroll listener raises page and fetches the next page. Row touches either toggle
 * selection, shared through isSelected and multi_sel, or open HuntingRecDetail. getAction sends
 * the selection, and handlerGetAction clears the list and calls getReList to fetch every loaded
 * row again; noHandler offers a retry when a request returns null.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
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

import tw.com.ixralor.hunting.HuntingRecDetail;
import tw.com.ixralor.utils.DialogUtils;

/**
 * 應徵紀錄
 */

public class HuntingRec extends AppPublic {

	private Button btn_goto_search_result, btn_folder_j;		// 空頁面按鈕:人才銀行; / 批次加入顧問的蒐藏夾
	private TextView txtv_right, subTxtv;									// subTxtv->個數{語言設定}
	private LinearLayout nothing; 										// 無資料隱藏div;
	/**
	 * footerView is a separate ListView holding a single loading row, used as listV's footer until
	 * mHandler removes it.
	 */
	private ListView listV, footerView;									// footerView->滑下loading文字;
	private Bundle bundle;
	/**
	 * items is replaced by a new list on each page in process, and each adapter built in mHandler
	 * wraps the list current at that time. handlerGetAction and onRestart clear it in place, so a
	 * reload starts from empty instead of appending after the old rows.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>(), tempItems;
																											// items->需填入的bean(每次每row設定);  tempItems->list暫存;
	private int page = 1, totalRows = 0, pageRows = 20, currLoc = 0;
								// 起始page; / 此搜尋結果總筆數; / 每頁顯示筆數; / 目前捲動到的位置

	private HashMap<String, String> multi_sel = new HashMap<String, String>(); 
																											// 多選時紀錄所有選中的;
	private String history = "", iKeys[];
	private HashMap<String, String> history_ = new HashMap<String, String>(); 
																											// 紀錄已瀏覽過的;
	private int mPosition, lvChildTop, back_act;

	/**
	 * While true, tapping a row's body toggles its selection instead of opening the detail screen.
	 * It is cleared when the last selection is removed by touch, after a successful action, and in
	 * onRestart's reload.
	 */
	private boolean isBm_open = false;// 是否處於多選模式
	/**
	 * findViews must run before onClick, since onClick attaches listeners to
	 * btn_goto_search_result found there. The first page loads on a worker thread; without a
	 * login, reLogin2 is called and the screen finishes.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_hunting_rec, getIntent());
		findViews();			// 实体化资源
		onClick();
		txtv_right.setText("刪除紀錄");
		// history is the stored string of opened ids, and process marks rows found in it; it keeps
		// "" when nothing is stored.
		if (!getHistory("huntingRec").equals(""))
			history = getHistory("huntingRec");
		bundle = getIntent().getExtras();
		// BACK_ACT decides where goBack returns. Without extras back_act stays 0, so goBack takes
		// its Index branch.
		if (bundle != null)
			back_act = bundle.getInt("BACK_ACT");
		if (chkConnection(true)) {
			if (chkLogin()) { // login 確認
				// The loading dialog stays up until mHandler handles the first result.
				showLoading(getCont(), R.string.alt_loading);
				addFooterView();
				new Thread() {
					@Override
					public void run() {
						super.run();
						getList();
					}
				}.start();
			} else { // login失敗
				reLogin2(getLayout());
				finish();
			}
		}
	}

	// 設定 按鈕監聽 鈕是否要顯示;
	private void onClick() {
		// The header views come from AppPublic. This screen shows the multi-row action set, and
		// delete, cancel and collect all route to btnClickListener.
		lin_single.setVisibility(View.GONE);
		lin_more.setVisibility(View.VISIBLE);
		imgbtn_cancel.setOnClickListener(btnClickListener); // 刪除清單，取消按鈕
		imgbtn_del.setOnClickListener(btnClickListener); // 刪除清單
		imgbtn_collect.setVisibility(View.VISIBLE);
		imgbtn_collect.setOnClickListener(btnClickListener); // 加入顧問的蒐藏夾

		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goBack();
			}
		});
		btn_goto_search_result.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				GoToSearchResult();
			}
		});
	}

	// 實體化資源
	private void findViews() {
		btn_goto_search_result = (Button) findViewById(R.id.btn_goto_search_result);
		nothing = (LinearLayout) findViewById(R.id.nothing);
		txtv_right = (TextView) findViewById(R.id.txtv_right);
		btn_folder_j = (Button) findViewById(R.id.btn_folder_j);
		btn_folder_j.setOnClickListener(btnClickListener);
		listV = (ListView) findViewById(R.id.listv_list);
		subTxtv = (TextView) findViewById(R.id.subTxtv); // 筆數
	}

	// 加footer loading(需另外刪除)
	private void addFooterView() {
		// The footer is attached before any adapter is set on listV, and it keeps showing the
		// loading text while more pages may follow.
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		Map<String, String> item = new HashMap<String, String>();
		item.put("tmp", getResources().getString(R.string.alt_loading));
		items.add(item);
		SimpleAdapter adapter = new SimpleAdapter(getCont(), items, R.layout.item_loading, new String[] { "tmp" }, new int[] { R.id.txtv_msg });
		footerView = new ListView(getCont());
		footerView.setAdapter(adapter);
		listV.addFooterView(footerView);
	}

	// 取得資料
	private void getList() {
		// Runs on a worker thread. It sends page and perPage to getActiveList and passes the reply
		// to process; a null reply goes to noHandler with what 0, whose retry button calls getList
		// again.
		if (chkConnection(true)) {
			JSONObject jsonObject = null;
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("module", "activeApply"); // 模组
			map.put("action", "getActiveList"); // 执行动作
			map.put("page", String.valueOf(page)); // page数
			map.put("perPage", String.valueOf(perPage)); // 每页显示数量
			map.put("isApp", "true"); // app
			map.put("flag", "2"); // 获得人才银行flag=1 应征纪录=2
			map.put("chkKey", getChkKey()); // chkKey
			map.put("mid", getM_id()); // mid
			map.put("status", "all"); // 狀態
			jsonObject = ok_http(map);
			// getReList temporarily set page to 1 and perPage to pageRows*page_. They are restored
			// right after the request so later scrolls continue from the same page. For example,
			// page_ 3 requests page 1 with 60 rows, then page is 3 and perPage 20 again.
			if (isReList) {
				page = page_;
				perPage = pageRows;
				isReList = false;
			}
			if (jsonObject != null)
				process(jsonObject);
			else
				noHandler.sendEmptyMessage(0);
		} else {
			closeLoading();
			// Without a connection a single no-data row is queued and message 1 is posted.
			// mHandler shows the empty view only while totalRows is still 0.
			new Thread() {
				@Override
				public void run() {
					iKeys = new String[] { "0" };
					Map<String, String> item = new HashMap<String, String>();
					item.put("noData", String.valueOf(R.string.toast_connError));
					items.add(item);
					mHandler.sendEmptyMessage(1);
				}
			}.start();// thread end
		}
	}

	/**
	 * Rows are built only when result is true and a "noData" key is present and false. A false
	 * result goes to message 9. Any other reply, including one with no noData key, takes the
	 * no-data path. Every path reports through mHandler so that view work runs on the main thread.
	 */
	public void process(JSONObject jsonObject) {
		boolean result = jsonObject.optBoolean("result");
		boolean noData = jsonObject.optBoolean("noData");
		if (!noData && result && jsonObject.opt("noData") != null) {
			// totalRows is the server's total across all pages; the scroll listener compares it
			// with pageRows*page to decide whether another page exists.
			totalRows = jsonObject.optInt("total");
			JSONObject reData = jsonObject.optJSONObject("reData");
			if (reData == null) {
				iKeys = new String[] { "0" };
				Map<String, String> item = new HashMap<String, String>();
				item.put("noData", "查無資料");
				items.add(item);
				mHandler.sendEmptyMessage(1);
				return;
			}
			// Each key of reData is a record id. Its fields are copied into a flat map whose keys
			// match the from array used in mHandler.
			Iterator iterator = reData.keys();
			tempItems = new ArrayList<Map<String, String>>();
			while (iterator.hasNext()) {
				Map<String, String> map = new HashMap<String, String>();
				String keyGet = iterator.next().toString();
				JSONObject object = reData.optJSONObject(keyGet);
				// id and hideId carry the same key. hideId is bound into a hidden TextView so the
				// touch listeners read the row's id when touched, which stays correct after a row
				// view is recycled. "selected" seeds isSelected in the adapter's init.
				map.put("id", keyGet);
				map.put("sort", object.optString("sort"));
				map.put("jsId", object.optString("jsId"));
				map.put("jobName", object.optString("jobName"));
				map.put("compName", object.optString("compName"));
				map.put("send_time", object.optString("send_time"));
				map.put("rowTit", "信件狀態：");
				map.put("icon", String.valueOf(R.drawable.c_box));
				map.put("selected", "false");
				map.put("hideId", keyGet);
				// history is a plain concatenation of opened ids, so this is a substring search; a
				// hit sets hideSel to "1".
				if (history != null) {
					if (history.indexOf(keyGet) >= 0)
						map.put("hideSel", "1");
					else
						map.put("hideSel", "0");
				} else
					map.put("hideSel", "0");
				// At most one of unread, read and mail gets the status text, so only one of the
				// gray, green or red text views shows it; an unlisted status leaves all three
				// empty.
				String set1 = "", set2 = "", set3 = "";
				String status = object.optString("status");
				if ("已送出".equals(status) || "0".equals(status) || "未被讀取".equals(status))
					set1 = status;
				else if ("已讀取".equals(status) || "1".equals(status) || "已被讀取".equals(status))
					set2 = status;
				else if ("企業回覆".equals(status) || "3".equals(status))
					set3 = status;
				map.put("unread", set1);
				map.put("read", set2);
				map.put("mail", set3);
				tempItems.add(map);
			}
			// Rows were collected in reData's key order and are put in order here by jsonSort on
			// their sort field.
			tempItems = jsonSort(tempItems, "sort");
			// Each page is appended to a copy of items that replaces it, so the list the shown
			// adapter holds is not changed on this thread; iKeys is rebuilt from the whole list,
			// not just the new page.
			List<Map<String, String>> merged = new ArrayList<Map<String, String>>(items);
			merged.addAll(tempItems);
			items = merged;
			// iKeys follows items row by row; after two pages of 20 it holds 40 ids.
			// handlerGetAction uses it to reset isSelected after save_job.
			Iterator<Map<String, String>> it = items.iterator();
			iKeys = new String[items.size()];
			int i = 0;
			while (it.hasNext()) {
				Map<String, String> map = it.next();
				iKeys[i] = map.get("id");
				i++;
			}
			mHandler.sendEmptyMessage(0);
		} else if (!result) {
			// The server message is kept so case 9 can look for the relogin text in it.
			massage = jsonObject.optString("msg");
			mHandler.sendEmptyMessage(9);
		} else { // 查無資料
			// On a page past the end, totalRows is refreshed and, with rows already listed, case 1
			// changes nothing.
			totalRows = jsonObject.optInt("total");
			iKeys = new String[] { "0" };
			Map<String, String> item = new HashMap<String, String>();
			item.put("noData", "查無資料");
			// Added to a copy, and only while no rows are listed: a page past the end leaves the
			// shown adapter's list and the rows already listed as they are.
			items = new ArrayList<Map<String, String>>(items);
			if (items.isEmpty())
				items.add(item);
			mHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key leaves the screen through goBack.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			goBack();
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * When BACK_ACT equals act_index, finishing is enough to return to the index screen. Any other
	 * value, including 0, starts Index first.
	 */
	private void goBack() {
		if(back_act==R.layout.act_index){
			finish();
			pageChange(1);
		}else { 
			Intent intent = new Intent();
			intent.setClass(getCont(), Index.class);
			startActivity(intent);
			finish();
			pageChange(1);
		}
	}

	/**
	 * currLoc counts rows from the top through the last visible one, and includes the footer when
	 * it is visible.
	 */
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			currLoc = firstVisibleItem + visibleItemCount;
		}

		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// Work is done only when scrolling stops. The first visible position and its offset
			// are saved so mHandler can restore them after swapping adapters.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				if (chkConnection()) {
					/* 獲取Y偏移 */
					mPosition = view.getFirstVisiblePosition();
					View v = view.getChildAt(0);
					lvChildTop = (v == null) ? 0 : v.getTop();
					/* 捲到底時載入下一頁 */
					if (currLoc >= pageRows * page && totalRows > pageRows * page) {
						page += 1;
						new Thread() {
							@Override
							public void run() {
								super.run();
								getList();
							}
						}.start();
					}
				}
			}
		}
	};

	// 後端撈資料處理
	Handler mHandler = new Handler() {
		// Every message closes the loading dialog and refreshes the count label from totalRows
		// before switching on what.
		public void handleMessage(Message msg) {
			closeLoading();
			subTxtv.setText(getResources().getString(R.string.sub_tit_hunting) + totalRows + " 筆");
			switch (msg.what) {
			// With no records at all, the no-data row and the nothing layout replace the list and
			// the footer is removed.
			case 1:
				if (totalRows == 0) { // 無資料
					SimpleAdapter adapter = new SimpleAdapter(getCont(), items, R.layout.item_1row1, new String[] { "noData" }, new int[] { R.id.txtv_itemTitle });
					listV.setAdapter(adapter);
					listV.removeFooterView(footerView);
					listV.setVisibility(View.GONE);
					nothing.setVisibility(View.VISIBLE);
				}
				break;
			// The screen finishes either way. With a relogin message, the text is shown and
			// reLogin2 runs first; otherwise a generic connection warning is shown.
			case 9:
				if (massage.indexOf("重新登入") >= 0) {
					showToast(massage);
					reLogin2(getLayout());
					finish();
				} else {
					showToast(R.string.toast_connWarning);
				}
				finish();
				break;
			default: // 0
				// Pages needed, rounded up: 45 rows at 20 per page gives 2 remainder 5, so 3.
				int iDisplay = (totalRows % pageRows == 0) ? (totalRows / pageRows) : (totalRows / pageRows) + 1;
				String[] ss = { "icon", "jobName", "compName", "rowTit", "read", "unread","mail", "send_time", "hideId", "hideSel" };
				// A new adapter is built for each page because process replaced items with a new
				// list. The list is hidden while the adapter is swapped and shown again below.
				listV.setVisibility(View.GONE);
				adap =new MyBaseAdapterhunting(getCont(), items, R.layout.item_3row_3_chg, ss, new int[]{R.id.c_icon,R.id.txtv_row1, R.id.txtv_row2, R.id.txtv_row3_tit, R.id.txtv_green,R.id.txtv_gray,R.id.txtv_red, R.id.txtv_c3, R.id.hideId, R.id.hideSel});
				adap.notifyDataSetChanged();
				if (page >= 1) {
					listV.setAdapter(adap); 
					listV.setOnScrollListener(scrollListener);
					// With 45 rows, page 3 gives 60 ≥ 45 and removes the footer, while page 2
					// gives 40 < 45 and keeps it.
					if (totalRows <= pageRows * page) // 若載入的資料小等於單頁設定最大值
						listV.removeFooterView(footerView);
					
				}else if (iDisplay == page)
						listV.removeFooterView(footerView);
			listV.setVisibility(View.VISIBLE);
			// Restores the scroll spot saved by the scroll listener, so appending a page does not
			// jump back to the top.
			listV.setSelectionFromTop(mPosition, lvChildTop);// 设定当前位置
				break;
			}
		}
	};
	
	/**
	 * Binds the from keys to views the way SimpleAdapter does, and adds per-row touch handling for
	 * selection and for opening the detail screen. Selection state lives in the outer isSelected
	 * and multi_sel, not in the adapter.
	 */
	public class MyBaseAdapterhunting extends SimpleAdapter {
	
		/**
		 * list is the list passed in, and getCount and getItem read it directly, so clearing items
		 * in place empties this adapter.
		 */
		private List<? extends Map<String, ?>> list = null;
		/**
		 * click is the largest vertical movement, in pixels, between down and up that still counts
		 * as a tap.
		 */
		private int click = 40,pos;
		public HashMap<String, Integer> keyToPos;
		public HashMap<Integer, String> posToKey;
		public Boolean isNotifydatechanged;
		String key = "";
	
		private Context context;

		public MyBaseAdapterhunting(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
			this.context = context;
			list = data;
			init();
		}
	
		@Override
		public int getCount() {
			return list.size();
		}
	
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}
	
		/**
		 * Puts every row's id into the shared isSelected map with the value of its selected entry,
		 * and numbers the rows in keyToPos and posToKey.
		 */
		public void init() {
			keyToPos = new HashMap<String, Integer>();
			posToKey = new HashMap<Integer, String>();
			int pos1 = 0;
			for(Map<String, ?> m : list){
				isSelected.put((String) m.get("id"), Boolean.valueOf(m.get("selected").toString()));
				keyToPos.put((String) m.get("id"), pos1);
				posToKey.put(pos1, (String) m.get("id"));
				pos1++;
			}
			for(String key:isSelected.keySet()){
			}
		}
	
		@Override
		public View getView(int position, View v, ViewGroup parent) {
			if (position < list.size()) {
				v = super.getView(position, v, parent);
				final LinearLayout lin = (LinearLayout) v.findViewById(R.id.lin);
				final TextView title_type_1 = (TextView) v
						.findViewById(R.id.txtv_red);
				final TextView txtv_coffee = (TextView) v
						.findViewById(R.id.txtv_coffee);
				final TextView txtv_blue = (TextView) v.findViewById(R.id.txtv_blue);

				final TextView txtv_green = (TextView) v.findViewById(R.id.txtv_green);
				final TextView txtv_gray = (TextView) v.findViewById(R.id.txtv_gray);
				final TextView title_type_3 = (TextView) v
						.findViewById(R.id.txtv_c3);
				final TextView title_type_2 = (TextView) v
						.findViewById(R.id.txtv_row2);
				final TextView title_type_1_ = (TextView) v
						.findViewById(R.id.txtv_row1);
				final TextView txtv_row3_tit= (TextView) v.findViewById(R.id.txtv_row3_tit);
				
				final TextView hideSel = (TextView) v.findViewById(R.id.hideSel);
				final TextView hideId = (TextView) v.findViewById(R.id.hideId);
				final ImageView c_icon = (ImageView) v.findViewById(R.id.c_icon);

				final LinearLayout layout1 = (LinearLayout) v
						.findViewById(R.id.lin_icon);

				pos = position;

					// The checkbox area toggles selection on a tap whether or not selection mode
					// is on, so it is how selection mode starts.
					layout1.setOnTouchListener(new View.OnTouchListener() {
						float xD, xU;

						public boolean onTouch(View v, MotionEvent event) {
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
	
								// Down and up Y positions decide whether the gesture was a tap or
								// a scroll.
								xD = event.getY();
								lin.setBackgroundColor((getResources()
										.getColor(R.color.itemClick)));
								break;
							case MotionEvent.ACTION_UP:
								if(hideSel.getText().toString().equals("1")){// 按下前是读取过
									lin.setBackgroundColor((getResources()
											.getColor(R.color.white)));
									}else if (hideSel.getText().toString().equals("1")){// 按下前是读取过
										lin.setBackgroundColor((getResources()
												.getColor(R.color.white)));
									}else{
											lin.setBackgroundColor((getResources()
													.getColor(R.color.white)));
									}
								
								xU = event.getY();
								// Down at 100 and up at 130 is 30, which is ≤ 40 and counts as a
								// tap; up at 150 is 50 and is ignored.
								if (Math.abs(xU - xD) <= click) {
									if (isSelected.get(hideId.getText().toString())) {
										multi_sel.remove(hideId.getText().toString());// 放多選;
										isSelected.put(hideId.getText().toString(), false);
										c_icon.setImageDrawable(context
												.getResources().getDrawable(
														R.drawable.checkbox));
										if(hideSel.getText().toString().equals("1")){// 按下前是读取过
											lin.setBackgroundColor((getResources()
													.getColor(R.color.white)));
											}else{
													lin.setBackgroundColor((getResources()
															.getColor(R.color.white)));
											}
										isBm_open = true;
										// Removing the last selection hides the action header and
										// leaves selection mode, so body taps open details again.
										if (multi_sel.size() == 0) {// 一個都沒有時
											linear_header_del.setVisibility(View.GONE);
											setStatusBar(0);
											isBm_open = false;
										}
			
									} else {
										isSelected.put(hideId.getText().toString(), true);
										c_icon.setImageDrawable(context
												.getResources().getDrawable(
														R.drawable.checkbox_checked));
										multi_sel.put(hideId.getText().toString(), "1");// 放多選;
										linear_header_del.setVisibility(View.VISIBLE);
										setStatusBar(1);
										lin.setBackgroundColor((getResources()
												.getColor(R.color.list_select)));
										isBm_open = true;
									}
								}
								return true;
							case MotionEvent.ACTION_MOVE:
								lin.setBackgroundColor((getResources()
										.getColor(R.color.itemClick)));
								break;
							case MotionEvent.ACTION_CANCEL:
								// A cancelled gesture restores the row color from its selection
								// state.
								if (isSelected.get(hideId.getText().toString())) {
									lin.setBackgroundColor((getResources()
											.getColor(R.color.list_select)));
								} else {
									lin.setBackgroundColor((getResources()
											.getColor(R.color.white)));
								}
								break;
							}
							return true;
						}
					});
	

				LinearLayout lin_GoNext = (LinearLayout) v.findViewById(R.id.lin_GoNext);
				// The row body toggles selection in selection mode; otherwise a tap opens
				// HuntingRecDetail for the row's id.
				lin_GoNext.setOnTouchListener(new View.OnTouchListener() {
						float xD, xU;

						public boolean onTouch(View v, MotionEvent event) {
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								xD = event.getY();
								lin.setBackgroundColor((getResources()
										.getColor(R.color.itemClick)));
								break;
							case MotionEvent.ACTION_UP:
								
	
								lin.setBackgroundColor((getResources()
										.getColor(R.color.white)));
								
								xU = event.getY();
								if (Math.abs(xU - xD) <= click) {
									v.setBackgroundColor((getResources()
											.getColor(R.color.transparent)));
									if (isBm_open) {
		
										if (isSelected.get(hideId.getText().toString())) {
											multi_sel.remove(hideId.getText().toString());// 放多選;
											isSelected.put(hideId.getText().toString(), false);
											c_icon.setImageDrawable(context
													.getResources().getDrawable(
															R.drawable.checkbox));					
									
											lin.setBackgroundColor((getResources()
													.getColor(R.color.white)));
												if (multi_sel.size() == 0) {
													linear_header_del.setVisibility(View.GONE);
													setStatusBar(0);
													isBm_open = false;
												}
			
										} else {
											isSelected.put(hideId.getText().toString(), true);
											c_icon.setImageDrawable(context
													.getResources().getDrawable(
															R.drawable.checkbox_checked));
			
											multi_sel.put(hideId.getText().toString(), "1");// 放多選;
											
											lin.setBackgroundColor((getResources()
													.getColor(R.color.list_select)));
											linear_header_del.setVisibility(View.VISIBLE);
											setStatusBar(1);
										}
									} else {
										// Opening a record saves its id unless it already appears
										// in history, then appends it to history so process marks
										// the row with hideSel "1" on the next load. BACK_ACT lets
										// the detail screen return here.
										if (chkConnection(true)) {
											String idDets="";
											idDets = hideId.getText().toString();
											
											history_.put(idDets, "1");
											if (history.indexOf(idDets) == -1) {
												saveHistory("huntingRec", (String) (idDets));
											}
	
											history += (idDets);
											
											
											Intent intent = new Intent(getCont(),HuntingRecDetail.class);
											Bundle bundle = new Bundle();
											bundle.putString("rsaId", idDets);
											bundle.putString("action", "huntingRec");
											bundle.putInt("BACK_ACT", getLayout());
											intent.putExtras(bundle);
											startActivity(intent);
											pageChange(2);
										}
									}
								}
								return true;
							case MotionEvent.ACTION_MOVE:
								lin.setBackgroundColor((getResources()
										.getColor(R.color.itemClick)));
								break;
							case MotionEvent.ACTION_CANCEL:
								if (isSelected.get(hideId.getText().toString())) {
									lin.setBackgroundColor((getResources()
											.getColor(R.color.list_select)));
								} else {
									lin.setBackgroundColor((getResources()
											.getColor(R.color.white)));
								}
								break;
							}
							return true;
						}						
					});
				// Checkbox and background are drawn from multi_sel on every bind, so recycled
				// views match the selection. The cancel button relies on this after it empties
				// multi_sel.
				if(!(multi_sel.size() > 0 &&multi_sel.get(hideId.getText().toString()) != null)){
					lin.setBackgroundColor((getResources()
							.getColor(R.color.white)));
					c_icon.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.checkbox));
				}else{
					c_icon.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.checkbox_checked));
					lin.setBackgroundColor((getResources()
							.getColor(R.color.list_select)));
				}
			}
				return v;
			}
	
	}
	/**
	 * adap stays null until mHandler handles a message 0; onRestart's try/catch wraps its use.
	 */
	MyBaseAdapterhunting adap;
	
	/**
	 * Written by getAction's worker thread before it posts to handlerGetAction, which reads it on
	 * the main thread.
	 */
	JSONObject jsonObject;
	/**
	 * Remembered so noHandler's retry repeats the same action.
	 */
	String action_type;
	/**
	 * After a successful action, the list is cleared in place together with the selection state,
	 * and getReList fetches every loaded row again. Clearing first matters because process appends
	 * onto a copy of items.
	 */
	private Handler handlerGetAction = new Handler() {
		public void handleMessage(Message msg) {
			closeLoading();
			if (jsonObject != null) {
				showToast(jsonObject.optString("msg"));
				boolean result = jsonObject.optBoolean("result");
				if (result) {
					if (action_type.equals("del_data")) {
						linear_header_del.setVisibility(View.GONE);
						setStatusBar(0);
						items.clear();
						adap.notifyDataSetChanged();
						multi_sel.clear();
						isBm_open = false;
					} else if (action_type.equals("save_job")) {
						linear_header_del.setVisibility(View.GONE);
						setStatusBar(0);
						items.clear();
						adap.notifyDataSetChanged();
						// save_job also resets the selection flag of every listed id.
						for (int i = 0; i < iKeys.length; i++) {
							isSelected.put(iKeys[i], false);
						}
						multi_sel.clear();
						isBm_open = false;
					}
					getReList();
				}
			}
		}
	};
	
	private View.OnClickListener btnClickListener = new View.OnClickListener() {
	
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_folder_j:
			case R.id.imgbtn_collect: // 加入顧問的蒐藏夾;
				new Thread() {
					@Override
					public void run() {
						getAction("save_job");
					}
				}.start();
	
				break;
			// Clears every flag and multi_sel, then notifyDataSetChanged redraws all rows
			// unchecked.
			case R.id.imgbtn_cancel: // 刪除清單，取消按鈕
				for (String key : isSelected.keySet()) {
					isSelected.put(key, false);
				}
				multi_sel.clear();
				adap.notifyDataSetChanged();
				linear_header_del.setVisibility(View.GONE);
				setStatusBar(0);
				break;
			case R.id.imgbtn_del:// 刪除清單
				// The loading dialog is shown before the confirmation; cancel closes it, and on ok
				// handlerGetAction closes it after the request.
				showLoading(getCont(), R.string.alt_loading);
					DialogUtils.showDialog_two(HuntingRec.this, "刪除應徵紀錄", "提醒您!刪除應徵紀錄後將無法復原", "取消", "確定刪除",
							new DialogUtils.DialogListener() {
								public void ok() {
									new Thread() {
										@Override
										public void run() {
											getAction("del_data");
										}
									}.start();
								}
	
								public void cancel() {
									closeLoading();
								}
							});
				break;			
			}
		}
	};
	/**
	 * perPage is the row count sent with each request, while pageRows drives the paging math. They
	 * differ only during a getReList reload.
	 */
	int perPage = 20;
			
			
	/**
	 * Runs on a worker thread. It sends the selected ids with the given type to listAction and
	 * reports through handlerGetAction, or through noHandler with what 1 when the reply is null.
	 */
	private void getAction(final String action) { // 刪除清單
		action_type = action;
		if(chkConnection(true)){
		jsonObject = null;
		String rsa_id = "";
		// One selected id gives "a". Two give "a,b," in HashMap iteration order. No selection
		// gives "".
		for (Object key : multi_sel.keySet()) {
			if (multi_sel.size() == 1)
			{rsa_id = key + "";}
			else
			{rsa_id += key + ",";}
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("module", "activeApply");// 模组
		map.put("action", "listAction");// 执行动作
		map.put("isApp", "true");// app
		map.put("flag", "2");// flag 1人才银行 2应征纪录
		map.put("chkKey", getChkKey());// chkKey
		map.put("mid", getM_id());// mid
		map.put("type", action);// 执行动作类型
		map.put("rsa_id", rsa_id);// 此列表id
		jsonObject = ok_http(map);
		if (jsonObject != null) {
			handlerGetAction.sendEmptyMessage(0);
		} else {
			noHandler.sendEmptyMessage(1);
		}
	}
		else closeLoading();
		}
	
	/**
	 * what 0 retries getList and what 1 retries getAction with action_type. The dialog is skipped
	 * when the activity is finishing, and a BadTokenException from a window that is already gone
	 * is swallowed.
	 */
	Handler noHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			final int danger = msg.what;
			if (!isFinishing()) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(getCont());
				String msg2 = "目前網路較不穩定，建議至訊號良好區域再重試。";
				dialog.setMessage(msg2);
				// 重試按鈕的監聽器
				android.content.DialogInterface.OnClickListener yesListener = new android.content.DialogInterface.
				OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							switch (danger) {
							case 0:
								new Thread() {
									@Override
									public void run() {
										super.run();
										getList();
									}
								}.start();
								break;
							case 1:
								if (action_type.equals("del_data")) {// 刪除
									new Thread() {
										@Override
										public void run() {
											getAction("del_data");
										}
									}.start();
								} else if (action_type.equals("save_job")) {// 應征轉存
									new Thread() {
										@Override
										public void run() {
											getAction("save_job");
										}
									}.start();
								}
								break;
							default:
								break;
							}
						}
					};
				// The positive button, labelled cancel, closes the screen; the negative button
				// runs the retry.
				dialog.setPositiveButton("取消",
						new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								finish();
							}
						});
				dialog.setNegativeButton("重試",
						yesListener);
				try {
					dialog.show();
				} catch (WindowManager.BadTokenException e) {
				}
			}
	}// end handle
	};// end handle

	/**
	 * massage holds the server message from a failed list request, for case 9.
	 */
	String massage = "";
	/**
	 * isSelected maps each listed id to its selected flag and is shared by the row listeners and
	 * the cancel button. multi_sel holds only the selected ids; it drives row drawing and the
	 * rsa_id sent by getAction.
	 */
	public HashMap<String, Boolean> isSelected = new HashMap<String, Boolean>();

	private boolean isReList = false;
	/**
	 * When several pages are loaded, all of them are fetched again in one request: page 3 becomes
	 * page 1 with perPage 60, and getList restores page and perPage afterwards. Otherwise page 1
	 * is simply fetched again.
	 */
	private void getReList() {
		if (page > 1) {
			page_ = page;
			page = 1;
			perPage = pageRows * page_;
			isReList = true;
			new Thread() {
				@Override
				public void run() {
					super.run();
					getList();
				}
			}.start();
		} else
			new Thread() {
				@Override
				public void run() {
					super.run();
					getList();
				}
			}.start();

	}

	/**
	 * Holds the page to return to after a combined reload.
	 */
	int page_ = 1;

	/**
	 * Reloads history, since the detail screen may have added ids. When the "hunting"/"isDel"
	 * preference is "1", the flag is reset and the list is cleared and fetched again; the
	 * try/catch around notifyDataSetChanged handles adap still being null.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		if (!getHistory("huntingRec").equals(""))
			history = getHistory("huntingRec");
		if (getPreferencesString("hunting", "isDel").equals("1")) {
			setPreferences("hunting", "isDel", "");
			try {
				items.clear();
			} catch (Exception e) {
			}
			try {
				adap.notifyDataSetChanged();
			} catch (Exception e) {
			}
			isBm_open = false;
			getReList();
		}
	}

}
