/*
 * Holds one resume type: its display name and numeric mode key.
 */
package tw.com.ixralor;

public class ResumeAddItems {
   public String name;
   public int sort;
}
