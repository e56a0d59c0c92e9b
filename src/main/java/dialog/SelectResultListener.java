package dialog;

/**
 * Told what was picked in a resume page's option list: the list's position and pick, the picked
 * option's text and value, and the field it was picked for.
 */
public interface SelectResultListener {
    void onSelected(int position, String selectResult, int selectPosition, String selectText, String selectValue, String filedName);
}
