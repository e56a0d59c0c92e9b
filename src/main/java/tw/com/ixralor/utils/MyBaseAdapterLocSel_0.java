/*
 * Adapter for a list of area rows that marks selected rows in the list view; each row is a map
 * with at least "key" and "selected" entries. When a sel array is given, it also shows how many
 * sel entries fall under each selected key. The constructor hands the data to SimpleAdapter for
 * binding and then runs init. init fills isSelected and keyToPos by key and records per-position
 * counts in haveSel and haveSel_c. getView lets SimpleAdapter bind the row, reads the bound key
 * text to look up these tables, and then sets the "selected" label and the title's style.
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
public class MyBaseAdapterLocSel_0 extends SimpleAdapter {

    //-----------------
    private Context context;
    private List<? extends Map<String,?>> list=null;
    private String[] sel;
    
    public HashMap<String, Boolean> isSelected;
    public HashMap<String, Integer> keyToPos;
    
    public Boolean isNotifydatechanged;
    private String[] haveSel = new String[10];
    private int[] haveSel_c = new int[10];
    
    public MyBaseAdapterLocSel_0(Context context,
            List<? extends Map<String, ?>> data, String[] sel, int resource,
            String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.context = context;
        this.list = data;
        this.sel = sel;
        // init reads both list and sel, so it has to run after both fields are assigned.
        init();
    }

    @Override
    public int getCount() {
        // Counts the same list object that was passed to super, so the row count follows that
        // list's current size.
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
        // Reallocated to one slot per row so that index i in the loop below lines up with list
        // position i; slots for rows with no match stay null and 0.
        haveSel = new String[list.size()];
        haveSel_c = new int[list.size()];
        Iterator iter = list.iterator();
        //-----選取區域---
        if(sel!=null) {
            int i = 0;
            while (iter.hasNext()) {
                Map<String, String> map = (Map) iter.next();
                // Boolean.valueOf gives true only for the text true, ignoring case; any other text
                // marks the row unselected. A repeated key overwrites the earlier entry here and
                // in keyToPos.
                this.isSelected.put(map.get("key"), Boolean.valueOf(map.get("selected").toString())); 
                if(Boolean.valueOf(map.get("selected").toString())) {
                    // j counts the sel entries whose first 7 characters equal this row's key, and
                    // only for rows marked selected. For example, key A000001 with sel {A000001x,
                    // A000001y, B000002z} brings j to 2, so haveSel[i] is A000001 and haveSel_c[i]
                    // is 2.
                    int j = 0;
                    for(int q=0;q<sel.length;q++) {
                        if(sel[q]!=null) {
                            if(map.get("key").toString().equals(sel[q].subSequence(0, 7))) { 
                                haveSel[i] = (String)map.get("key").toString();//記錄有選到的選項
                                j++;
                                haveSel_c[i] = j;//記錄每一個有選到的選項, 所記錄下的數量
                            }
                        }
                    }

                }
                this.keyToPos.put(map.get("key"), i);
                i++;
            }
        }else {
            //--------------------------
            int i = 0;
            while (iter.hasNext()) {
                Map<String, String> map = (Map) iter.next();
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
        
        // SimpleAdapter binds the from/to fields first, so txtv_key already holds this row's key
        // when it is read below. Because the view may be recycled, both the visible and invisible
        // label states are set explicitly.
        view = super.getView(position, view, parent);
        final LinearLayout linear_select = (LinearLayout) view.findViewById(R.id.linel_select);
        final TextView txtv_key       = (TextView) view.findViewById(R.id.txtv_key);
        final TextView txtv_base_title= (TextView) view.findViewById(R.id.txtv_base_title);
        final ImageView img_select    = (ImageView) view.findViewById(R.id.img_select);
        final TextView txtv_already    = (TextView) view.findViewById(R.id.already_sel);
        
      //----判斷是否有被選取----
        if (isSelected.get(txtv_key.getText().toString())) {
            
            // The label starts bare, then haveSel is scanned for this row's key and, on a match,
            // the text is replaced with the recorded count; keys with no sel match keep the bare
            // label.
            if(sel!=null) {
                //----顯示該選項已選取的數量----
                txtv_already.setText("已選擇");
                for(int i=0;i<haveSel.length;i++) {
                    if(txtv_key.getText().toString().equals( haveSel[i] )) {
                        txtv_already.setText( "已選擇  " + haveSel_c[i] + " 項" );
                    }
                }
            }else {
                txtv_already.setText("已選擇");
            }            
            txtv_already.setVisibility(View.VISIBLE);
        }else {
            //----未選擇----
            txtv_already.setVisibility(View.INVISIBLE);
            
        }
       //----格式化畫面, 縣市標題以粗體顯示----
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
                // Titles in this list, written with a trailing space, are drawn bold with no
                // indent. Padding and typeface are set in both branches so a reused row does not
                // keep the other style.
                txtv_base_title.setPadding(0, 0, 0, 0);
                txtv_base_title.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            //----壓padding讓文字向右移動----
            txtv_base_title.setPadding(20, 0, 0, 0);
            // setTypeface(null, NORMAL) puts back the plain default face on a row that was earlier
            // styled bold.
            txtv_base_title.setTypeface(null, Typeface.NORMAL);
        }
        
        return view;
    }
  //------------------------------
}
