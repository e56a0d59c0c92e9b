/*
 * Plain holder for one evaluation entry, with every field kept as text.
 */
package tw.com.ixralor.model;

public class CompEvaluationItem {
	public String sort;
	public String job_name;
	public String check_status;
	public String message;
	public String color;
	public String i_time;
	public String tips_content;
}
