/*
 * Shows one option as a TextView row; its picked state sets both isSelected and a tinted
 * background. create() inflates the shared row layout, whose root is cast to TextView.
 */
package gr

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R

/** A row of the option lists (selection grid, two-list menu): one text, marked when picked. */
class OptionHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {

    fun bind(text: String, picked: Boolean, onClick: () -> Unit) {
        textView.text = text
        textView.isSelected = picked
        // Unpicked rows reset to transparent, so a recycled row keeps no tint from its last item.
        textView.setBackgroundResource(if (picked) R.color.dark_blue_30 else android.R.color.transparent)
        textView.setOnClickListener { onClick() }
    }

    companion object {
        fun create(parent: ViewGroup): OptionHolder =
            OptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_custom_selection, parent, false) as TextView)
    }
}
