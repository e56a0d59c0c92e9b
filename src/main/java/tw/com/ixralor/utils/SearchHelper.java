/*
 * Builds readable search summaries by turning area, job and location codes into titles from JSON
 * trees. The trees are read from local files through AppPublic, with stored preferences as the
 * fallback for jobs and locations. getMatchSearchName splits the codes, searchKey walks the tree
 * depth-first filling in titles, and the titles are joined with commas. Each lookup catches its
 * own errors and falls back to an empty string.
 */
package tw.com.ixralor.utils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import tw.com.ixralor.AppPublic;

public class SearchHelper {
    public AppPublic mAppPublic;
    public SearchHelper(AppPublic appPublic) {
        mAppPublic = appPublic;
    }

    /**
     * The area comes from the first non-empty one of maptree_01, maptree_02, maptree_03 and loc,
     * each split on ","; with none set, the fixed no-area label is used. With job "" and an area
     * title A the result is "A,不分職缺", and othersrc, if set, is added after another comma.
     */
    public String getParttimeSearchString(String maptree_01, String maptree_02, String maptree_03, String loc, String job, String othersrc) {
        String str_line = "";
        String str_line_area = "";
        //取得地區名稱
        if (!maptree_01.equals("")) {
            str_line_area = getMaptree01(maptree_01, ",");
        } else if (!maptree_02.equals("")) {
            str_line_area = getMaptree02(maptree_02, ",");
        } else if (!maptree_03.equals("")) {
            str_line_area = getMaptree03(maptree_03, ",");
        } else if (!loc.equals("")) {
            str_line_area = getLocName(loc, ",");
        } else {
            str_line_area = "不分地區";
        }

        if (!job.equals("")) {
            String str_line_job = getJobName(job, ",");
            // An area lookup still returns "" when nothing is found or the file fails, so the
            // comma is added only when there is area text.
            if (!str_line_area.equals("")) {
                str_line = str_line_area + "," + str_line_job;
            } else {
                str_line = str_line_job;
            }
        } else {
            if (str_line_area.equals("")) {
                str_line = "不分職缺";
            } else {
                str_line = str_line_area + "," + "不分職缺";
            }
        }

        if (!othersrc.equals("")) {
            if (!str_line.equals("")) {
                str_line = str_line + "," + othersrc;
            } else {
                str_line = othersrc;
            }
        }

        return str_line;
    }

    /**
     * xmlname names the local file whose text is the JSON tree searched.
     */
    public String getMaptree(String xmlname, String maptree, String spt) {
        String rxstr = "";
        try {
            rxstr = getMatchSearchName(mAppPublic.getFileLocalhost(xmlname), maptree, spt);
        } catch (Exception e) {
            e.printStackTrace();
            rxstr = "";
        }
        return rxstr;
    }

    public String getMaptree01(String maptree01, String spt) {
        return getMaptree("maptree_01.json", maptree01, spt);
    }

    public String getMaptree02(String maptree02, String spt) {
        return getMaptree("maptree_02.json", maptree02, spt);
    }

    public String getMaptree03(String maptree03, String spt) {
        return getMaptree("maptree_03.json", maptree03, spt);
    }

    /**
     * The one-argument forms split codes on "/", while getParttimeSearchString uses ",".
     */
    public String getJobName(String job) {
        return getJobName(job, "/");
    }

    public String getJobName(String job, String spt) {
        String str_line = "";
        try {
            String rxstr = "";
            rxstr = mAppPublic.getFileLocalhost("job.json");
            // An empty local file falls back to the list kept in the "search" preferences.
            if (rxstr.equals("")) {
                rxstr = mAppPublic.getPreferencesString("search", "joblist");
            }
            str_line = getMatchSearchName(rxstr, job, spt);
        } catch (Exception e) {
            e.printStackTrace();
            str_line = "";
        }
        return str_line;
    }

    public String getLocName(String loc) {
        return getLocName(loc, "/");
    }

    public String getLocName(String loc, String spt) {
        String str_line = "";
        try {
            String rxstr = "";
            rxstr = mAppPublic.getFileLocalhost("location.json");
            if (rxstr.equals("")) {
                rxstr = mAppPublic.getPreferencesString("search", "locationlist");
            }
            str_line = getMatchSearchName(rxstr, loc, spt);
        } catch (Exception e) {
            e.printStackTrace();
            str_line = "";
        }
        return str_line;
    }


    /**
     * Looks up the titles of the given keys in a JSON tree.
     *
     * @param data  JSON string of the tree
     * @param value keys joined by the separator
     * @param spt   separator of the keys
     * @return matching titles joined by ","
     */
    public String getMatchSearchName(String data, String value, String spt) {
        String juString = "";
        int i = 0;
        // keys ending in "000" are looked up with every "000" removed
        HashMap<String, String> hashMap = new HashMap<>();
        // spt is a regular expression for split, so separators such as "." or "|" do not split as
        // plain characters.
        String[] values = value.split(spt);
        for (String val : values) {
            if (val.endsWith("000")) {
                // "2000" becomes "2" and "2003000" becomes "2003"; keys that are the same after
                // this collapse into one entry.
                hashMap.put(val.replaceAll("000", ""), "");
            } else {
                hashMap.put(val, "");
            }
        }

        try {
            JSONObject jb1 = new JSONObject(data);
            if (hashMap.size() > 0) {
                searchKey(0, hashMap, "", jb1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The order follows HashMap iteration, not the input order, and a key that was not found
        // still adds an empty entry, as in "A,".
        for (String key : hashMap.keySet()) {
            if (i == 0) {
                juString += hashMap.get(key);
            } else {
                juString += "," + hashMap.get(key);
            }

            i++;
        }
        return juString;

    }

    /**
     * Walks depth-first over objects whose values each have a "title" and may have a child "list".
     * A matched key gets its title, or the parent's title passed in as way when the title is 全區,
     * and its own list is not searched. count is the number of matches so far, and the walk stops
     * once it reaches the number of keys. A value that is not an object throws, which ends the
     * scan of that level but keeps earlier matches.
     */
    public int searchKey(int count, HashMap<String, String> hashMap, String way, JSONObject jobj) {
        if (jobj == null) {
            return count;
        } else {
            try {
                Iterator j = jobj.keys();
                while (j.hasNext()) {
                    String nextKey = j.next().toString();
                    JSONObject nextval = jobj.getJSONObject(nextKey);
                    if (hashMap.containsKey(nextKey)) {
                        if (nextval.getString("title").equals("全區")) {
                            hashMap.put(nextKey, way);
                        } else {
                            hashMap.put(nextKey, nextval.getString("title"));
                        }
                        count++;

                        if (hashMap.size() <= count) return count;
                        else continue;
                    }


                    if (nextval.has("list")) {
                        count = searchKey(count, hashMap, nextval.optString("title"), nextval.optJSONObject("list"));
                        if (hashMap.size() <= count) return count;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return count;
    }




}
