/*
 * Shows the text of each Content in dataList as a bare TextView row, through one shared instance
 * from getInstance.
 */
package zi

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.model.data.responseData.ResumeSingleDataResponse.Content

/** The disability items the page shows (one adapter for the page): each item's text. */
class CustomFieldAdapter : RecyclerView.Adapter<CustomFieldAdapter.ItemHolder>() {
    /**
     * Callers change this list in place and must notify the adapter after changing it.
     */
    val dataList = ArrayList<Content>()

    class ItemHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.text.text = dataList[position].text
    }

    companion object {
        /**
         * Created once with the class, so every caller shares the same list.
         */
        private val instance = CustomFieldAdapter()

        @JvmStatic
        fun getInstance() = instance
    }
}
