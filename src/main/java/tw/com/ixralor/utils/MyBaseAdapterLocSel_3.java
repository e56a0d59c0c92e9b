/*
 * Adapter for area rows that shows a check image on selected rows and turns each row whose title
 * ends in 全區 into a section header; each row is a map with "key" and "selected" entries. init runs
 * from either constructor and fills isSelected and keyToPos from the list. getView binds the row
 * through SimpleAdapter, looks up the bound key text in isSelected, and rewrites the title and
 * header views. The isAll flag decides whether 全區 rows keep their selectable part visible.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.com.ixralor.R;

/**
 * 選取縣市(類似物件要求選取區域時會使用) 
 * 點選的background及圖示, 由程式做控制與切換
 */
public class MyBaseAdapterLocSel_3 extends SimpleAdapter {

    //-----------------
    private Context context;
    private List<? extends Map<String,?>> list=null;
    /**
     * Stays true with the five-argument constructor. When false, getView hides linear_select on 全區
     * rows, except those whose header starts with one of the two names listed there.
     */
    private boolean isAll = true;
    private String sel_name ;
    
    public HashMap<String, Boolean> isSelected;
    public HashMap<String, Integer> keyToPos;
    
    public Boolean isNotifydatechanged;
    
    public MyBaseAdapterLocSel_3(Context context,
            List<? extends Map<String, ?>> data, int resource,
            String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.context = context;
        this.list = data;
        init();
    }
    public MyBaseAdapterLocSel_3(Context context,
            List<? extends Map<String, ?>> data, int resource,
            String[] from, int[] to,boolean isAll) {
        super(context, data, resource, from, to);
        this.context = context;
        this.list = data;
        this.isAll = isAll ;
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
    
  //--------------------------
    public void init() {
        
        isSelected = new HashMap<String, Boolean>();
        keyToPos = new HashMap<String, Integer>();
        
        int i = 0;
        for (Map map : list) {
            // Any selected text other than true, ignoring case, gives false. A repeated key keeps
            // the last row's values.
            isSelected.put((String) map.get("key"), Boolean.valueOf(map.get("selected").toString()));
            this.keyToPos.put((String) map.get("key"), i);
            i++;
        }
        
    }
  //--------------------------
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        
        // Binding first restores the row's own title text. This matters because the 全區 branch
        // below overwrites txtv_base_title on recycled views.
        view = super.getView(position, view, parent);
        final LinearLayout linear_select = (LinearLayout) view.findViewById(R.id.linel_select);
        final TextView txtv_key       = (TextView) view.findViewById(R.id.txtv_key);
        final TextView txtv_base_title= (TextView) view.findViewById(R.id.txtv_base_title);
        final ImageView img_select    = (ImageView) view.findViewById(R.id.img_select);
        final TextView areaTitle      = (TextView) view.findViewById(R.id.area_title);
        
        //----判斷是否有被選取----
        if (isSelected.get(txtv_key.getText().toString())) {
            
            // Both isAll branches show the image, so how a selection is displayed does not depend
            // on the flag.
            if(isAll) {
                img_select.setVisibility(View.VISIBLE);
            }else {
                img_select.setVisibility(View.VISIBLE);
            }         
            
        }else {
            //----未選擇----
            img_select.setVisibility(View.INVISIBLE);
            
        }
        //----"全區"項目: 將區域名稱移到區域標題顯示----
        if(txtv_base_title.getText().toString().endsWith("全區")) {
            // For a title such as 台北市全區, the header becomes 台北市 and the row title becomes 全區.
            // replace removes every occurrence of 全區, not just the one at the end.
            areaTitle.setText(txtv_base_title.getText().toString().replace("全區", ""));
            areaTitle.setVisibility(View.VISIBLE);
            areaTitle.setTypeface(Typeface.DEFAULT_BOLD);
            
            txtv_base_title.setPadding(20, 0, 0, 0);
            txtv_base_title.setText("全區");
            txtv_base_title.setTypeface(null, Typeface.NORMAL);
            
            // Visibility is reset to VISIBLE first, so a recycled row that was hidden shows again
            // unless the check below hides it.
            linear_select.setVisibility(View.VISIBLE);
            if(isAll==false) {
                //其它離島或上海市不隱藏linear
                if(areaTitle.getText().toString().startsWith("其它離島") ||
                        areaTitle.getText().toString().startsWith("上海市")) {
                    
                }else {
                    linear_select.setVisibility(View.GONE);
                }
                
            }
        }else {
            //----壓padding讓文字向右移動----
            txtv_base_title.setPadding(25, 0, 0, 0);
            txtv_base_title.setTypeface(null, Typeface.NORMAL);
            // Rows that are not 全區 rows drop the header with GONE, always show linear_select, and
            // get a 25 px indent.
            areaTitle.setVisibility(View.GONE);
            linear_select.setVisibility(View.VISIBLE);
        }
        
        return view;
    }
}
