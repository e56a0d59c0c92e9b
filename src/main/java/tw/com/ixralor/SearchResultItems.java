/*
 * Plain data holder for one search result row; other classes read and write its public fields
 * directly, and every field starts as null or false.
 */
package tw.com.ixralor;

public class SearchResultItems {
    public String jobKey;
    public String a_id;
    public String comp_name;
    public String jobdate;
    public String hurry;
    public String jobcomp;

    public String area;
    public String date;
    public String salary;

    public String target;
    public String jobList;
    public String name;

    public String jobDesc;
    public String keyId;
    public String hideId;

    public String hide_market_id;
    public String market_id;
    public String className;


    public String sort_by;
    public String sort;
    public String key;

    public String adUrl;
    public String adImageURL;

    public boolean isJobDetail;
    public boolean isGooglePlay;
    public boolean isToApp;
    public boolean isfees;
    public boolean isCase = false;

    /**
     * Set together with showTextTitle, showTextText and both button labels by
     * SearchResultShowText; btn_left_text may be empty.
     */
    public boolean isShowText = false;

    public boolean showOnce = false;

    public String showTextTitle;
    public String showTextText;
    public String btn_left_text;
    public String btn_right_text;

    public String fast_response;

}
