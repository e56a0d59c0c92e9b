/*
 * Adapter for area rows that marks selected rows with a label and adds region headers above
 * certain titles; each row is a map with "key" and "selected" entries. For selected rows it can
 * also count how many entries of a sel array belong to each key. Either constructor stores the
 * data, sel and the isAll flag and then runs init. init fills isSelected and keyToPos by key and,
 * when sel is given, records per-position match counts in haveSel and haveSel_c. getView binds the
 * row through SimpleAdapter and uses the bound key text to set the label, region header and title
 * style.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tw.com.ixralor.R;

/**
 * 選取縣市(類似物件要求選取區域時會使用)
 * 點選的background及圖示, 由程式做控制與切換
 */
public class MyBaseAdapterLocSel_2 extends SimpleAdapter {

    //-----------------
    private Context context;
    private List<? extends Map<String,?>> list=null;
    private String[] sel;
    /**
     * Stays true with the six-argument constructor. When false, getView shows only the bare 已選擇
     * label for selected rows, never a count.
     */
    private boolean isAll = true;
    
    public HashMap<String, Boolean> isSelected;
    public HashMap<String, Integer> keyToPos;
    
    public Boolean isNotifydatechanged;
    /**
     * These default arrays stay in use when sel is null; init resizes them to the list length only
     * when sel is given.
     */
    private String[] haveSel = new String[50];
    private int[] haveSel_c = new int[50];
    
    public MyBaseAdapterLocSel_2(Context context,
            List<? extends Map<String, ?>> data, String[] sel, int resource,
            String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.context = context;
        this.list = data;
        this.sel = sel;
        init();
    }
    public MyBaseAdapterLocSel_2(Context context,
            List<? extends Map<String, ?>> data, String[] sel, int resource,
            String[] from, int[] to,boolean isAll) {
        super(context, data, resource, from, to);
        this.context = context;
        this.list = data;
        this.sel = sel;
        // isAll is set before init runs, but only getView reads it.
        this.isAll = isAll;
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
        Iterator iter = list.iterator();
        //-----選取區域---
        if(sel!=null) {
            // One slot per row, so index i below matches list position i; rows with no match keep
            // null and 0.
            haveSel = new String[list.size()];
            haveSel_c = new int[list.size()];
            int i = 0;
            while (iter.hasNext()) {
                Map<String, String> map = (Map) iter.next();
                this.isSelected.put(map.get("key"), Boolean.valueOf(map.get("selected").toString())); 
                if(Boolean.valueOf(map.get("selected").toString())) {
                    // j counts the matching sel entries for this row only, and haveSel_c[i] ends
                    // up holding its final value.
                    int j = 0;
                    for(int q=0;q<sel.length;q++) {
                        if(sel[q]!=null) {

                            String map_key = map.get("key").toString();

                            // For seven-character keys, a four-character sel entry is compared
                            // whole, and any other entry is compared by its first seven
                            // characters.
                            if(map_key.length() == 7) {
                                
                                if(sel[q].length() ==  4 ) {
                                    if(map_key.equals( sel[q].substring( 0, 4 ))){
                                        haveSel[ i ] = map_key;
                                        j++;
                                        haveSel_c[ i ]=j;
                                    }
                                }else {
                                    
                                    // Example: key A000001 with sel {A000001p, A000001q} brings j
                                    // to 2, so haveSel_c[i] is 2.
                                    if(map_key.equals( sel[q].substring( 0, 7 ))) {
                                        haveSel[ i ] = (String)map_key;//記錄有選到的選項
                                        j++;
                                        haveSel_c[ i ] = j;//記錄每一個有選到的選項, 所記錄下的數量
                                    }
                                    
                                    //-----連動的相關選項也一併計入-----
                                    if( map_key.equals("3001005") && sel[q].startsWith("3001007")) {
                                        haveSel[ i ] = (String)map_key;//記錄有選到的選項
                                        j++;
                                        haveSel_c[ i ] = j;//記錄每一個有選到的選項, 所記錄下的數量
                                    }else if( map_key.equals("3001009") && sel[q].startsWith("3001008")) {
                                        haveSel[ i ] = (String)map_key;//記錄有選到的選項
                                        j++;
                                        haveSel_c[ i ] = j;//記錄每一個有選到的選項, 所記錄下的數量
                                    }else if( map_key.equals("3001006") && sel[q].startsWith("3001011")) {
                                        haveSel[ i ] = (String)map_key;//記錄有選到的選項
                                        j++;
                                        haveSel_c[ i ] = j;//記錄每一個有選到的選項, 所記錄下的數量
                                    }
                                    
                                }
                            }else {

                              // For keys of any other length, entries starting with these four
                              // prefixes are skipped. All other entries are compared by their
                              // first four characters, so a four-character key collects every
                              // entry that shares its prefix.
                              if(sel[q].startsWith("3002007") ||
                                sel[q].startsWith("3002004") ||
                                sel[q].startsWith("3002010") ||
                                sel[q].startsWith("3002006")) {

                                //這些開頭的sel不與map_key做比對
                              }else {
                                if( map_key.equals( sel[q].substring( 0, 4 ))) {
                                    
                                    haveSel[ i ] = (String)map_key;//記錄有選到的選項
                                    j++;
                                    haveSel_c[ i ] = j;//記錄每一個有選到的選項, 所記錄下的數量
                                }
                              }
                                
                            }
                         
                        }
                    }
                    
                }
                // keyToPos is filled for every row, selected or not; a repeated key keeps the
                // later position.
                this.keyToPos.put(map.get("key"), i);
                i++;
            }
        }else {
            //--------------------------
            int i = 0;
            while (iter.hasNext()) {
                Map<String, String> map = (Map) iter.next();
                // Without sel, only the flag and position are recorded, and the haveSel arrays
                // keep their default size.
                this.isSelected.put(map.get("key"), Boolean.valueOf(map.get("selected").toString()));            
                //--------------------
                this.keyToPos.put(map.get("key"), i);
                i++;
            }
        }
        
    }
  //--------------------------
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        
        // SimpleAdapter binds first, so txtv_key holds this row's key. On recycled rows the label
        // and header states are all set again below.
        view = super.getView(position, view, parent);
        final LinearLayout linear_select = (LinearLayout) view.findViewById(R.id.linel_select);
        final TextView txtv_key       = (TextView) view.findViewById(R.id.txtv_key);
        final TextView txtv_base_title= (TextView) view.findViewById(R.id.txtv_base_title);
        final ImageView img_select    = (ImageView) view.findViewById(R.id.img_select);
        final TextView txtv_already    = (TextView) view.findViewById(R.id.already_sel);
        final TextView areaTitle      = (TextView) view.findViewById(R.id.area_title);
        
      //----判斷是否有被選取----
        if (isSelected.get(txtv_key.getText().toString())) {
            // With isAll true and sel given, the label starts bare and is replaced by the count
            // from the haveSel slot whose key equals this row's key. In every other case the bare
            // label is shown.
            if(isAll) {
                if(sel!=null) {
                    //----顯示該選項已選取的數量----
                    txtv_already.setText("已選擇");
                    for(int i=0;i<haveSel.length;i++) {
                        if(txtv_key.getText().toString().equals( haveSel[i] )) {
                            txtv_already.setText( "已選擇  " + haveSel_c[i] + " 項" );                    
                        }
                    }
                    txtv_already.setVisibility(View.VISIBLE);
                }else {
                    txtv_already.setText("已選擇");   
                    txtv_already.setVisibility(View.VISIBLE);
                                   
                }         
            }else {
                txtv_already.setText("已選擇");  
                txtv_already.setVisibility(View.VISIBLE);                
            }
        }else {
            txtv_already.setVisibility(View.INVISIBLE);

        }
      //----在各區域的第一個縣市上方顯示區域標題----
        if(txtv_base_title.getText().toString().equals("台北市")) {
            areaTitle.setVisibility(View.VISIBLE);
            areaTitle.setText("北部");
        }else if(txtv_base_title.getText().toString().equals("台中市")) {
            areaTitle.setVisibility(View.VISIBLE);
            areaTitle.setText("中部");
        }else if(txtv_base_title.getText().toString().equals("台南市")) {
            areaTitle.setVisibility(View.VISIBLE);
            areaTitle.setText("南部");
        }else if(txtv_base_title.getText().toString().equals("宜蘭縣")) {
            areaTitle.setVisibility(View.VISIBLE);
            areaTitle.setText("東部");
        }else if(txtv_base_title.getText().toString().equals("澎湖縣")) {
            areaTitle.setVisibility(View.VISIBLE);
            areaTitle.setText("離島地區");
        }else if(txtv_base_title.getText().toString().equals("中國")) {
            areaTitle.setVisibility(View.VISIBLE);
            areaTitle.setText("大陸地區");
        }else if(txtv_base_title.getText().toString().equals("亞洲")) {
            areaTitle.setVisibility(View.VISIBLE);
            areaTitle.setText("海外地區");
        }else {
            areaTitle.setVisibility(View.GONE);
            
        }
        
        // Titles in this list, written with a trailing space, are bold with no indent. Every other
        // row is indented 20 px and set back to the plain face.
        if(txtv_base_title.getText().equals("台北市 ")
                ||txtv_base_title.getText().equals("新北市 ")
                ||txtv_base_title.getText().equals("桃園縣 ")
                ||txtv_base_title.getText().equals("新竹市 ")
                ||txtv_base_title.getText().equals("新竹縣 ")
                ||txtv_base_title.getText().equals("台中市 ")
                ||txtv_base_title.getText().equals("高雄市 ")
                ||txtv_base_title.getText().equals("台南市 ")
                ||txtv_base_title.getText().equals("彰化縣 ")
                ||txtv_base_title.getText().equals("苗栗縣 ")
                ||txtv_base_title.getText().equals("嘉義市 ")
                ||txtv_base_title.getText().equals("嘉義縣 ")
                ||txtv_base_title.getText().equals("屏東縣 ")
                ||txtv_base_title.getText().equals("雲林縣 ")
                ||txtv_base_title.getText().equals("宜蘭縣 ")
                ||txtv_base_title.getText().equals("南投縣 ")
                ||txtv_base_title.getText().equals("花蓮縣 ")
                ||txtv_base_title.getText().equals("基隆市 ")
                ||txtv_base_title.getText().equals("台東縣 ")
                ||txtv_base_title.getText().equals("金門縣 ")
                ||txtv_base_title.getText().equals("澎湖縣 ")
                ||txtv_base_title.getText().equals("連江縣 ")) {
                txtv_base_title.setPadding(0, 0, 0, 0);
                txtv_base_title.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            //----壓padding讓文字向右移動----
            txtv_base_title.setPadding(20, 0, 0, 0);
            txtv_base_title.setTypeface(null, Typeface.NORMAL);
        }
        
        return view;
    }
}
