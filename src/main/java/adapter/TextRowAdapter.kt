package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.OnSearchResultItemSelected
import tw.com.ixralor.model.data.responseData.SearchResponseData

/**
 * Base of the menu lists: one text row per entry (selected while its code is picked); a tap on a row
 * with a code tells the listener (value, text).
 */
abstract class TextRowAdapter : RecyclerView.Adapter<TextRowAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    var onItemSelectedListener: OnSearchResultItemSelected? = null

    abstract fun rows(): List<SearchResponseData>

    open fun isPicked(row: SearchResponseData): Boolean = false

    override fun getItemCount(): Int = rows().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = TextView(parent.context)
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(pad, pad, pad, pad)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows()[position]
        holder.textView.text = row.text
        holder.textView.isSelected = isPicked(row)
        holder.textView.setOnClickListener {
            if (row.value.isNotEmpty()) onItemSelectedListener?.onItemSelected(row.value, row.text)
        }
    }
}
