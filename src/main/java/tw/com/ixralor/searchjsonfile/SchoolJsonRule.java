/*
 * Turns a code into its title using a JSON array of two objects. Element 0 maps codes straight to
 * entries, and element 1 maps group names to objects of entries. An entry found directly in
 * element 0 takes priority over any group.
 */
package tw.com.ixralor.searchjsonfile;

import android.util.Log;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolJsonRule {

    public String searchValueByKey(String json, String key) {
        Log.d(SchoolJsonRule.class.getSimpleName(), "searchValueByKey: " + key);

        return searchSchoolName(json, key);
    }

    private String searchSchoolName(String json, String key) {

        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            if (jsonObject.has(key))
                return jsonObject.getJSONObject(key).optString(GetJson.TITLE);


            else return searchEachSchool(json, key);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Parses the text again and walks the groups of element 1 in key iteration order, returning
     * the title of the first group holding the key. If no group has it, or a group value is not an
     * object, the result is an empty string.
     */
    private String searchEachSchool(String json, String key) {

        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(1);

            for (Iterator iterators = jsonObject.keys(); iterators.hasNext(); ) {

                String keys = (String) iterators.next();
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
