/*
 * When the area data arrives, LocationSelectionObserver builds both level adapters from the same
 * list, attaches them to the two RecyclerViews and has the view model restore the selection.
 * SearchBackListener steps back, and ConfirmClickListener returns the picked text and position and
 * then closes.
 */
package qh

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType
import tw.com.ixralor.view.resumeCenter.SearchSelectMenuActivity
import vi.FirstLevelAdapter
import vi.SecondLevelAdapter

/** The areas have come: the two lists show the cities and the first city's areas. */
class LocationSelectionObserver<T : ArrayList<ListDataType<Data>>>(private val activity: SearchSelectMenuActivity) : Observer<T> {
    override fun onChanged(value: T) {
        // Each arrival makes new adapters, which replace any earlier ones on the activity.
        activity.firstLevelAdapter = FirstLevelAdapter(activity, value)
        activity.secondLevelAdapter = SecondLevelAdapter(activity, value, activity.getViewModel())
        activity.findViewById<RecyclerView>(R.id.recyclerViewJobLocationMenuFirstLevel).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = activity.firstLevelAdapter
        }
        activity.findViewById<RecyclerView>(R.id.recyclerViewJobLocationMenuSecondLevel).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = activity.secondLevelAdapter
        }
        // Runs last, once both new adapters are set on the activity and on its lists.
        activity.getViewModel().refreshSelection()
    }
}

/**
 * Steps back exactly as the system back key does.
 */
class SearchBackListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}

/** Confirm: the picked city and area ("台北市大安區") go back with the row position the picker was opened for. */
class ConfirmClickListener(private val activity: SearchSelectMenuActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // str is the first-level text directly followed by the second-level text with no
        // separator, and position is passed back unchanged.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("str", activity.selectedFirstLevelText + activity.selectedSecondLevelText)
            .putExtra("position", activity.position))
        activity.finish()
    }
}
