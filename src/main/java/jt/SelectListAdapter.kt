/*
 * Backs a single-choice list of plain strings. Each row is the platform's single-choice layout,
 * reused through convertView, showing items[position], and replacing items redraws the list.
 * getItemId is just the position, and getView sets only the text, so ticking a row is left to the
 * ListView.
 */
package jt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView

/** The rows of a pick dialog (resume or template names); selected is the row picked last. */
class SelectListAdapter : BaseAdapter() {
    var items: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var selected: Int = 0

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = (convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false)) as CheckedTextView
        row.text = items[position]
        return row
    }
}
