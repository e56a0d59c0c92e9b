/*
 * Lists past keywords in the platform's one-line list rows and runs a keyword's search again when
 * its row is tapped.
 */
package history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.view.onlineInquiry.messageKeywordSearch.MessageSearchKeywordActivity

/** The keywords searched before; a tap searches the keyword again. */
class SearchResultAdapter(
    private val keywords: List<String>,
    private val activity: MessageSearchKeywordActivity
) : RecyclerView.Adapter<SearchResultAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The cast holds because the root view of simple_list_item_1 is a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val keyword = keywords[position]
        holder.text.text = keyword
        /**
         * The search box is filled before the keyword is submitted, so it shows the keyword being
         * searched. The keyword is captured at bind time, so a row rebound to another position
         * gets a new listener.
         */
        holder.text.setOnClickListener {
            activity.binding.etSearch.setText(keyword)
            activity.submitKeyword(keyword)
        }
    }

    /**
     * The count follows the list given at construction.
     */
    override fun getItemCount(): Int = keywords.size
}
