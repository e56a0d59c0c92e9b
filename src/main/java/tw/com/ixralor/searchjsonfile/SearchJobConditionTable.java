/*
 * Maps short condition codes to the JSON file that can translate their values. Callers check
 * isNeedToGetValueFromJson first and then call getValueFromJson with the same code and a
 * comma-separated value string.
 */
package tw.com.ixralor.searchjsonfile;

import android.content.Context;

import java.util.HashMap;

public class SearchJobConditionTable {

    private HashMap<String, String> table = new HashMap<>();

    public SearchJobConditionTable() {

        // "cd" and "aa" both map to the location file.
        table.put("ca", JsonFileName.MRT);
        table.put("cb", JsonFileName.BUSINESS_DISTRICT);
        table.put("cc", JsonFileName.SCHOOL);
        table.put("cd", JsonFileName.LOCATION);

        table.put("aa", JsonFileName.LOCATION);
        table.put("ab", JsonFileName.JOB);
        table.put("al", JsonFileName.POST_DAY);
        table.put("ag", JsonFileName.EDUCATION);
        table.put("an", JsonFileName.PERIOD);
        table.put("ap", JsonFileName.VACATION);
        table.put("as", JsonFileName.JOB_FEATURE);
        table.put("ak", JsonFileName.SALARY);

        table.put("ai", JsonFileName.GRADE);
        table.put("ah", JsonFileName.IDENTITY_STATUS);
    }

    public boolean isNeedToGetValueFromJson(String key) {

        return table.containsKey(key);
    }

    public String getValueFromJson(Context context, String key, String value) {

        // Builds a new GetJson per call; the value may hold several comma-separated codes, whose
        // titles come back joined.
        return new GetJson(context).getValueByKey(getJsonFileName(key), value);
    }

    private String getJsonFileName(String key) {

        // Unknown codes give an empty file name, which no case in GetJson's dispatch matches.
        return table.get(key) == null ? "" : table.get(key);
    }

}
