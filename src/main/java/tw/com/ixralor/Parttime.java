/*
 * Runs the part-time job search screen. It collects a location filter in one of four modes, a job
 * selection, some advanced picks and a keyword, then turns them into extras for
 * SearchResultPartMatch. Filter state lives in nine HashMaps and in shared preferences under
 * "selected"; because every picker screen is opened with finish(), the maps are handed out in
 * intent extras, and onCreate restores them from extras when present. Each search is written to a
 * local JSON history file by saveWhere, and onResume reads it back through setSearchHistory into a
 * list whose rows replay a past search. A background thread fetches text ads, a Handler turns them
 * into clickable links on the main thread, and in-app or store ad clicks are recorded before
 * navigating.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.Resume.ResumeCenter;
import tw.com.ixralor.utils.NoLineClickSpan;

public class Parttime extends AppPublic {

	private ImageView bannerImg,img_close,img_clear;
	private TextView txtv_work_period_status,txtv_vacation,txtv_job_update,txtv_education;
	private TextView txt_maptree_01,txt_maptree_02,txt_maptree_03,txt_maptree_04;
	TextView txtv_history_cleaner;
	/**
	 * txtv_hidden_maptree_type mirrors maptree_type as visible text ("1" to "4");
	 * getMaptreeListener reads the text view, not the field, so every place that switches mode
	 * sets both.
	 */
	private TextView txtv_maptree_main, txtv_hidden_maptree_type;
	private ListView listV_search_history;
	/**
	 * Snapshot of the "selected" preferences taken in onCreate; getSelListener forwards these
	 * snapshot values even though it reads fresh ones for its own decision.
	 */
	private String jobs,jobNames;
	private String keyWord, keyword_str;
	EditText edt_keyword;
	private Button finding;
	private RelativeLayout rel_banner;
	TextView txtv_Sel;
	/**
	 * Stays null until setSearchHistory finds at least one history entry and builds the list.
	 */
	SearchHistoryAdapter adap;
    /**
     * Mode "1", "2" or "3" (the Maptree picker) or "4" (LocSel_multi_new): it decides which map
     * feeds the search, which code key (ca, cb, cc, cd) is sent, and which tab is highlighted.
     * Defaults to "4".
     */
    private String maptree_type;

	/**
	 * Parallel to intent[]: getListener(i) attaches to txtv_ary[i] a listener that starts
	 * intent[i], so the same index must describe the same picker in both arrays.
	 */
	TextView txtv_ary[] = new TextView[6];
	Intent intent[] = new Intent[6];
	
	/**
	 * Stays false in this class and is only forwarded to the pickers as "search_up".
	 */
	private boolean search_up = false;
	
    /**
     * One saved-search JSON string per history row, in the same order as the sorted items list, so
     * onItemSel can look up a row by its position.
     */
    private String[] iKeys;
    /* 搜尋分類資料 */
    private HashMap<String, String> whereMaptree_01_01, whereMaptree_01_02, whereMaptree_01_03;
    private HashMap<String, String> whereMaptree_02_01, whereMaptree_02_02;
    private HashMap<String, String> whereMaptree_03_01, whereMaptree_03_02;
    private HashMap<String, String> whereLoc_01, whereLoc_02;
    /**
     * Rows for the history list; each map holds "key", "item" (the raw JSON), "title" and "sort".
     */
    private List<Map<String, String>> items;

//start 廣告 aid
    JSONObject jsonObject_AppAd;
    /**
     * Fields of the ad entry being parsed by handlerGetAidFees6. Each loop pass overwrites them,
     * but setSpanClick captures its own final copies, so a later entry never changes an earlier
     * link.
     */
    String status_AppAd,title_AppAd,adUrl_AppAd,market_id_AppAd,className_AppAd,keyId_AppAd,a_id_AppAd,target_AppAd;
    boolean isGooglePlay_AppAd,isJobDetail_AppAd,isToApp_AppAd;
    Intent aidIntent;
    int app_ad_pos = 0;
    int excute = 0;
    int app_ad_size = 0;
    public HashMap<String, Bitmap> pic_list = new HashMap<String, Bitmap>();
//end 廣告 aid    
    private TextWatcher mTextWatcher() {
    	// The clear icon shows only while the keyword box holds text and is GONE when it is
    	// emptied, including by the clear icon itself.
    	return new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() != 0){
					img_clear.setVisibility(View.VISIBLE);
				}else {
					img_clear.setVisibility(View.GONE);
				}
			}@Override
			public void beforeTextChanged(CharSequence s,
					int start, int count, int after) {
			}@Override
			public void onTextChanged(CharSequence s,
					int start, int before, int count) {
			}
    	};
    }


	/**
	 * The banner image opens a store listing through a market: URI. The close icon hides the
	 * banner and records that choice, so banner_location keeps it hidden on later visits.
	 */
	private OnClickListener banner_click = new OnClickListener() {
		@Override
		public void onClick(View view) {
            switch (view.getId()){
                case R.id.banner_img:
                    Intent mIntent = new Intent(Intent.ACTION_VIEW);
                    mIntent.setData(Uri.parse("market://details?id=tw.com.part518"));
                    startActivity(mIntent);
                    break;
                case R.id.img_close:
                    rel_banner.setVisibility(View.GONE);
                    setPreferences("parttime", "banner", "close");
                    // Close time in epoch seconds: now / 1000 plus 259200 seconds (72 hours). For
                    // example, a click at 1,000,000,000 ms stores "1259200".
                    final String close_time = String.valueOf(System.currentTimeMillis() / 1000L + 259200L);
                    setPreferences("parttime", "bannerCloseTime", close_time);
                    break;
            }
		}
	};
    /**
     * Shows the banner only while the "parttime"/"banner" preference is not "close". Its height is
     * scaled to the screen width by scaleRatioHeight, and min and max sizes are both pinned so the
     * image fills exactly that box.
     */
    private void banner_location(){
        rel_banner = (RelativeLayout) findViewById(R.id.rel_banner);
        bannerImg = (ImageView) findViewById(R.id.banner_img);
        img_close = (ImageView) findViewById(R.id.img_close);
        // In this class the banner stays hidden whenever the stored value is "close";
        // bannerCloseTime plays no part in this check.
        if(!getPreferencesString("parttime","banner").equals("close")) {
            img_close.setOnClickListener(banner_click);
            int width = getCont().getResources().getDisplayMetrics().widthPixels;

            Bitmap img = BitmapFactory.decodeResource(getResources(), R.drawable.banner_parttime);
            int height = scaleRatioHeight(img,width);// 等比例換算
            // The BitmapDrawable is built from the decoded resource so the same bitmap whose
            // height was just computed is the one displayed.
            BitmapDrawable bd = new BitmapDrawable(img);

            bannerImg.setMaxWidth(width);
            bannerImg.setMaxHeight(height);
            bannerImg.setMinimumWidth(width);
            bannerImg.setMinimumHeight(height);
            bannerImg.setOnClickListener(banner_click);
            bannerImg.setImageDrawable(bd);
            rel_banner.setVisibility(View.VISIBLE);
        }else {
            rel_banner.setVisibility(View.GONE);
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Setup order matters: the layout is inflated first, all views are found, mode and maps
		// are restored from extras, the UI is painted for that mode, and only then are listeners
		// attached.
		super.onCreate(savedInstanceState);
        setContView(R.layout.act_parttime,getIntent());
        txtv_title.setText("打工專區");
        // Status bar colouring is done only on API 21+, where Window.setStatusBarColor exists;
        // translucency is cleared because a colored bar requires it off.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_pinkish));
        }
		// The ad request runs off the main thread; GetAidFees6 hands its result to
		// handlerGetAidFees6, which touches views on the main thread.
		new Thread(){public void run() {GetAidFees6();}}.start();

        setPreferences("AppPublic", "collect_id","");
        jobs = getPreferencesString("selected", "jobs");
        jobNames = getPreferencesString("selected", "jobNames");
        
        // Extras come from pickers or earlier launches of this screen; a plain launch may have
        // none, in which case the defaults below stay.
        Bundle bd = getIntent().getExtras();
        
		txtv_work_period_status = (TextView) findViewById(R.id.txtv_work_period_status);
		txtv_vacation = (TextView) findViewById(R.id.txtv_vacation);
		txtv_job_update = (TextView) findViewById(R.id.txtv_job_update);
		txtv_education = (TextView) findViewById(R.id.txtv_education);
		listV_search_history = (ListView) findViewById(R.id.listV_search_history);
		
		txt_maptree_01 = (TextView) findViewById(R.id.txt_maptree_01);
		txt_maptree_02 = (TextView) findViewById(R.id.txt_maptree_02);
		txt_maptree_03 = (TextView) findViewById(R.id.txt_maptree_03);
		txt_maptree_04 = (TextView) findViewById(R.id.txt_maptree_04);
		txtv_maptree_main = (TextView) findViewById(R.id.txtv_maptree_main);
		txtv_hidden_maptree_type = (TextView) findViewById(R.id.txtv_hidden_maptree_type);
		txtv_history_cleaner = (TextView) findViewById(R.id.txtv_history_cleaner);
		txtv_Sel = (TextView) findViewById(R.id.txtv_select);
    	edt_keyword = (EditText) findViewById(R.id.edt_keyword);
    	edt_keyword.addTextChangedListener(mTextWatcher());
    	img_clear = (ImageView) findViewById(R.id.img_clear);  
        // Any touch event on the icon clears the keyword, and down and up both do so. Returning
        // false lets the event continue to other handlers.
        img_clear.setOnTouchListener(new OnTouchListener() {@Override
        public boolean onTouch(View v, MotionEvent event) {
        	edt_keyword.setText("");return false;}
        });
        maptree_type = "4";// 預設為地區
		whereMaptree_01_01 = new HashMap<String, String>();
		whereMaptree_01_02 = new HashMap<String, String>();
		whereMaptree_01_03 = new HashMap<String, String>();
		whereMaptree_02_01 = new HashMap<String, String>();
		whereMaptree_02_02 = new HashMap<String, String>();
		whereMaptree_03_01 = new HashMap<String, String>();
		whereMaptree_03_02 = new HashMap<String, String>();
		whereLoc_01 = new HashMap<String, String>();
		whereLoc_02 = new HashMap<String, String>();
		// Each map is replaced only when its extra is present, so missing extras leave the empty
		// maps created just above and later size() calls never meet null.
		if(bd != null) {
			maptree_type = bd.getString("maptree_type");
			keyword_str = bd.getString("keyword");
			edt_keyword.setText(keyword_str);
			// The bundle can exist without "maptree_type"; falling back to "4" keeps the equals()
			// calls below from failing on null.
			if(maptree_type == null)
				maptree_type = "4";
			if(bd.getSerializable("whereMaptree_01_01") != null)
				whereMaptree_01_01 = (HashMap<String, String>) bd.getSerializable("whereMaptree_01_01");
			if(bd.getSerializable("whereMaptree_01_02") != null)
				whereMaptree_01_02 = (HashMap<String, String>) bd.getSerializable("whereMaptree_01_02");
			if(bd.getSerializable("whereMaptree_01_03") != null)
				whereMaptree_01_03 = (HashMap<String, String>) bd.getSerializable("whereMaptree_01_03");
			if(bd.getSerializable("whereMaptree_02_01") != null)
				whereMaptree_02_01 = (HashMap<String, String>) bd.getSerializable("whereMaptree_02_01");
			if(bd.getSerializable("whereMaptree_02_02") != null)
				whereMaptree_02_02 = (HashMap<String, String>) bd.getSerializable("whereMaptree_02_02");
			if(bd.getSerializable("whereMaptree_03_01") != null)
				whereMaptree_03_01 = (HashMap<String, String>) bd.getSerializable("whereMaptree_03_01");
			if(bd.getSerializable("whereMaptree_03_02") != null)
				whereMaptree_03_02 = (HashMap<String, String>) bd.getSerializable("whereMaptree_03_02");
			if(bd.getSerializable("whereLoc_01") != null)
				whereLoc_01 = (HashMap<String, String>) bd.getSerializable("whereLoc_01");
			if(bd.getSerializable("whereLoc_02") != null)
				whereLoc_02 = (HashMap<String, String>) bd.getSerializable("whereLoc_02");
		}
        // Paints the mode's tab as selected and shows the chosen names. For example, if
        // whereMaptree_01_03 is {"k1":"A","k2":"B"}, the main field reads "A,B", in whatever order
        // HashMap iteration gives.
        if(maptree_type.equals("1")){
        	txtv_maptree_main.setHint(R.string.txtv_select_maptree_01);
            txt_maptree_01.setBackgroundResource(R.drawable.parttime_bg_in);
            txt_maptree_02.setBackgroundResource(R.drawable.parttime_bg_out);
            txt_maptree_03.setBackgroundResource(R.drawable.parttime_bg_out);
            txt_maptree_04.setBackgroundResource(R.drawable.parttime_bg_out);
            txt_maptree_01.setTextColor(getResources().getColor(R.color.def_background));
            txt_maptree_02.setTextColor(getResources().getColor(R.color.gray_2));
            txt_maptree_03.setTextColor(getResources().getColor(R.color.gray_2));
            txt_maptree_04.setTextColor(getResources().getColor(R.color.gray_2));
        	// With an empty map the text is left untouched and the mode's hint shows instead.
        	if(whereMaptree_01_03.size() > 0){
        		String keys = "";
		        for (Object key: whereMaptree_01_03.keySet()){
		        	keys += keys.equals("") ? whereMaptree_01_03.get(key.toString()) : ","+whereMaptree_01_03.get(key.toString());
		        }
				txtv_maptree_main.setText(keys);
        	}
        }
        if(maptree_type.equals("2")){
        	txtv_maptree_main.setHint(R.string.txtv_select_maptree_02);
            txt_maptree_01.setBackgroundResource(R.drawable.parttime_bg_out);
            txt_maptree_02.setBackgroundResource(R.drawable.parttime_bg_in);
            txt_maptree_03.setBackgroundResource(R.drawable.parttime_bg_out);
            txt_maptree_04.setBackgroundResource(R.drawable.parttime_bg_out);
            txt_maptree_01.setTextColor(getResources().getColor(R.color.gray_2));
            txt_maptree_02.setTextColor(getResources().getColor(R.color.def_background));
            txt_maptree_03.setTextColor(getResources().getColor(R.color.gray_2));
            txt_maptree_04.setTextColor(getResources().getColor(R.color.gray_2));
        	if(whereMaptree_02_02.size() > 0){
        		String keys = "";
		        for (Object key: whereMaptree_02_02.keySet()){
		        	keys += keys.equals("") ? whereMaptree_02_02.get(key.toString()) : ","+whereMaptree_02_02.get(key.toString());
		        }
				txtv_maptree_main.setText(keys);
        	}
        }
        if(maptree_type.equals("3")){
        	txtv_maptree_main.setHint(R.string.txtv_select_maptree_03);
            txt_maptree_01.setBackgroundResource(R.drawable.parttime_bg_out);
            txt_maptree_02.setBackgroundResource(R.drawable.parttime_bg_out);
            txt_maptree_03.setBackgroundResource(R.drawable.parttime_bg_in);
            txt_maptree_04.setBackgroundResource(R.drawable.parttime_bg_out);
            txt_maptree_01.setTextColor(getResources().getColor(R.color.gray_2));
            txt_maptree_02.setTextColor(getResources().getColor(R.color.gray_2));
            txt_maptree_03.setTextColor(getResources().getColor(R.color.def_background));
            txt_maptree_04.setTextColor(getResources().getColor(R.color.gray_2));
        	if(whereMaptree_03_02.size() > 0){
        		String keys = "";
		        for (Object key: whereMaptree_03_02.keySet()){
		        	keys += keys.equals("") ? whereMaptree_03_02.get(key.toString()) : ","+whereMaptree_03_02.get(key.toString());
		        }
				txtv_maptree_main.setText(keys);
        	}
        }
        if(maptree_type.equals("4")){
        	txtv_maptree_main.setHint(R.string.txtv_select_maptree_04);
            txt_maptree_01.setBackgroundResource(R.drawable.parttime_bg_out);
            txt_maptree_02.setBackgroundResource(R.drawable.parttime_bg_out);
            txt_maptree_03.setBackgroundResource(R.drawable.parttime_bg_out);
            txt_maptree_04.setBackgroundResource(R.drawable.parttime_bg_in);
            txt_maptree_01.setTextColor(getResources().getColor(R.color.gray_2));
            txt_maptree_02.setTextColor(getResources().getColor(R.color.gray_2));
            txt_maptree_03.setTextColor(getResources().getColor(R.color.gray_2));
            txt_maptree_04.setTextColor(getResources().getColor(R.color.def_background));
        	if(whereLoc_02.size() > 0){
		        String keys = "";
		        for (Object key: whereLoc_02.keySet()){
		        	keys += keys.equals("") ? whereLoc_02.get(key.toString()) : ","+whereLoc_02.get(key.toString());
		        }
				txtv_maptree_main.setText(keys);
        	}
        }        

        // An empty saved job name shows an empty field, so the view's hint appears.
        String jobName = getPreferencesString("selected", "jobNames");
        if(!"".equals(jobName))
        	txtv_Sel.setText(jobName);
        else
        	txtv_Sel.setText("");
        // The advanced picks as their pickers save them (periodNames …), shown as the job is; goSearch sends their codes.
        txtv_work_period_status.setText(getPreferencesString("selected", "periodNames"));
        txtv_vacation.setText(getPreferencesString("selected", "vacationNames"));
        txtv_job_update.setText(getPreferencesString("selected", "postdayNames"));
        txtv_education.setText(getPreferencesString("selected", "educationNames"));

        // Padding is applied after the backgrounds, because setting a background resource can
        // replace a view's padding with the drawable's own.
        txt_maptree_01.setPadding(15, 15, 15, 15);
        txt_maptree_02.setPadding(15, 15, 15, 15);
        txt_maptree_03.setPadding(15, 15, 15, 15);
        txt_maptree_04.setPadding(15, 15, 15, 15);
        txtv_hidden_maptree_type.setText(maptree_type);
        txtv_history_cleaner.setOnClickListener(clsHistoryListener);
		// Tab 1: switches mode to "1" and shows the names already picked for it. The hidden type
		// text must change too, or getMaptreeListener would open the previous mode's picker.
		txt_maptree_01.setOnClickListener(new OnClickListener(){
	        @Override
	        public void onClick(View v) {
	            txt_maptree_01.setBackgroundResource(R.drawable.parttime_bg_in);
	            txt_maptree_02.setBackgroundResource(R.drawable.parttime_bg_out);
	            txt_maptree_03.setBackgroundResource(R.drawable.parttime_bg_out);
	            txt_maptree_04.setBackgroundResource(R.drawable.parttime_bg_out);
	            txt_maptree_01.setTextColor(getResources().getColor(R.color.def_background));
	            txt_maptree_02.setTextColor(getResources().getColor(R.color.gray_2));
	            txt_maptree_03.setTextColor(getResources().getColor(R.color.gray_2));
	            txt_maptree_04.setTextColor(getResources().getColor(R.color.gray_2));
	            txt_maptree_01.setPadding(15, 15, 15, 15);
	            txt_maptree_02.setPadding(15, 15, 15, 15);
	            txt_maptree_03.setPadding(15, 15, 15, 15);
	            txt_maptree_04.setPadding(15, 15, 15, 15);
	            txtv_maptree_main.setHint(R.string.txtv_select_maptree_01);
            	txtv_hidden_maptree_type.setText("1");
	        	maptree_type = "1";
	        	if(whereMaptree_01_03.size() > 0){
	        		String keys = "";
			        for (Object key: whereMaptree_01_03.keySet()){
			        	keys += keys.equals("") ? whereMaptree_01_03.get(key.toString()) : ","+whereMaptree_01_03.get(key.toString());
			        }
					txtv_maptree_main.setText(keys);
	        	}else{
					txtv_maptree_main.setText("");
	        	}
	        }
		});
		txt_maptree_02.setOnClickListener(new OnClickListener(){
	        @Override
	        public void onClick(View v) {
	            txt_maptree_01.setBackgroundResource(R.drawable.parttime_bg_out);
	            txt_maptree_02.setBackgroundResource(R.drawable.parttime_bg_in);
	            txt_maptree_03.setBackgroundResource(R.drawable.parttime_bg_out);
	            txt_maptree_04.setBackgroundResource(R.drawable.parttime_bg_out);
	            txt_maptree_01.setTextColor(getResources().getColor(R.color.gray_2));
	            txt_maptree_02.setTextColor(getResources().getColor(R.color.def_background));
	            txt_maptree_03.setTextColor(getResources().getColor(R.color.gray_2));
	            txt_maptree_04.setTextColor(getResources().getColor(R.color.gray_2));
	            txt_maptree_01.setPadding(15, 15, 15, 15);
	            txt_maptree_02.setPadding(15, 15, 15, 15);
	            txt_maptree_03.setPadding(15, 15, 15, 15);
	            txt_maptree_04.setPadding(15, 15, 15, 15);
	            txtv_maptree_main.setHint(R.string.txtv_select_maptree_02);
	            txtv_hidden_maptree_type.setText("2");
	        	maptree_type = "2";
	        	if(whereMaptree_02_02.size() > 0){
	        		String keys = "";
			        for (Object key: whereMaptree_02_02.keySet()){
			        	keys += keys.equals("") ? whereMaptree_02_02.get(key.toString()) : ","+whereMaptree_02_02.get(key.toString());
			        }
					txtv_maptree_main.setText(keys);
	        	}else{
					txtv_maptree_main.setText("");
	        	}
	        }
		});
		txt_maptree_03.setOnClickListener(new OnClickListener(){
	        @Override
	        public void onClick(View v) {
	            txt_maptree_01.setBackgroundResource(R.drawable.parttime_bg_out);
	            txt_maptree_02.setBackgroundResource(R.drawable.parttime_bg_out);
	            txt_maptree_03.setBackgroundResource(R.drawable.parttime_bg_in);
	            txt_maptree_04.setBackgroundResource(R.drawable.parttime_bg_out);
	            txt_maptree_01.setTextColor(getResources().getColor(R.color.gray_2));
	            txt_maptree_02.setTextColor(getResources().getColor(R.color.gray_2));
	            txt_maptree_03.setTextColor(getResources().getColor(R.color.def_background));
	            txt_maptree_04.setTextColor(getResources().getColor(R.color.gray_2));
	            txt_maptree_01.setPadding(15, 15, 15, 15);
	            txt_maptree_02.setPadding(15, 15, 15, 15);
	            txt_maptree_03.setPadding(15, 15, 15, 15);
	            txt_maptree_04.setPadding(15, 15, 15, 15);
	            txtv_maptree_main.setHint(R.string.txtv_select_maptree_03);
	            txtv_hidden_maptree_type.setText("3");
	        	maptree_type = "3";
	        	if(whereMaptree_03_02.size() > 0){
	        		String keys = "";
			        for (Object key: whereMaptree_03_02.keySet()){
			        	keys += keys.equals("") ? whereMaptree_03_02.get(key.toString()) : ","+whereMaptree_03_02.get(key.toString());
			        }
					txtv_maptree_main.setText(keys);
	        	}else{
					txtv_maptree_main.setText("");
	        	}
	        }
		});
		txt_maptree_04.setOnClickListener(new OnClickListener(){
	        @Override
	        public void onClick(View v) {
	            txt_maptree_01.setBackgroundResource(R.drawable.parttime_bg_out);
	            txt_maptree_02.setBackgroundResource(R.drawable.parttime_bg_out);
	            txt_maptree_03.setBackgroundResource(R.drawable.parttime_bg_out);
	            txt_maptree_04.setBackgroundResource(R.drawable.parttime_bg_in);
	            txt_maptree_01.setTextColor(getResources().getColor(R.color.gray_2));
	            txt_maptree_02.setTextColor(getResources().getColor(R.color.gray_2));
	            txt_maptree_03.setTextColor(getResources().getColor(R.color.gray_2));
	            txt_maptree_04.setTextColor(getResources().getColor(R.color.def_background));
	            txt_maptree_01.setPadding(15, 15, 15, 15);
	            txt_maptree_02.setPadding(15, 15, 15, 15);
	            txt_maptree_03.setPadding(15, 15, 15, 15);
	            txt_maptree_04.setPadding(15, 15, 15, 15);
	            txtv_maptree_main.setHint(R.string.txtv_select_maptree_04);
	            txtv_hidden_maptree_type.setText("4");
	        	maptree_type = "4";
	        	if(whereLoc_02.size() > 0){
	        		String keys = "";
			        for (Object key: whereLoc_02.keySet()){
			        	keys += keys.equals("") ? whereLoc_02.get(key.toString()) : ","+whereLoc_02.get(key.toString());
			        }
					txtv_maptree_main.setText(keys);
	        	}else{
					txtv_maptree_main.setText("");
	        	}
	        }
		});

		// The job field and the main location field get their own pickers; the advanced fields are
		// wired by index through getListener below.
		txtv_Sel.setOnClickListener(getSelListener());
		txtv_maptree_main.setOnClickListener(getMaptreeListener());
		// Indexes 0 and 2, and 1 and 3, hold the same views. The loop attaches listeners in order,
		// so the later call wins: period opens intent[2] and vacation opens intent[3].
		txtv_ary[0] = txtv_work_period_status;
		txtv_ary[1] = txtv_vacation;
		txtv_ary[2] = txtv_work_period_status;
		txtv_ary[3] = txtv_vacation;
		txtv_ary[4] = txtv_job_update;
		txtv_ary[5] = txtv_education;

		intent[0] = new Intent(getCont(), LocSel_multi_new.class);
		intent[1] = new Intent(getCont(), JobSel_multi.class);
		intent[2] = new Intent(getCont(), WorkPeriodStatus_multi.class);
		intent[3] = new Intent(getCont(), Vacation_multi.class);
		intent[4] = new Intent(getCont(), JobUpdate_multi.class);
		intent[5] = new Intent(getCont(), Education_multi.class);

		// rsTitle[i] is sent as "KEYTYPE" alongside rsType = i, so its order must match txtv_ary
		// and intent.
		CharSequence rsTitle[] = new CharSequence[] { "location", "job", "work_period_status", "vacation", "job_update", "education"};
		for (int i = 0 ; i < txtv_ary.length; i++)
			txtv_ary[i].setOnClickListener(getListener(i, rsTitle[i]));

		finding = (Button) findViewById(R.id.btn_goSerach);
		finding.setOnClickListener(goSearch);
		
		// Done last so the banner views are set up after the rest of the screen.
		banner_location();
	}

    /**
     * Created when the activity is built on the main thread, so handleMessage runs there and may
     * add views. It reads jsonObject_AppAd, which GetAidFees6 writes before it sends the message.
     */
    private Handler handlerGetAidFees6 = new Handler(){
        public void handleMessage(Message msg) {
            try{
                // The counters are reset on each delivery; the container is appended to, not
                // cleared, so the label is added every time this runs.
                app_ad_size = jsonObject_AppAd.length();
                Iterator item = jsonObject_AppAd.keys();
                app_ad_pos = 0;
                excute = 0;
                String key;
                JSONObject jsonData_AppAd;
                LinearLayout ll = (LinearLayout) findViewById(R.id.lin_textAd);
                TextView txtv_ad_hit = new TextView(getCont());
                txtv_ad_hit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // The "熱門：" label goes first, then one link view and one two-space spacer view per
                // ad entry.
                txtv_ad_hit.setText("熱門："); ll.addView(txtv_ad_hit);
                String total_hit = "no";
                while (item.hasNext()) {
                    key = item.next().toString();
                    // optJSONObject gives null for an entry that isn't an object; the next call
                    // then throws NullPointerException, which the outer catch swallows and which
                    // ends the loop for the remaining entries.
                    jsonData_AppAd = jsonObject_AppAd.optJSONObject(key);
                    status_AppAd = jsonData_AppAd.optString("status");
                    title_AppAd = jsonData_AppAd.optString("title");
                    adUrl_AppAd = jsonData_AppAd.optString("adUrl");
                    market_id_AppAd = jsonData_AppAd.optString("market_id");
                    className_AppAd = jsonData_AppAd.optString("className");
                    keyId_AppAd = jsonData_AppAd.optString("keyId");
                    a_id_AppAd = jsonData_AppAd.optString("a_id");
                    target_AppAd = jsonData_AppAd.optString("target");
                    isGooglePlay_AppAd = jsonData_AppAd.optBoolean("isGooglePlay");
                    isJobDetail_AppAd = jsonData_AppAd.optBoolean("isJobDetail");
                    isToApp_AppAd = jsonData_AppAd.optBoolean("isToApp");
                    // total_hit becomes "yes" once any entry has a non-empty title; entries with
                    // empty titles still add empty views.
                    if(!title_AppAd.equals(""))
                        total_hit = "yes";
                    SpannableString spanString = new SpannableString(title_AppAd);
                    // The click span covers the whole title, and NoLineClickSpan, laid over the
                    // same range, sets its colour.
                    spanString.setSpan(setSpanClick(isGooglePlay_AppAd,isJobDetail_AppAd,isToApp_AppAd,target_AppAd,a_id_AppAd,keyId_AppAd,className_AppAd,market_id_AppAd,adUrl_AppAd), 0, title_AppAd.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(new NoLineClickSpan(getResources().getColor(R.color.text_blue_water)), 0, title_AppAd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView tv = new TextView(getCont());
                    tv.setText(spanString);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    // Without LinkMovementMethod, a TextView doesn't send taps to its
                    // ClickableSpans and the links would be inert.
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    ll.addView(tv);
                    TextView txtv_ad_label = new TextView(getCont());
                    txtv_ad_label.setText("  "); ll.addView(txtv_ad_label);
                }
                // INVISIBLE keeps the container's space in the layout while hiding the lone label.
                if(total_hit.equals("no"))// 若無廣告則隱藏
                    ll.setVisibility(View.INVISIBLE);
            }catch (NullPointerException e) { }
        }
    };
    /**
     * Runs on the main thread after addAidClickThread finishes its request: what 1 (store link)
     * only starts aidIntent, while what 2 (in-app screen) also calls pageChange(2).
     */
    private Handler handlerAddAidClick = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if(msg.what == 1)
                startActivity(aidIntent);
            else if(msg.what == 2){
                startActivity(aidIntent);
                pageChange(2);
            }
        }
    };
    /**
     * Deletes the history file from the app's private files dir, hides the list and refreshes the
     * adapter. Any exception is caught and dropped after whatever steps already ran.
     */
    private OnClickListener clsHistoryListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                File dir = getBaseContext().getFileStreamPath("searchHistoryParttime.json");
                if(dir.exists())dir.delete();
                showToast("搜尋條件已清除。");
                listV_search_history.setVisibility(View.INVISIBLE);
                adap.notifyDataSetChanged();
            } catch (Exception e) {}
        }
    };
	
    /**
     * Builds the search extras from the current state. Only the active mode adds its location key,
     * joined codes for "ca"/"cb"/"cc"/"cd" or "" with a placeholder. whereContent collects the
     * display names as the readable summary sent under "search".
     */
    private OnClickListener goSearch = new OnClickListener() {
		@Override
		public void onClick(View v) {
            // chkConnection(true) gates everything, so with no connection no extras are built and
            // no history is saved.
            if(chkConnection(true)){
                String keyword = edt_keyword.getText().toString();
                Intent it = new Intent(getCont(), SearchResultPartMatch.class);
                Bundle bd = new Bundle();
                // Readable summary built alongside the codes, e.g. names "A","B", job names "J"
                // and keyword "K" give "A,B,J,K".
                String whereContent = "";
                bd.putBoolean("is_parttime", true);
                bd.putInt("BACK_ACT", getLayout());
                if(maptree_type.equals("1")){
                	if(whereMaptree_01_03.size() > 0){
                		String keys = "";
                		for (Object key: whereMaptree_01_03.keySet()){
                			keys += keys.equals("") ? key.toString() : ","+key.toString();
                			whereContent += whereContent.equals("") ? whereMaptree_01_03.get(key.toString()) : ","+whereMaptree_01_03.get(key.toString());
                		}bd.putString("ca", keys);
                	}else{
                		bd.putString("ca", "");
                		// With nothing picked the code key is sent empty and a "不分…" placeholder
                		// stands in the summary, so whereContent is never empty once a mode branch
                		// has run.
                		whereContent += "不分捷運";
                	}
                }
                if(maptree_type.equals("2")){
                	if(whereMaptree_02_02.size() > 0){
                		String keys = "";
                		for (Object key: whereMaptree_02_02.keySet()){
                			keys += keys.equals("") ? key.toString() : ","+key.toString();
                			whereContent += whereContent.equals("") ? whereMaptree_02_02.get(key.toString()) : ","+whereMaptree_02_02.get(key.toString());
                		}bd.putString("cb", keys);
                	}else{
                		bd.putString("cb", "");
                		whereContent += "不分商圈";
                	}
                }
                if(maptree_type.equals("3")){
                	if(whereMaptree_03_02.size() > 0){
                		String keys = "";
                		for (Object key: whereMaptree_03_02.keySet()){
                			keys += keys.equals("") ? key.toString() : ","+key.toString();
                			whereContent += whereContent.equals("") ? whereMaptree_03_02.get(key.toString()) : ","+whereMaptree_03_02.get(key.toString());
                		}bd.putString("cc", keys);
                	}else{
                		bd.putString("cc", "");
                		whereContent += "不分學校";
                	}
                }
                if(maptree_type.equals("4")){
                	if(whereLoc_02.size() > 0){
                		String keys = "";
                		for (Object key: whereLoc_02.keySet()){
                			// Ten-character location codes ending in "001" are sent as their first
                			// seven characters: "1234567001" becomes "1234567". "1234567002" and
                			// codes of any other length are sent whole.
                			if(key.toString().length() == 10){
                				if(key.toString().substring(7).equals("001"))
                					keys += keys.equals("") ? key.toString().substring(0,7) : ","+key.toString().substring(0,7);
                				else
                					keys += keys.equals("") ? key.toString() : ","+key.toString();
                			}else
                				keys += keys.equals("") ? key.toString() : ","+key.toString();
                			whereContent += whereContent.equals("") ? whereLoc_02.get(key.toString()) : ","+whereLoc_02.get(key.toString());
                		}bd.putString("cd", keys);
                	}else{
                		bd.putString("cd", "");
                		whereContent += "不分地區";
                	}
                }
                // Jobs come from preferences at click time, not from the onCreate snapshot in the
                // jobs field, so a selection changed elsewhere is picked up.
                String jobs = getPreferencesString("selected", "jobs");
                if(!jobs.equals("")){
                	bd.putString("ab", jobs);
                	whereContent += whereContent.equals("") ? getPreferencesString("selected", "jobNames") : ","+getPreferencesString("selected", "jobNames");
                }else{
                	bd.putString("ab", "");
                	// Appended with a leading comma because whereContent already holds a location
                	// part at this point.
                	whereContent += ",不分職缺";
                }
                // Codes for the advanced picks, empty when none were made; their names are not
                // added to the summary.
                bd.putString("periodKey", getPreferencesString("selected", "periods"));
                bd.putString("vacationKey", getPreferencesString("selected", "vacations"));
                bd.putString("postdayKey", getPreferencesString("selected", "postdays"));
                bd.putString("educationKey", getPreferencesString("selected", "educations"));
                // The keyword goes under both "ad" and "keyword"; it joins the summary only when
                // non-empty.
                bd.putString("ad", keyword);
                bd.putString("keyword", keyword);
                if(!keyword.equals(""))
                	whereContent += whereContent.equals("") ? keyword : ","+keyword;
                bd.putString("search", whereContent);
                // History is saved before the search starts, so onResume's setSearchHistory shows
                // this search on return.
                saveWhere();
                it.putExtras(bd);
                // Request code 0 with startActivityForResult; this class does not override
                // onActivityResult.
                startActivityForResult(it, 0);
                pageChange(2);
            }
		}
	};

    /* 清單 點選後執行 */
    private OnItemClickListener onItemSel = new OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // iKeys[position] is the JSON saved by saveWhere for this row; setSearchHistory builds
            // iKeys and the adapter rows from the same sorted list, so positions match.
            String itemValue = String.valueOf(iKeys[position]);
            JSONObject jsonWhereOb;
            try {
                jsonWhereOb = new JSONObject(itemValue);
                JSONObject wjo;
                
                String edt_key_str = "";
                // All maps are replaced, and the location and job names are cleared, so nothing
                // from the current screen mixes with the replayed search.
                whereMaptree_01_01 = new HashMap<String, String>();
                whereMaptree_01_02 = new HashMap<String, String>();
                whereMaptree_01_03 = new HashMap<String, String>();
                whereMaptree_02_01 = new HashMap<String, String>();
                whereMaptree_02_02 = new HashMap<String, String>();
                whereMaptree_03_01 = new HashMap<String, String>();
                whereMaptree_03_02 = new HashMap<String, String>();
                whereLoc_01 = new HashMap<String, String>();
                whereLoc_02 = new HashMap<String, String>();
                // The "selected" job preferences are rewritten below only when the entry has jobs.
                setPreferences("selected", "locNames", "");
                setPreferences("selected", "jobNames", "");
                txtv_maptree_main.setText("");
                txtv_Sel.setText("");
                // Each stored map is a JSON object string of code → name; whereToJson stored ""
                // for empty maps, which these checks skip.
                if(!jsonWhereOb.optString("whereLoc_01").equals("")){
                	wjo = new JSONObject(jsonWhereOb.optString("whereLoc_01"));
					Iterator<String> jsonItem=wjo.keys();
					while (jsonItem.hasNext()) {
						String key=jsonItem.next().toString();whereLoc_01.put(key, wjo.optString(key));
					}
					maptree_type = "4";
                	txtv_maptree_main.setHint(R.string.txtv_select_maptree_04);
                    txt_maptree_01.setBackgroundResource(R.drawable.parttime_bg_out);
                    txt_maptree_02.setBackgroundResource(R.drawable.parttime_bg_out);
                    txt_maptree_03.setBackgroundResource(R.drawable.parttime_bg_out);
                    txt_maptree_04.setBackgroundResource(R.drawable.parttime_bg_in);
                    txt_maptree_01.setTextColor(getResources().getColor(R.color.gray_2));
                    txt_maptree_02.setTextColor(getResources().getColor(R.color.gray_2));
                    txt_maptree_03.setTextColor(getResources().getColor(R.color.gray_2));
                    txt_maptree_04.setTextColor(getResources().getColor(R.color.def_background));
                	txtv_maptree_main.setText(jsonWhereOb.optString("whereLocNames"));
                }
                // The names shown come from the restored map itself, joined in the JSON key order.
                if(!jsonWhereOb.optString("whereLoc_02").equals("")){
                	wjo = new JSONObject(jsonWhereOb.optString("whereLoc_02"));
					Iterator<String> jsonItem=wjo.keys();
					String mapName = "";
					while (jsonItem.hasNext()) {
						String key=jsonItem.next().toString();whereLoc_02.put(key, wjo.optString(key));
						mapName += mapName.equals("") ? wjo.optString(key) : ","+wjo.optString(key);
					}
					txtv_maptree_main.setText(mapName);
                }
                if(!jsonWhereOb.optString("whereMaptree_01_01").equals("")){
                	wjo = new JSONObject(jsonWhereOb.optString("whereMaptree_01_01"));
					Iterator<String> jsonItem=wjo.keys();
					while (jsonItem.hasNext()) {
						String key=jsonItem.next().toString();whereMaptree_01_01.put(key, wjo.optString(key));
					}
				}
                if(!jsonWhereOb.optString("whereMaptree_01_02").equals("")){
                	wjo = new JSONObject(jsonWhereOb.optString("whereMaptree_01_02"));
					Iterator<String> jsonItem=wjo.keys();
					while (jsonItem.hasNext()) {
						String key=jsonItem.next().toString();whereMaptree_01_02.put(key, wjo.optString(key));
					}
				}
                // The blocks run in a fixed order, so a later non-empty leaf map (01_03, 02_02,
                // 03_02) overrides the mode set earlier. saveWhere stores only the maps of one
                // mode, so normally one block applies.
                if(!jsonWhereOb.optString("whereMaptree_01_03").equals("")){
                	wjo = new JSONObject(jsonWhereOb.optString("whereMaptree_01_03"));
					Iterator<String> jsonItem=wjo.keys();
					while (jsonItem.hasNext()) {
						String key=jsonItem.next().toString();whereMaptree_01_03.put(key, wjo.optString(key));
					}
					maptree_type = "1";
                	txtv_maptree_main.setHint(R.string.txtv_select_maptree_01);
                    txt_maptree_01.setBackgroundResource(R.drawable.parttime_bg_in);
                    txt_maptree_02.setBackgroundResource(R.drawable.parttime_bg_out);
                    txt_maptree_03.setBackgroundResource(R.drawable.parttime_bg_out);
                    txt_maptree_04.setBackgroundResource(R.drawable.parttime_bg_out);
                    txt_maptree_01.setTextColor(getResources().getColor(R.color.def_background));
                    txt_maptree_02.setTextColor(getResources().getColor(R.color.gray_2));
                    txt_maptree_03.setTextColor(getResources().getColor(R.color.gray_2));
                    txt_maptree_04.setTextColor(getResources().getColor(R.color.gray_2));
                	if(whereMaptree_01_03.size() > 0){
                		String mapName = "";
                        for (Object key: whereMaptree_01_03.keySet()){
                        	mapName += mapName.equals("") ? whereMaptree_01_03.get(key.toString()) : ","+whereMaptree_01_03.get(key.toString());
                        }
        				txtv_maptree_main.setText(mapName);
                	}
				}
                if(!jsonWhereOb.optString("whereMaptree_02_01").equals("")){
                	wjo = new JSONObject(jsonWhereOb.optString("whereMaptree_02_01"));
					Iterator<String> jsonItem=wjo.keys();
					while (jsonItem.hasNext()) {
						String key=jsonItem.next().toString();whereMaptree_02_01.put(key, wjo.optString(key));
					}
				}
                if(!jsonWhereOb.optString("whereMaptree_02_02").equals("")){
                	wjo = new JSONObject(jsonWhereOb.optString("whereMaptree_02_02"));
					Iterator<String> jsonItem=wjo.keys();
					while (jsonItem.hasNext()) {
						String key=jsonItem.next().toString();whereMaptree_02_02.put(key, wjo.optString(key));
					}
					maptree_type = "2";
                	txtv_maptree_main.setHint(R.string.txtv_select_maptree_02);
                    txt_maptree_01.setBackgroundResource(R.drawable.parttime_bg_out);
                    txt_maptree_02.setBackgroundResource(R.drawable.parttime_bg_in);
                    txt_maptree_03.setBackgroundResource(R.drawable.parttime_bg_out);
                    txt_maptree_04.setBackgroundResource(R.drawable.parttime_bg_out);
                    txt_maptree_01.setTextColor(getResources().getColor(R.color.gray_2));
                    txt_maptree_02.setTextColor(getResources().getColor(R.color.def_background));
                    txt_maptree_03.setTextColor(getResources().getColor(R.color.gray_2));
                    txt_maptree_04.setTextColor(getResources().getColor(R.color.gray_2));
                	if(whereMaptree_02_02.size() > 0){
                		String mapName = "";
                        for (Object key: whereMaptree_02_02.keySet()){
                        	mapName += mapName.equals("") ? whereMaptree_02_02.get(key.toString()) : ","+whereMaptree_02_02.get(key.toString());
                        }
        				txtv_maptree_main.setText(mapName);
                	}
				}
                if(!jsonWhereOb.optString("whereMaptree_03_01").equals("")){
                	wjo = new JSONObject(jsonWhereOb.optString("whereMaptree_03_01"));
					Iterator<String> jsonItem=wjo.keys();
					while (jsonItem.hasNext()) {
						String key=jsonItem.next().toString();whereMaptree_03_01.put(key, wjo.optString(key));
					}
				}
                if(!jsonWhereOb.optString("whereMaptree_03_02").equals("")){
                	wjo = new JSONObject(jsonWhereOb.optString("whereMaptree_03_02"));
					Iterator<String> jsonItem=wjo.keys();
					while (jsonItem.hasNext()) {
						String key=jsonItem.next().toString();whereMaptree_03_02.put(key, wjo.optString(key));
					}
					maptree_type = "3";
                	txtv_maptree_main.setHint(R.string.txtv_select_maptree_03);
                    txt_maptree_03.setBackgroundResource(R.drawable.parttime_bg_in);
                    txt_maptree_02.setBackgroundResource(R.drawable.parttime_bg_out);
                    txt_maptree_01.setBackgroundResource(R.drawable.parttime_bg_out);
                    txt_maptree_04.setBackgroundResource(R.drawable.parttime_bg_out);
                    txt_maptree_03.setTextColor(getResources().getColor(R.color.def_background));
                    txt_maptree_02.setTextColor(getResources().getColor(R.color.gray_2));
                    txt_maptree_01.setTextColor(getResources().getColor(R.color.gray_2));
                    txt_maptree_04.setTextColor(getResources().getColor(R.color.gray_2));
                	if(whereMaptree_03_02.size() > 0){
                		String mapName = "";
                        for (Object key: whereMaptree_03_02.keySet()){
                        	mapName += mapName.equals("") ? whereMaptree_03_02.get(key.toString()) : ","+whereMaptree_03_02.get(key.toString());
                        }
        				txtv_maptree_main.setText(mapName);
                	}
				}
                // Restoring jobs writes both the codes and the names to preferences, so the search
                // below and later screens read the replayed jobs.
                if(!jsonWhereOb.optString("whereJobs").equals("")){
                    setPreferences("selected", "jobs", jsonWhereOb.optString("whereJobs"));
                    setPreferences("selected", "jobNames", jsonWhereOb.optString("whereJobNames"));
                    txtv_Sel.setText(jsonWhereOb.optString("whereJobNames"));
                }else{
                	txtv_Sel.setText("");
                }

                txt_maptree_01.setPadding(15, 15, 15, 15);
                txt_maptree_02.setPadding(15, 15, 15, 15);
                txt_maptree_03.setPadding(15, 15, 15, 15);
                txt_maptree_04.setPadding(15, 15, 15, 15);
            	txtv_hidden_maptree_type.setText(maptree_type);
            	// A missing keyword leaves edt_key_str at "", so the box is cleared rather than
            	// keeping old text.
            	if(!jsonWhereOb.optString("whereKeywords").equals(""))
            		edt_key_str = jsonWhereOb.optString("whereKeywords");
                edt_keyword.setText(edt_key_str);
            } catch (JSONException e) {e.printStackTrace();}
			// Runs the replayed search at once with the same location-key rules as goSearch, but
			// without a connection check, without the advanced keys and without saving history
			// again. It still runs if parsing threw, using whatever state was reset.
			String keyword = edt_keyword.getText().toString();
			Intent it = new Intent(getCont(), SearchResultPartMatch.class);
			Bundle bd = new Bundle();
			String whereContent = "";
			bd.putBoolean("is_parttime", true);
			bd.putInt("BACK_ACT", getLayout());
			if(maptree_type.equals("1")){
				if(whereMaptree_01_03.size() > 0){
					String keys = "";
					for (Object key: whereMaptree_01_03.keySet()){
						keys += keys.equals("") ? key.toString() : ","+key.toString();
						whereContent += whereContent.equals("") ? whereMaptree_01_03.get(key.toString()) : ","+whereMaptree_01_03.get(key.toString());
					}bd.putString("ca", keys);
				}else{
					bd.putString("ca", "");
					whereContent += "不分捷運";
				}
			}
			if(maptree_type.equals("2")){
				if(whereMaptree_02_02.size() > 0){
					String keys = "";
					for (Object key: whereMaptree_02_02.keySet()){
						keys += keys.equals("") ? key.toString() : ","+key.toString();
						whereContent += whereContent.equals("") ? whereMaptree_02_02.get(key.toString()) : ","+whereMaptree_02_02.get(key.toString());
					}bd.putString("cb", keys);
				}else{
					bd.putString("cb", "");
					whereContent += "不分商圈";
				}
			}
			if(maptree_type.equals("3")){
				if(whereMaptree_03_02.size() > 0){
					String keys = "";
					for (Object key: whereMaptree_03_02.keySet()){
						keys += keys.equals("") ? key.toString() : ","+key.toString();
						whereContent += whereContent.equals("") ? whereMaptree_03_02.get(key.toString()) : ","+whereMaptree_03_02.get(key.toString());
					}bd.putString("cc", keys);
				}else{
					bd.putString("cc", "");
					whereContent += "不分學校";
				}
			}
			if(maptree_type.equals("4")){
				if(whereLoc_02.size() > 0){
					String keys = "";
					for (Object key: whereLoc_02.keySet()){
						// Cut as goSearch cuts it: "1234567001" goes as "1234567".
						String k = key.toString().length() == 10 && key.toString().substring(7).equals("001") ? key.toString().substring(0,7) : key.toString();
						keys += keys.equals("") ? k : ","+k;
						whereContent += whereContent.equals("") ? whereLoc_02.get(key.toString()) : ","+whereLoc_02.get(key.toString());
					}bd.putString("cd", keys);
				}else{
					bd.putString("cd", "");
					whereContent += "不分地區";
				}
			}
			String jobs = getPreferencesString("selected", "jobs");
			if(!jobs.equals("")){
				bd.putString("ab", jobs);
				whereContent += whereContent.equals("") ? getPreferencesString("selected", "jobNames") : ","+getPreferencesString("selected", "jobNames");
			}else{
				bd.putString("ab", "");
				whereContent += ",不分職缺";
			}
			bd.putString("ad", keyword);
			// Appends the keyword with a comma only when one exists; here "ad" is the only keyword
			// extra.
			whereContent += keyword.equals("") ? "" : ","+keyword;
			bd.putString("search", whereContent);
			it.putExtras(bd);
			startActivityForResult(it, 0);
			pageChange(2);
        }
    };

	/**
	 * Builds a listener for the advanced picker at index tmp. This screen finishes after launching
	 * it, so the location maps and keyword are packed into the extras.
	 */
	private OnClickListener getListener(final int tmp, final CharSequence keyType) {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bd = new Bundle();
				bd.putInt("rsType", tmp);
				bd.putString("searchType", "parttime");
				bd.putInt("level", 1);
				bd.putString("KEYTYPE", String.valueOf(keyType));
				bd.putString("sel_name", "");
				bd.putBoolean("search_up", search_up);
				bd.putInt("BACK_ACT", getLayout());
				bd.putSerializable("whereLoc_01", whereLoc_01);
				bd.putSerializable("whereLoc_02", whereLoc_02);
				keyWord = edt_keyword.getText().toString();
				bd.putString("keyword", keyWord);
				keyWord = edt_keyword.getText().toString();
				// putExtras merges into the same Intent object held in intent[tmp], so repeated
				// clicks reuse and overwrite one intent's extras.
				intent[tmp].putExtras(bd);
				startActivity(intent[tmp]);
				// finish() then pageChange(8): this activity ends, and only extras carry state
				// onward.
				finish();
				pageChange(8);
			}
		};
	}
    
    /**
     * Runs on a worker thread (from onCreate). It requests the text ads, sizing them by screen
     * width, and notifies the handler only on a non-null result, so a failed request leaves the ad
     * row as the layout defines it.
     */
    private void GetAidFees6(){        // 廣告aid
        int widthPixels = getCont().getResources().getDisplayMetrics().widthPixels;

        HashMap<String, String> ma = new HashMap<String, String>();
        ma.put("module", "textBanner");
        ma.put("action", "getAidFees_7");
        ma.put("flag", "2");
        ma.put("width", String.valueOf(widthPixels));
        jsonObject_AppAd = ok_http(ma);
        if(jsonObject_AppAd != null)
            handlerGetAidFees6.sendEmptyMessage(0);
    }

    /**
     * Returns a span whose click picks a destination by priority: store (isGooglePlay), then an
     * in-app screen (isToApp, chosen by className), then a URL. Store and in-app clicks start only
     * after addAidClick finishes; URL clicks open at once without recording.
     */
    public ClickableSpan setSpanClick(final boolean isGooglePlay, final boolean isJobDetail, final boolean isToApp,final String target,final String a_id,final String keyId,final String className,final String market_id,final String adUrl){
        return new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // aidIntent is a shared field, so the latest click's intent is the one
                // handlerAddAidClick starts.
                aidIntent = new Intent();
                // isGooglePlay is checked first, so it wins even when isToApp is also true.
                if(isGooglePlay){
                    aidIntent = new Intent(Intent.ACTION_VIEW);
                    aidIntent.setData(Uri.parse("market://details?id="+market_id));
                    addAidClickThread(a_id,1);
                }
                else if(isToApp){
                    // A className outside the four handled values leaves an empty intent and
                    // starts nothing, and no click is recorded.
                    if(className.equals("News")){
                        aidIntent = new Intent(getCont(), News2.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("BACK_ACT", getLayout());
                        aidIntent.putExtras(mBundle);
                        addAidClickThread(a_id,2);
                    } else if(className.equals("jobDetail")){
                        aidIntent = new Intent(getCont(), JobDetail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("jobKey", keyId);
                        mBundle.putInt("BACK_ACT", getLayout());
                        aidIntent.putExtras(mBundle);
                        addAidClickThread(a_id,2);
                    }else if(className.equals("compDetail")){
                        aidIntent = new Intent(getCont(), CompDetail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("comp_id", keyId);
                        mBundle.putInt("BACK_ACT", getLayout());
                        aidIntent.putExtras(mBundle);
                        addAidClickThread(a_id,2);
                    } else if(className.equals("resumeCenter")) {
                        // The resume screen needs a login; without one reLogin_Ad_ResumeCenter is
                        // called and no click is recorded. keyId is passed as "comp_id" here, just
                        // as for compDetail.
                        if(chkLogin()){
                            aidIntent = new Intent(getCont(), ResumeCenter.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putString("comp_id", keyId);
                            mBundle.putInt("BACK_ACT", getLayout());
                            aidIntent.putExtras(mBundle);
                            addAidClickThread(a_id,2);
                        } else
                            reLogin_Ad_ResumeCenter();
                    }
                }else{
                    // target "2" hands adUrl to an external viewer via ACTION_VIEW; any other
                    // target opens it inside AdView.
                    if(target.equals("2")){
                        aidIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl));
                        startActivity(aidIntent);
                        pageChange(2);
                    }else{
                        aidIntent = new Intent();
                        aidIntent.setClass(Parttime.this, AdView.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("BACK_ACT", getLayout());
                        mBundle.putString("adUrl", adUrl);
                        aidIntent.putExtras(mBundle);
                        startActivity(aidIntent);
                        pageChange(2);
                    }
                }
            }
        };
    }

    /**
     * Sends the click record off the main thread, then posts what = i so the main thread starts
     * aidIntent only after the request returns.
     */
    private void addAidClickThread(final String a_id, final int i){
        new Thread(){
            public void run() {
                addAidClick(a_id);
                Message msg = new Message();
                msg.what = i;
                handlerAddAidClick.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Reports the click for a_id; the response from ok_http is not read.
     */
    private void addAidClick(String a_id){
        HashMap<String, String> ma = new HashMap<String, String>();
        ma.put("module", "textBanner");
        ma.put("action", "addAidClick");
        ma.put("a_id", String.valueOf(a_id));
        ok_http(ma);
    }

    /**
     * Opens the job picker. With no jobs it opens PartJob_milti; if the "isSelAll" preference is
     * "true", or any picked job ID is outside a fixed set, it opens JobSel_multi; otherwise it
     * opens PartJob_milti.
     */
    private OnClickListener getSelListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                String jobs = getPreferencesString("selected", "jobs");
                String isSelAll = getPreferencesString("parttime", "isSelAll");
                Intent intent = new Intent(getCont(), PartJob_milti.class);
                Bundle bd = new Bundle();
                // The intent built above already points at PartJob_milti; branches replace it only
                // when another picker is chosen.
                if (jobs.equals(""))  {//未選職缺
                    intent = new Intent(getCont(), PartJob_milti.class);
                }else{//已選至少一個以上職缺
                    if (isSelAll.equals("true")) {//已選所有職缺
                        intent = new Intent(getCont(), JobSel_multi.class);
                    } else {
                        // Stored job IDs are "/"-separated. For example, "X/Y" is checked ID by
                        // ID, and the first ID not in the fixed set switches to JobSel_multi and
                        // stops the loop.
                        String[] jobArys = jobs.split("/");
                        for (String jobId : jobArys) {
                            if (!(jobId.equals("2022001010") ||
                                jobId.equals("2025002001") ||
                                jobId.equals("2025002002") ||
                                jobId.equals("2025003007") ||
                                jobId.equals("2027003003") ||
                                jobId.equals("2030002007") ||
                                jobId.equals("2031001010") ||
                                jobId.equals("2035002013") ||
                                jobId.equals("2037002005") ||
                                jobId.equals("2040001001") ||
                                jobId.equals("2040003009") ||
                                jobId.equals("2041001001") ||
                                jobId.equals("2041001006") ||
                                jobId.equals("2041001006") ||
                                jobId.equals("2041001008"))){
                            	intent = new Intent(getCont(), JobSel_multi.class);
                                break;
                            }
                        }
                    }
                }
                // "jobs_" flags whether any job is picked: "0" for none, "1" otherwise.
                if(getPreferencesString("selected", "jobs").equals(""))
                	bd.putString("jobs_", "0");
                else
                	bd.putString("jobs_", "1");
                // Parttime.this.jobs is the onCreate snapshot, not the local variable read at
                // click time.
                bd.putString("jobs", Parttime.this.jobs);
                bd.putString("jobNames", jobNames);
                bd.putInt("level", 1);
				bd.putString("searchType", "job");
				bd.putString("KEYTYPE", "job");
				bd.putBoolean("is_parttime", true);
				bd.putString("sel_name", "");
				bd.putString("maptree_type", maptree_type);
				bd.putString("keyword", edt_keyword.getText().toString());
				bd.putInt("BACK_ACT", getLayout());
				bd.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
				bd.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
				bd.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
				bd.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
				bd.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
				bd.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
				bd.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
				bd.putSerializable("whereLoc_01", whereLoc_01);
				bd.putSerializable("whereLoc_02", whereLoc_02);
                intent.putExtras(bd);
                startActivity(intent);
                finish();
                pageChange(8);
            }
        };
    }

    /**
     * Opens the location picker for the mode shown in the hidden type text: "4" goes to
     * LocSel_multi_new, while "1", "2" and "3" go to Maptree with a matching title. All nine maps
     * travel as extras because this activity finishes.
     */
    private OnClickListener getMaptreeListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bd = new Bundle();
				// getText() returns a CharSequence, and the comparison holds only when it equals
				// the String "4".
				if(txtv_hidden_maptree_type.getText().equals("4")){
					Intent intent = new Intent(getCont(), LocSel_multi_new.class);
					Bundle bunx = new Bundle();
					bunx.putString("maptree_type", "4");
					bunx.putString("title", "地區");
					bunx.putInt("level", 1);
					bunx.putBoolean("is_parttime", true);
					bunx.putString("keyword", edt_keyword.getText().toString());
					bunx.putString("sel_name", "");
					bunx.putInt("BACK_ACT", getLayout());
					bunx.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
					bunx.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
					bunx.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
					bunx.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
					bunx.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
					bunx.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
					bunx.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
					bunx.putSerializable("whereLoc_01", whereLoc_01);
					bunx.putSerializable("whereLoc_02", whereLoc_02);
	                intent.putExtras(bunx);
	                startActivity(intent);
	                finish();
	                pageChange(8);
				}else{
					if(txtv_hidden_maptree_type.getText().equals("1")){
						bd.putString("maptree_type", "1");
						bd.putString("title", "捷運");
					}if(txtv_hidden_maptree_type.getText().equals("2")){
						bd.putString("maptree_type", "2");
						bd.putString("title", "商圈");
					}if(txtv_hidden_maptree_type.getText().equals("3")){
						bd.putString("maptree_type", "3");
						bd.putString("title", "學校");
					}if(whereMaptree_01_01 == null)
						whereMaptree_01_01 = new HashMap<String, String>();
					// Together with the check above, these turn any null map into an empty one
					// before it goes into the extras, so the picker never receives null for a key.
					if(whereMaptree_01_02 == null)
						whereMaptree_01_02 = new HashMap<String, String>();
					if(whereMaptree_01_03 == null)
						whereMaptree_01_03 = new HashMap<String, String>();
					if(whereMaptree_02_01 == null)
						whereMaptree_02_01 = new HashMap<String, String>();
					if(whereMaptree_02_02 == null)
						whereMaptree_02_02 = new HashMap<String, String>();
					if(whereMaptree_03_01 == null)
						whereMaptree_03_01 = new HashMap<String, String>();
					if(whereMaptree_03_02 == null)
						whereMaptree_03_02 = new HashMap<String, String>();
					if(whereLoc_01 == null)
						whereLoc_01 = new HashMap<String, String>();
					if(whereLoc_02 == null)
						whereLoc_02 = new HashMap<String, String>();
	                // Sets the "maptree"/"def" preference to "0" before Maptree opens.
	                setPreferences("maptree", "def", "0");
	                Intent intent = new Intent(getCont(), Maptree.class);
					bd.putInt("level", 1);
					bd.putString("sel_name", "");
					bd.putInt("BACK_ACT", getLayout());
					bd.putString("keyword", edt_keyword.getText().toString());
					bd.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
					bd.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
					bd.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
					bd.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
					bd.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
					bd.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
					bd.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
					bd.putSerializable("whereLoc_01", whereLoc_01);
					bd.putSerializable("whereLoc_02", whereLoc_02);
	                intent.putExtras(bd);
	                startActivity(intent);
	                finish();
	                pageChange(8);
				}
			}
		};
    }

    /**
     * Prepends the current search to the history file. The new entry is stored under key "1", and
     * old entries are renumbered from "2". Nothing is written when no map has entries and both the
     * keyword and the job field are empty.
     */
    private void saveWhere(){
    	String his = getFileLocalhost("searchHistoryParttime.json");
    	JSONObject historyObjects = new JSONObject();
		JSONObject whereObjects = new JSONObject();
		try {
			// intSort is the old entry count plus one, so with 3 stored entries the new one gets
			// sort "4"; setSearchHistory orders rows by it.
			int intSort = his.equals("") ? 1 : (new JSONObject(his)).length()+1;
			// A search is worth saving if any filter map has entries or the keyword or job field
			// has text.
			if((whereMaptree_01_01 != null && whereMaptree_01_01.size() != 0) || (whereMaptree_01_02 != null && whereMaptree_01_02.size() != 0) || (whereMaptree_01_03 != null && whereMaptree_01_03.size() != 0) ||
			   (whereMaptree_02_01 != null && whereMaptree_02_01.size() != 0) || (whereMaptree_02_02 != null && whereMaptree_02_02.size() != 0) || (whereMaptree_03_01 != null && whereMaptree_03_01.size() != 0) ||
			   (whereMaptree_03_02 != null && whereMaptree_03_02.size() != 0) || (whereLoc_01 != null && whereLoc_01.size() != 0) || (whereLoc_02 != null && whereLoc_02.size() != 0) ||
			   !edt_keyword.getText().toString().equals("") || !txtv_Sel.getText().toString().equals("")){
			   // Only the maps of the active mode are stored; onItemSel relies on this to infer
			   // the mode from which leaf map is present.
			   if(maptree_type.equals("1"))
                   whereObjects.put("whereMaptree_01_01", whereToJson(whereMaptree_01_01));
			   if(maptree_type.equals("1"))
				   whereObjects.put("whereMaptree_01_02", whereToJson(whereMaptree_01_02));
			   if(maptree_type.equals("1"))
				   whereObjects.put("whereMaptree_01_03", whereToJson(whereMaptree_01_03));
			   if(maptree_type.equals("2"))
				   whereObjects.put("whereMaptree_02_01", whereToJson(whereMaptree_02_01));
			   if(maptree_type.equals("2"))
				   whereObjects.put("whereMaptree_02_02", whereToJson(whereMaptree_02_02));
			   if(maptree_type.equals("3"))
				   whereObjects.put("whereMaptree_03_01", whereToJson(whereMaptree_03_01));
			   if(maptree_type.equals("3"))
				   whereObjects.put("whereMaptree_03_02", whereToJson(whereMaptree_03_02));
			   if(maptree_type.equals("4"))
				   whereObjects.put("whereLoc_01", whereToJson(whereLoc_01));
			   if(maptree_type.equals("4"))
				   whereObjects.put("whereLoc_02", whereToJson(whereLoc_02));
				
				whereObjects.put("whereJobs", getPreferencesString("selected", "jobs"));
				whereObjects.put("whereJobNames", getPreferencesString("selected", "jobNames"));
				whereObjects.put("whereKeywords", edt_keyword.getText().toString());
				whereObjects.put("sort", String.valueOf(intSort));
				
				// Each entry is stored as a JSON string inside the outer object, not as a nested
				// object, so readers parse it a second time.
				historyObjects.put("1", whereObjects.toString());
			}else return;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if(!his.equals("")) {
			JSONObject jso;
			try {
				String[] ja = null;
				jso = new JSONObject(his);
				Iterator<String> items=jso.keys();    	    	        	        	
	        	int max_count = 50;
	        	// count starts at 1 for the new entry and grows with each old one copied; copying
	        	// stops once count reaches 50, so at most 49 old entries are kept plus the new
	        	// one.
	        	int count = 1;
	        	int i = 0;
	        	ja = new String[jso.length()];
				while (items.hasNext()) {
					String key=items.next().toString();
					ja[i] = jso.getString(key);
					i += 1;
				}
				// 舊紀錄接在新紀錄之後，最多保留 50 筆
				for(i=0;i<ja.length;i++){
					historyObjects.put(String.valueOf(i+2), ja[i]);
					count += 1;
					if(count >= max_count)
						break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The whole file is rewritten each time; if reading old history threw, only the entries
		// put so far are written.
		saveFileLocalhost("searchHistoryParttime.json", historyObjects.toString());
    }
    
    /**
     * Converts a code → name map into a JSON object string. Null or empty maps give "", which
     * readers treat as absent through their optString(...).equals("") checks.
     */
    private String whereToJson(HashMap<String, String> hm){
    	JSONObject jso = new JSONObject();
    	if(hm != null && hm.size() != 0){
    		if(hm.size() > 0){
    			for (Object key: hm.keySet()){
    				try {
						jso.put(key.toString(), hm.get(key));
					} catch (JSONException e) {e.printStackTrace();}
    			}
    		}
    	}else
    		return "";
    	return jso.toString();
    }
    
    /**
     * Rebuilds the history list from the file. Each entry gets a title of comma-joined location
     * names, job names and keyword, duplicate titles are skipped, at most 5 rows are kept, and
     * rows are ordered by "sort". With no file text it returns at once and leaves the list as it
     * was.
     */
    private void setSearchHistory(){
    	items = new ArrayList<Map<String, String>>();
        String json = getFileLocalhost("searchHistoryParttime.json");
        if(json.equals(""))
        	return;
		JSONObject jso;
		try {
			jso = new JSONObject(json);
			if (jso.length() > 0) {
				Iterator items1 = jso.keys();
				while (items1.hasNext()) {
					String key = items1.next().toString();
					// Entries are stored as strings, so each is parsed again; malformed JSON
					// throws and stops the whole rebuild.
					JSONObject jsowhere = new JSONObject(jso.optString(key));
					Map<String, String> item = new HashMap<String, String>();
					item.put("key", String.valueOf(key));
					item.put("item", jso.optString(key));
					
					// The title parts follow a fixed order: whereLoc_02, then the three maptree
					// leaf maps, then job names, then the keyword. For example, location "A", job
					// "J" and keyword "K" give "A,J,K".
					boolean onlyOne = true;StringBuilder sb = new StringBuilder();
					if(onlyOne && !jsowhere.optString("whereLoc_02").equals("")){
						JSONObject wjo = new JSONObject(jsowhere.optString("whereLoc_02"));
						Iterator<String> jsonItem=wjo.keys();
						while (jsonItem.hasNext()) {
							String mkey=jsonItem.next().toString();
							if(!sb.toString().equals("")){sb.append(",");sb.append(wjo.optString(mkey));}else {sb.append(wjo.optString(mkey));}
						}
					}
					if(onlyOne && !jsowhere.optString("whereMaptree_01_03").equals("")){
						JSONObject wjo = new JSONObject(jsowhere.optString("whereMaptree_01_03"));
						Iterator<String> jsonItem=wjo.keys();
						while (jsonItem.hasNext()) {
							String mkey=jsonItem.next().toString();
							if(!sb.toString().equals("")){sb.append(",");sb.append(wjo.optString(mkey));}else {sb.append(wjo.optString(mkey));}
						}
					}
					if(onlyOne && !jsowhere.optString("whereMaptree_02_02").equals("")){
						JSONObject wjo = new JSONObject(jsowhere.optString("whereMaptree_02_02"));
						Iterator<String> jsonItem=wjo.keys();
						while (jsonItem.hasNext()) {
							String mkey=jsonItem.next().toString();
							if(!sb.toString().equals("")){sb.append(",");sb.append(wjo.optString(mkey));}else {sb.append(wjo.optString(mkey));}
						}
					}
					if(onlyOne && !jsowhere.optString("whereMaptree_03_02").equals("")){
						JSONObject wjo = new JSONObject(jsowhere.optString("whereMaptree_03_02"));
						Iterator<String> jsonItem=wjo.keys();
						while (jsonItem.hasNext()) {
							String mkey=jsonItem.next().toString();
							if(!sb.toString().equals("")){sb.append(",");sb.append(wjo.optString(mkey));}else {sb.append(wjo.optString(mkey));}
						}
					}
					if(onlyOne && !jsowhere.optString("whereJobNames").equals("")){
						// Job names are split on "," and rejoined with ",", so they join the title
						// unchanged apart from how empty pieces are handled.
						String[] sa = jsowhere.optString("whereJobNames").split(",");
						for(int i=0;i<sa.length;i++){
							if(!sb.toString().equals("")){sb.append(",");sb.append(sa[i]);}else {sb.append(sa[i]);}
						}
					}
					if(onlyOne && !jsowhere.optString("whereKeywords").equals("")){
						if(!sb.toString().equals("")){sb.append(",");sb.append(jsowhere.optString("whereKeywords"));}else {sb.append(jsowhere.optString("whereKeywords"));}
					}
					
					// Reset to true, then cleared if an earlier row already has the same title, so
					// identical searches appear once, the first one read.
					onlyOne = true;
		            for (Map<String, String> itemUnique : items) {
		            	if(String.valueOf(itemUnique.get("title")).toString().equals(sb.toString())){
		            		onlyOne = false;
		            		break;
		            	}
		            }
					
					// The check comes before adding, so once 5 rows exist the loop ends and the
					// list never holds more than 5.
					if(items.size() >= 5)
						break;
					item.put("title", sb.toString());
					item.put("sort", jsowhere.optString("sort"));
					if(onlyOne)
						items.add(item);
				}if(items.size() == 0)
					return;
				
				//排序start
				items = jsonSort(items, "sort", 1);
				//排序end
				
				Iterator<Map<String, String>> itemNames = items.iterator();
				// iKeys is filled from the sorted list, keeping its order the same as the adapter
				// rows that onItemSel indexes.
				iKeys = new String[items.size()];
				int itemIndex = 0;
				while (itemNames.hasNext()) {
					Map<String, String> itemNO = itemNames.next();
					iKeys[itemIndex] = itemNO.get("item");
					itemIndex = itemIndex + 1;
				}
		        // Columns "key", "sort" and "title" go to the three text views of
		        // item_search_history; "item" stays in the map only for iKeys.
		        adap = new SearchHistoryAdapter(this,items,R.layout.item_search_history,new String[] { "key","sort", "title" }, new int[] { R.id.txtv_search_history_key,R.id.txtv_search_history_sort, R.id.txtv_search_history_title });
		        listV_search_history.setVisibility(View.INVISIBLE);
		        listV_search_history.setAdapter(adap);
		        listV_search_history.setTextFilterEnabled(true);
		        listV_search_history.setOnItemClickListener(onItemSel);
		        listV_search_history.setVisibility(View.VISIBLE);
			} else {
				listV_search_history.setVisibility(View.INVISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

	@Override
	protected void onResume() {
		super.onResume();
		edt_keyword.clearFocus();
		// Rebuilt on every resume, so a search saved by goSearch shows when the user returns from
		// the results screen.
		setSearchHistory();
	}
}
