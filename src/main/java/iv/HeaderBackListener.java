package iv;

import tw.com.ixralor.model.data.responseData.QuickMessage;

/** What the quick message fragments ask of their host (QuickMessageActivity): open the edit screen, go back to the list. */
public interface HeaderBackListener {
    void showEditFragment(QuickMessage quickMessage);

    void showListFragment(int enterAnim, int exitAnim);
}
