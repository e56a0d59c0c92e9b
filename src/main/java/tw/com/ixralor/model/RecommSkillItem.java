/*
 * Plain holder pairing a recommended skill's title with its value, both as text.
 */
package tw.com.ixralor.model;

public class RecommSkillItem {
    public String title;
    public String value;
}
