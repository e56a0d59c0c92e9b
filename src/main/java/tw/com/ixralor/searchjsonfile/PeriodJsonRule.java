/*
 * Returns the title stored under a key in the first object of a JSON array. Bad text, a missing
 * element 0 or an absent key throws JSONException, which is logged and turns into an empty string.
 */
package tw.com.ixralor.searchjsonfile;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeriodJsonRule {
    public String searchValueByKey(String json, String key) {
        Log.d(PeriodJsonRule.class.getSimpleName(), "searchValueByKey: " + key);

        return searchPeriod(json, key);
    }

    private String searchPeriod(String json, String key) {

        JSONArray jsonArray;

        try {
            jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            return jsonObject.getJSONObject(key).optString(GetJson.TITLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }
}
