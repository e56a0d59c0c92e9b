/*
 * Restyles each row after SimpleAdapter has bound it from its map, in a mode chosen by the
 * constructor: READ colours the first text line by read history, READ_ITEM adds label colours, a
 * read star and a highlight or shows a full-width ad image, and MULTI_SELET_CHK tints rows that
 * match a selected entry. Each layout it styles saves its original background, layout params and
 * padding in its own view tag on first use. getView restores from that tag before styling, so a
 * recycled view keeps nothing from an earlier row. Ad images are downloaded in the background,
 * cached by URL in pic_list and drawn only if the view's tag still holds that URL. Row values come
 * from parsing each map's toString text with getItemValue.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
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

public class MySimpleAdapter_2 extends SimpleAdapter {
    /**
     * The first constructor leaves this at 0, so getView keeps only the base binding.
     */
    private int type = 0;
    private String column = "";
    private String itemKey = "id";
    /**
     * Read record searched with contains; an empty string turns read colouring off.
     */
    private String history = "";

    public interface TYPE {
    	public int READ = 1;
    	public int READ_ITEM = 2;
    	public int ASSIGN = 3;
    	public int MULTI_SELET_CHK = 4;
    }

    private String status = "";
    private Context context;
    
    /**
     * One false flag per data row from init; READ_ITEM sets read positions to true and never back.
     */
    public HashMap<Integer,Boolean> checkstate;
	private List<Map<String, String>> itemLists = null;
	public CheckedTextView[] ctvs;

	private int itemR = 0;
	

    /**
     * Null when nothing is selected, so the multi-select branch is skipped early.
     */
    private String[] selected = null;
	private boolean chgBgColor = false;
    

    public MySimpleAdapter_2(Context context, List<Map<String, String>> data,
            int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        pic_list = new HashMap<String,Bitmap>();
    }
    /**
     * @param itemR itemResource
     * @param string 狀態
     */
    public MySimpleAdapter_2(Context context, List<Map<String, String>> data,
            int resource, String[] from, int[] to,int itemR,
            String string) {
        super(context, data, resource, from, to);
        pic_list = new HashMap<String,Bitmap>();
        // ASSIGN rows stay as the base class binds them.
        type = MySimpleAdapter_2.TYPE.ASSIGN;
        this.itemR = itemR;
        status = string;
    }
    
    /**
     * 未讀訊息
     * @param history 已讀紀錄
     */
    public MySimpleAdapter_2(Context context, List<Map<String, String>> data,
            int resource, String[] from, int[] to, int type, String column,
            String itemKey, String history) {
        super(context, data, resource, from, to);
        pic_list = new HashMap<String,Bitmap>();
        this.context = context;
        this.type = type;
        this.itemKey = itemKey;
        this.column = column;
        this.history = history;
        this.itemLists = data;
        
        // init reads itemLists, so it is set first.
        init();
    }
    
    /**
     * 多選，以底色標示已選擇的項目
     * @param selectedArray 已選擇的項目
     */
    public MySimpleAdapter_2(Context context, List<Map<String, String>> data,
                             int resource, String[] from, int[] to, String[] selectedArray,
            String itemKey, boolean chgBgColor) {
        super(context, data, resource, from, to);
        this.type = MySimpleAdapter_2.TYPE.MULTI_SELET_CHK;
        this.itemKey = itemKey;
        // Only the first element is checked, so {""} counts as no selection.
        this.selected = (selectedArray == null || selectedArray.length == 0 || "".equals(selectedArray[0])) ? null : selectedArray;
        
        this.chgBgColor = chgBgColor;
        this.itemLists = data;
        
        init();
    }
 
    public void init(){
        checkstate = new HashMap<Integer,Boolean>();
        for(int i = 0; i < itemLists.size();i++){
          checkstate.put(i, false);
        }
    }
    
    public HashMap<String,Bitmap> pic_list;
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent){

		View view = super.getView(position, convertView, parent);

		// getItem returns the row's map; its text form is parsed for the itemKey value.
		String itemValue = getItemValue(getItem(position).toString(),itemKey);
		

		if(type > 0){
			TextView tv = (TextView) view.findViewById(R.id.txtv_row1);

			switch(type){
			case TYPE.READ:
				if(!"".equals(history) && history.length() > 0){
					if(history.contains(itemValue)){
						tv.setTextColor(context.getResources().getColor(R.color.read_before));
					}else{
						tv.setTextColor(context.getResources().getColor(R.color.not_read_before));
					}
				}
				break;
			case TYPE.READ_ITEM:
				// Only a hidden value of exactly "1" marks an ad row.
				Boolean isFees = (((TextView) view.findViewById(R.id.txt_hidd_isfees)).getText().toString()).equals("1") ? true : false;
				LinearLayout linear_main = (LinearLayout) view.findViewById(R.id.linear_main);
				// The first time this layout is seen, before any styling, its background, params
				// and padding go into its tag, and later calls restore from them; this needs
				// linear_main to have no tag of its own.
				if(linear_main.getTag() == null){
					linear_main.setTag(new Object[]{linear_main.getBackground(), linear_main.getLayoutParams(),
							new int[]{linear_main.getPaddingLeft(), linear_main.getPaddingTop(), linear_main.getPaddingRight(), linear_main.getPaddingBottom()}});
				}
				Object[] mainOrig = (Object[]) linear_main.getTag();
				LinearLayout linear_content = (LinearLayout) view.findViewById(R.id.linear_content);
				ImageView fees = (ImageView) view.findViewById(R.id.fees);
				
				if(!isFees)
				{
					ImageView readStar = (ImageView) view.findViewById(R.id.img_readStar);
					ImageView urgent = (ImageView) view.findViewById(R.id.img_urgent);
					TextView txtc3 = (TextView) view.findViewById(R.id.txtv_c3);
					String txtValue = getItemValue(getItem(position).toString(),column);
					String superPriority = getItemValue(getItem(position).toString(),"sort_by");
					// Reset first, since only "急徵" rows change these and a recycled view may have
					// come from one.
					urgent.setVisibility(View.GONE);
					txtc3.setVisibility(View.VISIBLE);
					
					if("新".equals(txtValue)){
						txtc3.setTextColor(context.getResources().getColor(R.color.orange_pinkish));					 
					}else if("今日".equals(txtValue)){
						txtc3.setTextColor(context.getResources().getColor(R.color.orange_pinkish));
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
					
					// Either the highlight or the saved original background is set on every call,
					// so a highlight never passes to another row.
					if(superPriority.equals("10")){
						linear_main.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.highlight)));
					}else{
						linear_main.setBackgroundDrawable((Drawable) mainOrig[0]);
					}
					
					// Read rows hide the readStar icon and unread rows show it; read means a
					// substring of history.
					if(!"".equals(history) && history.length() > 0){
						if(history.contains(itemValue)){
							readStar.setVisibility(View.INVISIBLE);
							tv.setTextColor(context.getResources().getColor(R.color.read_before));
							checkstate.put(position, true);
						}else{
							readStar.setVisibility(View.VISIBLE);
							tv.setTextColor(context.getResources().getColor(R.color.not_read_before));
						}
					}
					
					fees.setVisibility(View.GONE);
					// With the tag cleared, an earlier download for this view leaves it alone when
					// it finishes.
					fees.setTag(null);
					// Undoes ad-row padding and sizing from the saved originals; without saved
					// params, an ad row's params stay.
					int[] pad = (int[]) mainOrig[2];
					linear_main.setPadding(pad[0], pad[1], pad[2], pad[3]);
					if(mainOrig[1] != null){
						linear_main.setLayoutParams((ViewGroup.LayoutParams) mainOrig[1]);
					}
					linear_content.setVisibility(View.VISIBLE);
				}
				else
				{
					String adImageURL = getItemValue(getItem(position).toString(),"adImageURL");
					
					// Ad images fill the row edge to edge.
					linear_main.setPadding(0, 0, 0, 0);
					// onPostExecute compares against this tag because the view may be recycled
					// before the download ends.
					fees.setTag(adImageURL);
					if(pic_list.get(adImageURL)==null)
					{
						// Each cache miss starts its own task, so a URL may be requested again
						// until it is cached.
						AsyncTask<String, Void, Bitmap> task = new AsyncTask<String, Void, Bitmap>(){
    					String pic_path_tmp = "";
       					@Override
    					protected Bitmap doInBackground(String... pic_path) {
       						
    						pic_path_tmp = pic_path[0];
    						try {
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
    						// even when this view moved on.
    						pic_list.put(adImageURL, result);
    						// The view may show another row by now; then only the cache changes.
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
				if(selected != null && selected.length > 0 && chgBgColor){
					LinearLayout bg = (LinearLayout)view.findViewById(R.id.itemRow);
					// The original background is saved once and restored before matching, so a
					// recycled view drops an earlier row's tint.
					if(bg.getTag() == null){
						bg.setTag(new Object[]{bg.getBackground()});
					}
					bg.setBackgroundDrawable((Drawable) ((Object[]) bg.getTag())[0]);
					for(String s : selected){
						// Matches a non-empty entry whose first 4 or 7 characters equal the row's
						// value: entry "100101" matches row "1001" but not row "1002".
						if(!"".equals(s) && ((s.length() >= 4 && s.substring(0, 4).equals(itemValue))||(s.length() >= 7 && s.substring(0, 7).equals(itemValue)))){
				            bg.setBackgroundDrawable(new ColorDrawable(Color.rgb(254,231,228)));
				            break;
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
			// Spaces are removed from values too, so "{id=12, name=A B}" gives "AB" for name. A
			// value containing "=" is kept whole after the key's first "=", and a value containing
			// "," is cut at the comma.
			item = item.trim();
			item = item.replaceAll(" ", "");
			item = item.replaceAll("\\{", "");
			item = item.replaceAll("\\}", "");


			// Pieces split at their first "=" only; the first piece whose key equals name wins,
			// and an empty string comes back when none does.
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
		 * Returns null for an empty path or data BitmapFactory can't decode; connection errors are
		 * thrown to the caller.
		 */
		private Bitmap getPic_Bitmap(String path) throws Exception {
	        URL url = null;
	        Bitmap bmp_out = null;
	        if(path.equals(""))
	            return null;
	        
			url = new URL(path);
	        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	        // Declared outside the try so that finally closes it only if getInputStream succeeded.
	        InputStream is = null;
	        try {
	            conn.setDoInput(true);
	            conn.connect();
	            is = conn.getInputStream();
	            bmp_out = BitmapFactory.decodeStream(is,null,null);
	        } finally {
	            if(is != null)
	                is.close();
	            conn.disconnect();
	        }
    
		    return bmp_out;
		}
		
        /**
         * Height times the width ratio, truncated: a 300×150 bitmap at width 720 gives 2.4 × 150 =
         * 360.
         */
        public int scaleRatioHeight(Bitmap result,int phoneWidth)
        {
              float ratio = (float)phoneWidth/(float)result.getWidth();
              return (int)(ratio*(float)result.getHeight());
        }
}
