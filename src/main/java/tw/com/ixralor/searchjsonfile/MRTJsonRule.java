/*
 * Resolves a code in a JSON array of two objects. Element 0 maps codes directly to entries, and
 * element 1 maps group names to objects of further entries. A direct match in element 0 is
 * returned first; otherwise every group is scanned for the key.
 */
package tw.com.ixralor.searchjsonfile;

import android.util.Log;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MRTJsonRule {

    public String searchValueByKey(String json, String key) {
        Log.d(MRTJsonRule.class.getSimpleName(), "searchValueByKey: " + key);

        return searchMRTLine(json, key);
    }

    private String searchMRTLine(String json, String key) {

        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            if (jsonObject.has(key))
                return jsonObject.getJSONObject(key).optString(GetJson.TITLE);


            else return searchMRTStation(json, key);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Reparses the text and returns the title from the first group, in key iteration order, that
     * holds the key. A non-object group value throws and ends the scan, and no match gives an
     * empty string.
     */
    private String searchMRTStation(String json, String key) {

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
