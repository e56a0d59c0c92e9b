/*
 * Adapter for selectable area rows that shows a check image on selected rows and highlights listed
 * titles; each row is a map with "key" and "selected" entries. init runs from the constructor and
 * fills isSelected with each key's flag and keyToPos with its list position. getView lets
 * SimpleAdapter bind the row, looks up the bound key text in isSelected, and styles the title.
 * Both maps are public, so outside code can read or change them before the list redraws.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.graphics.Color;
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
public class MyBaseAdapterLocSel_1 extends SimpleAdapter {

    //-----------------
    private Context context;
    private List<? extends Map<String,?>> list=null;
    
    public HashMap<String, Boolean> isSelected;
    public HashMap<String, Integer> keyToPos;
    
    public Boolean isNotifydatechanged;
    
    public MyBaseAdapterLocSel_1(Context context,
            List<? extends Map<String, ?>> data, int resource,
            String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.context = context;
        this.list = data;
        // init reads list, so it must run after that field is assigned.
        init();
    }
    
    @Override
    public int getCount() {
        // The row count comes from the same list object that was passed to super.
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
            // the last row's flag and position.
            isSelected.put((String) map.get("key"), Boolean.valueOf(map.get("selected").toString()));
            this.keyToPos.put((String) map.get("key"), i);
            i++;
        }
        
    }
    //--------------------------
    @Override
    public View getView(final int position, View view, ViewGroup parent) {

      // Binding happens first, so txtv_key holds this row's key when it is read. The image
      // visibility is set in both branches because rows are recycled.
      view = super.getView(position, view, parent);
      final LinearLayout linear_select = (LinearLayout) view.findViewById(R.id.linel_select);
      final TextView txtv_key       = (TextView) view.findViewById(R.id.txtv_key);
      final TextView txtv_base_title= (TextView) view.findViewById(R.id.txtv_base_title);
      final ImageView img_select    = (ImageView) view.findViewById(R.id.img_select);
      final TextView txtv_already    = (TextView) view.findViewById(R.id.already_sel);

      //----判斷是否有被選取----
      if (isSelected.get(txtv_key.getText().toString())) {
          img_select.setVisibility(View.VISIBLE);
      }else {
          //----未選擇----
          img_select.setVisibility(View.INVISIBLE);

      }
     //----格式化畫面, 縣市標題以粗體及底色顯示----
      if(txtv_base_title.getText().equals("台北市 ")) {
          // Each title branch below applies the same zero padding, the Color.rgb(230, 230, 239)
          // background and the bold face. Only the exact text with a trailing space matches.
          txtv_base_title.setPadding(0, 0, 0, 0);
          txtv_base_title.setBackgroundColor(Color.rgb(230, 230, 239));
          txtv_base_title.setTypeface(Typeface.DEFAULT_BOLD);
          
      }else if(txtv_base_title.getText().equals("新北市 ")||txtv_base_title.getText().equals("桃園縣 ")
              ||txtv_base_title.getText().equals("新竹市 ")||txtv_base_title.getText().equals("新竹縣 ")) {
          txtv_base_title.setPadding(0, 0, 0, 0);
          txtv_base_title.setBackgroundColor(Color.rgb(230, 230, 239));
          txtv_base_title.setTypeface(Typeface.DEFAULT_BOLD);

      }else if(txtv_base_title.getText().equals("台中市 ")||txtv_base_title.getText().equals("高雄市 ")
              ||txtv_base_title.getText().equals("台南市 ")||txtv_base_title.getText().equals("彰化縣 ")
              ||txtv_base_title.getText().equals("苗栗縣 ")||txtv_base_title.getText().equals("嘉義市 ")
              ||txtv_base_title.getText().equals("嘉義縣 ")||txtv_base_title.getText().equals("屏東縣 "))  {
          txtv_base_title.setPadding(0, 0, 0, 0);
          txtv_base_title.setBackgroundColor(Color.rgb(230, 230, 239));
          txtv_base_title.setTypeface(Typeface.DEFAULT_BOLD);

      }else if(txtv_base_title.getText().equals("台東縣 ")||txtv_base_title.getText().equals("雲林縣 ")
              ||txtv_base_title.getText().equals("宜蘭縣 ")||txtv_base_title.getText().equals("南投縣 ")
              ||txtv_base_title.getText().equals("花蓮縣 ")||txtv_base_title.getText().equals("基隆市 ")
              ||txtv_base_title.getText().equals("台東縣 ")||txtv_base_title.getText().equals("金門縣 ")
              ||txtv_base_title.getText().equals("澎湖縣 ")||txtv_base_title.getText().equals("連江縣 ")) {
          txtv_base_title.setPadding(0, 0, 0, 0);
          txtv_base_title.setBackgroundColor(Color.rgb(230, 230, 239));
          txtv_base_title.setTypeface(Typeface.DEFAULT_BOLD);

      }else {
          //----壓padding讓文字向右移動----
          txtv_base_title.setPadding(20, 0, 0, 0);
          txtv_base_title.setTypeface(null, Typeface.NORMAL);
          // The transparent background is set explicitly so that a recycled row that was
          // highlighted loses its colour.
          txtv_base_title.setBackgroundColor(Color.TRANSPARENT);
      }

      
      return view;
    }
}
