/*
 * Restyles each row after SimpleAdapter has bound it from its map, in a mode chosen by the
 * constructor. In READ mode the first text line is coloured by whether the row's key value occurs
 * in the history string. READ_ITEM does the same and also sets a star, a coloured date label and a
 * highlight, or, for rows flagged as ads, shows a screen-wide image that is downloaded in the
 * background and cached by URL. MULTI_SELET_CHK writes a selected-count label. Row values are read
 * back by parsing each map's toString text with getItemValue, and resetRow puts recycled READ_ITEM
 * views back to their first-seen state before they are styled.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.com.ixralor.R;

public class MySimpleAdapter extends SimpleAdapter {
    /**
     * Mode from TYPE; the five-argument constructor leaves it at 0, which makes getView keep only
     * the base binding.
     */
    private int type = 0;
    /**
     * Map key whose value sets the date-label colour in READ_ITEM rows.
     */
    private String column = "";
    
    /**
     * Collected ids held as one string. READ_ITEM tests each row's hidden id against it with
     * indexOf, so that mode needs it non-null; only the ten-argument constructor sets it.
     */
    public String ids;
    private String itemKey = "id";
    /**
     * Read record searched with contains; an empty string turns read colouring off.
     */
    private String history = "";

    /**
     * When false, the multi-select label leaves out the count.
     */
    private boolean isAll = true;

    public interface TYPE {
    	public int READ = 1;
    	public int READ_ITEM = 2;
    	public int ASSIGN = 3;
    	public int MULTI_SELET_CHK = 4;
    }

    private String status = "";
    private Context context;
    
    /**
     * One flag per data position, filled with false by init; READ_ITEM sets a position to true
     * once it is drawn as read, and getView never sets one back.
     */
    public HashMap<Integer,Boolean> checkstate;
	private List<Map<String, String>> itemLists = null;
	public CheckedTextView[] ctvs;

	private int itemR = 0;
	
	private String[] sel_keys = new String[10];
	private String[] sel_keys_c = new String[10];
	

    /**
     * Null whenever nothing is selected, so getView can skip the multi-select branch with one
     * check.
     */
    private String[] selected = null;
	private boolean chgBgColor = false;
	private String[] keys;
    

    /**
     * Type stays 0 and no context is kept, so rows get only the base binding.
     */
    public MySimpleAdapter(Context context, List<Map<String, String>> data,
            int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        pic_list = new HashMap<String,Bitmap>();
    }
    /**
     * @param itemR itemResource
     * @param string 狀態
     */
    public MySimpleAdapter(Context context, List<Map<String, String>> data,
            int resource, String[] from, int[] to,int itemR,String string) {
        super(context, data, resource, from, to);
        pic_list = new HashMap<String,Bitmap>();
        // The ASSIGN branch of getView changes nothing beyond the base binding.
        type = MySimpleAdapter.TYPE.ASSIGN;
        this.itemR = itemR;
        status = string;
    }
    
    /**
     * 未讀訊息
     * @param history 已讀紀錄
     * @param collect 已收藏項目的 id
     */
    public MySimpleAdapter(Context context, List<Map<String, String>> data,
            int resource, String[] from, int[] to, int type, String column,
            String itemKey, String history, String collect) {
        super(context, data, resource, from, to);
        this.ids = collect;
        pic_list = new HashMap<String,Bitmap>();
        this.context = context;
        this.type = type;
        this.itemKey = itemKey;
        this.column = column;
        this.history = history;
        this.itemLists = data;
        
        // init reads itemLists, so that field is assigned before the call.
        init();
    }
    
    /**
     * 多選，標示已選擇的項目
     * @param selectedArray 已選擇的項目
     */
    public MySimpleAdapter(Context context, List<Map<String, String>> data,String[] keys,
            int resource, String[] from, int[] to, String[] selectedArray,
            String itemKey, boolean chgBgColor) {
        super(context, data, resource, from, to);
        this.keys = keys;
        this.type = MySimpleAdapter.TYPE.MULTI_SELET_CHK;
        this.itemKey = itemKey;
        // Only the first element is tested for emptiness, so {""} counts as no selection but {"a",
        // ""} does not.
        this.selected = (selectedArray == null || selectedArray.length == 0 || "".equals(selectedArray[0])) ? null : selectedArray;
        
        this.chgBgColor = chgBgColor;
        this.itemLists = data;
        
        init();
    }
    /**
     * 多選顯示＂已選擇 N 項＂提示
     * @param selectedArray 已選擇的項目
     * @param isAll 為 false 時不顯示項數
     */
    public MySimpleAdapter(Context context, List<Map<String, String>> data,String[] keys,
            int resource, String[] from, int[] to, String[] selectedArray,
            String itemKey, boolean chgBgColor,  boolean isAll) {
        super(context, data, resource, from, to);
        this.keys = keys;
        this.type = MySimpleAdapter.TYPE.MULTI_SELET_CHK;
        this.itemKey = itemKey;
        this.selected = (selectedArray == null || selectedArray.length == 0 || "".equals(selectedArray[0])) ? null : selectedArray;
        
        this.chgBgColor = chgBgColor;
        this.itemLists = data;
        this.isAll = isAll;
        
        init();
    }
 
    /**
     * Rebuilds checkstate with one false entry per data row; itemLists must already be set.
     */
    public void init(){
        checkstate = new HashMap<Integer,Boolean>();
        for(int i = 0; i < itemLists.size();i++){
          checkstate.put(i, false);
        }
    }
    
    /**
     * Downloaded ad images keyed by URL, so a row scrolled back into view is drawn without another
     * request.
     */
    public HashMap<String,Bitmap> pic_list;

    // Padding, size, background and icon/text visibility of a READ_ITEM row as inflated, taken
    // from the first row view before it is styled, so a recycled view can be put back to them.
    private int[] rowPadding;
    private int[] rowSize;
    private Drawable.ConstantState rowBackground;
    private int[] rowVisibility;

    /**
     * The first call only records the row's padding, size, background and the visibility of the
     * urgent icon and txtv_c3, on the assumption that the view is not styled yet. Later calls
     * write those values back, so removed padding, a fixed size, a highlight or swapped visibility
     * left by an earlier row do not carry over. It must run before getView styles the row.
     */
    private void resetRow(View view, LinearLayout row) {
        View urgent = view.findViewById(R.id.img_urgent);
        View txtc3 = view.findViewById(R.id.txtv_c3);
        if (rowPadding == null) {
            ViewGroup.LayoutParams lp = row.getLayoutParams();
            Drawable bg = row.getBackground();
            rowPadding = new int[]{row.getPaddingLeft(), row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom()};
            rowSize = lp == null ? null : new int[]{lp.width, lp.height};
            // Keeping the constant state lets each restore build a fresh drawable rather than
            // share one instance between rows.
            rowBackground = bg == null ? null : bg.getConstantState();
            rowVisibility = new int[]{urgent.getVisibility(), txtc3.getVisibility()};
            return;
        }
        row.setPadding(rowPadding[0], rowPadding[1], rowPadding[2], rowPadding[3]);
        if (rowSize != null) {
            // Undoes the screen-sized params set on ad rows.
            row.setLayoutParams(new AbsListView.LayoutParams(rowSize[0], rowSize[1]));
        }
        row.setBackgroundDrawable(rowBackground == null ? null : rowBackground.newDrawable());
        urgent.setVisibility(rowVisibility[0]);
        txtc3.setVisibility(rowVisibility[1]);
    }
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent){

		View view = super.getView(position, convertView, parent);

		// getItem returns the row's map, and its text form is parsed for the itemKey value.
		String itemValue = getItemValue(getItem(position).toString(),itemKey);
		

		if(type > 0){
			TextView tv = (TextView) view.findViewById(R.id.txtv_row1);

			switch(type){
			case TYPE.READ:
				// This is a substring test: with history "12,345", an item value "34" also counts
				// as read.
				if(!"".equals(history) && history.length() > 0){
					if(history.contains(itemValue)){
						tv.setTextColor(context.getResources().getColor(R.color.read_before));
					}else{
						tv.setTextColor(context.getResources().getColor(R.color.not_read_before));
					}
				}
				break;
			case TYPE.READ_ITEM:
				TextView itemId = (TextView) view.findViewById(R.id.hideId);
				// A row is an ad row only when its hidden field reads exactly "1".
				Boolean isFees = (((TextView) view.findViewById(R.id.txt_hidd_isfees)).getText().toString()).equals("1") ? true : false;
				LinearLayout linear_main = (LinearLayout) view.findViewById(R.id.linear_main);
				LinearLayout linear_content = (LinearLayout) view.findViewById(R.id.linear_content);
				// Runs before any styling, so state a previous row left in a recycled view is
				// undone first.
				resetRow(view, linear_main);
				
				ImageView collect = (ImageView) view.findViewById(R.id.c_icon);
				ImageView fees = (ImageView) view.findViewById(R.id.fees);
				
				if(!isFees)
				{
					ImageView readStar = (ImageView) view.findViewById(R.id.img_readStar);
					ImageView urgent = (ImageView) view.findViewById(R.id.img_urgent);
					TextView txtc3 = (TextView) view.findViewById(R.id.txtv_c3);
					String txtValue = getItemValue(getItem(position).toString(),column);
					String superPriority = getItemValue(getItem(position).toString(),"sort_by");
					if(ids.indexOf(itemId.getText().toString()) >= 0){
						collect.setImageDrawable(context.getResources().getDrawable(R.drawable.c_star_y)); 
					}else{
						collect.setImageDrawable(context.getResources().getDrawable(R.drawable.c_star)); 
					}
					
					// Each label picks a txtc3 colour; "急徵" replaces the label with the urgent
					// icon, and a value printed as "null" empties it.
					if("新".equals(txtValue)){
						txtc3.setTextColor(context.getResources().getColor(R.color.text_orange_pinkish));					 
					}else if("今日".equals(txtValue)){
						txtc3.setTextColor(context.getResources().getColor(R.color.text_orange_pinkish));
					}else if("昨日".equals(txtValue)){
						txtc3.setTextColor(context.getResources().getColor(R.color.text_blue_water));
					}else if("急徵".equals(txtValue)){
						txtc3.setText("");
						urgent.setVisibility(View.VISIBLE);
						txtc3.setVisibility(View.GONE);
					} else if("null".equals(txtValue)){
						txtc3.setText("");
					}else{
						txtc3.setTextColor(context.getResources().getColor(R.color.orange));
					}
					
					// A sort_by value of "10" gets the highlight; other rows keep the background
					// resetRow restored.
					if(superPriority.equals("10")){
						linear_main.setBackgroundColor(context.getResources().getColor(R.color.highlight));
					}
					
					if(!"".equals(history) && history.length() > 0){
						if(history.contains(itemValue)){
							tv.setTextColor(context.getResources().getColor(R.color.read_before));
							// The read mark in checkstate stays even if this position is later
							// drawn differently.
							checkstate.put(position, true);
						}else{							
							tv.setTextColor(context.getResources().getColor(R.color.not_read_before));
						}
					}
					
					fees.setVisibility(View.GONE);
					// With the tag cleared, a download still running for this view skips it when
					// it finishes.
					fees.setTag(null);
					linear_content.setVisibility(View.VISIBLE);
				}
				else
				{
					String adImageURL = getItemValue(getItem(position).toString(),"adImageURL");
					
					linear_main.setPadding(0, 0, 0, 0);
					// The tag records which URL this view wants now, because the view may be
					// recycled before the download ends.
					fees.setTag(adImageURL);
					if(pic_list.get(adImageURL)==null)
					{
						// Each cache miss starts its own task, so a URL can be requested again
						// until the first result is cached.
						AsyncTask<String, Void, Bitmap> task = new AsyncTask<String, Void, Bitmap>(){
    					String pic_path_tmp = "";
       					@Override
    					protected Bitmap doInBackground(String... pic_path) {
       						
    						pic_path_tmp = pic_path[0];
    						try {
    							// Any network or decode exception is printed and turned into null.
    							return getPic_Bitmap(pic_path[0]);	//取圖片
    						} catch (Exception e) {
    							e.printStackTrace();
    						}
    						return null;
    					}
    	
    					@Override
    					protected void onPostExecute(Bitmap result) {
    						super.onPostExecute(result);
    						// 取圖失敗時不更新畫面
    						if(result == null){
    							return;
    						}
    						// Cached before the tag check, so other rows with this URL benefit
    						// even if this view has moved on.
    						pic_list.put(adImageURL, result);
    						// The view may now show another row; then only the cache is updated.
    						if(!adImageURL.equals(fees.getTag())){
    							return;
    						}
    						int phoneWidth = context.getResources().getDisplayMetrics().widthPixels;
    						// Keeps the image's aspect ratio at full screen width.
    						int phoneHeight = scaleRatioHeight(result,phoneWidth);
    						BitmapDrawable drawable = new BitmapDrawable(result);
    						fees.setMaxWidth(phoneWidth);
    						fees.setMaxHeight(phoneHeight);
    						fees.setMinimumWidth(phoneWidth);
    						fees.setMinimumHeight(phoneHeight);
    						fees.setImageDrawable(drawable);
    						linear_main.setLayoutParams(new AbsListView.LayoutParams(phoneWidth, phoneHeight));
    					}
	
    				};
    				task.execute(adImageURL);
					}else{
						// Cache hit: the same sizing as in onPostExecute, done at once.
						int phoneWidth = context.getResources().getDisplayMetrics().widthPixels;
						int phoneHeight = scaleRatioHeight(pic_list.get(adImageURL),phoneWidth);
						fees.setMaxWidth(phoneWidth);
						fees.setMaxHeight(phoneHeight);
						fees.setMinimumWidth(phoneWidth);
						fees.setMinimumHeight(phoneHeight);
						fees.setImageDrawable(new BitmapDrawable(pic_list.get(adImageURL)));
						linear_main.setLayoutParams(new AbsListView.LayoutParams(phoneWidth, phoneHeight));
					}
					
					fees.setVisibility(View.VISIBLE);
					linear_content.setVisibility(View.GONE);
				}
				break;
			case TYPE.ASSIGN:
                
				
                break;
			case TYPE.MULTI_SELET_CHK:
				// Needs a selection and chgBgColor; the label comes from the first selected entry
				// that matches this row.
				if(selected != null && selected.length > 0 && chgBgColor){
					LinearLayout bg = (LinearLayout)view.findViewById(R.id.itemRow);
					TextView cnt = (TextView)view.findViewById(R.id.already_sel);
					for(int i=0;i<keys.length;i++){
						Log.d("adapter_debug", "keys:"+keys[i]);
					}
					for(String s : selected){
						Log.d("adapter_debug", "chk:"+s);
						try{
							if("".equals(s)){
								cnt.setText("");
								
							}else if((s.length() >= 4 && s.substring(0, 4).equals(itemValue))||(s.length() >= 7 && s.substring(0, 7).equals(itemValue))){
								// 計算前四碼相同的已選項目數
								int iii = 0;
								// Counts keys that share the entry's first four characters: with
								// keys {"1001","100101","100102","2001"}, entry "100101" and row
								// value "1001", the count is 3.
								for(int ii=0;ii<keys.length;ii++){
									if(keys[ii].length() >= 4 && s.substring(0, 4).equals(keys[ii].substring(0, 4))){
										iii++;
									}
								}
								if(!isAll){
									cnt.setText("已選擇 ");
								}else{
									cnt.setText("已選擇 "+iii+" 項");
								}
					            break;
							}else{

								// A non-matching entry clears the label, so it ends empty unless a
								// later entry matches.
								cnt.setText("");
							}
						}catch(StringIndexOutOfBoundsException e){
							
						}catch(NullPointerException e){
						}
					}
				}
				
                break;
			default:
				break;
			
			}

		}


		return view;
	}

		/**分析itemString
		 * @param item 資料來源
		 * @param name data key
		 * @return 對應的值，找不到時為空字串
		 */
		public String getItemValue(String item,String name){
			// Spaces are removed from values as well, so "{id=12, name=A B}" gives "AB" for name.
			// A value containing "=" is kept whole after the key's first "=". A
			// value containing "," is cut off at the comma.
			item = item.trim();
			item = item.replaceAll(" ", "");
			item = item.replaceAll("\\{", "");
			item = item.replaceAll("\\}", "");


			// Each piece is split at its first "=" only; pieces without one are skipped, and the
			// first piece whose key equals name wins.
			String[] s = item.split(",");

			String srg = "";
			for (int i = 0; i < s.length; i++) {
				String[] str = s[i].split("=", 2);

				if(str.length == 2 && name.equals(str[0])){
					srg = str[1];
					break;
				}

			}
			return srg;

		}
		
		/**
		 * Returns null for an empty path, and BitmapFactory also returns null when the data can't
		 * be decoded; connection errors are thrown. Once opened, the connection is always
		 * disconnected.
		 */
		private Bitmap getPic_Bitmap(String path) throws Exception {
	        URL url = null;
	        Bitmap bmp_out = null;
	        if(path.equals(""))
	            return null;
	        
			url = new URL(path);
	        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	        try {
	        conn.setDoInput(true);
	        conn.connect();
	        InputStream is = conn.getInputStream();
	        try {
	        bmp_out = BitmapFactory.decodeStream(is,null,null);
	        } finally {
	            is.close();
	        }
	        } finally {
	            conn.disconnect();
	        }
    
		    return bmp_out;
		}
		
        /**
         * Height times the width ratio, truncated: a 540×200 bitmap at width 1080 gives ratio 2.0
         * and height 400.
         */
        public int scaleRatioHeight(Bitmap result,int phoneWidth)
        {
              float ratio = (float)phoneWidth/(float)result.getWidth();
              return (int)(ratio*(float)result.getHeight());
        }
}
