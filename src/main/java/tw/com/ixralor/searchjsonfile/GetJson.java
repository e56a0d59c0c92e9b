/*
 * Loads a named JSON file and resolves one or more comma-separated codes into their titles. The
 * text comes from the app's internal storage if a file of that name exists there, and from the
 * bundled assets otherwise. Each code is then handed to the rule class chosen by the file name,
 * and the results are joined. Failures never propagate: unreadable files become an empty string,
 * and every rule turns that into an empty result.
 */
package tw.com.ixralor.searchjsonfile;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GetJson {

    /**
     * Name of the field read from each matched entry; optString gives an empty string when an
     * entry lacks it.
     */
    public static final String TITLE = "title";
    /**
     * Used both for internal-storage files and for the asset manager.
     */
    private Context mContext;

    public GetJson(Context Context) {
        this.mContext = Context;
    }

    public String getValueByKey(String fileName, String key) {

        Log.d("getValueByKey", "getValueByKey: " + key);

        String json = openJsonFile(fileName);
        // A single code without commas gives a one-element array. A string made only of commas,
        // such as ",", gives an empty array because trailing empty parts are dropped.
        String keys[] = key.split(",");

        return searchValueInJason(fileName, json, keys);
    }

    /**
     * Prefers a copy in internal storage over the asset. Both a missing copy and any read failure
     * fall back to the asset of the same name.
     */
    public String openJsonFile(String fileName) {

        File file = mContext.getFileStreamPath(fileName);

        if (!file.exists()) {

            return openAssetsJson(fileName);
        }

        StringBuilder stringBuilder = new StringBuilder();
        FileInputStream fileInputStream;

        try {
            fileInputStream = mContext.openFileInput(fileName);
            // The buffer is sized by available(), and each read appends the buffer decoded with
            // the platform default charset.
            byte[] bytes = new byte[fileInputStream.available()];
            while (fileInputStream.read(bytes) > 0)
                stringBuilder.append(new String(bytes));

            fileInputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return openAssetsJson(fileName);

        } catch (IOException e) {
            e.printStackTrace();
            return openAssetsJson(fileName);
        }

        return stringBuilder.toString();
    }

    /**
     * Line terminators are dropped while joining lines, which is harmless for JSON because
     * newlines are only whitespace there.
     */
    public String openAssetsJson(String fileName) {

        InputStream is;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            is = mContext.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null)
                stringBuilder.append(line);

            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
            // An empty string here makes each rule's JSONArray parse fail, so the final lookup
            // result is also empty.
            return "";
        }

        return stringBuilder.toString();

    }

    private String searchValueInJason(String fileName, String json, String[] key) {

        Log.d("jsonToString", "jsonToString: " + json);

        // The key array is empty only when the input held nothing but commas.
        if (key.length == 0)
            return "";

        else if (key.length == 1)
            return callDifferentJsonRule(fileName, json, key[0]);

        else {

            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < key.length; i++) {

                // Codes are resolved independently. With two codes, "a,b" becomes "titleA、titleB";
                // a code that is not found still leaves its separator, as in "titleA、".
                if (i != 0) stringBuilder.append("、");
                stringBuilder.append(callDifferentJsonRule(fileName, json, key[i]));
            }

            return String.valueOf(stringBuilder);
        }
    }

    private String callDifferentJsonRule(String fileName, String json, String key) {

        // Switches on the exact file name, so the case labels are the constants in JsonFileName.
        // Any other name falls to the default and yields an empty string.
        switch (fileName) {
            case JsonFileName.LOCATION:
                return new LocationJsonRule().searchValueByKey(json, key);

            case JsonFileName.MRT:
                return new MRTJsonRule().searchValueByKey(json, key);

            case JsonFileName.BUSINESS_DISTRICT:
                return new BusinessDistrictJsonRule().searchValueByKey(json, key);

            case JsonFileName.SCHOOL:
                return new SchoolJsonRule().searchValueByKey(json, key);

            case JsonFileName.JOB:
                return new JobJsonRule().searchValueByKey(json, key);

            case JsonFileName.POST_DAY:
                return new PostDayJsonRule().searchValueByKey(json, key);

            case JsonFileName.EDUCATION:
                return new EducationJsonRule().searchValueByKey(json, key);

            case JsonFileName.PERIOD:
                return new PeriodJsonRule().searchValueByKey(json, key);

            case JsonFileName.VACATION:
                return new VacationJsonRule().searchValueByKey(json, key);

            case JsonFileName.JOB_FEATURE:
                return new JobFeatureJsonRule().searchValueByKey(json, key);

            case JsonFileName.SALARY:
                return new SalaryJsonRule().searchValueByKey(json, key);

            case JsonFileName.GRADE:
                return new GradeJsonRule().searchValueByKey(json, key);

            case JsonFileName.IDENTITY_STATUS:
                return new IdentityStatusRule().searchValueByKey(json, key);

            default:
                return "";
        }
    }
}
