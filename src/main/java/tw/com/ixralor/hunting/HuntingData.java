/*
 * Holds one parsed detail response: contact fields, saved-state flags, and the ordered rows to
 * display.
 */
package tw.com.ixralor.hunting;

import java.util.ArrayList;
import java.util.List;

public class HuntingData {
	public String jobId = "", phone = "", email = "", content_person = "";
	public boolean hasAlreadySave = false, isAlreadySave = false;
	public String alreadySave = "";
	public List<HuntingItem> items = new ArrayList<HuntingItem>();
}
