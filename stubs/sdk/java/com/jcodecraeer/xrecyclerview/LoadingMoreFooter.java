package com.jcodecraeer.xrecyclerview;

/**
 * Stand-in for the XRecyclerView library's load-more footer (see XRecyclerView): it keeps the
 * texts the app sets; the stand-in list draws no footer.
 */
public class LoadingMoreFooter {
    private String noMoreHint = "";

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }
}
