/*
 * Turns a code into its title using a JSON array of two objects. Element 0 maps codes straight to
 * entries, and element 1 maps group names to objects of entries. A direct hit in element 0 wins;
 * otherwise the groups are scanned.
 */
package tw.com.ixralor.searchjsonfile;

import android.util.Log;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessDistrictJsonRule {

    public String searchValueByKey(String json, String key) {
        Log.d("BusinessDistrictJson", "searchValueByKey: " + key);

        return searchBusinessDistrict(json, key);
    }

    /**
     * Any JSONException, from bad text or a missing element 0, is logged and yields an empty
     * string.
     */
    private String searchBusinessDistrict(String json, String key) {

        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            if (jsonObject.has(key))
                return jsonObject.getJSONObject(key).optString(GetJson.TITLE);

            else return searchDetailBusinessDistrict(json, key);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Parses the text again and returns the title from the first group, in key iteration order,
     * that holds the key. If no group holds it, or a group value is not an object, the result is
     * an empty string.
     */
    private String searchDetailBusinessDistrict(String json, String key) {

        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(1);

            for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {

                String keys = (String) iterator.next();
                JSONObject jsonObjectTown = jsonObject.getJSONObject(keys);

                if (jsonObjectTown.has(key))
                    return jsonObjectTown.getJSONObject(key).optString(GetJson.TITLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

}
