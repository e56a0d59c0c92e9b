/*
 * Parses one resume JSON object into two lists for adapters: resume_list becomes one string map
 * per resume, sorted by its numeric sort field, and resume_content becomes one map per section
 * holding that section's items. The scalar fields are read after both lists are built. The getters
 * return the live lists, and clearResumeData empties them in place.
 */
package tw.com.ixralor.Resume;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResumeData {
    private HashMap<String, String> mHashMap = new HashMap<>();
    private String resume_name, resume_mode, resume_default, resume_id;
    private List<HashMap<String, String>> mResumeListMap = new ArrayList<>();
    private String resume_status;
    private List<HashMap<String, Object>> dataList_main = new ArrayList<HashMap<String, Object>>();
    HashMap<String, Object> dataMap = new HashMap<String, Object>();
    List<HashMap> dataList = new ArrayList<HashMap>();
    static final String TAG = "ResumeData";

    /**
     * resume_list and resume_content must both be present, since optJSONObject and optJSONArray
     * give null for a missing key and the parsers would then throw.
     */
    public ResumeData(JSONObject mJsonObj){
        ResumeListInit(mJsonObj.optJSONObject("resume_list"));
        ResumeContext(mJsonObj.optJSONArray("resume_content"));
        resume_name = mJsonObj.optString("resume_name");
        resume_mode = mJsonObj.optString("resume_mode");
        resume_default = mJsonObj.optString("resume_default");
        resume_status = mJsonObj.optString("resume_status");
        resume_id = mJsonObj.optString("resume_id");
    }

    /**
     * Each outer key becomes resume_id, with menu_open and is_draft seeded as "false" before the
     * inner fields are copied, so an inner key of the same name overrides its seed. Example:
     * {"12":{"sort":"2"}} yields {resume_id=12, menu_open=false, is_draft=false, sort=2}.
     */
    private void ResumeListInit(JSONObject mJsonObj){
        // jsonPaser json層層轉換,轉換成一...>n 的hashmap,提供dapter使用
        String t_key;
        // json 得到第一層所有的key
        Iterator mKeys = mJsonObj.keys();
        // 判斷key值有沒有遍歷完
        while (mKeys.hasNext()) {
            // A fresh map per resume; reusing one would make every list entry the same object.
            mHashMap = new HashMap<>();
            // 取得key值
            t_key = mKeys.next().toString();
            mHashMap.put("resume_id", t_key);
            mHashMap.put("menu_open","false");
            mHashMap.put("is_draft", "false");

            JSONObject json_2rd = mJsonObj.optJSONObject(t_key);
            // 由t_key,取得第二層的json object
            Iterator inside_Keys = json_2rd.keys();
            // 取得全部json的key

            while (inside_Keys.hasNext()) {
                // 取出第二層的第一個key值
                t_key = inside_Keys.next().toString();
                // 遍歷所有的第二層的key 值
                mHashMap.put(t_key, json_2rd.optString(t_key));
            }
            mResumeListMap.add(mHashMap);
        }
        jsonSort(mResumeListMap,"sort");

    }

    public String getResumeCount(){
        return ""+mResumeListMap.size()+"";
    }
    public int getResumeCountInt(){
        return mResumeListMap.size();
    }

    /**
     * Each section map has outside_title, resume_data_total, edit_api and data, where data is a
     * list of string maps, one per entry of resume_data. Every section needs a resume_data array.
     */
    private void ResumeContext(JSONArray mContentArray) {
        for (int y = 0; y < mContentArray.length(); y++) {
            JSONObject Content = mContentArray.optJSONObject(y);
            String title = Content.optString("title");

            JSONArray resumeData = Content.optJSONArray("resume_data");
            // Both are recreated per section so each dataMap owns its own list; the fields end up
            // holding the last section.
            dataMap = new HashMap<String, Object>();
            dataList = new ArrayList<HashMap>();
            dataMap.put("outside_title", title);
            dataMap.put("resume_data_total", resumeData.length());

            // optString yields "" for a missing key, so an absent or empty edit_api is stored as
            // "no".
            if (Content.optString("edit_api") != null && !Content.optString("edit_api").equals("")) {
                dataMap.put("edit_api", Content.optString("edit_api"));
            } else {
                dataMap.put("edit_api","no");
            }

            for (int i = 0; i < resumeData.length(); i++) {
                JSONObject JOb = resumeData.optJSONObject(i);

                HashMap mItemMap = new HashMap();
                // 遍歷所有的第二層的key 值
                Iterator mKeys = JOb.keys();
                while (mKeys.hasNext()) {
                    String nowkey = mKeys.next().toString();
                    mItemMap.put(nowkey, JOb.optString(nowkey));
                }
                dataList.add(mItemMap);
            }

            dataMap.put("data", dataList);
            dataList_main.add(dataMap);
        }
    }

    public List<HashMap<String, Object>> getResumeData(){
        return dataList_main;
    }

    public List<HashMap<String, String>> getResumeListMap(){
        return mResumeListMap;
    }

    /**
     * Sorts the given list in place by Long.valueOf of the column, ascending, so "9" comes before
     * "10" rather than after it as text would. A missing or non-numeric value throws inside
     * compare; the exception is printed and the list is returned as it stands.
     */
    public List<HashMap<String, String>> jsonSort(List<HashMap<String, String>> mResumeListMap, final String column) {
        try {
            Collections.sort(mResumeListMap, new Comparator<HashMap<String, String>>() {
                protected Long e1;
                protected Long e2;

                /*
                 *  依 column 欄位的數值由小到大排序
                 * */
                public int compare(HashMap<String, String> h1, HashMap<String, String> h2) {

                    e1 = Long.valueOf(h1.get(column));
                    e2 = Long.valueOf(h2.get(column));
                    return e1.compareTo(e2);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mResumeListMap;
    }



    /**
     * Appends the default marker only when resume_default is "1".
     */
    public String getResumeName() {
        if(resume_default.equals("1")){
            return resume_name+"(預設)";
        }
        return resume_name;
    }

    /**
     * Only "1" counts as open; any other value, including "" for a missing key, gives the closed
     * label.
     */
    public String getResumeStatus() {
        if(resume_status.equals("1")){
            return "履歷開啟中";
        }
        return "履歷關閉中";
    }

    public String getResume_mode() {
        return resume_mode;
    }

    public String getResume_id(){
        return resume_id;
    }

    /**
     * The lists are cleared in place, so lists already handed out by the getters become empty too;
     * the scalar fields keep their values.
     */
    public void clearResumeData(){
        dataList_main.clear();
        mResumeListMap.clear();
    }
}
