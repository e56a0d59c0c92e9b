/*
 * Plain holder of code, API name, type and value fields.
 */
package tw.com.ixralor.Resume;

public class ResumeEditReloadItems {
    public String code ;
    public String api_name;
    public int type ;
    public String value;
}
