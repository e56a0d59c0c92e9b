/*
 * Fills a SearchResultItems with one of three fixed messages. Each method sets isShowText and
 * writes a title, a body text and left and right button labels into the given item, changing
 * nothing else on it.
 */
package tw.com.ixralor;

import com.socks.library.KLog;

public class SearchResultShowText {

    public void noGood(SearchResultItems mSearchResultItems) {
        mSearchResultItems.isShowText = true;
        mSearchResultItems.showTextTitle = "糟了，有個壞消息 :(";
        mSearchResultItems.showTextText = "你的履歷分數太低，沒辦法應徵職缺喔\n要不要先去強化一下你的履歷呢？";
        mSearchResultItems.btn_left_text = "想先逛逛";
        mSearchResultItems.btn_right_text = "前往填寫";
    }

    public void uCanDoit(SearchResultItems mSearchResultItems) {
        KLog.d("devlog5585", "uCanDoit:");
        mSearchResultItems.isShowText = true;
        mSearchResultItems.showTextTitle = "嗚嗚，你都不填寫，我好傷心 :(";
        mSearchResultItems.showTextText = "這樣預設的履歷分數未滿70分，\n會沒有辦法應徵職缺喔！";
        mSearchResultItems.btn_left_text = "想先逛逛";
        mSearchResultItems.btn_right_text = "前往填寫";
    }

    /**
     * The only variant that leaves the left label empty and has no log call.
     */
    public void veryGood(SearchResultItems mSearchResultItems) {
        mSearchResultItems.isShowText = true;
        mSearchResultItems.showTextTitle = "超棒！你都填完了　:)";
        mSearchResultItems.showTextText = "這邊針對你的需求列出以下職缺，\n快看看有沒有適合你的職缺吧:)";
        mSearchResultItems.btn_left_text = "";
        mSearchResultItems.btn_right_text = "OK";
    }

}
