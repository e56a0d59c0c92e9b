/*
 * Shows the signed-in member's saved-company folders and, when started with a "getList" extra, the
 * companies saved in one folder. getFolder or getList fills mPost_getList and starts
 * sendPostRunnable, whose worker thread passes the reply to process; process turns it into row
 * maps in iValues and posts a code to mHandler, which builds the list adapter on the UI thread.
 * Adding or deleting a folder runs addFolder or delFolder on a worker thread, keeps the reply in
 * jsonObject and goes through handlerDel to chkdelFolder, which reports it and reloads through
 * init. The fields ty, page, pageRows, iValues, multi_sel and isSelected tie the list, scroll
 * paging and row selection together.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import android.widget.RadioGroup;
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

public class CollectComp extends AppPublic {

	ImageView icon_img_;
	Dialog dialog,dialog_ibon;
	LinearLayout lin_,lin_2,layout2;
	
	/* subTitle 的 TextView */
	private TextView subTxtv;
	private Button btn_goto_search_result;
	private LinearLayout lin_del_folder, lin_add_folder,lin_bottom_menu,lin_menu;
	private ListView listV;
	private LinearLayout nothing;
	private ListView footerView;
	private TextView txtv_del;
	/* 設定第二層tab bar的按鈕 */
	private LinearLayout lin_left_button;
	private LinearLayout lin_right_button;
	private CollectManger mCollectManger;

	private ImageView img_c_left;
	private ImageView img_c_right;
	private TextView txtv_left;
	private TextView txtv_right;
		
	/**
	 * Scroll position saved by scrollListener when scrolling stops: the first visible row and its
	 * top offset. mHandler restores it after every rebuild; both start at 0, so the first load
	 * shows the top.
	 */
	private int mPosition,lvChildTop;
	
    
	private JSONObject jsonObject,jsonObject2;
	
	/**
	 * Rows behind the list adapter. process swaps in a new merged list rather than changing this
	 * one in place, so paths that need a fresh load assign an empty list before the reply arrives.
	 */
	private List<Map<String, String>> iValues = new ArrayList<Map<String, String>>();
	private List<Map<String, String>> tempItems = new ArrayList<Map<String, String>>();

	HashMap<String,String> mPost_getList;
	/**
	 * Parallel arrays: index n in iKeys, iTexts and cTexts all come from the same row, and the
	 * delete dialog's spinner position indexes straight into iKeys.
	 */
	private String[] iKeys, iTexts,fld_ary,cKeys, cTexts;
	
	/**
	 * fty is sent to the server as "ty" or "type". ty is the screen mode, "folder" or "list";
	 * getFolder and getList set it before starting their request thread, so process and mHandler
	 * read the mode of the last request.
	 */
	private String fty="comp";
	private String ty="folder";
	/**
	 * In list mode fld_id is the folder being shown, taken from the launch extras. Before a delete
	 * it holds the folder id or ids sent as "folder_id".
	 */
	private String fld_id="",fld_del="";
	/* 頁數 */
	private int page = 1;
	/**
	 * Row count reported by the server or passed in the "totalRows" extra. It drives the page
	 * count in mHandler and the paging test in scrollListener.
	 */
	private int totalRows = 0;
	/* 設定每頁顯示幾筆 */
	private int pageRows = 20;
	private int currLoc = 0;
	/**
	 * Concatenated ids of companies already opened from this list. Membership is tested by
	 * substring search with indexOf, and getView styles any row found here as read.
	 */
	private String history = "";
	private HashMap<String,String> history_ = new HashMap<String,String>();
	
	MyBaseAdapterCollect adap;
	/**
	 * Set after the first addFooterView call, so the loading footer is built and attached at most
	 * once per screen instance.
	 */
	private boolean loadShow = false;
	
	private Bundle bundle;
	private Button btn_folder_j,btn_del;
	private Drawable btn_star_g,btn_del_g;
	
	/**
	 * Layout id of the screen that started this one, read from the "BACK_ACT" extra. Without
	 * extras it stays 0 and the back handlers take their final else branch.
	 */
	private int back_act;
	/**
	 * Wired to the collect_del button of layout2. The worker thread empties iValues and, only in
	 * folder mode, runs delFolder.
	 */
	private View.OnClickListener gocollect_del = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			new Thread(){
				public void run() {
					iValues = new ArrayList<Map<String, String>>();
					if ("folder".equals(ty)){
						delFolder();
					}
				}
			}.start();
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContView(R.layout.act_collect_list);
		
		mCollectManger = new CollectManger(this);
		
		btn_goto_search_result = (Button)findViewById(R.id.btn_goto_search_result);
		btn_goto_search_result.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				GoToSearchResult();
			}
		});
		
		img_c_left = (ImageView)findViewById(R.id.img_c_left);
		img_c_right = (ImageView)findViewById(R.id.img_c_right);
		txtv_left = (TextView)findViewById(R.id.txtv_left);
		txtv_right = (TextView)findViewById(R.id.txtv_right);
		
		subTxtv = (TextView)findViewById(R.id.subTxtv);
		lin_left_button = (LinearLayout)findViewById(R.id.lin_left_button);
		lin_right_button = (LinearLayout)findViewById(R.id.lin_right_button);
		setHeadTitle(R.string.tit_collect_folder_job);
		lin_del_folder	= (LinearLayout)findViewById(R.id.lin_del_folder);
		lin_add_folder	= (LinearLayout)findViewById(R.id.lin_add_folder);
		txtv_del 		= (TextView)findViewById(R.id.txtv_del);
		lin_menu 		= (LinearLayout)findViewById(R.id.lin_menu);
		listV 			= (ListView)findViewById(R.id.listv_result);
		nothing 		= (LinearLayout)findViewById(R.id.nothing);
		dip2px(getCont(),-110);
		dip2px(getCont(),110);
		lin_bottom_menu = (LinearLayout)findViewById(R.id.lin_bottom_menu);
		btn_folder_j	= (Button)findViewById(R.id.btn_folder_j);
		btn_star_g		= getResources().getDrawable(R.drawable.addfolder_icon);
		btn_folder_j.setOnClickListener(btnClickListener);
		btn_del			= (Button)findViewById(R.id.btn_del);
		btn_del_g		= getResources().getDrawable(R.drawable.del_collect);
		btn_del.setOnClickListener(btnClickListener);
		btn_single_del.setOnClickListener(btnClickListener);
		imgbtn_cancel.setOnClickListener(btnClickListener);
		/* get history */
		if(!getHistory("collectComp").equals("")){
			history = getHistory("collectComp");
		}
		
		subTxtv = (TextView)findViewById(R.id.subTxtv);
		lin_del_folder	= (LinearLayout)findViewById(R.id.lin_del_folder);
		lin_add_folder	= (LinearLayout)findViewById(R.id.lin_add_folder);
		// layout2 is inflated only to reach its collect_del button; dialog is the instance that
		// delFolder dismisses before it sends its request.
		layout2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.listview_function_custom, null);
		dialog = new AlertDialog.Builder(this).create();
		Button btn = (Button)layout2.findViewById(R.id.collect_del);	
		btn.setOnClickListener(gocollect_del);
		txtv_del 		= (TextView)findViewById(R.id.txtv_del);
		lin_menu 		= (LinearLayout)findViewById(R.id.lin_menu);
		listV 			= (ListView)findViewById(R.id.listv_result);
		nothing 		= (LinearLayout)findViewById(R.id.nothing);
		
		// == 判斷由哪個 layout 進入 ==
		bundle = getIntent().getExtras();
		// Without extras back_act keeps its default of 0.
		if (bundle != null) {
			back_act = bundle.getInt("BACK_ACT");
		}
		// == 判斷由哪個 layout 進入 ==
		
		if (chkConnection(true)) {
			if (chkLogin()) {
				// Replaces the job-folder title set earlier with the company-folder title.
				setHeadTitle(R.string.tit_collect_folder_comp);
				showLoading(getCont(), "", "請稍候...");		
				init();
			} else {
				// 登入失敗
				reLogin2(this.getLayout());
				finish();
			}
		}
		// The act_index and act_collect_list cases and the default all just close the screen; only
		// R.layout.nothing opens Index first.
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				

				if (back_act == R.layout.act_index) {
					finish();
					pageChange(1);
				} else if (back_act == R.layout.act_collect_list) {
					finish();
					pageChange(1);
				} else if (back_act == R.layout.nothing) {
					
					Intent intent = new Intent();
					intent.setClass(getCont(), Index.class);
					startActivity(intent);
					finish();
					pageChange(1);
				} else {
					finish();
					pageChange(1);
				}
			}
		});
	}
	
	/**
	 * Picks the mode from the launch extras: a "getList" extra means list mode for folder fld_id;
	 * anything else, including no extras, means folder mode. It runs again from chkdelFolder and
	 * handlerDel2 to reload. Each run sets the add and delete listeners anew, and
	 * setOnClickListener replaces the previous one.
	 */
	public void init(){
		Bundle extras = getIntent().getExtras();
		if( extras != null){
			if( extras.getString("getList") != null){
				// When the "collect_list" / "isShow" preference is still empty, a guide screen,
				// follower_full, opens with who=collect_list on top of this list.
				if(chkLogin() && getPreferencesString("collect_list","isShow").equals("")){
					Intent intent 		= new Intent();
					Bundle mBundle 	= new Bundle();				
					intent.setClass(this, follower_full.class);
					mBundle.putString("who","collect_list");
					intent.putExtras(mBundle);
					startActivity(intent);
					pageChange(8);
				}
				// An empty "totalRows" extra counts as 0. Any other value goes through
				// Integer.parseInt, so it must be a decimal integer such as "12".
				if("".equals(extras.getString("totalRows"))){
					totalRows = 0;
				}else{
					totalRows		= Integer.parseInt(extras.getString("totalRows"));
				}
				fld_id			= extras.getString("fld_id");		
				// The collectList string's "X" becomes the count: totalRows 12 puts "12" in place
				// of X.
				subTxtv.setText(getResources().getString(R.string.collectList).replace("X", ""+totalRows));
				txtv_title.setText(extras.getString("fld_name"));
				lin_bottom_menu.setVisibility(View.GONE);
				getList();
				lin_add_folder.setVisibility(View.GONE);
				txtv_del.setText("刪除收藏公司");
			}else{
				lin_bottom_menu.setVisibility(View.VISIBLE);
				lin_left_button.setVisibility(View.VISIBLE);
				lin_right_button.setVisibility(View.GONE);
				getFolder();
			}
		}else{
			getFolder();
			lin_bottom_menu.setVisibility(View.VISIBLE);
			lin_left_button.setVisibility(View.VISIBLE);
			lin_right_button.setVisibility(View.GONE);
		}
		
		lin_add_folder.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				createAlertDialog_add();
			}});
		//create delDialog
		lin_del_folder.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Folder deletion through the spinner dialog is offered only in folder mode.
				if ("folder".equals(ty)){
					createAlertDialog_del();
				}
			}
		});
	}
	
	/** listFooterView - Start **/
	// 下拉更新的部份
	private void addFooterView() {
		// The footer is a nested ListView holding a single row that shows the alt_loading text
		// through item_loading. It sits under listV as the loading indicator while more pages can
		// still be fetched.
		List<Map<String, String>> f_items = new ArrayList<Map<String, String>>();
		Map<String, String> map = new HashMap<String, String>();
    	  
		map.put("tmp",getResources().getString(R.string.alt_loading));
		f_items.add(map);		  
		SimpleAdapter adap=new SimpleAdapter( 
		getCont(),
		f_items,
		R.layout.item_loading,
       	new String[]{"tmp"}, 
		new int[]{R.id.txtv_msg});
		footerView  = new ListView(getCont());
		footerView.setAdapter(adap);
		listV.addFooterView(footerView);
	}
	/** listFooterView - End **/
	
	
	private void getFolder(){
		// Requests one page of folders, page numbered from 1 with pageRows rows per page. page and
		// pageRows are copied into the map as strings before the thread starts, so callers may
		// change both right after this returns without changing the request. ty is set first so
		// that process parses folder rows.
		mPost_getList = new HashMap<String, String>();
		if(chkConnection(true)){	
			ty = "folder";
			mPost_getList.put("module","folder");
			mPost_getList.put("action","getFolderList");
			mPost_getList.put("page", String.valueOf(page));
			mPost_getList.put("perPage", String.valueOf(pageRows));
			mPost_getList.put("isApp","true");
			mPost_getList.put("flag","2");
			mPost_getList.put("chkKey",getChkKey());
			mPost_getList.put("mid", getM_id());
			mPost_getList.put("ty",fty);
			mainThread = new Thread(new sendPostRunnable());
		    mainThread.start();
		}else{
			// Offline branch: a single noData row carrying toast_connError is added, and code 1
			// makes mHandler show it as a one-line message list.
			closeLoading();
			new Thread(){
				public void run() {
					iKeys = new String[]{"0"};
					Map<String, String> map = new HashMap<String, String>();						
					map.put("noData",getResources().getString(R.string.toast_connError));
					iValues.add(map);
					mHandler.sendEmptyMessage(1);
				}
			}.start();
		}
	}
	
	/**
	 * Requests every company in folder fld_id. No page or perPage is sent, so list mode gets the
	 * whole folder in one reply.
	 */
	private void getList(){
		mPost_getList = new HashMap<String, String>();
		if(chkConnection(true)){	
			ty = "list";
			mPost_getList.put("module","folder");
			mPost_getList.put("action","getList");
			mPost_getList.put("isApp","true");
			mPost_getList.put("flag","2");
			mPost_getList.put("chkKey",getChkKey());
			mPost_getList.put("mid", getM_id());
			mPost_getList.put("fld_id",fld_id);
			mPost_getList.put("ty",fty);
			mainThread = new Thread(new sendPostRunnable());
		    mainThread.start();
		}else{
			closeLoading();
			new Thread(){
				public void run() {
					iKeys = new String[]{"0"};
					Map<String, String> map = new HashMap<String, String>();						
					map.put("noData",getResources().getString(R.string.toast_connError));
					iValues.add(map);
					mHandler.sendEmptyMessage(1);
				}
			}.start();
		}
	}
	
	/**
	 * Created during construction with no Looper argument, so it is bound to the creating thread
	 * and handleMessage runs there. Code 1 shows the message rows, 9 reports a failed request and
	 * closes the screen, and any other code builds the data list.
	 */
	Handler mHandler = new Handler() {    	   	
		public void handleMessage(Message msg){ 
			closeLoading();
			// total is the raw "total" string from the last reply. Only the exact text "0"
			// switches to the empty view; the summary line is then set again further down for each
			// mode.
			if (total.equals("0")) {
				subTxtv.setText(getResources().getString(R.string.collectFolder).replace("X", ""+total));
				lin_del_folder.setVisibility(View.GONE);
				nothing.setVisibility(View.VISIBLE);
				listV.setVisibility(View.GONE);
			}else{
				subTxtv.setText(getResources().getString(R.string.collectList).replace("X", ""+total));
				lin_del_folder.setVisibility(View.VISIBLE);
				nothing.setVisibility(View.GONE);
				listV.setVisibility(View.VISIBLE);
			}
		int what_ = msg.what;
		// Ceiling of totalRows / pageRows: 45 rows at 20 per page gives 45/20 = 2 plus 1 for the
		// remainder, so 3; 40 rows gives exactly 2.
		int pages = totalRows % pageRows == 0 ? totalRows / pageRows : totalRows / pageRows + 1;
		if(what_ == 1){
			// The message rows carry only the "noData" key, shown in item_1row's title.
			SimpleAdapter adap=new SimpleAdapter( 
					getCont(),
					iValues,
					R.layout.item_1row,       	
					new String[]{"noData"}, 
					new int[]{R.id.txtv_itemTitle});
			listV.setAdapter(adap);
			listV.removeFooterView(footerView);
		}else if( what_ == 9){
			// A message containing "重新登入" is shown and then passed to reLogin2; any other failure
			// shows a generic warning. Both paths close the screen.
			if(massage.indexOf("重新登入")>=0){
				showToast(massage);
				reLogin2(getLayout());
			}else{
				showToast(R.string.toast_connWarning);
			}
			finish();
			return;
		}else{
			// keys and ids are parallel: keys[n] fills the view ids[n]. Folder mode keeps these
			// defaults; list mode swaps in item_3row_4_chg and the company keys.
			int layout = R.layout.item_1row_2_chg;
			String[] keys = new String[] { "fld_name", "fld_subname", "total" ,"hideId","total_rows"};
			int[] ids = new int[] { R.id.txtv_itemTitle, R.id.txtv_title2,R.id.txtv_c3,R.id.hideId,R.id.total_rows};
			android.widget.AdapterView.OnItemClickListener o_listener = onItemSel;
			
			if("folder".equals(ty)){
				subTxtv.setText("收藏夾共 "+totalRows+" 個");
				if(what_ == 2){
					showToast("驗證失敗，請嘗試重新登入。");
					return;
				}else{
					layout = R.layout.item_1row_2_chg;
				}			
			}else if("list".equals(ty)){
				// A folder name from the reply overrides the title taken from the launch extras.
				if(!fld_name.equals("")){
					subTxtv.setText("收藏筆數共 "+totalRows+" 筆");
					txtv_title.setText(fld_name);
				}
				layout = R.layout.item_3row_4_chg;
				keys = new String[] { "name", "name_g", "location" ,"location_g","row3_tit","row3_tit_g","viewer","viewer_g","staffs","staffs_g","collect_time","hide","viewerHide","jobKey","jobStatus","hideId","adStatus","hideSel"};
				ids = new int[] { R.id.txtv_row1,R.id.txtv_row1_g, 
								  R.id.txtv_row2, R.id.txtv_row2_g, 
								  R.id.txtv_row3_tit,R.id.txtv_row3_tit_g, 
								  R.id.txtv_red, R.id.txtv_gray, 
								  R.id.txtv_black,R.id.txtv_black_g,
								  R.id.txtv_c3,R.id.txtv_c4,
								  R.id.viewerHide,R.id.jobKey,R.id.jobStatus,R.id.hideId,R.id.adStatus,R.id.hideSel};
			}
			
			// The list is hidden while the adapter is rebuilt and shown again at the end at the
			// saved scroll position.
			listV.setVisibility(android.view.View.GONE);
			adap = new MyBaseAdapterCollect(getCont(), iValues, layout, keys, ids);
			listV.setOnItemClickListener(o_listener);
			adap.notifyDataSetChanged();
				
			if (page < 1) {
				if (pages == page) {
					listV.removeFooterView(footerView);
				}
			} else {
				// loadShow keeps addFooterView to a single call per screen instance.
				if (!loadShow) {
					addFooterView();
					loadShow = true;
				}
			listV.setAdapter(adap);
				// The scroll loader stays attached only in folder mode, while rows remain beyond the
				// pages loaded: list mode has the whole folder from one request. With 45 folders,
				// page 2 keeps it (45 > 40); page 3 drops it and removes the footer (45 > 60 is false).
				if ("folder".equals(ty) && totalRows > pageRows * page) {					
					listV.setOnScrollListener(scrollListener );
				} else {
					listV.removeFooterView(footerView);
				}
			}
			listV.setVisibility(android.view.View.VISIBLE);
			// Puts back the row and offset saved when scrolling last stopped, so a new page keeps
			// the reader where they were.
			listV.setSelectionFromTop(mPosition, lvChildTop);
		}
	}
	};
	
	/** item click **/
	private AdapterView.OnItemClickListener onItemSel= new AdapterView.OnItemClickListener() {
        // Item clicks only run the connection check. Opening and selecting rows are handled by the
        // touch listeners set in getView.
        public void onItemClick(AdapterView<?> parent, View v, int position,long id) { 
           chkConnection(true);
        }
	};
	
	/**listView Scroll - Start**/
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		// When scrolling stops, the first visible row and its top offset are saved for mHandler to
		// restore. The next page is requested once the rows seen reach the loaded count: on page 1
		// at 20 per page, currLoc 20 triggers page 2 while the total is above 20.
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				if (chkConnection()) {
					// Saved for mHandler; a list with no child rows records an offset of 0.
					mPosition = view.getFirstVisiblePosition();
					View v = view.getChildAt(0);
					lvChildTop = (v == null) ? 0 : v.getTop();
					
					if (currLoc >= pageRows * page && totalRows > pageRows * page) {
						page += 1;
						if("folder".equals(ty)){
							getFolder();
						}else{
							getList();
						}
						
					}
				}
			}
		}

		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Index just past the last visible row: first row 5 with 10 rows on screen gives 15.
			currLoc = firstVisibleItem + visibleItemCount;
		}
	};

	/**listView Scroll - End**/
	
	Handler noHandler2 = new Handler() {
		// Runs when a request got no reply. The retry/leave dialog appears only if the connection
		// check passes and the screen is not closing; retry repeats the request for the current
		// mode.
		public void handleMessage(Message msg) {
			closeLoading();
			if (chkConnection(true)) {
				if (!isFinishing()) {
					DialogUtils.showDialog_two(CollectComp.this, new DialogUtils.DialogListener() {						
						@Override
						public void ok() {
							// 重試
							if("folder".equals(ty)){
								getFolder();
							}else{
								getList();
							}
						}						
						@Override
						public void cancel() {
							// 離開
							finish();
							pageChange(1);
						}
					});
				}				
			}
		}
	};
	
	/** process parser **/
	private String tmp 		= "";
	private String total 	= "0";
	String massage  		= "";
	private String defName;
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private String fld_name = "";
    /**
     * Runs on the request's worker thread. A false "result" keeps the reply's "msg" and posts code
     * 9. A true "noData", or a reply without a "noData" or "reData" key, adds the 尚未建立資料
     * placeholder row and posts 1. Otherwise each reData entry becomes a row map and code 0 is
     * posted.
     */
    public void process(JSONObject json) {
    	boolean result = json.optBoolean("result");
		boolean nodata = json.optBoolean("noData");
		// optString gives "" when "total" is missing, which mHandler treats like any count other
		// than "0".
		total	= json.optString("total");
		defName = "新資料夾";
		int stype = 1;
		if( nodata || !result || json.opt("noData") == null || json.opt("reData") == null) {
			total	= json.optString("total");
			if(!result){
				massage	= json.optString("msg");
				stype = 9;
			}else{
				iKeys = new String[]{"0"};
				Map<String, String> map = new HashMap<String, String>();
				map.put("noData",String.valueOf("尚未建立資料"));
				iValues.add(map);
			}
		} else {
			JSONObject reData = json.optJSONObject("reData");
			Iterator iterator = reData.keys();
			stype = 0;
			// Fresh per reply, so only the rows of this reply are sorted and then appended to
			// iValues.
			items = new ArrayList<Map<String, String>>();
			tempItems = new ArrayList<Map<String, String>>();
			if("folder".equals(ty)){
				// Folder mode: each reData key is a folder id. hideId carries it into the row's
				// hidden view, where the touch listeners read it back. total_rows carries saveNum,
				// which later becomes the "totalRows" extra of the folder screen. "selected" seeds
				// isSelected in the adapter.
				totalRows		= json.optInt("total");
				while (iterator.hasNext()) {
					Map<String, String> map = new HashMap<String, String>();
					String jsonKey = iterator.next().toString();
					reData.optJSONObject(jsonKey).optString("fld_name");
					JSONObject compObj = reData.optJSONObject(jsonKey);
					map.put("id",compObj.optString("sort"));
					map.put("keyId",jsonKey);
					map.put("fld_name",compObj.optString("fld_name"));
					map.put("fld_subname","收藏筆數：" + compObj.optString("saveNum") + "筆");
					map.put("total_val",compObj.optString("saveNum"));
					map.put("hideId",jsonKey);
					map.put("total_rows",compObj.optString("saveNum"));
					map.put("selected", "false");
					map.put("hideSel","1");
					tempItems.add(map);
					// iValues2 holds the id, sort and name that feed the sorted folder arrays
					// below.
					iValues2 = new HashMap<String, String>();
					iValues2.put("id", jsonKey);
					iValues2.put("sort", compObj.optString("sort"));
					iValues2.put("fld_name", compObj.optString("fld_name"));
					items.add(iValues2);
				}
				
				// Folders are ordered by their "sort" value into iKeys/iTexts, which feed the
				// delete dialog's spinner; both are filled again below over all loaded rows, in
				// the same order. Position n in the spinner maps to iKeys[n].
				items 					= jsonSort(items,"sort");
				Iterator<Map<String, String>> itr	= items.iterator();
				int num = items.size();
				iKeys = new String[num];
				iTexts = new String[num];
				num = 0;
				while(itr.hasNext()) {
					Map<String, String> m = (Map<String, String>)itr.next();
					iKeys[num] = (String)m.get("id");
					iTexts[num] = (String)m.get("fld_name");
					num++;
				}
			}else if("list".equals(ty)){
				// A non-empty "fld_name" in the reply replaces the folder name kept from earlier.
				if(!json.optString("fld_name").equals("")){
					fld_name 	= json.optString("fld_name");
				}
				totalRows		= json.optInt("total");
				
				while (iterator.hasNext()) {
					Map<String, String> map = new HashMap<String, String>();
					String jsonKey = iterator.next().toString();
					JSONObject compObj = reData.optJSONObject(jsonKey);
					String comp_status 	= compObj.optString("comp_status");
					String ad_status 	= compObj.optString("ad_status");
					String viewer 		= compObj.optString("viewer");
					
					// && binds before ||, so a company is shown as closed when comp_status is not
					// "1", or when ad_status is not "1" and viewer is "0". Example: comp_status 1,
					// ad_status 0, viewer 0 gives a closed row; the same with viewer 3 gives an
					// active one.
					if(!ad_status.equals("1") && viewer.equals("0") || !comp_status.equals("1")){
						// Closed rows use the _g keys and put "已關閉" in collect_time, which binds
						// to txtv_c3 and is the text getView and the touch listeners check to
						// treat a row as closed. An empty staff count shows as 不公開.
						String getStaffs 	= "".equals(compObj.optString("staffs"))?"不公開":compObj.optString("staffs");
						map.put("id",compObj.optString("sort"));
						map.put("keyId",jsonKey);
						map.put("name_g",compObj.optString("name"));
						map.put("location_g","產業類別："+compObj.optString("industry"));
						map.put("row3_tit_g","職缺數："+compObj.optString("viewer"));
						map.put("staffs","員工數："+getStaffs);
						map.put("collect_time","已關閉");
						map.put("comp_status",compObj.optString("comp_status"));
						map.put("ad_status",compObj.optString("ad_status"));
						map.put("jobStatus",compObj.optString("ad_status"));
						map.put("hide",compObj.optString("name"));
						map.put("viewerHide",compObj.optString("viewer"));
						map.put("selected", "false");
						map.put("hideId",jsonKey);
					}else if(comp_status.equals("1")) {
						String getStaffs 	= "".equals(compObj.optString("staffs"))?"不公開":compObj.optString("staffs");
						map.put("id",compObj.optString("sort"));
						map.put("keyId",jsonKey);				
						map.put("jobKey",jsonKey);
						map.put("jobStatus",compObj.optString("ad_status"));
						map.put("name",compObj.optString("name"));
						map.put("location","產業類別："+compObj.optString("industry"));
						map.put("row3_tit","職缺數："); 
						map.put("viewer",compObj.optString("viewer"));
						map.put("staffs","員工數："+getStaffs);
						map.put("collect_time",compObj.optString("collect_time"));
						map.put("comp_status",compObj.optString("comp_status"));
						map.put("ad_status",compObj.optString("ad_status"));
						map.put("hide",compObj.optString("name"));
						map.put("viewerHide",compObj.optString("viewer"));
						map.put("selected", "false");
						map.put("hideId",jsonKey);
                        if(history != null){
							if( history.indexOf(jsonKey)>=0){
								map.put("hideSel","1");
							}else{					
								map.put("hideSel","0");					
							}
						}else{					
							map.put("hideSel","0");
						}
					}else{
						String getStaffs 	= "".equals(compObj.optString("staffs"))?"不公開":compObj.optString("staffs");
						map.put("id",compObj.optString("sort"));
						map.put("keyId",jsonKey);			
						map.put("name_g",compObj.optString("name"));
						map.put("jobStatus",compObj.optString("ad_status"));
						map.put("location_g","產業類別："+compObj.optString("industry"));
						map.put("row3_tit_g","職缺數："+compObj.optString("viewer"));
						map.put("staffs","員工數："+getStaffs);
						map.put("collect_time","已關閉");
						map.put("comp_status",compObj.optString("comp_status"));
						map.put("ad_status",compObj.optString("ad_status"));
						map.put("hide",compObj.optString("name"));
						map.put("viewerHide",compObj.optString("viewer"));
						map.put("selected", "false");
						map.put("hideId",jsonKey);
						
					}
					tempItems.add(map);
				} 
			}	
			tempItems 				= jsonSort(tempItems);	
			// Appends to a copy of iValues that replaces it, so pages add up across scroll loads.
			// Every full reload therefore resets iValues first, as the delete and add paths do.
			// iKeys, iTexts and cTexts are then rebuilt from all accumulated rows, using keyId,
			// fld_name and name.
			List<Map<String, String>> merged = new ArrayList<Map<String, String>>(iValues);
			merged.addAll(tempItems);
			iValues = merged;
			Iterator<Map<String, String>> itr	= iValues.iterator();
			int num = iValues.size();
			iKeys = new String[num];
			iTexts = new String[num];
			cTexts = new String[num];
			num = 0;
			while(itr.hasNext()) {
				Map<String, String> m = (Map<String, String>)itr.next();
				
				iKeys[num] = (String)m.get("keyId");				
				iTexts[num] = (String)m.get("fld_name");
				cTexts[num] = (String)m.get("hide");
				num++;
			}
		}
		// The UI is built by mHandler on its own thread, because process runs on the worker
		// thread.
		mHandler.sendEmptyMessage(stype);
	}
    
    /**
     * Reads the private field "mShowing" from the superclass of the dialog's class and sets it to
     * state. Any failure, such as the field not being found, is printed and ignored. The shown
     * call passes true right before dismiss.
     */
    private void setDialogCancel(DialogInterface dialog, boolean state){
	    try {
	        Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
	        field.setAccessible(true);
	        // 将mShowing变量设为state，控制按下按钮后对话框能否关闭
	        field.set(dialog, state);
	      } catch (Exception e) {
	          e.printStackTrace();
	      }
	}

    /** add folder **/
    private Map<String, String> iValues2 = new HashMap<String, String>();
    /**
     * The button labelled 取消 sits in the positive slot and only dismisses; the one labelled 確定
     * sits in the negative slot and does the add. The input starts with defName, which process
     * sets.
     */
    protected void createAlertDialog_add(){
    	View view = LayoutInflater.from(getCont()).inflate(R.layout.dialog_mail, null);
		final EditText input = (EditText)view.findViewById(R.id.input);
		input.setText(defName);
		new AlertDialog.Builder(getCont())
		.setTitle("請輸入新的資料夾名稱")
		.setView(view)
		.setPositiveButton("取消",new DialogInterface.OnClickListener() {
		          @Override
		          public void onClick(DialogInterface dialog, int which) {			        
		        	 dialog.dismiss();
		          }
			}).setNegativeButton("確定",new DialogInterface.OnClickListener() {
		          @Override
		          public void onClick(DialogInterface dialog, int which) {
		        	  // fld_name is read by addFolder on the worker thread. iValues is emptied
		        	  // here so that the reload triggered through handlerDel starts from nothing.
		        	  fld_name 			= input.getText().toString();
		        	  showLoading(getCont(), "新增中...");
		        	  new Thread(){
		        			public void run() {
		        				addFolder();
		        			}
		        		}.start();
		        	  iValues = new ArrayList<Map<String, String>>();
		        	  
		        	  dialog.dismiss();
		          	}
		}).show();
    }
    
    
    
	/**
	 * Runs after an add or delete request. It leaves multi-select mode, clears the selection and
	 * shows the bottom menu, then chkdelFolder reports the result and reloads.
	 */
	protected Handler handlerDel = new Handler() {
		public void handleMessage(Message msg) {
			isBm_open 						= false;
	    	linear_header_del.setVisibility(View.GONE);
			setStatusBar(0);
			lin_bottom_menu.setVisibility(View.VISIBLE);
			multi_sel.clear();
			chkdelFolder();
		}};	
    /**
     * mid and chkKey come from the "loginData" preferences, defaulting to "". The reply goes to
     * jsonObject for chkdelFolder.
     */
    public void addFolder(){
    	HashMap<String,String> post_addFolder = new HashMap<String,String>();
    	post_addFolder.put("module","folder");
		post_addFolder.put("action","addFolder");
		post_addFolder.put("mid",getSharedPreferences("loginData",MODE_PRIVATE).getString("mid", ""));
		post_addFolder.put("flag","2");
		post_addFolder.put("chkKey",getSharedPreferences("loginData",MODE_PRIVATE).getString("chkKey", ""));
		post_addFolder.put("type",fty);
		post_addFolder.put("fld_name",fld_name);
		jsonObject = ok_http(post_addFolder);
		handlerDel.sendEmptyMessage(0);
    }
    
    /** del folder **/
    protected void createAlertDialog_del() {
    	LayoutInflater factory = LayoutInflater.from(getCont());
		final View v_folder_sel	= factory.inflate(R.layout.folder_sel_only, null);
		final Spinner spn 		= (Spinner)v_folder_sel.findViewById(R.id.spner_folder_sel);		
		final RadioGroup rdg 	= (RadioGroup)v_folder_sel.findViewById(R.id.rdG_folder_sel);
		final EditText edt 		= (EditText)v_folder_sel.findViewById(R.id.edt_folder);
		final AlertDialog.Builder folder = new AlertDialog.Builder(getCont());
		folder.setTitle("選擇要刪除的收藏夾");
		folder.setView(v_folder_sel);
		folder.setCancelable(false);		
		DialogInterface.OnClickListener dialog_cancel = new DialogInterface.OnClickListener() {			
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		        setDialogCancel(dialog,true);
		        dialog.dismiss();
		      }
		  };
		DialogInterface.OnClickListener dialog_ok = new DialogInterface.OnClickListener() {			
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		    	  new Thread(){
		    		  public void run() {
		    		  	  delFolder();
		    		  }
		    	  }.start();
		    	  // Empties the row list on the UI thread while delFolder runs on its own thread.
		    	  iValues = new ArrayList<Map<String, String>>();
		    	  dialog.dismiss();
		      }
		  };

		  folder.setPositiveButton(R.string.btn_back, dialog_cancel);
		  folder.setNegativeButton(R.string.btn_accept, dialog_ok);
		  final Dialog myDialog = folder.create();
		  if(items != null){
			  ArrayAdapter<String> adapter = new ArrayAdapter<String>(getCont(),
		    			android.R.layout.simple_list_item_1, iTexts);
		    	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		    	spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){							
						@Override
						public void onItemSelected(AdapterView<?> parent, View view,
								int position, long id) {
							fld_id 	= iKeys[position];
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
							
							fld_id = iKeys[0];
						}
		    	});
		    	// Makes the spinner focusable on touch and returns false so the spinner still
		    	// handles the touch itself.
		    	spn.setOnTouchListener(new View.OnTouchListener(){
		    		@Override
		    		public boolean onTouch(View v, MotionEvent event) {			
		    			spn.setFocusable(true);
		    			return false;
		    		}						
				});
		    	spn.setAdapter(adapter);
		  }
	        myDialog.show();
    }

    /**
     * Reruns init, which rebuilds the screen from the launch extras.
     */
    protected Handler handlerDel2= new Handler() {
		public void handleMessage(Message msg) {
			init();
		}};	
		
    /**
     * Runs on a worker thread. With folders checked, fld_id is cleared and their ids are put in:
     * one selected key adds no separator, while several keys each get a trailing comma (keys a and
     * b give "a,b,"). Otherwise fld_id keeps the spinner choice.
     * The server reply goes to jsonObject, which chkdelFolder reads after handlerDel fires.
     */
    public void delFolder(){
    	HashMap<String,String> post_delFolder = new HashMap<String,String>();
    	post_delFolder.put("module","folder");
		post_delFolder.put("action","delFolder");
		post_delFolder.put("mid",getSharedPreferences("loginData",MODE_PRIVATE).getString("mid", ""));
		post_delFolder.put("flag","2");
		post_delFolder.put("chkKey",getSharedPreferences("loginData",MODE_PRIVATE).getString("chkKey", ""));
		post_delFolder.put("type",fty);
		
		if (!multi_sel.isEmpty())
			fld_id = "";
		for (Object o : multi_sel.keySet()) {    		
    		if(multi_sel.size()==1){
    			fld_id = fld_id+o;
    		}else{
    			fld_id = fld_id+o+",";
    		}
    	}
		post_delFolder.put("folder_id",fld_id);
		dialog.dismiss();
		// Sets "comp_folder" to "1" in the "collect" preferences before the request is sent,
		// whatever the reply turns out to be.
		setPreferences("collect", "comp_folder", "1");
		jsonObject = ok_http(post_delFolder);
		handlerDel.sendEmptyMessage(0);
    }
    /**
     * Runs on the UI thread through handlerDel. With no reply it shows a warning and does not
     * reload. Otherwise it shows the reply's msg in every case. It then refetches everything
     * loaded so far in one request: at page 3, pageRows becomes 60 and page 1 for the request, and
     * both are restored to 3 and 20 right after.
     */
    public void chkdelFolder(){
    	closeLoading();
		JSONObject j = jsonObject;
		if (j == null) {
			showToast(R.string.toast_connWarning);
			return;
		}
		String msg = j.optString("msg");
		boolean nodata = j.optBoolean("nodata");
		if(nodata){			
			showToast(msg);
		}else if(j.optBoolean("result")){
			showToast(msg);
		}else{
			showToast(msg);
		}
		pageRows = page * 20;
		int pages = page;
		page = 1;
		init();
		page = pages;
		pageRows = 20;
    }
    
    
	/**
	 * In folder mode this clears cached rows and fetches every loaded page again in one request,
	 * as chkdelFolder does.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		// Nothing is reloaded in list mode. The clears are wrapped in a try that ignores any
		// exception.
		if (!ty.equals("list")) {
			// 抓到 資料夾 列表
			try {
				items.clear();
				iValues.clear();
				iValues2.clear();
				tempItems.clear();
			} catch (Exception e) {
			}
			// Same widening as chkdelFolder: page 2 asks for 40 rows as page 1, then page and
			// pageRows return to 2 and 20.
			if (page > 1) {
				int pages = page;
				pageRows = page * 20;
				page = 1;
				getFolder();
				page = pages;
				pageRows = 20;
			} else {	// 單頁
				getFolder();
			}
		}

		// adap is null until the first data reply; that NullPointerException is caught and
		// ignored.
		try {
			adap.notifyDataSetChanged();							
		} catch (NullPointerException e) {
		}
	}
    
    /* item button action */
    private View.OnClickListener btnClickListener = new View.OnClickListener() {
		public void onClick(View v) {				
			// btn_folder_j opens the add dialog. The delete ids show loading and then a confirm
			// dialog whose confirm runs delFolder with the current multi_sel. imgbtn_cancel leaves
			// selection mode.
			switch (v.getId()) {
			case R.id.btn_folder_j:
				createAlertDialog_add();
				break;
			case R.id.btn_del:
			case R.id.imgbtn_del:
			case R.id.btn_single_del:
				// Loading stays up during the confirm dialog. Cancel closes it, and on confirm
				// chkdelFolder closes it when the reply arrives.
				showLoading(getCont(), R.string.alt_loading);
				DialogUtils.showDialog_two(
						CollectComp.this, 
						"刪除公司收藏夾", 
						"提醒您!刪除收藏夾後將無法復原",
						"取消", "確定刪除",
						new DialogUtils.DialogListener() {
							@Override
							public void ok() {
								new Thread(){
									public void run() {										
										delFolder();
									}
								}.start();
								iValues = new ArrayList<Map<String, String>>();
								
							}
							@Override
							public void cancel() {
								closeLoading();
							}
						});
				break;
			case R.id.imgbtn_cancel:
				// getView decides the folder checkbox from multi_sel, so clearing it before the
				// redraw is enough to show every row unchecked. The isSelected entries are then
				// reset to false.
				multi_sel.clear();
				adap.notifyDataSetChanged();
				Iterator<String> keyIter = isSelected.keySet().iterator();   
				while(keyIter.hasNext()){
					String key=keyIter.next();
					isSelected.put(key, false);					
				}
				isBm_open = false;
		    	linear_header_del.setVisibility(View.GONE);
				setStatusBar(0);
				lin_bottom_menu.setVisibility(View.VISIBLE);
				break;
			}
		}
	};
    
	/**
	 * The back key closes this screen; other keys get the default handling. Where it goes next
	 * follows the same back_act rules as the back button.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		closeLoading();
		
		if (back_act == R.layout.act_index) {
			finish();
			pageChange(1);
		} else if (back_act == R.layout.act_collect_list) {
			finish();
			pageChange(1);
		} else if (back_act == R.layout.nothing) {
			
			Intent intent = new Intent();
			intent.setClass(getCont(), Index.class);
			startActivity(intent);
			finish();
			pageChange(1);
		} else {
			finish();
			pageChange(1);
		}

		// The key event still goes to the superclass after finish has been requested.
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * True while rows are being picked for deletion; taps on a row body then toggle selection
	 * instead of opening the row.
	 */
	private boolean isBm_open = false;
	
	/**
	 * Largest vertical movement between touch down and up that still counts as a tap: down at y
	 * 100 and up at 130 moves 30, a tap; up at 150 moves 50, ignored.
	 */
	private int click = 40;
	
	//多選
	private HashMap<String,String> multi_sel = new HashMap<String,String>();
	public HashMap<String, Boolean> isSelected = new HashMap<String, Boolean>();
	
	/**
	 * A SimpleAdapter over the given row list that adds per-row touch handling and draws
	 * selection, read and collect state. list is the same list object it was constructed with.
	 */
	public class MyBaseAdapterCollect extends SimpleAdapter {
		private List<? extends Map<String, ?>> list = null;
		private int pos;
		private Context context;
		String key = "";
		
		//多選
		public HashMap<Integer, String> posToKey;
		public HashMap<String, Integer> keyToPos;
		public Boolean isNotifydatechanged;
				
		public MyBaseAdapterCollect(Context context,
				List<? extends Map<String, ?>> data, int resource, String[] from,
				int[] to) {
			super(context, data, resource, from, to);
			this.context=context;
			this.list = data;
			// Every row map must carry "selected" and "keyId", as process gives each data row.
			// isSelected belongs to the activity, so entries from earlier adapters remain and
			// reloaded rows are reset to false. keyToPos and posToKey link each row's "id" (its
			// sort value) to its position.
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

		public void init(){
        	
	        keyToPos = new HashMap<String, Integer>();
	        posToKey = new HashMap<Integer, String>();
	        int i=0;
	        for(Map<String, ?> dataField: list){
	        	isSelected.put((String)dataField.get("keyId"), Boolean.valueOf(dataField.get("selected").toString()));
	            keyToPos.put((String)dataField.get("id"), i);
	            posToKey.put(i, (String)dataField.get("id"));
	            i++;
	        }
	        Iterator<String> keyIter = isSelected.keySet().iterator();   
			while(keyIter.hasNext()){
				String key=keyIter.next(); 
			}
		}
    	@Override  
		public View getView(final int pos, View view, ViewGroup arg2) {  
    		// Positions at or past the row count return the given view unchanged.
    		if (pos < list.size()) {
				
				view = super.getView(pos, view, arg2);
				final LinearLayout lin = (LinearLayout)view.findViewById(R.id.lin);
				final TextView hideSel = (TextView)view.findViewById(R.id.hideSel);
				final TextView hideId = (TextView)view.findViewById(R.id.hideId);
				final ImageView c_icon = (ImageView)view.findViewById(R.id.c_icon);
				final TextView total_rows = (TextView)view.findViewById(R.id.total_rows);
				final TextView txtv_itemTitle = (TextView)view.findViewById(R.id.txtv_itemTitle);
				final TextView jobKey = (TextView)view.findViewById(R.id.jobKey);
				final TextView jobStatus = (TextView)view.findViewById(R.id.jobStatus);
				final LinearLayout lin_1_2 = (LinearLayout)view.findViewById(R.id.lin_icon);
				final TextView txtv_c3 = (TextView)view.findViewById(R.id.txtv_c3);
				final TextView viewerHide = (TextView)view.findViewById(R.id.viewerHide);
				final TextView txtv_row1 = (TextView)view.findViewById(R.id.txtv_row1);
				final TextView adStatus = (TextView)view.findViewById(R.id.adStatus);
				final ImageView imageView = (ImageView) view.findViewById(R.id.arrow);
				final TextView row1 = (TextView)view.findViewById(R.id.txtv_row1);
				final TextView row1Gray = (TextView)view.findViewById(R.id.txtv_row1_g);
				final TextView row2Gray = (TextView)view.findViewById(R.id.txtv_row2_g);
				final TextView row2 = (TextView)view.findViewById(R.id.txtv_row2);
				final TextView row3TitGray = (TextView)view.findViewById(R.id.txtv_row3_tit_g);
				final TextView row3Tit = (TextView)view.findViewById(R.id.txtv_row3_tit);
				final TextView black = (TextView)view.findViewById(R.id.txtv_black);
				final TextView blackGray = (TextView)view.findViewById(R.id.txtv_black_g);
				final LinearLayout lin_loading =  (LinearLayout)view.findViewById(R.id.lin_loading);
				this.pos = pos;
				
				// icon
				
				lin_1_2.setOnTouchListener(new View.OnTouchListener(){
					float xDown,xUp;
					@Override
					public boolean onTouch(View v, MotionEvent event) {
				            	
				        switch (event.getAction()){				        
				        	case MotionEvent.ACTION_DOWN:
				        		// The tap test compares vertical positions taken with getY.
				        		xDown = event.getY();
				        		lin.setBackgroundColor(getResources().getColor(R.color.itemClick));
				        		break;
				        	case MotionEvent.ACTION_UP:
				        		lin.setBackgroundColor(getResources().getColor(R.color.def_background));
				        		xUp = event.getY();
				        		if(Math.abs(xUp - xDown)<=click){
				        			if (ty.equals("folder")) {
				        				lin.setBackgroundColor(getResources().getColor(R.color.white));
				        			} else {
						        	if(hideSel.getText().toString().equals("1")||txtv_c3.getText().toString().equals("已關閉")){
						        		lin.setBackgroundColor(getResources().getColor(R.color.def_background));
						        	}else{
						        		lin.setBackgroundColor(getResources().getColor(R.color.white));
					        		}
				        			}
				        			
				        			if("folder".equals(ty)){
				        				// isSelected has an entry for each row id from the
				        				// adapter's init, so unboxing the Boolean here finds a
				        				// value. Unchecking the last row hides the delete header
				        				// and shows the bottom menu again.
				        				if(isSelected.get(hideId.getText().toString())){
					        				multi_sel.remove(hideId.getText().toString());
					        				isSelected.put(hideId.getText().toString(), false);
					        				c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
											isBm_open = true;
					        				if(multi_sel.size()==0){
					        					linear_header_del.setVisibility(View.GONE);
					        					setStatusBar(0);
					    						lin_bottom_menu.setVisibility(View.VISIBLE);
					    						isBm_open = false;	
					        				}
						        		}else{
						        			linear_header_del.setVisibility(View.VISIBLE);
						        			setStatusBar(1);
						        			isSelected.put(hideId.getText().toString(), true);
						        			c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_checked));
						        			multi_sel.put(hideId.getText().toString(), "1");
						        			lin_bottom_menu.setVisibility(View.GONE);
						        			lin.setBackgroundColor(getResources().getColor(R.color.select_orang));
											isBm_open = true;
						        		}
						        		// The delCollectFolder string's "X" becomes the selection
						        		// count, such as "2".
						        		btn_single_del.setText(getResources().getString(R.string.delCollectFolder).replace("X", ""+multi_sel.size()));
				        			}else{
				        				if(chkConnection(true)){
				        					if (isCollect(1,hideId.getText().toString()) == false) {
				        						if(txtv_c3.getText().toString().equals("已關閉")){
				        							showToast("此公司已經關閉，無法收藏");
				        						}else{
					        						mCollectManger.CollectComp(hideId.getText().toString(), lin_loading, c_icon);
					        						isSelected.put(hideId.getText().toString(), false);
				        						}
		        					        } else {
				        						mCollectManger.UncollectCOMP(hideId.getText().toString(), lin_loading, c_icon);
		        					        }						
				        				}
				        			}	
				        		}
				        		return false;
				        	case MotionEvent.ACTION_CANCEL:
				        		if("folder".equals(ty)){
				        			if(isSelected.get(hideId.getText().toString())){
				        				lin.setBackgroundColor(getResources().getColor(R.color.select_orang));
				        			}else{
						        		lin.setBackgroundColor(getResources().getColor(R.color.white));
						        	}
				        		}else{
						        	if(history.indexOf(hideId.getText().toString())>=0||txtv_c3.getText().toString().equals("已關閉")){
						        		lin.setBackgroundColor(getResources().getColor(R.color.def_background));
						        	}else{
						        		lin.setBackgroundColor(getResources().getColor(R.color.white));
					        		}
				        		}
				        	break;
				        }
				        return true;
					}				
				});
				
				//detail
				final LinearLayout lin_2		= (LinearLayout)view.findViewById(R.id.lin_GoNext);
				// Row body: a tap in multi-select mode toggles selection. Otherwise, folder mode
				// opens a new CollectComp for that folder with the getList extras, and list mode
				// marks the row read and opens CompDetail unless the company is closed.
				lin_2.setOnTouchListener(new View.OnTouchListener() {
					float xDown,xUp;
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								xDown = event.getY();
								lin.setBackgroundColor(getResources().getColor(R.color.itemClick));
								break;
							case MotionEvent.ACTION_UP:
								if (ty.equals("folder")) {
			        				lin.setBackgroundColor(getResources().getColor(R.color.white));
			        			} else {
			        				lin.setBackgroundColor(getResources().getColor(R.color.def_background));
								}
								xUp = event.getY();
								if(Math.abs(xUp - xDown)<=click){
									v.setBackgroundColor(getResources().getColor(R.color.transparent));
									//多選
								
									if (isBm_open) {
										if(isSelected.get(hideId.getText().toString())){
											multi_sel.remove(hideId.getText().toString());
											isSelected.put(hideId.getText().toString(), false);
											c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
											if(multi_sel.size()==0){
												linear_header_del.setVisibility(View.GONE);
												setStatusBar(0);
												lin_bottom_menu.setVisibility(View.VISIBLE);
												isBm_open = false;	
											}
										}else{
											linear_header_del.setVisibility(View.VISIBLE);
											setStatusBar(1);
											isSelected.put(hideId.getText().toString(), true);
											c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_checked));
											multi_sel.put(hideId.getText().toString(), "1");
											lin.setBackgroundColor(getResources().getColor(R.color.select_orang));
											lin_bottom_menu.setVisibility(View.GONE);
										}
										btn_single_del.setText(getResources().getString(R.string.delCollectFolder).replace("X", ""+multi_sel.size()));
										return true;
									}else{
										if(chkConnection(true)){
											if("folder".equals(ty)){
												Intent intent = new Intent(getCont(),
												CollectComp.class);
												Bundle bundle = new Bundle();
												bundle.putString("getList", "getList");
												// The hidden total_rows text is the folder's
												// saveNum; the new screen's init parses it as
												// totalRows.
												bundle.putString("totalRows", total_rows.getText().toString());
												bundle.putString("fld_id", hideId.getText().toString());
												bundle.putString("fld_name", txtv_itemTitle.getText().toString());
												bundle.putInt("BACK_ACT", CollectComp.this.getLayout());
												intent.putExtras(bundle);
												startActivity(intent);
												pageChange(2);
											}else{
												//comp
												lin.setBackgroundColor(getResources().getColor(R.color.def_background));
												hideSel.setText("1");
												txtv_row1.setTextColor(getResources().getColor(R.color.read_before));
												black.setTypeface(null, Typeface.NORMAL);
												row3Tit.setTypeface(null, Typeface.NORMAL);
												row1.setTypeface(null, Typeface.NORMAL);
												row2.setTypeface(null, Typeface.NORMAL);
												if(txtv_c3.getText().toString().equals("已關閉")){
													showToast("此公司已關閉，無法查看");
												}else{
													// history_ records the id; saveHistory stores it
													// only if history does not yet contain it; the id is
													// then appended to history, which getView checks to
													// draw the row as read.
													String id = hideId.getText().toString();
													history_.put(id,"1");
													if(history.indexOf(id)==-1){
														saveHistory("collectComp", id);
													}
													history = history+id;
													Intent intent = new Intent(getCont(),
															CompDetail.class);
													Bundle bundle = new Bundle();
													bundle.putString("getList", "getList");
													// jobKey is filled only for active rows; closed rows
													// stop at the toast above.
													bundle.putString("comp_id", jobKey.getText().toString());
													bundle.putString("folder_id", fld_id);
													bundle.putInt("BACK_ACT", CollectComp.this.getLayout());
													intent.putExtras(bundle);
													startActivity(intent);
													pageChange(2);
												}
											}
										}
									}
								}
							  break;
							  case MotionEvent.ACTION_CANCEL:
									if("folder".equals(ty)){
					        			if(isSelected.get(hideId.getText().toString())){
					        				lin.setBackgroundColor(getResources().getColor(R.color.list_select));
					        			}else{
							        		lin.setBackgroundColor(getResources().getColor(R.color.white));
							        	}
					        		}else{
							        	if(history.indexOf(hideId.getText().toString())>=0){
							        		lin.setBackgroundColor(getResources().getColor(R.color.def_background));
							        	}else{
							        		lin.setBackgroundColor(getResources().getColor(R.color.white));
						        		}
					        		}
							  break;
							default:
							  break;
					}
					return true;
				}
			});
		
    	// Runs on every draw because row views are reused. A row in multi_sel is highlighted, with
    	// a checked box in folder mode. In list mode a row not in history and not closed, with
    	// hideSel "0", is drawn as unread; every other list row gets the grey read or closed
    	// style. Unselected folder rows get an empty checkbox.
    	if( multi_sel.size()>0 && multi_sel.get(hideId.getText().toString())!=null){
	   		if("folder".equals(ty)){
	   			c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_checked));
	   		}
			lin.setBackgroundColor(getResources().getColor(R.color.list_select));
	    }else if("list".equals(ty)){
	    	if(history.indexOf(hideId.getText().toString())< 0 && !txtv_c3.getText().toString().equals("已關閉")){
	    		if(hideSel.getText().toString().equals("0")){
	    			lin.setBackgroundColor(getResources().getColor(R.color.white));
	    			txtv_row1.setTextColor(getResources().getColor(R.color.not_read_before));
	    			txtv_row1.setVisibility(View.VISIBLE);
	    			imageView.setVisibility(View.VISIBLE);
	    			black.setTextColor(getResources().getColor(R.color.black));
	    			txtv_c3.setTextColor(getResources().getColor(R.color.black));
	    		}
	    	}else{
	    		if(txtv_c3.getText().toString().equals("已關閉")){
	    			imageView.setVisibility(View.INVISIBLE);
	    			txtv_row1.setVisibility(View.GONE);
	    			row1Gray.setVisibility(View.VISIBLE);
	    			black.setTextColor(getResources().getColor(R.color.time_gray));
	    			txtv_c3.setTextColor(getResources().getColor(R.color.time_gray));
	    		}else{
	    			row1Gray.setVisibility(View.GONE);
	    			txtv_row1.setVisibility(View.VISIBLE);
	    			imageView.setVisibility(View.VISIBLE);
	    			black.setTextColor(getResources().getColor(R.color.black));
	    			txtv_c3.setTextColor(getResources().getColor(R.color.black));
	    		}
	    		lin.setBackgroundColor(getResources().getColor(R.color.def_background));
	    		row1Gray.setTypeface(null, Typeface.NORMAL);
	    		row2Gray.setTypeface(null, Typeface.NORMAL);
	    		row3TitGray.setTypeface(null, Typeface.NORMAL);
	    		row3Tit.setTypeface(null, Typeface.NORMAL);
	    		txtv_row1.setTypeface(null, Typeface.NORMAL);
	    		row2.setTypeface(null, Typeface.NORMAL);
	    		black.setTypeface(null, Typeface.NORMAL);
	    		txtv_row1.setTextColor(getResources().getColor(R.color.read_before));
	    	}
	    	// The star reflects isCollect(1, id) at draw time, so a row reused for another company
	    	// shows that company's state.
	    	if(isCollect(1,hideId.getText().toString())){
	    		c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.c_star_y));
	    	}else{
	    		c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.c_star));
	    	}
	    }else{
	    	c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
	    	lin.setBackgroundColor(getResources().getColor(R.color.white));
	    }
        	return view;
    		}
			return view;
		}
	}
	
	 /**
	  * Runs one request for getFolder or getList on its own thread. A null reply from ok_http
	  * sends code 9 to noHandler2; any reply goes to process on this same thread.
	  */
	 class sendPostRunnable implements Runnable {
	    	public sendPostRunnable() {
	    		
	    	}

	    	@Override
	    	public void run() {
				closeLoading();
				// Sends the map built by the most recent getFolder or getList call.
				JSONObject j = ok_http(mPost_getList);
				if(j!=null){
					process(j);
				}else{
					noHandler2.sendEmptyMessage(9);
				}
	    	}
	   }


}
