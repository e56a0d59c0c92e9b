/*
 * Two adapters that share one list of cities, each city holding its own list of areas.
 * FirstLevelAdapter lists the cities and reports which one was tapped. The caller then sets
 * firstLevelPosition on SecondLevelAdapter, which lists that city's areas. An area's pick is kept
 * in its isSelected flag on the shared data, and the view model and listener are told after each
 * change.
 */
package vi

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ej.LocationMenuListener
import mj.LocationViewModel
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType

/** The picker's cities: the shown one is bold; a tap shows its areas. */
class FirstLevelAdapter(private val listener: LocationMenuListener, private val data: ArrayList<ListDataType<Data>>) :
    RecyclerView.Adapter<FirstLevelAdapter.Holder>() {
    /**
     * The bold city; it starts at the first row.
     */
    var selectedPosition = 0

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = data[position].text
        holder.text.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so a row that moved after binding still
            // reports its current position.
            selectedPosition = holder.bindingAdapterPosition
            listener.onFirstLevelClicked(selectedPosition)
        }
    }

    override fun getItemCount() = data.size
}

/** The shown city's areas: a tap picks or unpicks one; a pick past the limit is refused. */
class SecondLevelAdapter(
    private val listener: LocationMenuListener,
    private val data: ArrayList<ListDataType<Data>>,
    private val viewModel: LocationViewModel
) : RecyclerView.Adapter<SecondLevelAdapter.Holder>() {
    /**
     * Set by the caller to choose which city's areas are listed; getItemCount guards it against
     * running past the end of the list.
     */
    @JvmField
    var firstLevelPosition = 0

    class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CheckedTextView(parent.context).apply {
            setPadding(32, 32, 32, 32)
            /**
             * Takes the theme's multiple-choice check mark for the row, and recycles the typed
             * array once the drawable is read.
             */
            val mark = context.obtainStyledAttributes(intArrayOf(android.R.attr.listChoiceIndicatorMultiple))
            checkMarkDrawable = mark.getDrawable(0)
            mark.recycle()
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The checked state comes from the shared item, so rebinding shows picks made earlier.
        val item = data[firstLevelPosition].list[position]
        holder.text.text = item.text
        holder.text.isChecked = item.isSelected
        holder.text.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // The area is looked up again at tap time by its current position, not taken from the
            // bound item.
            val area = data[firstLevelPosition].list[at]
            // Only a new pick is checked: validateSelection returning true refuses it, and
            // unpicking is never checked.
            if (!area.isSelected && listener.validateSelection()) return@setOnClickListener
            // The flag is toggled on the shared item before the view model refresh and the
            // listener call, so both see the new state.
            area.isSelected = !area.isSelected
            viewModel.refreshSelection()
            listener.onLocationSelected(data, firstLevelPosition, at)
        }
    }

    /**
     * With an empty list and position 0, this gives 0 rows instead of an index error.
     */
    override fun getItemCount() = if (firstLevelPosition < data.size) data[firstLevelPosition].list.size else 0
}
