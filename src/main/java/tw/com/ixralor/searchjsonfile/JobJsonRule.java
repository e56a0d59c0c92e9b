/*
 * Resolves a code whose length picks the lookup level. Seven-character codes are found in element
 * 0 of the JSON array. Ten-character codes are found in element 1, grouped under their first seven
 * characters. Any other length, or any JSON error, yields an empty string.
 */
package tw.com.ixralor.searchjsonfile;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobJsonRule {

    /**
     * Lengths of the two code levels; the detailed code is the top-level code plus three
     * characters.
     */
    private static final int Job_Number = 7;
    private static final int Job_Detail_Number = Job_Number + 3;

    public String searchValueByKey(String json, String key) {

        Log.d(JobJsonRule.class.getSimpleName(), "searchValueByKey: " + key);

        int length = key.toCharArray().length;

        switch (length) {
            case Job_Number:
                return searchJob(json, key);

            case Job_Detail_Number:
                return searchDetailJob(json, key);

            default:
                return "";
        }
    }

    private String searchJob(String json, String key) {

        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            return jsonObject.getJSONObject(key).optString(GetJson.TITLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    private String searchDetailJob(String json, String key) {

        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(1);
            // For example, key "1234567890" is looked up as
            // element1["1234567"]["1234567890"].title.
            return jsonObject.getJSONObject(key.substring(0, Job_Number)).getJSONObject(key).optString(GetJson.TITLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

}
