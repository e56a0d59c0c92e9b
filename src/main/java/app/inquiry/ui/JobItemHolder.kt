/*
 * Colors a job list row. The job and company names get the given color resources, and the state
 * label gets a matching text color and a 1dp border before it is shown. Both methods take the row
 * view as an argument and resolve resource ids through ContextCompat.
 */
package app.inquiry.ui

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds

class JobItemHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setJobColors(view: View, jobNameColor: Int, companyNameColor: Int) {
        view.findViewById<TextView>(ViewIds.jobNameText).run {
            setTextColor(
                    ContextCompat.getColor(
                            context,
                            jobNameColor
                    )
            )
        }

        view.findViewById<TextView>(ViewIds.companyFullNameText).run {
            setTextColor(
                    ContextCompat.getColor(
                            context,
                            companyNameColor
                    )
            )
        }
    }

    fun setStateColor(
            view: View,
            stateColor: Int
    ) {
        view.findViewById<TextView>(ViewIds.stateText).run {
            setTextColor(
                    ContextCompat.getColor(
                            context,
                            stateColor
                    )
             )
        }

        view.findViewById<TextView>(ViewIds.stateText).run {
            (background as GradientDrawable).run {
                // 1dp is converted to pixels and truncated by toInt, e.g. density 2.0 gives 2px
                // and density 1.5 gives 1px.
                val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
                setStroke(width.toInt(), ContextCompat.getColor(context, stateColor)) // border width and color
            }
        }

        view.findViewById<TextView>(ViewIds.stateText).visibility = View.VISIBLE
   }
}
