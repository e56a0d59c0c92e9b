/*
 * Shows a paged list of one company's job openings. onCreate reads the company id and job total
 * from the intent extras and calls getJobList, which fills the shared mPost map and starts a
 * sendPostRunnable thread. The reply goes to process, which turns the reData entries into row maps
 * and posts them to mHandler on the UI thread. mHandler appends the rows, builds the adapter on
 * page 1 and manages the loading footer, and the scroll listener raises page to fetch more. In
 * each row, the star area toggles collection through CollectManger, and the row body opens
 * JobDetail and records the job id in the read history.
 */
package tw.com.ixralor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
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

public class CompJobList extends AppPublic {

	String action_type;
	/**
	 * Rows shown by the list and shared with the adapter. Page rows are appended in mHandler on
	 * the UI thread, while the no-data row is appended from process on the worker thread.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	/**
	 * One-based page number sent with each request; the scroll listener raises it before calling
	 * getJobList.
	 */
	private int page = 1;
	/**
	 * Starts from the totalJobs extra and is replaced by each reply's total; it is set to zero
	 * when that total is an empty string.
	 */
	private int totalRows = 0;
	private int pageRows = 20;
	/**
	 * Index one past the last visible list entry, kept current by onScroll.
	 */
	private int currLoc = 0;
	MyBaseAdapterComJobList adap;
	HashMap<String, String> mPost;
	/**
	 * Holds the jid of every row received so far and is rebuilt by process; it is set to the
	 * single value "0" when the reply has no reData.
	 */
	private String[] iKeys;
	/**
	 * Layout id from the BACK_ACT extra; goBack compares it with R.layout.nothing.
	 */
	private int back_act;
    private CollectManger mCollectManger;
	
	/**
	 * Raw total string from the last reply, shown in the header title.
	 */
	private String total;
	
	/**
	 * Set by uncollect to the row's star and loading layout, then updated by mHandler2 once the
	 * reply arrives.
	 */
	ImageView icon_img_;
	LinearLayout lin_;
	/**
	 * Last uncollect reply; written on the worker thread and read on the UI thread by noHandler.
	 */
	JSONObject jsonObject2;
	
	private String comp_id;
	private String job_id;
	private String job_name;
	
	private ListView jobList;
	TextView txtv_subTitle;
	/**
	 * Footer made of a nested ListView with one loading row; it is removed once no more pages
	 * remain.
	 */
	private ListView footerView;
	/**
	 * Runs on the UI thread: what 1 means no data, what 9 shows a connection warning, and any
	 * other value carries one page of row maps in obj.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			closeLoading();

			switch (msg.what) {
			case 1:
				// 無資料時以單列清單顯示提示文字
				SimpleAdapter noDataAdapter = new SimpleAdapter(getCont(), items, R.layout.item_1row,
						new String[] { "noData" }, new int[] { R.id.txtv_itemTitle });
				jobList.setAdapter(noDataAdapter);
				jobList.removeFooterView(footerView);
				break;

			case 9:
				showToast(R.string.toast_connWarning);
				break;

			default:
				items.addAll((List<Map<String, String>>) msg.obj);
				txtv_subTitle.setText(job_name);
				// pages is totalRows divided by pageRows, rounded up: 45 rows at 20 per page gives
				// 2 + 1 = 3 pages, while 40 rows gives exactly 2.
				int pages;
				if ((totalRows % pageRows) == 0) {
					pages = totalRows / pageRows;
				} else {          
					pages = (totalRows / pageRows) + 1;
				}

				String[] items_map = { "job_name", "job_desc", "job_update","hideId","hideSel","salary" };
				AdapterView.OnItemClickListener adi = onItemSel;
				// The list stays hidden while the adapter
				// is rebuilt or refreshed.
				jobList.setVisibility(View.GONE);
				setHeadTitle(getResources().getString(R.string.tit_comp_jobList) + "共 " + total + " 筆");

				// The adapter is built only for page 1 and wraps the same items list, so later
				// pages need only notifyDataSetChanged after items grows.
				if (page == 1)
					adap = new MyBaseAdapterComJobList(getCont(), items, R.layout.item_2row_2_chg,items_map, new int[] { R.id.txtv_row1, R.id.txtv_row2,R.id.txtv_c3,R.id.hideId,R.id.hideSel,R.id.salary });
				jobList.setOnItemClickListener(adi);
				adap.notifyDataSetChanged();

				// On page 1 the footer is added once, guarded by loadShow, before setAdapter. The
				// scroll listener is attached only when more rows exist than one page holds (45 >
				// 20); otherwise the footer is dropped at once.
				if (page == 1) {
					if (!loadShow) {
						addFooterView();
						loadShow = true;
					}
					jobList.setAdapter(adap);
					if (totalRows > (pageRows * page))
						jobList.setOnScrollListener(scrollListener);
					else
						jobList.removeFooterView(footerView);
				} else {
					// On later pages the footer is removed when the last page arrives; with 45
					// rows that is page 3.
					if (pages == page)
						jobList.removeFooterView(footerView);
				}
				jobList.setVisibility(View.VISIBLE);
			}
		}
	};
	
	
	/**
	 * Has an empty body; taps on a row are handled by the touch listeners set in getView.
	 */
	AdapterView.OnItemClickListener onItemSel = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}
	};
	
	
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScroll(AbsListView view, int first, int num, int ttlCount) {
			// first plus num: with entries 15 to 21 visible, first is 15, num is 7 and currLoc is
			// 22.
			currLoc = num + first;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int state) {
			if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// The next page loads only after scrolling stops with the end of the loaded pages
				// in view while the total holds more. With 20 rows per page, a currLoc of 20 on page 1 requests page 2.
				if (currLoc >= (page * pageRows) && totalRows > (page * pageRows)) {
					// page is raised before the request so that getJobList sends the new page
					// number.
					page ++;
					getJobList();
				}
			}
		}	
	};
	
	/**
	 * Shows the msg field of the last uncollect reply.
	 */
	Handler noHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			showToast("" + jsonObject2.optString("msg"));
		}
	};
	
	/**
	 * Runs when a request returns null. If the connection check passes and the activity is not
	 * finishing, it offers a retry, or on cancel closes the screen.
	 */
	Handler noHandler2 = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			closeLoading();

			if (chkConnection(true)) {
				if (!isFinishing()) {
					DialogUtils.showDialog_two(CompJobList.this,
							new DialogUtils.DialogListener() {

								@Override
								public void ok() {
									// The retry posts mPost again, so it repeats whichever request
									// last filled that map.
									new Thread(new sendPostRunnable()).start();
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
	 * Updates the star saved by uncollect: what 1 (removed) shows the plain star, and what 0
	 * (failed or no reply) shows the filled star. In both cases the loading layout is then hidden.
	 */
	Handler mHandler2 = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				icon_img_.setImageDrawable(getResources().getDrawable(R.drawable.c_star_y));
				break;
			case 1:
				icon_img_.setImageDrawable(getResources().getDrawable(R.drawable.c_star));
				break;
			}
			icon_img_.setVisibility(View.VISIBLE);
			lin_.setVisibility(View.GONE);		
		}
	};

	/**
	 * Ensures the loading footer is added to jobList only once.
	 */
	private boolean loadShow = false;
	JSONObject jsonObject;
	/**
	 * Concatenated ids of jobs already opened; read state is tested by substring search with
	 * indexOf.
	 */
	private String history = "";
	private HashMap<String, String> history_ = new HashMap<String, String>();
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_comp_job_list, getIntent());
		
		mCollectManger = new CollectManger(this);
		
		// The saved collectJob history is loaded once; an empty value leaves history as an empty
		// string.
		if(!getHistory("collectJob").equals(""))
			history = getHistory("collectJob");
			
		showLoading(getCont(), "", "請稍候...");
		if (chkConnection(true)) {
			// For a logged-in user whose collect_list isShow preference is empty, a follower_full
			// screen with who=collect_list is opened on top of this one.
			if(chkLogin()){
				String isShow = getPreferencesString("collect_list", "isShow");
				if(isShow.equals("")){
					Intent intent = new Intent();
				    Bundle bundle = new Bundle();
				    intent.setClass(CompJobList.this, follower_full.class);
				    bundle.putString("who", "collect_list");
			        intent.putExtras(bundle);
					startActivity(intent);
					pageChange(8);
				}
			}
			btn_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					goBack();
				}
			});

			// Finding jobList, setting the subtitle and making the first request all happen only
			// when extras were passed.
			Bundle b = getIntent().getExtras();
			if (b != null) {
				// getInt yields 0 for a missing key, so a notification is cancelled only when a
				// nonzero id was passed.
				if(b.getInt("cancel_notify_id")!= 0){
					NotificationManager nm = (NotificationManager)getCont().getSystemService(NOTIFICATION_SERVICE);
					nm.cancel(b.getInt("cancel_notify_id"));
				}
				
				jobList = (ListView) findViewById(R.id.jobList);
				comp_id = b.getString("comp_id");
				back_act = b.getInt("BACK_ACT");
				int font = 0;
				totalRows = b.getInt("totalJobs");// 工作數
				// The title shrinks to 18sp for more than 100 jobs; otherwise it uses 20sp.
				font = totalRows>100?18:20;
				txtv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,font);
				txtv_subTitle = (TextView) findViewById(R.id.txtv_subTitle);
				txtv_subTitle.setText(b.getString("comp_name"));
				
				getJobList();
			}
		} else
			closeLoading();
		
	}

	/**
	 * Builds the footer as a ListView holding one alt_loading row and attaches it to jobList;
	 * footerView keeps the reference so mHandler can remove it later.
	 */
	private void addFooterView() {
		// 底部讀取更多資料
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		Map<String, String> mMap;

		mMap = new HashMap<String, String>();
		mMap.put("tmp", getResources().getString(R.string.alt_loading));
		items.add(mMap);

		SimpleAdapter adapter = new SimpleAdapter(getCont(), items, R.layout.item_loading, new String[] { "tmp" },
				new int[] { R.id.txtv_msg });

		footerView = new ListView(getCont());
		footerView.setAdapter(adapter);
		jobList.addFooterView(footerView);
	}
	
	/**
	 * Fills mPost with the getCompJobs request for the current page, member and company, then
	 * sends it from a new thread. The reply reaches process through sendPostRunnable.
	 */
	protected void getJobList() {

		mPost = new HashMap<String, String>();
		mPost.put("module", "comp");
		mPost.put("action", "getCompJobs");
		mPost.put("isApp", "true");
		mPost.put("flag", "2");
		mPost.put("page", "" + page);
		mPost.put("mid", getM_id());
		mPost.put("comp_id", comp_id);
		new Thread(new sendPostRunnable()).start();
		}
	
	/**
	 * Calls ok_http with mPost off the UI thread; a null reply goes to noHandler2 for the retry
	 * dialog.
	 */
	class sendPostRunnable implements Runnable {
		public sendPostRunnable() {
			
		}

		@Override
		public void run() {
			JSONObject jsonObject = ok_http(mPost);

			if (jsonObject != null) {
				process(jsonObject);
			} else {
				noHandler2.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * Runs on the worker thread. It stores the total, then either adds a no-data row and sends
	 * what 1, or builds one row map per reData entry and posts them as what 0.
	 */
	public void process(JSONObject jsonObject) {
		total = jsonObject.optString("total");
		if(total.equals(""))
			totalRows = 0;
		else
			totalRows = Integer.parseInt(total);
		
		String tmp;

		JSONObject reData = jsonObject.optJSONObject("reData");
		if (reData == null) {
			iKeys = new String[] { "0" };
			Map<String, String> mMap;
			mMap = new HashMap<String, String>();
			mMap.put("noData",  "查無資料");
			items.add(mMap);
			mHandler.sendEmptyMessage(1);
		} else {

			Iterator<?> sIterator = reData.keys();
			List<Map<String, String>> temp_list = new ArrayList<Map<String, String>>();
			
			while (sIterator.hasNext()) {
				
				// Each reData key is a job id and becomes both jid and hideId; isCollect decides
				// whether hideSel is 1 or 0.
				tmp = sIterator.next().toString();
				jsonObject = reData.optJSONObject(tmp);
				Map<String, String> mMap;
				
				mMap = new HashMap<String, String>();
				mMap.put("id", jsonObject.optString("sort"));
				
				mMap.put("jid", tmp);

				mMap.put("job_name", jsonObject.optString("job_name"));
				// job_name takes each entry's comp_name, so the value from the last entry read
				// ends up in the subtitle.
				job_name = jsonObject.optString("comp_name");
				mMap.put("job_update", jsonObject.optString("job_update"));
				mMap.put("job_desc", jsonObject.optString("job_desc"));
                mMap.put("salary", jsonObject.optString("salary"));
                mMap.put("hideId",tmp);
                if(isCollect(0, tmp))
                	mMap.put("hideSel","1");
                else
                	mMap.put("hideSel","0");
                
                temp_list.add(mMap);
			}
			// Sorting covers this page only. iKeys is then rebuilt from the rows already shown
			// followed by the new ones, so 20 shown plus 20 new gives 40 keys.
			temp_list = jsonSort(temp_list);
			List<Map<String, String>> all_list = new ArrayList<Map<String, String>>(items);
			all_list.addAll(temp_list);
			Iterator<Map<String, String>> iterator = all_list.iterator();
			Map<String, String> relatedEotItem; 
			iKeys = new String[all_list.size()];
			int index = 0;
			while (iterator.hasNext()) {
				relatedEotItem = iterator.next();
				iKeys[index] = relatedEotItem.get("jid");
				index++;
			}
			// Only the new rows go to mHandler, which appends them to items on the UI thread.
			mHandler.sendMessage(mHandler.obtainMessage(0, temp_list));
		}
	}
	
	/**
	 * Redraws the rows on return so read and collected marks are current; the catch covers adap
	 * still being null when no page has loaded.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
    	try{
    		adap.notifyDataSetChanged();
    		
    	}catch (NullPointerException e){
    		
    	}
    }
	
	/**
	 * Builds an uncollect request for job_id in mPost and keeps the row's views for mHandler2,
	 * then sends it on sendPostRunnable2. The comp_list and comp_folder collect preferences are
	 * set to 1 right away, without waiting for the reply.
	 */
	protected void uncollect(LinearLayout lin,ImageView icon) {
		mPost = new HashMap<String, String>();
		mPost.put("module", "folder");
		mPost.put("action", "uncollect");
		mPost.put("type", "job");
		mPost.put("mid", getM_id());
		mPost.put("flag", "2");
		mPost.put("chkKey", getChkKey());
		mPost.put("del_id", job_id);
		lin_ = lin ; 
		icon_img_ = icon;
		new Thread(new sendPostRunnable2()).start();	
		setPreferences("collect", "comp_list", "1");
		setPreferences("collect", "comp_folder", "1");
	}
	
	/**
	 * Sends 1 to mHandler2 only when the reply has result true and noData false; a null reply or
	 * any other result sends 0.
	 */
	class sendPostRunnable2 implements Runnable {
		public sendPostRunnable2() {
		
		}
		@Override
		public void run() {
			jsonObject2 = ok_http(mPost);
			if (jsonObject2 != null) {
				if(!jsonObject2.optBoolean("noData") && jsonObject2.optBoolean("result")){
					mHandler2.sendEmptyMessage(1);
				}
				else{
					mHandler2.sendEmptyMessage(0);
				}
			} else {
				mHandler2.sendEmptyMessage(0);
			}
		}
	}
	
	/**
	 * The back key runs goBack before the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)  

    {  
		if (keyCode == KeyEvent.KEYCODE_BACK)
			goBack();
        return super.onKeyDown(keyCode, event);  
    }

	/**
	 * When BACK_ACT equals R.layout.nothing, Index is started before finishing so the user lands
	 * on it; otherwise the activity only finishes. Both paths use transition 1.
	 */
	private void goBack() {
		if(back_act == R.layout.nothing){
			Intent mIntent = new Intent();
			mIntent.setClass(getCont(), Index.class);
			startActivity(mIntent);
			finish();
			pageChange(1);
		}
		else{
			finish();
			pageChange(1);
		}
	}
	
	/**
	 * Largest vertical distance, in pixels, between down and up for a touch to count as a tap: 30
	 * px of movement is a tap, 50 px is not.
	 */
	private int click = 40;
	private HashMap<String, String> multi_sel = new HashMap<String, String>();
    /**
     * Filled by the adapter's init, keyed by each row's keyId.
     */
    public HashMap<String, Boolean> isSelected = new HashMap<String, Boolean>();
    
    /**
     * SimpleAdapter over the shared items list. For each row it paints the read state from history
     * and the collected state from isCollect, and sets touch listeners on the star area and the
     * row body.
     */
    public class MyBaseAdapterComJobList extends SimpleAdapter {

		private List<? extends Map<String, ?>> list = null;
		private Context context;
		private int pos;
		public HashMap<String, Integer> keyToPos;
		public HashMap<Integer, String> posToKey;
		public Boolean isNotifydatechanged;
		private boolean isBm_open = false;
		String key = "";

		public MyBaseAdapterComJobList(Context context, List<? extends Map<String, ?>> list, int resource,
				String[] from, int[] to) {
             super(context, list, resource, from, to);
			this.context = context;
			this.list = list;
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
		 * Maps each row's id to its position and back, and records the selected value per keyId in
		 * isSelected. Every row must hold a selected value, because toString is called on it.
		 */
		public void init() {
			keyToPos = new HashMap<String, Integer>();
			posToKey = new HashMap<Integer, String>();
			int i = 0;
			for (Map<String, ?> map : list) {
				isSelected.put((String) map.get("keyId"), Boolean.valueOf(map.get("selected").toString()));
				keyToPos.put((String) map.get("id"), i);
				posToKey.put(i,(String) map.get("id"));
				i++;
			}
			
			for (Object k : isSelected.keySet()) {
			}
		}
		

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			
			// Positions at or past the list size return convertView unchanged.
			if (position < list.size()) {
					// super.getView binds the six keys to their views, so hideId's text below is
					// the row's job id.
					v = super.getView(position, convertView, parent);

				   LinearLayout lin = (LinearLayout) v.findViewById(R.id.lin);
				   TextView hideSel = (TextView) v.findViewById(R.id.hideSel);
				   TextView hideId = (TextView) v.findViewById(R.id.hideId);
				   ImageView c_icon  = (ImageView) v.findViewById(R.id.c_icon);
				   LinearLayout lin_icon = (LinearLayout) v.findViewById(R.id.lin_icon);
				   TextView txtv_c3 = (TextView) v.findViewById(R.id.txtv_c3);
				   TextView txtv_c4 = (TextView) v.findViewById(R.id.txtv_c4);
				   TextView txtv_row1 = (TextView) v.findViewById(R.id.txtv_row1);
				   TextView txtv_row2 = (TextView) v.findViewById(R.id.txtv_row2);
				   LinearLayout lin_loading = (LinearLayout)  v.findViewById(R.id.lin_loading);
				   TextView txtv_row2_g = (TextView)  v.findViewById(R.id.txtv_row2_g);
				   
				// The star is drawn from isCollect on every bind rather than from hideSel.
				if(isCollect(0, hideId.getText().toString()))
					c_icon.setImageDrawable(getResources().getDrawable(R.drawable.c_star_y));
				else
					c_icon.setImageDrawable(getResources().getDrawable(R.drawable.c_star));
				
				
				// Read rows get the read_before color, plain type and def_background; unread rows
				// get the not_read_before color on white.
				if(history.indexOf(hideId.getText().toString())>=0){
					txtv_row1.setTextColor(getResources().getColor(R.color.read_before) );
					txtv_row2.setTypeface(null, Typeface.NORMAL);
					txtv_row1.setTypeface(null, Typeface.NORMAL);
					txtv_c3.setTypeface(null, Typeface.NORMAL);
					lin.setBackgroundColor(getResources().getColor(R.color.def_background));
				}
				else{
					txtv_row1.setTextColor(getResources().getColor(R.color.not_read_before) );
					lin.setBackgroundColor(getResources().getColor(R.color.white));
				}

				this.pos = position;
				
				// Final copies let the listeners below reach this row's views.
				final TextView item_hideSel  = hideSel;
				final TextView item_hideId  = hideId;
				final ImageView item_icon_img_ = c_icon;
				final LinearLayout item_lin_ = lin_loading;
				final LinearLayout item_lin_icon = lin_icon;
				final LinearLayout item_lin = lin;
				
				// Highlights the row on down and restores it on up or cancel. On a tap it toggles
				// collection through CollectManger and sets hideSel to match.
				item_lin_icon.setOnTouchListener(new View.OnTouchListener() {
					
					float xD,xU;
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						
						switch (event.getAction()) {

						case MotionEvent.ACTION_DOWN:
							// The Y position is stored, so only vertical movement decides whether
							// the touch is a tap.
							xD = event.getY();

							item_lin.setBackgroundColor(getResources().getColor(R.color.itemClick));
							break;

						case MotionEvent.ACTION_UP:

							if(history.indexOf(item_hideId.getText().toString())>=0)
								item_lin.setBackgroundColor(getResources().getColor(R.color.def_background));
							else
								item_lin.setBackgroundColor(getResources().getColor(R.color.white));
							xU = event.getY();
							if (Math.abs(xU - xD) <= click) {
							
								if (isCollect(0,item_hideId.getText().toString())) {
									item_hideSel.setText("0");
									 mCollectManger.UncollectJOb(item_hideId.getText().toString(),item_lin_,item_icon_img_);
								} else {
									item_hideSel.setText("1");
									 mCollectManger.Collect(item_hideId.getText().toString(),item_lin_,item_icon_img_);
								}
							}
							// Up returns false while the other events return true; down must be
							// consumed so that up is delivered here.
							return false;

						case MotionEvent.ACTION_CANCEL:
							if(history.indexOf(item_hideId.getText().toString())>=0)
								item_lin.setBackgroundColor(getResources().getColor(R.color.def_background));
							else
								item_lin.setBackgroundColor(getResources().getColor(R.color.white));
							break;

						}

						return true;
					}
				});
				
				((LinearLayout) v.findViewById(R.id.lin_GoNext)).setOnTouchListener(new View.OnTouchListener() {
					
					// Listener for the row body: a tap marks the job read and opens JobDetail with
					// its key.
					float xD,xU;
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						
						switch (event.getAction()) {

						case MotionEvent.ACTION_DOWN:
							xD = event.getY();
							item_lin.setBackgroundColor(getResources().getColor(R.color.itemClick));
							break;

						case MotionEvent.ACTION_UP:
							item_lin.setBackgroundColor(getResources().getColor(R.color.def_background));
							
							xU = event.getY();
							if (Math.abs(xU - xD) <= click) {
								v.setBackgroundColor(getResources().getColor(R.color.transparent));
								if(chkConnection(true)){
									
									item_lin.setBackgroundColor(getResources().getColor(R.color.def_background));

									if (chkConnection(true)) {
										String key = item_hideId.getText().toString();
										// saveHistory runs only for an id not yet present, but
										// history is appended on every tap, so the in-memory
										// string can hold an id more than once.
										if(history.indexOf(key) == -1)
											saveHistory("collectJob",key);
										history += key;
										
										txtv_row2.setTypeface(null, Typeface.NORMAL);
										txtv_row1.setTypeface(null, Typeface.NORMAL);
										txtv_c3.setTypeface(null, Typeface.NORMAL);
										Intent mIntent = new Intent(getCont(), JobDetail.class);

										Bundle bundle = new Bundle();

										bundle.putString("jobKey", key);
										// getLayout's value goes out as BACK_ACT, the same extra
										// this screen reads in onCreate.
										bundle.putInt("BACK_ACT", getLayout());
										mIntent.putExtras(bundle);

										startActivity(mIntent);
										pageChange(2);
									}
								}
							}
							break;

						case MotionEvent.ACTION_CANCEL:
							if(history.indexOf(item_hideId.getText().toString())>=0)
								item_lin.setBackgroundColor(getResources().getColor(R.color.def_background));
							else
								item_lin.setBackgroundColor(getResources().getColor(R.color.white));
							break;

						}

						return true;
					}
				});
		}
			return v;
	}
}

}
