/*
 * Extends SimpleAdapter over rows that carry "title" and "key" and may carry "main_title"; getView
 * lets the standard binding run, then sets the header and the check mark. Selection lives in the
 * isSelected map the caller passes in, looked up by each row's key, so changing that map and
 * redrawing the list is how check marks change.
 */
package tw.com.ixralor.utils;

import android.content.Context;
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
 * Each row shows its "title", under its group's "main_title" header where the row has one, and a
 * check mark, driven by isSelected looked up by the row's "key".
 */
public class MySingleAdapter extends SimpleAdapter {
    public HashMap<String, Boolean> isSelected;
    public HashMap<String, Integer> keyToPos;

    public Boolean isNotifydatechanged;
    private Context context;
    private List<? extends Map<String, ?>> list = null;


    /**
     * init runs before the fields are set, so isSelected is replaced by the caller's map while
     * keyToPos stays a new empty map.
     */
    public MySingleAdapter(Context context,
                           List<? extends Map<String, ?>> list, int itemlayout, String[] key, int[] comp, HashMap<String, Boolean> isSelected) {
        super(context, list, itemlayout, key, comp);
        init();
        this.context = context;
        this.list = list;
        this.isSelected = isSelected;
    }


    public int getCount() {
        return list.size();
    }

    /**
     * Returns the title text instead of the row map that SimpleAdapter returns.
     */
    public String getItem(int position) {
        return list.get(position).get("title").toString();
    }

    public String getKey(int position) {
        return list.get(position).get("key").toString();
    }

    public String getTitle(int position) {
        return list.get(position).get("title").toString();
    }

    public void init(){
        isSelected = new HashMap<String, Boolean>();
        keyToPos = new HashMap<String, Integer>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < list.size()) {

            convertView = super.getView(position, convertView, parent);

            LinearLayout linear_title = convertView.findViewById(R.id.lin_title);
            TextView title = convertView.findViewById(R.id.title_1);
            TextView text = convertView.findViewById(R.id.text);
            ImageView check = convertView.findViewById(R.id.check);

            // Any exception while setting the header is swallowed, and the header keeps the state
            // the view last had.
            try {
                if (list.get(position).get("main_title") != null) {
                    linear_title.setVisibility(View.VISIBLE);
                    title.setText(list.get(position).get("main_title")+"");
                } else {
                    // A null main_title hides the whole header.
                    linear_title.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }



            // Every row key must be present in isSelected: a missing key gives null, and unboxing
            // it throws.
            if (isSelected.get(list.get(position).get("key"))) {
                check.setVisibility(View.VISIBLE);
                text.setTextColor(context.getResources().getColor(R.color.orange));
            }else {
                check.setVisibility(View.INVISIBLE);
                text.setTextColor(context.getResources().getColor(R.color.resume_title_gray));
            }
        }

        // A position past the end of the list returns convertView unchanged.
        return convertView;
    }
}
