/*
 * Resolves a location code whose length picks the level: 4 characters for a country, 7 for a city
 * and 10 for a town. Element 0 of the JSON array holds country and city entries. Element 1 holds
 * nested groups for foreign cities, keyed by country code, and for towns, keyed by city code. All
 * failures end as an empty string.
 */
package tw.com.ixralor.searchjsonfile;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationJsonRule {

    /**
     * Each level adds three characters to the one above it, so City_Number is 7 and Town_Number is
     * 10.
     */
    private static final int Country_Number = 4;
    private static final int City_Number = Country_Number + 3;
    private static final int Town_Number = Country_Number + 3 + 3;

    public String searchValueByKey(String json, String key) {

        Log.d(LocationJsonRule.class.getSimpleName(), "searchValueByKey: " + key);
        // This count equals key.length(), so the code is measured in UTF-16 chars.
        int words = key.toCharArray().length;

        switch (words) {
            case Country_Number:
                return searchCountry(json, key);

            case City_Number:
                return searchCity(json, key);

            case Town_Number:
                return searchTown(json, key);

            default:
                return "";
        }
    }

    private String searchCountry(String json, String key) {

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

    /**
     * A 7-character code is looked up directly in element 0 first. Only when it is absent there is
     * it treated as a city nested under its country in element 1.
     */
    private String searchCity(String json, String key) {

        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            if (jsonObject.has(key))
                return jsonObject.getJSONObject(key).optString(GetJson.TITLE);

            else return searchForeignCity(json, key);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Towns are stored in element 1 under the 7-character city code that starts the town code. For
     * example, "3001005123" is read from element1["3001005"]["3001005123"]; the three city codes
     * below are redirected to another group before this step.
     */
    private String searchTown(String json, String key) {

        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonTown = jsonArray.getJSONObject(1);

            String cityCode = key.substring(0, Country_Number + 3);
            JSONObject jsonObjectTown;

            // These city codes keep their towns under another city code
            if (cityCode.equals("3001007"))
                jsonObjectTown = jsonTown.getJSONObject("3001005");

            else if (cityCode.equals("3001008"))
                jsonObjectTown = jsonTown.getJSONObject("3001009");

            else if (cityCode.equals("3001011"))
                jsonObjectTown = jsonTown.getJSONObject("3001006");


            else jsonObjectTown = jsonTown.getJSONObject(cityCode);

            return jsonObjectTown.getJSONObject(key).optString(GetJson.TITLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * For example, key "1234567" is read from element1["1234"]["1234567"].title. A missing country
     * group or city entry throws JSONException, which gives an empty string.
     */
    private String searchForeignCity(String json, String key) {

        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(1);
            return jsonObject.getJSONObject(key.substring(0, Country_Number)).
                    getJSONObject(key).optString(GetJson.TITLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

}
