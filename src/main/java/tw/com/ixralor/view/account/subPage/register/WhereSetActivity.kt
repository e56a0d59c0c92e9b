/*
 * Shows a screen of selectable filter tags. It loads the tag data through the view model's
 * repository on an io thread, hands the result to consumers on the main thread, and observes four
 * LiveData streams with the observer classes shown below. Each tag view records whether it is
 * selected in a Boolean view tag that the toggle listener writes, and clearing works by replaying
 * clicks on the tags marked true. The companion lists and the FilterState counters are static, so
 * they keep their values when an instance is destroyed. onCreate reads those counters to decide
 * which clear buttons to show.
 */
package tw.com.ixralor.view.account.subPage.register

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import app.network.logging.FilterState
import app.account.register.handlers.WhereSetCountObserver
import app.account.register.handlers.WhereSetDataListObserver
import app.account.register.handlers.WhereSetDataObserver
import app.account.register.handlers.WhereSetListStore
import app.feature.jobs.WhereSetErrorConsumer
import app.feature.jobs.WhereSetShowConsumer
import app.feature.jobs.WhereSetViewModel
import app.viewmodel.factory.MainViewModelFactory

import com.google.android.flexbox.FlexboxLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import unnamed.WhereSetClickListener
import unnamed.WhereSetClickListener2

import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.DataList
import tw.com.ixralor.model.data.responseData.WhereSetData
import tw.com.ixralor.model.data.responseData.WhereSetDataList

class WhereSetActivity : AppCompatActivity() {

    /**
     * PUBLICATION mode lets the initializer run on several threads at once, but only the first
     * value returned is kept.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ViewModelProviders.of(this, MainViewModelFactory.instance).get(
            WhereSetViewModel::class.java
        )
    }
    val viewModel by viewModelLazy

    @JvmField val defaultSelection = 1

    @JvmField var keyword: String = ""

    @JvmField var whereSetData = WhereSetData()

    @JvmField var defaultBackground = 0

    companion object {

        /**
         * padToEvenSize uses this as the divisor when it checks whether a list has an odd length.
         */
        private const val pairSize = 2

        /**
         * These fields live in the companion object, so every instance shares them and they
         * survive the activity being recreated.
         */
        @JvmField var selectedWhereSet: WhereSetDataList = WhereSetDataList()
        @JvmField var originalWhereSet: WhereSetDataList = WhereSetDataList()
        @JvmField var selectedNames = arrayListOf<String>()


        // Helper function to perform the clicks
        @JvmStatic @JvmOverloads
        fun performSelectedClicks(flex: FlexboxLayout, excludeView: View? = null) {
            // Views that were never clicked have no Boolean tag and are skipped. A tag of true
            // means the view's toggle listener last ran in its selected branch, so a click here
            // runs the unselected branch and unselects it.
            for (i in 0 until flex.childCount) {
                val child = flex.getChildAt(i)
                if ((child == excludeView).not())
                    if (child.tag is Boolean) {
                        val tag = child.tag as Boolean
                        if (tag) {
                            child.performClick()
                        }
                    }
            }
        }

        /**
         * The replayed clicks run each tag's callback before the lists below are cleared. Whatever
         * those callbacks add is therefore wiped, and the count observers end up seeing the size
         * of an empty list, which is 0.
         */
        @JvmStatic
        fun clearAllSelections(activity: WhereSetActivity) {
            val viewModel = activity.viewModel

            // Clear IntentAndSearchFlexBoxLayout
            val btnFlex = activity.findViewById<FlexboxLayout>(R.id.IntentAndSearchFlexBoxLayout)
            performSelectedClicks(btnFlex)

            // Clear TVFlexBoxLayout
            val tvBtnFlex = activity.findViewById<FlexboxLayout>(R.id.TVFlexBoxLayout)
            performSelectedClicks(tvBtnFlex)

            // Clear OtherPipelineFlexBoxLayout
            val pipelineFlex = activity.findViewById<FlexboxLayout>(R.id.otherPipelineFlexBoxLayout)
            performSelectedClicks(pipelineFlex)

            // Hide Clear Buttons
            activity.setViewVisible(activity.findViewById(R.id.clearOtherPipeline),false)
            activity.setViewVisible(activity.findViewById(R.id.clearTV),false)
            activity.setViewVisible(activity.findViewById(R.id.clearIntentAndSearch),false)

            viewModel.run {
                selectedDataList.dataList.clear()
                selectedWhereSets.clear()
                selectedCountLiveData.setValue(selectedDataList.dataList.size)
                selectedWhereSet.dataList.clear()
            }

            // Setting the counters to 0 means the next onCreate leaves the clear buttons at their
            // layout default. Setting isDefaultStateNow to false changes how selectMatchingItem
            // treats its next clicks.
            FilterState.apply {
                countOfBtn = 0
                countOfTV = 0
                countOfPipeline = 0
                isDefaultStateNow = false
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_where_set)
        val layoutInflater = LayoutInflater.from(this)

        // The subscription is added to the view model's disposables so it can be disposed together
        // with the view model, not with this activity.
        viewModel.run {
            disposables.add(
                memberRepository.getWhereSetData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        WhereSetShowConsumer<Any>(this),
                        WhereSetErrorConsumer<Any>(this)
                    )
            )
        }

        // Each observer is tied to this activity's lifecycle, so it receives updates only while
        // the activity is at least started.
        viewModel.run {
                whereSetLiveData.observe(
                    this@WhereSetActivity,
                    WhereSetDataObserver<Any>(
                        this@WhereSetActivity,
                        layoutInflater
                    )
                )
                selectedCountLiveData.observe(
                    this@WhereSetActivity,
                    WhereSetCountObserver<Any>(
                        this@WhereSetActivity,
                        layoutInflater
                    )
                )
                selectedListsLiveData.observe(
                    this@WhereSetActivity,
                    WhereSetDataListObserver.instance
                )
                titleLiveData.observe(
                    this@WhereSetActivity,
                    WhereSetListStore.instance
                )
            }


        // Each listener gets an index along with the activity, and its own class decides what that
        // index does.
        findViewById<AppCompatButton>(R.id.whereSetBtn).setOnClickListener(WhereSetClickListener(0, this))

        findViewById<ImageView>(R.id.cancel).setOnClickListener(WhereSetClickListener(1, this))

        findViewById<TextView>(R.id.clearIntentAndSearch).setOnClickListener(WhereSetClickListener2(0, this, layoutInflater))
        findViewById<TextView>(R.id.clearTV).setOnClickListener(WhereSetClickListener2(1, this, layoutInflater))
        findViewById<TextView>(R.id.clearOtherPipeline).setOnClickListener(WhereSetClickListener2(2, this, layoutInflater))
        findViewById<AppCompatButton>(R.id.clearWhereSetBtn).setOnClickListener(WhereSetClickListener(2, this))

        // Restores the visibility of each clear button from the static counters. A count of 0
        // leaves the button as the layout declares it.
        FilterState.apply {
            if(countOfBtn>0)
                setViewVisible(findViewById(R.id.clearIntentAndSearch),true)
            if(countOfTV>0)
                setViewVisible(findViewById(R.id.clearTV),true)
            if(countOfPipeline>0)
                setViewVisible(findViewById(R.id.clearOtherPipeline),true)
        }

    }

    /**
     * Every original item whose text matches gets a new toggle listener on the view, followed by
     * one simulated click. Because each new listener starts in the selected state, that click
     * always selects the view. If two items match, the second listener replaces the first and the
     * view is clicked again.
     */
    fun selectMatchingItem(list: DataList, view: View) {
        originalWhereSet.dataList.forEach { item ->
            if (item.text == list.text) {
                setToggleClickListener(view) { toggleState ->
                    item.isSelected = toggleState
                    viewModel.toggleSelection(item)
                }
                // Simulate click to toggle the selection state
                val tempState = FilterState.isDefaultStateNow
                view.performClick()
                if (!tempState) {
                    // Trigger the toggleSelection logic as if the item was selected
                    viewModel.toggleSelection(item)
                }
            }
        }
    }

    /**
     * Each listener keeps its own isSelected state, starting at true. The first click therefore
     * passes true and selects the view, the second passes false and unselects it, and the clicks
     * alternate from there.
     */
    fun setToggleClickListener(view: View, callback: (Boolean) -> Unit){
        view.setOnClickListener(object : View.OnClickListener {
            var isSelected = true
            override fun onClick(it: View) {
                callback(isSelected)
                // The tag is written before any styling so that performSelectedClicks can read the
                // view's current selection state.
                it.tag = isSelected
                // A resource id of 0 removes the background before the new one is set.
                it.setBackgroundResource(defaultBackground)
                if (isSelected) {
                    it.setBackgroundResource(
                        R.drawable.rectangle_line
                    )
                    it.findViewById<TextView>(R.id.tagText)
                        .setTextColor(ContextCompat.getColor(this@WhereSetActivity, R.color.colorPrimary))

                    (it.background as GradientDrawable).setStroke(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            1F,
                            resources.displayMetrics
                        ).toInt(), ContextCompat.getColor(this@WhereSetActivity, R.color.colorPrimary)
                    )

                    isSelected = !isSelected
                } else {
                    it.setBackgroundResource(
                        R.drawable.job_filter_tag_item_un_select_background
                    )
                    it.findViewById<TextView>(R.id.tagText).setTextColor(ContextCompat.getColor(this@WhereSetActivity, R.color.colorCancel))

                    isSelected = !isSelected
                }
            }
        })
    }

    fun setViewVisible(targetView: View, status:Boolean) {
        // INVISIBLE hides the view but keeps its layout space, so the surrounding views do not
        // shift.
        targetView.visibility = if (status) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A list with an odd number of items gets one DataList("",100) appended, so a list of 5 items
     * becomes 6. Even-sized and empty lists are left unchanged.
     */
    fun padToEvenSize(list: ArrayList<DataList>) {
        if (list.size % pairSize != 0) {
            list.add(DataList("",100))
        }
    }


}
