/*
 * Shows rows of string maps as labelled checkboxes, with category header rows and an optional
 * selection array that decides which boxes are ticked. getView pulls each row's code out of the
 * row map's text form and treats codes whose first digit and tail fit the header pattern as
 * headers. It ticks a row through isInSelected when a selection array is present, and otherwise
 * from the per-position isSelected map. isInSelected and isFirstItem share the totalSelected and
 * totalKey fields, so a header code, once seen, keeps matching every code with the same
 * 7-character prefix until setSelected or an empty entry clears them.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.com.ixralor.R;

public class MyBaseAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private List<Map<String, String>> list = null;
    /**
     * getView reads only keyString[0], which is the map key of the row label.
     */
    private String[] keyString = null;
    private String itemString = null;
    private int[] idValue = null;
    private boolean isAll = true;
    /**
     * Null means there is no selection array. The constructors turn an empty array, or one
     * starting with an empty string, into null, but setSelected stores its argument unchanged.
     */
    private String[] selected;

    public String[] getSelected() {
        return selected;
    }

    /**
     * Clears the category flags so that isInSelected rebuilds them from the new codes.
     */
    public void setSelected(String[] selected) {
        this.selected = selected;
        totalSelected = false;
        totalKey = "";
    }

    /**
     * Ticked state per row position; init fills it with false for the current list size.
     */
    public HashMap<Integer, Boolean> isSelected;

    // Key of the item code inside each row's map
    private String itemKey = "id";
    // Set when a selected code is a "whole category" entry; totalKey holds its 7-character prefix
    public boolean totalSelected = false;
    public String totalKey = "";

    /**
     * Each bind appends a map of that row's salary input views.
     */
    private ArrayList<HashMap<String,View>> salaryList = new ArrayList<>();

    private String menuType = "";

    public MyBaseAdapter(Context context, List<Map<String, String>> list, int resource,
                         String[] from, int[] to, String[] selected) {
        this.list = list;
        if (selected != null && selected.length > 0 && !"".equals(selected[0])) {
            this.selected = selected;
        } else {
            this.selected = null;
        }
        // from and to are copied into new arrays, so later changes to the caller's arrays do not
        // reach the adapter.
        keyString = new String[from.length];
        idValue = new int[to.length];
        System.arraycopy(from, 0, keyString, 0, from.length);
        System.arraycopy(to, 0, idValue, 0, to.length);
        inflater = LayoutInflater.from(context);
        init();
    }

    public MyBaseAdapter(Context context, List<Map<String, String>> list, int resource,
                         String[] from, int[] to, String[] selected, boolean isAll) {
        this.list = list;
        if (selected != null && selected.length > 0 && !"".equals(selected[0])) {
            this.selected = selected;
        } else {
            this.selected = null;
        }
        this.isAll = isAll;
        keyString = new String[from.length];
        idValue = new int[to.length];
        System.arraycopy(from, 0, keyString, 0, from.length);
        System.arraycopy(to, 0, idValue, 0, to.length);
        inflater = LayoutInflater.from(context);
        init();
    }

    /**
     * Must run after list is set, because it sizes the map from list.size(); positions added later
     * have no entry.
     */
    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int num) {
        return list.get(num);
    }

    /**
     * Every row reports id 0.
     */
    public long getItemId(int id) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if(position < list.size()){
            ViewHolder viewHolder = null;
            // The code is parsed from the map's toString text through getItemValue instead of
            // being read with get.
            String itemKey = getItemValue(getItem(position).toString(), this.itemKey);
            if (convertView == null) {
                convertView = (View) inflater.inflate(R.layout.item_1row_multi_2, null);
                viewHolder = new ViewHolder();
                viewHolder.tv = (TextView) convertView.findViewById(R.id.item_tv);
                viewHolder.cb = (CheckBox) convertView.findViewById(R.id.item_cb);
                viewHolder.title = (TextView) convertView.findViewById(R.id.item_title);
                viewHolder.linear_sel = (LinearLayout) convertView.findViewById(R.id.linear_sel);
                viewHolder.lin_salary_input = (LinearLayout) convertView.findViewById(R.id.lin_salary_input);
                viewHolder.edit_input_min = (EditText) convertView.findViewById(R.id.edit_input_min);
                viewHolder.edit_input_max = (EditText) convertView.findViewById(R.id.edit_input_max);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // A new listener replaces the old one on each bind; it moves focus to the min field
            // when tapped.
            viewHolder.edit_input_min.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.requestFocus();
                }
            });
            HashMap<String,View> view = new HashMap<>();
            view.put("lin_salary_input",viewHolder.lin_salary_input);
            view.put("edit_input_min",viewHolder.edit_input_min);
            view.put("edit_input_max",viewHolder.edit_input_max);
            salaryList.add(view);

            HashMap<String, String> showFrom = (HashMap<String, String>) list.get(position);
            if (showFrom != null) {
                itemString = showFrom.get(keyString[0]);
                viewHolder.tv.setText(itemString);

                viewHolder.tv.getPaint();
                // This is the header test. For example, code 2001000000 has first digit 2 and ends
                // in 000 from index 7, so the row shows the title, and the label gets 全部 appended.
                if (itemKey.length() > 7 && isFirst(itemKey)) {
                    viewHolder.title.setText(itemString);
                    viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    viewHolder.title.setVisibility(View.VISIBLE);
                    viewHolder.tv.setText(itemString + "全部");
                    viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    viewHolder.tv.setPadding(0, 0, 0, 0);
                    // When isAll is false, the header's selection area is removed from the layout.
                    if (!isAll) {
                        viewHolder.linear_sel.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    viewHolder.title.setVisibility(View.GONE);
                    viewHolder.tv.setPadding(0, 0, 0, 0);
                    viewHolder.linear_sel.setVisibility(View.VISIBLE);
                }
            }

            // With a selection array, the tick is recomputed and written back into isSelected.
            // Otherwise the stored tick is shown, and a position with no entry throws on unboxing,
            // which is caught and printed.
            if (selected != null && selected.length > 0) {
                boolean select = false;
                select = isInSelected(itemKey);
                viewHolder.cb.setChecked(select);
                isSelected.put(position, select);

            } else {
                try {
                    viewHolder.cb.setChecked(isSelected.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return convertView;
    }

    /**
     * Codes of 7 characters or fewer leave first and last empty and are never headers. A code
     * longer than 10 characters has a tail longer than three characters, so it never matches
     * either.
     */
    private boolean isFirst(String itemkey) {
        String last = "";
        String first = "";
        if (itemkey.length() > 7) {
            last = itemkey.substring(7);
            first = itemkey.substring(0, 1);
        }
        return ("2".equals(first) && "000".equals(last))
                || ("3".equals(first) && "001".equals(last));
    }

    // Marks a "whole category" selection and remembers its prefix
    private boolean isFirstItem(String selectedKey) {
        String last = "";
        String first = "";
        if (selectedKey.length() > 7) {
            last = selectedKey.substring(7);
            first = selectedKey.substring(0, 1);
        }
        if (("2".equals(first) && "000".equals(last))
                || ("3".equals(first) && "001".equals(last))) {
            totalSelected = true;
            // Keeps the 7-character prefix; for example, 2001000000 gives 2001000. The method
            // returns false in every case, so callers read the fields instead.
            totalKey = selectedKey.substring(0, 7);
        }
        return false;
    }

    // Reads the value for key from a map's "{k=v, k=v}" string form
    private String getItemValue(String str, String key) {
        // Spaces are stripped everywhere, so a value with spaces comes back joined, and a value
        // holding commas or equals signs is split apart. For example, {id=2001000000, name=A B}
        // gives 2001000000 for id and AB for name. A missing key returns an empty string.
        String itemString = str.trim().replaceAll(" ", "");
        itemString = itemString.replaceAll("\\{", "");
        itemString = itemString.replaceAll("\\}", "");
        String[] itemStrings = itemString.split(",");
        String rtnStr = "";
        for (String itemstr : itemStrings) {
            String[] keyValue = itemstr.split("=");
            if (key.equals(keyValue[0])) {
                rtnStr = keyValue[1];
                break;
            }
        }
        return rtnStr;
    }

    private boolean isInSelected(String value) {
        // Some codes also cover a related category; kept across the loop
        String other = "";
        // Checks value against each selected code in order and returns at the first hit.
        for (String obj : selected) {
            // An empty entry stops the search with false and clears the category flags, even if
            // later entries would match.
            if ("".equals(obj)) {
                totalSelected = false;
                totalKey = "";
                return false;
            }
            // Each of these three codes sets a related code whose 7-character prefix also counts
            // as selected, but only once totalSelected is set.
            if (obj.equals("3001006001")) {
                other = "3001011001";
            }
            if (obj.equals("3001005001")) {
                other = "3001007001";
            }
            if (obj.equals("3001009001")) {
                other = "3001008001";
            }

            if (obj.length() >= 7) {
                isFirstItem(obj);

            }
            // For example, selected code 2001000000 sets totalKey to 2001000, so value 2001000003
            // returns true here, while 2002000001 falls through to the exact comparison.
            if (totalSelected && totalKey.equals(value.substring(0, 7))) {
                return true;
            }
            if (totalSelected && !other.equals("")) {
                if (other.substring(0, 7).equals(value.substring(0, 7))) {
                    return true;
                }
            }
            if (value.equals(obj)) {
                return true;
            }
        }
        return false;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

}
