/*
 * Shows the signed-in member's company visit records as a paged list, with multi-select to collect
 * or delete entries. onCreate calls getList, which fills mPost and runs sendPostRunnable on a
 * worker thread; process parses the reply there and sends a code to mHandler, which rebuilds
 * MyBaseAdapterVisit, manages the loading footer and requests further pages. A null reply goes to
 * noHandler, which offers a retry. Row touches in the adapter share multi_sel, isSelected,
 * isBm_open and history with the activity, either toggling selection or opening CompDetail. The
 * collect and delete buttons call getAction, whose reply reaches handlerGetAction, which clears
 * the selection and reloads after a delete.
 */
package tw.com.ixralor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import tw.com.ixralor.utils.DialogUtils;

public class Visit extends AppPublic {

	private Bundle bundle;
	/**
	 * Layout id of the calling screen from the BACK_ACT extra; btn_back and the back key finish
	 * directly only when it equals act_index, otherwise they open Index first.
	 */
	private int back_act;
	private LinearLayout nothing;
	private ListView listV;
	private TextView subTxtv;
	
	private LinearLayout lin_bottom_menu;
	private Button btn_folder_j;
	private Drawable btn_star_g;
	private Button btn_del;
	private Drawable btn_del_g;
	
	/**
	 * Keys are the hideId (server row key) of each checked row, and the value is always "1"; its
	 * size drives the delete button's count and whether selection mode ends. It is never rebuilt
	 * with the adapter, so checks survive loading more pages.
	 */
	private HashMap<String, String> multi_sel = new HashMap<String, String>();
	/**
	 * hideId to checked flag, filled for every row by the adapter's init; the touch handlers unbox
	 * get(...), so each displayed row's hideId needs an entry here.
	 */
	public HashMap<String, Boolean> isSelected = new HashMap<String, Boolean>();
	
	/**
	 * True while at least one row was checked through the touch handlers; while true, tapping a
	 * row body toggles its selection instead of opening the company detail.
	 */
	private boolean isBm_open = false;
	
	/**
	 * Visited row keys concatenated into one string, loaded from getHistory("visit") and appended
	 * on each tap; membership is tested with indexOf, a substring search.
	 */
	private String history = "";
	private HashMap<String, String> history_ = new HashMap<String, String>();
	/**
	 * Rows currently shown. Page 1 replaces the list, later pages append to a copy, and the
	 * no-data case holds a single "noData" row.
	 */
	private List<Map<String,String>> items = new ArrayList<Map<String, String>>();
	private List<Map<String,String>> tempItems;
	
	/**
	 * Page to request next, starting at 1; with pageRows it decides whether more rows exist, e.g.
	 * page 2 covers rows 21 to 40.
	 */
	private int page = 1;
	private int totalRows = 0;
	private	int pageRows = 20;
	/**
	 * Position just past the last visible row, written by scrollListener and compared against
	 * pageRows*page.
	 */
	private int currLoc = 0;
	private	ListView footerView;
	/**
	 * Guards addFooterView so the loading footer is created only once per activity, even when page
	 * 1 is requested again after a delete.
	 */
	private boolean loadShow = false;
	/**
	 * After a delete, the highest page to fetch again; mHandler keeps requesting pages until page
	 * reaches it.
	 */
	private int reloadPage = 0;
	/**
	 * Parameters of the latest list request; sendPostRunnable reads it, so a retry from noHandler
	 * re-sends the same page.
	 */
	HashMap<String, String> mPost;
	/**
	 * visit_from of every row in items, in list order, rebuilt on each parsed page and used after
	 * a save_comp to reset isSelected entries.
	 */
	private String iKeys[];
	private String iValues[];
	MyBaseAdapterVisit adap;
		
	/**
	 * Created on the main thread, so every view change from a worker thread's reply happens here.
	 * Codes: 9 for a server rejection, 0 for rows to show, 1 for no data. The header count is
	 * refreshed first for any code.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			closeLoading();
			subTxtv.setText(getResources().getString(R.string.sub_tit_visit)+totalRows+" 筆");
			
			int rCode = msg.what;
			// Page count rounded up, e.g. totalRows 45 with pageRows 20 gives 45%20=5, so 2+1=3
			// pages; 40 gives exactly 2.
			int max = (totalRows%pageRows==0)?(totalRows/pageRows):(totalRows/pageRows)+1;  //應有頁數
			
			if(rCode == 9){
				// A message containing the re-login phrase forces a new login; any other rejection
				// shows the connection warning, and both cases close the screen.
				if(massage.indexOf("重新登入")>=0){
					showToast(massage);
					reLogin2(getLayout());
				}else{
					showToast(R.string.toast_connWarning);
				}
				finish();
			}else if(rCode == 0){
				listV.setVisibility(View.GONE);
				// The adapter is rebuilt over the whole items list on each page, and its
				// constructor runs init, so selection flags are recomputed for new rows.
				adap = new MyBaseAdapterVisit(
						getCont(), items,
						R.layout.item_3row_4_chg,
						new String[] {"comp_name", "industry", "row3_tit", "viewer", "staffs", "i_time", "hideId", "hideSel", "comp_id"},
						new int[] {R.id.txtv_row1, R.id.txtv_row2, R.id.txtv_row3_tit, R.id.txtv_red, R.id.txtv_black, R.id.txtv_c3, R.id.hideId,R.id.hideSel, R.id.comp_id});				

				
				listV.setOnItemClickListener(onItemSel);
				adap.notifyDataSetChanged();	

			
				// 加入 footer + adapter
				if(page==1){
					if(!loadShow){
						addFooterView();
						loadShow = true;
					}
					listV.setAdapter(adap);

					// More rows than loaded so far, e.g. total 45 against 20 loaded, keeps the
					// footer and starts listening for scrolls; total 15 removes the footer at
					// once.
					if(totalRows>pageRows*page){  // 有下一頁 --> 加入 footer load loading...
						listV.setOnScrollListener(scrollListener);
						
					}else{
						listV.removeFooterView(footerView);
					}
					
				}else{
					// Setting a new adapter scrolls back to the top, so the first visible position
					// is saved and restored to keep the user's place.
					int first = listV.getFirstVisiblePosition();
					listV.setAdapter(adap);
					listV.setSelection(first);
					if(max==page){ // 最後一頁 --> 拿掉 footer
						listV.removeFooterView(footerView);
					}
				}
				listV.setVisibility(View.VISIBLE);
				// Continues a reload started after a delete, e.g. reloadPage 3: page 1 shows, page
				// 2 is requested, then page 3, then the chain stops.
				if(page<reloadPage){
					page = page + 1;
					getList();
				}

			}else if(rCode == 1){
				// No rows: a one-line adapter holds the placeholder item, the footer goes, and the
				// empty-state view replaces the list.
				SimpleAdapter adapter = new SimpleAdapter(
						getCont(), items,
						R.layout.item_1row,
						new String[] {"noData"},
						new int[] {R.id.txtv_itemTitle});
				listV.setAdapter(adapter);
				listV.removeFooterView(footerView);
				listV.setVisibility(View.GONE);
				nothing.setVisibility(View.VISIBLE);
			}	
		}
	};
	
	AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			
		}
	};
	
	/**
	 * Handles a null reply from sendPostRunnable, whatever the message code. If the connection
	 * check passes and the activity is not finishing, a dialog either re-sends mPost with loading
	 * shown or closes the screen.
	 */
	Handler noHandler = new Handler(){
		public void handleMessage(Message msg) {
			closeLoading();
			if(chkConnection(true)){
				if(!isFinishing()){
					DialogUtils.showDialog_two(Visit.this, new DialogUtils.DialogListener() {
						@Override
						public void ok() {
							showLoading(getCont(), R.string.alt_loading);
							mainThread = new Thread(new sendPostRunnable());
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
		}
	};
	/**
	 * Server text for code 9, written by process on the worker thread and read by mHandler on the
	 * main thread.
	 */
	String massage = "";
	
	/**
	 * Runs on a worker thread. process also runs there and hands its result to the main thread
	 * only through mHandler messages.
	 */
	class sendPostRunnable implements java.lang.Runnable{
		public sendPostRunnable() {}
		public void run(){
			JSONObject jsonObject = ok_http(mPost);
			
			if(jsonObject!=null){
				process(jsonObject);
			}else{				
				noHandler.sendEmptyMessage(9);
			}	
		}
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_visit, getIntent()); 
		
		nothing = (LinearLayout) this.findViewById(R.id.nothing);
		listV = (ListView) this.findViewById(R.id.listv_list);
        subTxtv = (TextView) this.findViewById(R.id.subTxtv) ;
        dip2px(getCont(), -35.0F);
        dip2px(getCont(), 30.0F);
		lin_bottom_menu = (LinearLayout) this.findViewById(R.id.lin_bottom_menu) ;
    	btn_folder_j = (Button) this.findViewById(R.id.btn_folder_j);
    	btn_star_g = getResources().getDrawable(R.drawable.icon_star_s_off);
    	btn_folder_j.setOnClickListener(btnClickListener);
    	btn_del = (Button) this.findViewById(R.id.btn_del);
    	btn_del_g = getResources().getDrawable(R.drawable.del_collect);
    	// These buttons share btnClickListener, which dispatches on the clicked view's id.
    	btn_single_del.setOnClickListener(btnClickListener);
    	imgbtn_cancel.setOnClickListener(btnClickListener);
    	imgbtn_collect.setVisibility(View.VISIBLE);
    	imgbtn_collect.setOnClickListener(btnClickListener);
		showLoading(getCont(), R.string.alt_loading);
		bundle = getIntent().getExtras();		
		if(bundle!=null){
			back_act =bundle.getInt("BACK_ACT");
		}

		if(chkConnection(true)){
			history = getHistory("visit");
			
			if(chkLogin()){
				getList();
			}else{
				reLogin2(getLayout());
				finish();
			}
		}else{
			closeLoading();
		}
		
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(back_act==R.layout.act_index){
					finish();
					pageChange(1);
				}else{
					Intent intent = new Intent() ;
					intent.setClass(getCont(), Index.class);
					startActivity(intent);
				    finish();
				    pageChange(1);
				}
			}
		});	
	}
	
	/**
	 * The footer is a nested ListView holding one loading row; the reference is kept so mHandler
	 * can remove it once the last page is shown.
	 */
	private void addFooterView(){   
    	List<Map<String,String>> items = new ArrayList<Map<String, String>>();
    	Map<String,String> item = new HashMap<String, String>();
    	item.put("tmp", getResources().getString(R.string.alt_loading));
    	items.add(item);
        SimpleAdapter adapter = new SimpleAdapter(
        		getCont(), items,
        		R.layout.item_loading,
        		new String[] {"tmp"},
        		new int[] {R.id.txtv_msg});
	 	footerView = new ListView(getCont()); 
	 	footerView.setAdapter(adapter);	
    	listV.addFooterView(footerView);   	
	}
    
	/*
     * 取得列表資料
     */	
    private void getList(){
		if(chkConnection(true)){	
			
			
			mPost = new HashMap<String, String>();
			mPost.put("module", "visit");
			mPost.put("action", "getVisitList");
			mPost.put("page", String.valueOf(page));
			mPost.put("flag", "2");
			mPost.put("chkKey", getChkKey());
			mPost.put("mid", getM_id());
			
			mainThread = new Thread(new sendPostRunnable());
			mainThread.start();
		}else{
			closeLoading();
		}

    }

    /*
     * 處理列表資料
     */	
    public void process(JSONObject json) {
    	boolean noData = json.optBoolean("noData");
    	boolean loginOut = json.optBoolean("result");

		if (!noData && loginOut) {
			JSONObject reData = json.optJSONObject("reData");
			totalRows = json.optInt("total");
			if (reData == null) {
				items = new ArrayList<Map<String, String>>();
				Map<String, String> item = new HashMap<String, String>();
				item.put("noData", "無來訪紀錄");
				items.add(item);
				mHandler.sendEmptyMessage(1);
			} else {
				Iterator it = reData.keys();
				// Later pages append to a new copy, so the list held by the current adapter is not
				// altered from this thread before mHandler builds the next adapter.
				items = (page == 1) ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(items);
				tempItems = new ArrayList<Map<String, String>>();

				while (it.hasNext()) {
					String jKey = it.next().toString();

					JSONObject row = reData.optJSONObject(jKey);
					Map<String, String> item = new HashMap<String, String>();

					// An empty staffs value is replaced with the placeholder text before the label
					// is added.
					String staffs = row.optString("staffs").equals("") ? "不公開"
							: row.optString("staffs");
					item.put("id", row.optString("sort"));
					item.put("visit_from", row.optString("visit_from"));
					item.put("comp_name", row.optString("comp_name"));
					item.put("industry", row.optString("industry"));
					item.put("row3_tit", "職缺數：");
					item.put("viewer", row.optString("viewer"));
					item.put("staffs", "員工數：" + staffs);
					item.put("i_time", row.optString("i_time"));
					// selected is read by the adapter's init; hideId, the reData key, is the row
					// identity used for selection, history and delete requests.
					item.put("selected", "false");
					item.put("hideId", jKey);

					// hideSel "1" marks a row whose key appears in the visit history; getView and
					// the touch handlers use it to pick the resting background color.
					if (history != null) {
						if (history.indexOf(jKey) >= 0) {
							item.put("hideSel", "1");
						} else {
							item.put("hideSel", "0");
						}
					} else {
						item.put("hideSel", "0");
					}
					item.put("comp_id", row.optString("visit_from"));
					tempItems.add(item);
				}

				// Only the rows of this page go through jsonSort before being appended, so earlier
				// pages keep their order.
				tempItems = jsonSort(tempItems);
				items.addAll(tempItems);
				Iterator ite = items.iterator();
				iKeys = new String[items.size()];
				int k = 0;
				// Walks every row in items, not just this page, so iKeys always matches the full
				// list size.
				while (ite.hasNext()) {
					Map<String, String> aa = (Map<String, String>) ite.next();
					iKeys[k] = aa.get("visit_from");
					k++;
				}
				mHandler.sendEmptyMessage(0);
			}
		} else if (!loginOut) {
			massage = json.optString("msg");
			mHandler.sendEmptyMessage(9);
		} else {  // 無來訪記錄
			items = new ArrayList<Map<String, String>>();
			Map<String, String> item = new HashMap<String, String>();
			item.put("noData", "無來訪紀錄");
			items.add(item);
			mHandler.sendEmptyMessage(1);
		}
    }   

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() { 
    	public void onScroll(AbsListView view, int firstVisibleItem,	int visibleItemCount, int totalItemCount) {
    		// E.g. firstVisibleItem 12 with 9 visible rows gives 21, which passes the check for
    		// page 1 of 20 rows.
    		currLoc = firstVisibleItem+visibleItemCount;
    	}
    	public void onScrollStateChanged(AbsListView view, int scrollState) {
    		if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE){  
    			if(chkConnection()){
        			// The next page is requested only after scrolling stops at or beyond the rows
        			// loaded so far while the total holds more, e.g. on page 1 once currLoc reaches 20.
        			if(currLoc >= (pageRows*page) && totalRows > pageRows*page){
        				page = page + 1;
        				getList();
        			}	
    			}
    		}
    	}
    }; 
	
	
    /**
     * SimpleAdapter binds the text fields; getView then adds touch handling and restyles each row
     * from selection and history state shared with the activity.
     */
    public class MyBaseAdapterVisit extends SimpleAdapter {		
    	private Context context;
    	private List<? extends Map<String, ?>> list = null;
        private int pos;
        /**
         * Largest vertical movement in pixels between press and release that still counts as a
         * tap; a larger move is treated as scrolling.
         */
        private int click = 40;
        
        public Boolean isNotifydatechanged;
        /**
         * Map each row's "id" field, the server sort value, to its list position and back.
         */
        public HashMap<String,Integer> keyToPos;
        public HashMap<Integer,String> posToKey;

        String key = "";
    	public MyBaseAdapterVisit(
    			Context context, List<? extends Map<String, ?>> data,
                int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
            this.context = context;
            list = data;         
            init();
            
        }
    	
        public int getCount() {
            return list.size();
        }
 
        public Object getItem(int position) {
            return list.get(position);
        }
        
        /**
         * 記錄每一筆的選取狀態，並建立 id 與位置的對照表
         */
        public void init(){
        	keyToPos = new HashMap<String,Integer>();
        	posToKey = new HashMap<Integer,String>();
        	int position = 0;
        	// A row starts checked if its hideId is already in multi_sel or its selected field is
        	// true; any exception while reading falls back to unchecked.
        	for (Map<String, ?> each : list) {

				try {
	               	isSelected.put((String) each.get("hideId"), multi_sel.containsKey(each.get("hideId")) || Boolean.valueOf(each.get("selected").toString()));
    			} catch (Exception e) {         		
	               	isSelected.put((String) each.get("hideId"), false);
    			}
        		keyToPos.put((String)each.get("id"), position);
        		posToKey.put(position, (String)each.get("id")); 
        		position++; 
        	}
        	for (String each : isSelected.keySet()) {

        	}

        }
        
        @Override  
        public View getView(final int position, View convertView, ViewGroup parent) {  
        	View ret = convertView;          
           
	        if(position < list.size()){
	            ret = super.getView(position, convertView, parent);
				final LinearLayout lin = (LinearLayout) ret.findViewById(R.id.lin);
	            final TextView txtv_row1 = (TextView) ret.findViewById(R.id.txtv_row1);
				final TextView txtv_row2 = (TextView) ret.findViewById(R.id.txtv_row2);
				final TextView txtv_row3_tit = (TextView) ret.findViewById(R.id.txtv_row3_tit);
				final TextView txtv_red = (TextView) ret.findViewById(R.id.txtv_red);
				final TextView txtv_gray = (TextView) ret.findViewById(R.id.txtv_gray);
				final TextView txtv_green = (TextView) ret.findViewById(R.id.txtv_green);
				final TextView txtv_black = (TextView) ret.findViewById(R.id.txtv_black);
				final TextView txtv_c3 = (TextView) ret.findViewById(R.id.txtv_c3);
				final TextView hideId = (TextView) ret.findViewById(R.id.hideId);
				final TextView hideSel = (TextView) ret.findViewById(R.id.hideSel);
				final TextView comp_id = (TextView) ret.findViewById(R.id.comp_id);
				final ImageView c_icon = (ImageView) ret.findViewById(R.id.c_icon);
				final LinearLayout lin_icon = (LinearLayout) ret.findViewById(R.id.lin_icon);
	        	
	            pos = position;
	            // The checkbox area toggles selection whether or not selection mode is on. Press
	            // and release are compared by their vertical positions.
	            lin_icon.setOnTouchListener(new View.OnTouchListener() {									
					float xD = 0, xU = 0;
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								xD = event.getY();
								lin.setBackgroundColor(getResources().getColor(R.color.itemClick));
								break;
								
							case MotionEvent.ACTION_UP:
								xU = event.getY();
								// Unchecking restores the resting color from hideSel; removing the
								// last check hides the delete header and leaves selection mode.
								if((Math.abs(xU-xD)) <= click){
						        	if(isSelected.get(hideId.getText().toString())){
						        		multi_sel.remove(hideId.getText().toString());
										isSelected.put(hideId.getText().toString(), false);
										c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
									
										if(hideSel.getText().toString().equals("1")){
											lin.setBackgroundColor(getResources().getColor(R.color.def_background));
										}else{
											lin.setBackgroundColor(getResources().getColor(R.color.white));
										}
										isBm_open = true;
										if(multi_sel.size()==0){
											setStatusBar(0);
											linear_header_del.setVisibility(View.GONE);
											isBm_open = false;
										}
									}else{
										isSelected.put(hideId.getText().toString(), true);
										c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_checked));
										multi_sel.put(hideId.getText().toString(), "1");
										
        			        			setStatusBar(1);
										linear_header_del.setVisibility(View.VISIBLE);
       				        		
										lin.setBackgroundColor(getResources().getColor(R.color.list_select));

										isBm_open = true;
									}
									
									// The button label shows the current count, e.g. three checked
									// rows show (3).
									btn_single_del.setText("刪除來訪記錄("+multi_sel.size()+")");
								}else{
									lin.setBackgroundColor(getResources().getColor(R.color.def_background));
								}
								
								// Returning true consumes the release so the list's own item click
								// does not fire as well.
								return true;
							case MotionEvent.ACTION_CANCEL:								
								// A cancelled gesture puts back the color the row had before the
								// press.
								if(isSelected.get(hideId.getText().toString())){
									lin.setBackgroundColor(getResources().getColor(R.color.list_select));
								}else{
									if(hideSel.getText().toString().equals("1")){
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
	            
	            LinearLayout lin_GoNext = (LinearLayout) ret.findViewById(R.id.lin_GoNext);
	            // The row body toggles selection while selection mode is on; otherwise it opens
	            // the company detail and marks the row as visited.
	            lin_GoNext.setOnTouchListener(new View.OnTouchListener() {									
	    			float xD = 0, xU = 0;
	    			@Override
	    			public boolean onTouch(View v, MotionEvent event) {
	    				switch (event.getAction()) {
	    					case MotionEvent.ACTION_DOWN:
								xD = event.getY();
	    						lin.setBackgroundColor(getResources().getColor(R.color.itemClick));
	    						break;
	    					case MotionEvent.ACTION_UP:
	    						xU = event.getY();
	    						if((Math.abs(xU-xD)) <= click){
									if(isBm_open){
										if(isSelected.get(hideId.getText().toString())){
											multi_sel.remove(hideId.getText().toString());
											isSelected.put(hideId.getText().toString(), false);
											c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
										
											if(hideSel.getText().toString().equals("1")){
												lin.setBackgroundColor(getResources().getColor(R.color.def_background));
											}else{
												lin.setBackgroundColor(getResources().getColor(R.color.white));
											}
											
											if(multi_sel.size()==0){
												setStatusBar(0);
												linear_header_del.setVisibility(View.GONE);
												isBm_open = false;
											}
										}else{
											isSelected.put(hideId.getText().toString(), true);
											c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_checked));
											multi_sel.put(hideId.getText().toString(), "1");
											lin.setBackgroundColor(getResources().getColor(R.color.list_select));
											setStatusBar(1);
											linear_header_del.setVisibility(View.VISIBLE);
										}
												                			
										btn_single_del.setText("刪除來訪記錄("+multi_sel.size()+")");
										
									}else{
										if(chkConnection(true)){
											String y_id = hideId.getText().toString();
											history_.put(y_id, "1");
											// The id is saved only once, but it is appended to the
											// in-memory history each time, which keeps the indexOf
											// tests true.
											if(history.indexOf(y_id)==-1){
												saveHistory("visit", y_id);
											}
											history += y_id;
	    									String comp_id_id = comp_id.getText().toString();   	    								
	    									
								  			// 取消 visited heat bold color
	    									txtv_row1.setTypeface(null, Typeface.NORMAL);
											txtv_row2.setTypeface(null, Typeface.NORMAL);
											txtv_row3_tit.setTypeface(null, Typeface.NORMAL);
											lin.setBackgroundColor(getResources().getColor(R.color.def_background));
									
											txtv_red.setTypeface(null, Typeface.NORMAL);
									    	txtv_gray.setTypeface(null, Typeface.NORMAL);
									    	txtv_green.setTypeface(null, Typeface.NORMAL);
									    	txtv_c3.setTypeface(null, Typeface.NORMAL);
									    	txtv_black.setTypeface(null, Typeface.NORMAL);    		    				
									    	
											txtv_row1.setTextColor(getResources().getColor(R.color.read_before));
	
											Intent intent = new Intent(getCont(), CompDetail.class);
											Bundle bundle = new Bundle();
											// comp_id holds the row's visit_from value, set in
											// process.
											bundle.putString("comp_id",comp_id_id);
											
											// BACK_ACT lets the detail screen return to this
											// screen.
											bundle.putInt("BACK_ACT", getLayout()) ;
											intent.putExtras(bundle);
											startActivity(intent);
											pageChange(2);
										}
									}
	    							
	    						}else{
	    							lin.setBackgroundColor(getResources().getColor(R.color.def_background));
	    						}
	    						break;
	    					case MotionEvent.ACTION_CANCEL:								
	    						if(isSelected.get(hideId.getText().toString())){
      		    					lin.setBackgroundColor(getResources().getColor(R.color.list_select));
      		    				}else{
  		    						if(hideSel.getText().toString().equals("0")){
  		    							lin.setBackgroundColor(getResources().getColor(R.color.white));
  		    						}else{
  		    							lin.setBackgroundColor(getResources().getColor(R.color.def_background));
  		    						}
      		    				}
	    						
	    						break;
	    					default:
	    						break;
	    				}
	    				return true;
	    			}
	            });
	            
	            // Checked rows show the checked box and selection color; the others are styled as
	            // read or unread from history. Both branches set every property because views are
	            // reused.
	            if(multi_sel.size()>0){
	            	if(multi_sel.get(hideId.getText().toString())!=null){
	            		c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_checked));
	            		lin.setBackgroundColor(getResources().getColor(R.color.list_select));
	            	}else{
		        		if(history.indexOf(hideId.getText().toString())!=-1){		        			
			            	txtv_row1.setTypeface(null, Typeface.NORMAL);
			            	txtv_row2.setTypeface(null, Typeface.NORMAL);
			            	txtv_row3_tit.setTypeface(null, Typeface.NORMAL);
			            	lin.setBackgroundColor(getResources().getColor(R.color.def_background));
			            	txtv_red.setTypeface(null, Typeface.NORMAL);
							txtv_gray.setTypeface(null, Typeface.NORMAL);
							txtv_green.setTypeface(null, Typeface.NORMAL);
	    			    	txtv_c3.setTypeface(null, Typeface.NORMAL);
	    			    	txtv_black.setTypeface(null, Typeface.NORMAL);
				        	txtv_row1.setTextColor(getResources().getColor(R.color.read_before));
		        			
		        		}else{
		        			
		        			lin.setBackgroundColor(getResources().getColor(R.color.white));
				        	txtv_row1.setTextColor(getResources().getColor(R.color.not_read_before));

		        		}
		        		
	            		c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
	            	}

	            }else{
	            	if(history.indexOf(hideId.getText().toString())!=-1){
		            	txtv_row1.setTypeface(null, Typeface.NORMAL);
		            	txtv_row2.setTypeface(null, Typeface.NORMAL);
		            	txtv_row3_tit.setTypeface(null, Typeface.NORMAL);
		            	lin.setBackgroundColor(getResources().getColor(R.color.def_background));
		            	txtv_red.setTypeface(null, Typeface.NORMAL);
						txtv_gray.setTypeface(null, Typeface.NORMAL);
						txtv_green.setTypeface(null, Typeface.NORMAL);
    			    	txtv_c3.setTypeface(null, Typeface.NORMAL);
    			    	txtv_black.setTypeface(null, Typeface.NORMAL);
			        	txtv_row1.setTextColor(getResources().getColor(R.color.read_before));
	        			
	        		}else{
	        			
	        			lin.setBackgroundColor(getResources().getColor(R.color.white));
			        	txtv_row1.setTextColor(getResources().getColor(R.color.not_read_before));
			        	
	        		}
	
	            	c_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox));
	            	
	           }

            }
            
            return ret;
        }        
    }
    
	/**
	 * The back key navigates the same way as btn_back; other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if(back_act==R.layout.act_index){
			finish();
			pageChange(1);
		}else{
			Intent intent = new Intent() ;
			intent.setClass(getCont(), Index.class);
			startActivity(intent);
		    finish();
		    pageChange(1);
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	JSONObject jsonObject;
	String action_type;
	
	private View.OnClickListener btnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Falls through, so btn_folder_j and imgbtn_collect both send save_comp for the
			// checked rows.
			case R.id.btn_folder_j:
				//收藏
			case R.id.imgbtn_collect:
				//收藏
				getAction("save_comp");
				break;
			case R.id.imgbtn_cancel:
				//取消
				closeLoading();
				// Cancel unchecks every row, empties multi_sel and redraws, leaving selection
				// mode.
				for (String hideId : isSelected.keySet()) {
					isSelected.put(hideId, false);
				}
				multi_sel.clear();
				isBm_open = false;
				adap.notifyDataSetChanged();
				linear_header_del.setVisibility(View.GONE);
				
				setStatusBar(0);    

				break;
			// Falls through to btn_single_del. Loading shows before the confirm dialog, and cancel
			// closes it again.
			case R.id.imgbtn_del:
				//刪除
			case R.id.btn_single_del:  
				//刪除
				showLoading(getCont(), R.string.alt_loading);
				DialogUtils.showDialog_two(Visit.this, "刪除公司來訪紀錄", "提醒您!刪除來訪紀錄後將無法復原", "取消", "確定刪除", new DialogUtils.DialogListener() {
					@Override
					public void ok() {
						getAction("del_data");
					}
					
					@Override
					public void cancel() {
						closeLoading();
					}
				});
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Runs on the main thread; the request runs on a worker thread and its reply is passed with
	 * action_type to handlerGetAction in the message.
	 */
	private void getAction(final String action_type) {
		// Stored before the thread starts; the reply still carries its own action_type in the
		// message object.
		this.action_type = action_type;
		
		if(chkConnection(true)){	
			String y_ids = "";
			// Joins checked keys with a comma after each when more than one is checked, e.g. one
			// key gives "a" and two give "a,b,"; nothing checked gives an empty string.
			Iterator ite = multi_sel.keySet().iterator();
			while(ite.hasNext()){
				if(multi_sel.size()==1){
					y_ids += ite.next();
				}else{
					y_ids += ite.next()+",";
				}
			}
			final HashMap<String, String> mPost = new HashMap<String, String>();
			mPost.put("module", "visit");
			mPost.put("action", "listAction");
			mPost.put("isApp", "true");
			mPost.put("flag", "2");
			mPost.put("chkKey", getChkKey());
			mPost.put("mid", getM_id());
			mPost.put("type", action_type);
			mPost.put("visit_id", y_ids);

			new Thread() {
				@Override
			    public void run() {
					JSONObject json = ok_http(mPost);
					handlerGetAction.sendMessage(handlerGetAction.obtainMessage(json!=null ? 0 : 1, new Object[]{action_type, json}));
			    }
			}.start();
		}else{
			closeLoading();
		}
	}
	
	private Handler handlerGetAction = new Handler(){
		// Every reply unchecks all rows first. A null reply only closes loading and keeps
		// multi_sel; a non-null reply shows the server message and empties multi_sel.
		public void handleMessage(Message msg) {	
			Object[] reply = (Object[]) msg.obj;
			String action_type = (String) reply[0];
			JSONObject jsonObject = (JSONObject) reply[1];
			for (String hideId : isSelected.keySet()) {
				isSelected.put(hideId, false);
			}
			
        	closeLoading();
        	if(jsonObject!=null){
        		showToast(jsonObject.optString("msg"));
    			multi_sel.clear();

        		if(jsonObject.optBoolean("result")){
        			if(action_type.equals("del_data")){
        				setStatusBar(0);
        				linear_header_del.setVisibility(View.GONE);
        				// Clearing items also empties the list the current adapter holds, so the
        				// view is empty until the reload arrives.
        				items.clear();
    					adap.notifyDataSetChanged();
    			    	isBm_open = false;
    					
    			    	// Deleting shifts rows between pages, so loading restarts at page 1.
    			    	if(page>1){
    			    		int lastPage = page;
    						// Page 1 is requested now; each later page up to lastPage is requested
    						// once the previous reply has been shown.
    						reloadPage = lastPage;
    						page = 1;
    						getList();
    			    	}else{
    			    		getList();
    			    	}        				
        			}else if(action_type.equals("save_comp")){
        				setStatusBar(0);
        				isBm_open = false;
        				linear_header_del.setVisibility(View.GONE);
        				
        				// Resets isSelected for each row's visit_from key collected in iKeys, then
        				// redraws so the checkboxes clear.
        				for (int i=0; i<iKeys.length; i++) {
        					isSelected.put(iKeys[i], false);
    		    		}
        				adap.notifyDataSetChanged();
        			}
        		}
        		// The final redraw runs for any non-null reply, including a false result.
        		try {
        			adap.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
        		
        	}
		}
	};
	
}
