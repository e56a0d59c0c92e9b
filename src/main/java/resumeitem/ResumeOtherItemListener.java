package resumeitem;

/** What a row of the condition items' list asks of its page: open the item's edit page, or show a message. */
public interface ResumeOtherItemListener {
    void onItemEdit(String editApi, int position);

    void showMessage(String message);
}
