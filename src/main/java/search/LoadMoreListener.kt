package search

import com.jcodecraeer.xrecyclerview.XRecyclerView
import tw.com.ixralor.view.onlineInquiry.messageKeywordSearch.MessageSearchKeywordActivity

/** The result list's pull (case 8): a refresh searches the keyword again, the list's end loads its next page. */
class LoadMoreListener(private val activity: MessageSearchKeywordActivity, private val case: Int) : XRecyclerView.LoadingListener {
    override fun onRefresh() = activity.performSearch(true)

    override fun onLoadMore() = activity.performSearch(false)
}
