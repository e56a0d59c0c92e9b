/*
 * Adds static helpers that step a PageItem's page number, held as a decimal string, up or down by
 * one.
 */
package tw.com.ixralor.model.data.requestParameter.pageItem;

import kotlin.jvm.internal.Intrinsics;

public final class PageItemKt {

    public static final void pagePlusOne(PageItem $this$pagePlusOne) {
        if ($this$pagePlusOne == null) {
            Intrinsics.checkNotNullParameter($this$pagePlusOne, "$this$pagePlusOne");
            throw null;
        }

        String pS = $this$pagePlusOne.getPage();
        // A null or empty page is left unchanged. A non-numeric string makes Integer.parseInt
        // throw a NumberFormatException. For example, "3" becomes "4".
        if(pS != null && !pS.isEmpty()){
            int pageTmp = Integer.parseInt($this$pagePlusOne.getPage());
            $this$pagePlusOne.setPage(String.valueOf(++pageTmp));
        }
    }
public static final void pageMinusOne(PageItem $this$pageMinusOne) {
        if ($this$pageMinusOne == null) {
            Intrinsics.checkNotNullParameter($this$pageMinusOne, "$this$pageMinusOne");
            throw null;
        }
        String pS = $this$pageMinusOne.getPage();
        if (pS != null && !pS.isEmpty()) {
            int pageTmp = Integer.parseInt($this$pageMinusOne.getPage());
            // A page of 0 or below stays unchanged, so "0" stays "0" while "2" becomes "1".
            if (pageTmp > 0) {
                $this$pageMinusOne.setPage(String.valueOf(--pageTmp));
            }
        }
    }
}
