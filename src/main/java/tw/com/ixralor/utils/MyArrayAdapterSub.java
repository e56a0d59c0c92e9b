/*
 * Turns a list of ResumeMenuItem entries into rows that show a title and a selection mark, where a
 * parent group (main_id) holds child items (idx). The public isSelected map holds the selection
 * state. init, init_forResult and initSearchKeyWord rebuild it from the keys in area_selected_key,
 * and getView reads it to show the check image and orange text. In keyword-search mode the title
 * comes from searchKeyword_title, and matcherSearchText colours each occurrence of keyword. The
 * key helpers let callers build the same keys that the selection map uses.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.com.ixralor.R;
import tw.com.ixralor.ResumeMenuItem;

public class MyArrayAdapterSub extends ArrayAdapter<ResumeMenuItem> {

    private Context mContext;
    private int resource;
    LayoutInflater inflater;
    private String mainKey;
    private String title;

    /**
     * This is the same list handed to ArrayAdapter. getCount, getItem and getView read this field,
     * so reassigning it changes the rows even though the superclass keeps the original list.
     */
    public List<ResumeMenuItem> mList;

    private boolean isAll = true;
    private String field_name = "";

    /**
     * Keys are an item's idx, or main_id-idx for own_vehicles and driver_licenses, and a missing
     * entry counts as unselected. Constructors that call init replace any map passed in with a new
     * one.
     */
    public HashMap<String, Boolean> isSelected;
    public boolean isSelectAll = false;

    private String localMenu ="";
    private String keyword = "";
    private boolean isSearchKeyword = false;
    private boolean isHideCompKeyword = false;
    /**
     * Holds keys chosen earlier for the init methods to read; only its key set is used.
     */
    private HashMap<String, String> area_selected_key = new HashMap<>();
    private String sel_name;
    public Boolean isNotifydatechanged;
    public HashMap<String, Integer> keyToPos;

    /**
     * Only this constructor sets isHideCompKeyword, so getView shows plain titles and never reads
     * isSelected, which stays null here.
     */
    public MyArrayAdapterSub(Context context, int resourceId, List<ResumeMenuItem> list){
        super(context, resourceId, list);
        resource = resourceId;
        mContext = context;
        inflater = LayoutInflater.from(getContext());
        mList = list;
        isHideCompKeyword = true;
    }

    /**
     * init runs while area_selected_key is still the empty default, so isSelected ends up as a new
     * empty map rather than the one passed in, and no row starts selected.
     */
    public MyArrayAdapterSub(Context context, int resourceId, List<ResumeMenuItem> list, HashMap<String, Boolean> isSelected, String f_name, String menu) {
        super(context, resourceId, list);
        this.isSelected = isSelected;
        this.field_name = f_name;
        resource = resourceId;
        mContext = context;
        inflater = LayoutInflater.from(getContext());
        mList = list;
        localMenu = menu;
        init();
    }

    public MyArrayAdapterSub(Context context, int resourceId, List<ResumeMenuItem> list, HashMap<String, Boolean> isSelected, String f_name, String menu, HashMap<String, String> area, String mainKey, String title, boolean isSearch) {
        super(context, resourceId, list);
        Log.d("dev811", "61");
        this.isSearchKeyword = isSearch;
        this.isSelected = isSelected;
        this.field_name = f_name;
        resource = resourceId;
        mContext = context;
        inflater = LayoutInflater.from(getContext());
        mList = list;
        localMenu = menu;
        this.area_selected_key = area;
        this.title = title;
        this.mainKey = mainKey;
        init();
    }

    /**
     * This is the only constructor that stores keyword, which getView highlights when isSearch is
     * true.
     */
    public MyArrayAdapterSub(Context context, int resourceId, List<ResumeMenuItem> list, HashMap<String, Boolean> isSelected, String f_name, boolean isSearch, String keyword, String menu, HashMap<String, String> area, String mainKey, String title) {
        super(context, resourceId, list);
        Log.d("dev811", "77");
        this.keyword = keyword;
        this.isSearchKeyword = isSearch;
        this.isSelected = isSelected;
        this.field_name = f_name;
        resource = resourceId;
        this.title = title;
        this.mainKey = mainKey;
        this.area_selected_key = area;
        mContext = context;
        inflater = LayoutInflater.from(getContext());
        mList = list;
        init();
    }

    /**
     * field_name and area_selected_key keep their empty defaults, so init yields an empty
     * selection and getView uses idx keys.
     */
    public MyArrayAdapterSub(Context context, int resourceId, List<ResumeMenuItem> list, String mainKey, String title) {
        super(context, resourceId, list);
        Log.d("dev811", "77");
        resource = resourceId;
        this.title = title;
        this.mainKey = mainKey;
        mContext = context;
        inflater = LayoutInflater.from(getContext());
        mList = list;
        init();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ResumeMenuItem getItem(int position) {
        return mList.get(position);
    }

    public String getItemKey(int position) {
        return mList.get(position).idx;
    }

    /**
     * Builds the main_id-idx form that getView uses as the selection key for own_vehicles and
     * driver_licenses; for example, main_id 3 and idx 12 give 3-12.
     */
    public String getTrafficItemKey(int position) {
        return mList.get(position).main_id + "-" + mList.get(position).idx;
    }

    public String getTrafficMainKey(int position) {
        return mList.get(position).main_id;
    }

    public String getTitle(int position) {
        return mList.get(position).title;
    }

    public String getMainTitle(int position) {
        return mList.get(position).main_title;
    }

    public List<ResumeMenuItem> getList() {
        return mList;
    }

    /**
     * The first item counts as an all entry only when its idx length differs from the second
     * item's. For example, with first idx 2001 and second 2001003, key 2001 returns true, while
     * equal lengths always give false. mList needs at least two items, and only a
     * NullPointerException is caught and turned into false.
     */
    public boolean isAll(String key) {
        try {
            if (mList.get(0).idx.length() == mList.get(1).idx.length()) {
                return false;
            } else {
                return key.equals(mList.get(0).idx);
            }
        } catch (NullPointerException e) {
            KLog.d("dev4488", "e:" + e);
        }
        return false;
    }

    /**
     * Looks up the prefix of key that is as long as the first item's idx. For example, with first
     * idx 2001 and key 2001003, this returns true if 2001 is selected, but the key 2001 itself
     * gives false because its length matches. Any exception, such as a key shorter than the
     * prefix, yields false.
     */
    public boolean hasAll(String key) {
        try {
            if (isSelected.get(key.substring(0, mList.get(0).idx.length())) != null) {
                return isSelected.get(key.substring(0, mList.get(0).idx.length())) && key.length() != mList.get(0).idx.length();
            }
        } catch (Exception e) {
            KLog.d("dev4488", "e:" + e);
        }
        return false;
    }

    /**
     * Rebuilds the selection from area_selected_key and clears isSelectAll, so it must run after
     * area_selected_key and field_name are set.
     */
    public void init() {
        isSelected = new HashMap<>();
        isSelectAll = false;

        for (String str_key: area_selected_key.keySet()) {
            KLog.d("dev4421", "adapter:" + area_selected_key + ":" + mainKey);
            Log.d("dev811", str_key + ":" + mainKey);

            if (str_key != null) {
                // For these fields the stored keys are already in main_id-idx form and are copied
                // unchanged.
                if (field_name.equals("own_vehicles") || field_name.equals("driver_licenses")) {
                    isSelected.put(str_key, true);
                } else {
                    // A key equal to an item's main_id selects every child of that group, and a
                    // key equal to an idx selects that one item. For example, key 5 with items (5,
                    // 501) and (5, 502) marks 501 and 502.
                    for (ResumeMenuItem item: mList) {

                        if (str_key.equals(item.main_id)) {
                            KLog.d("dev4441", "idx:" + item.idx);
                            Log.d("dev4422", "key:" + str_key + ":main_id:" + item.main_id);
                            isSelected.put(item.idx, true);
                        } else if (str_key.equals(item.idx)) {
                            KLog.d("dev4441", "key:" + str_key);
                            isSelected.put(str_key, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * A key equal to mainKey sets isSelectAll and marks every item in that group. Any other key is
     * stored unchanged, without checking it against mList.
     */
    public void init_forResult() {
        KLog.d("dev5555", "init");
        KLog.d("dev5555", "area_selected_key:" + area_selected_key);
        isSelected = new HashMap<>();
        isSelectAll = false;

        for (String str_key: area_selected_key.keySet()) {

            KLog.d("dev5555", str_key + ":" + mainKey);
            if (str_key != null) {

                if (str_key.equals(mainKey)) {
                    isSelectAll = true;
                    for (ResumeMenuItem item: mList) {
                        if (item.main_id.equals(mainKey)) {
                            isSelected.put(item.idx, true);
                            Log.d("dev5555", "adapter:" + item.main_id);
                        }
                    }
                } else {
                    isSelected.put(str_key, true);
                }
            }
        }
    }

    /**
     * Uses the same matching as the non-vehicle branch of init, whatever field_name is. main_id is
     * only logged, and isSelectAll is left unchanged.
     */
    public void initSearchKeyWord(String main_id) {
        Log.d("dev4421", ":main_id:" + main_id + ":area_selected_key:" + area_selected_key);
        isSelected = new HashMap<>();


        for (String str_key: area_selected_key.keySet()) {
            Log.d("dev924", "key:" + str_key + ":main_id:" + main_id);
            if (str_key != null) {

                for (ResumeMenuItem item: mList) {
                    if (str_key.equals(item.main_id)) {
                        isSelected.put(item.idx, true);
                    } else if (str_key.equals(item.idx)) {
                        isSelected.put(item.idx, true);
                    }
                }

            }
        }
    }

    /**
     * Returns the text lowercased, so the row shows lowercase letters, with every case-insensitive
     * match spanned. For example, text "Java Dev" and keyword "DEV" give "java dev" with a span
     * from 5 to 8. The spans are exclusive at both ends, so text inserted at their edges is not
     * coloured.
     */
    public static SpannableString matcherSearchText(int color, String text, String keyword)
    {
        SpannableString ss = new SpannableString(text.toLowerCase());
        // The keyword is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(keyword.toLowerCase()));
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new NoLineClickSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return ss;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Positions past the end of mList return convertView unchanged.
        if (position < mList.size()) {

            ViewHolder viewHolder = null;

            if (convertView == null) {
                // Rows are inflated without a parent and keep their ViewHolder as the tag, so
                // recycled rows skip the findViewById lookups.
                convertView = inflater.inflate(resource, null);
                viewHolder = new ViewHolder();
                viewHolder.img_select = convertView.findViewById(R.id.img_select);
                viewHolder.txtv_title = convertView.findViewById(R.id.txtv_base_title);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // In this mode only the text is set; the check image and text colour keep whatever a
            // recycled row last had.
            if (isHideCompKeyword) {
                viewHolder.txtv_title.setText(mList.get(position).title);
                return convertView;
            } else {
                if (isSearchKeyword) {
                    viewHolder.txtv_title.setText(matcherSearchText(mContext.getResources().getColor(R.color.keyword_red), mList.get(position).searchKeyword_title, keyword));
                } else {
                    viewHolder.txtv_title.setText(mList.get(position).title);
                }
                // These fields key selection by main_id-idx, matching how init copies their keys;
                // other fields use idx alone.
                if (field_name.equals("own_vehicles") || field_name.equals("driver_licenses")) {
                    // The null check runs before the Boolean is unboxed, because unselected items
                    // usually have no entry.
                    if (isSelected.get(mList.get(position).main_id + "-" + mList.get(position).idx) != null && isSelected.get(mList.get(position).main_id + "-" + mList.get(position).idx)) {
                        viewHolder.img_select.setVisibility(View.VISIBLE);
                        viewHolder.txtv_title.setTextColor(mContext.getResources().getColor(R.color.orange));
                    } else {
                        // INVISIBLE hides the image but keeps its space in the row layout.
                        viewHolder.img_select.setVisibility(View.INVISIBLE);
                        if (isSearchKeyword) {
                            viewHolder.txtv_title.setTextColor(mContext.getResources().getColor(R.color.resume_tag_high));
                        } else {
                            viewHolder.txtv_title.setTextColor(mContext.getResources().getColor(R.color.resume_title_gray));
                        }

                    }
                } else {
                    if (isSelected.get(mList.get(position).idx) != null && isSelected.get(mList.get(position).idx)) {
                        KLog.d("dev4421", mList.get(position).idx + ":idx:" + String.valueOf(isSelected.get(mList.get(position).idx)));
                        viewHolder.img_select.setVisibility(View.VISIBLE);
                        viewHolder.txtv_title.setTextColor(mContext.getResources().getColor(R.color.orange));

                    } else {
                        viewHolder.img_select.setVisibility(View.INVISIBLE);
                        if (isSearchKeyword) {
                            viewHolder.txtv_title.setTextColor(mContext.getResources().getColor(R.color.resume_tag_high));
                        } else {
                            viewHolder.txtv_title.setTextColor(mContext.getResources().getColor(R.color.resume_title_gray));
                        }
                    }
                }
            }
        }

        return convertView;
    }
}
