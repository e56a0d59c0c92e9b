/*
 * Names of the JSON files looked up by GetJson, first in internal storage and then in assets. The
 * same constants are the case labels of GetJson's dispatch switch, so their values must stay
 * distinct.
 */
package tw.com.ixralor.searchjsonfile;

public class JsonFileName {

    public static final String MRT  = "maptree_01.json";
    public static final String BUSINESS_DISTRICT = "maptree_02.json";
    public static final String SCHOOL = "maptree_03.json";
    public static final String LOCATION = "location.json";
    public static final String JOB = "job.json";
    public static final String POST_DAY = "postday.json";
    public static final String EDUCATION = "education.json";
    public static final String PERIOD = "period.json";
    public static final String VACATION = "vacation.json";
    public static final String JOB_FEATURE = "job_feature.json";
    public static final String SALARY = "salary.json";
    public static final String GRADE = "grade.json";
    public static final String IDENTITY_STATUS = "identity_status.json";

}
