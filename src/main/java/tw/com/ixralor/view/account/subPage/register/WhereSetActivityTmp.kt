/*
 * Builds the where-set selection screen and connects its views to WhereSetViewModel. onCreate sets
 * the layout, runs injection, asks the view model to load, then observes its whereSetData,
 * groupData, flagData and errorData, so that observer classes can inflate option views from the
 * results. bindOptionClick ties each option view to the matching entry in the shared companion
 * list optionDataList and sends selection changes to the view model. The companion lists are
 * shared by every instance of the activity. Each clear button is made visible only when its
 * WhereSetFlags counter is above zero.
 */
package tw.com.ixralor.view.account.subPage.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatButton

import config.WhereSetFlags

import com.google.android.flexbox.FlexboxLayout

import injection.ActivityInjector

import viewmodel.WhereSetViewModel

import base.BaseActivity

import factory.ViewModelFactory

import listener.CancelClickListener
import listener.ClearIntentClickListener
import listener.ClearOtherClickListener
import listener.ClearTvClickListener
import listener.ClearWhereSetClickListener
import listener.DataObserver
import listener.ErrorObserver
import listener.FlagObserver
import listener.GroupObserver
import listener.SelectionClickListener
import listener.WhereSetClickListener

import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.DataList
import tw.com.ixralor.model.data.responseData.WhereSetData
import tw.com.ixralor.model.data.responseData.WhereSetDataList

import z0.m_2
import z0.o_2
import z0.q_2
import z0.r_2

class WhereSetActivityTmp : BaseActivity() {
    // 從 ViewModelStore 取得 WhereSetViewModel，沒有時以 factory 建立並存入
    val viewModelLazy: Lazy<WhereSetViewModel> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        val activity: ComponentActivity = this@WhereSetActivityTmp
        val factory: ViewModelFactory = ViewModelFactory.Holder.instance
        val store: r_2 = activity.F0()
        // canonicalName is null for local and anonymous classes, so such classes fail here with an
        // exception.
        val canonicalName = WhereSetViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val modelClass = WhereSetViewModel::class.java
        // The key joins a fixed prefix with the canonical class name, so the store holds one view
        // model per class.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var viewModel: m_2? = store.a[key]
        // isInstance is false for null, so a missing entry falls through to creating a new
        // instance.
        if (modelClass.isInstance(viewModel)) {
            if ((factory as Any) is q_2) {
                (factory as q_2).a(viewModel)
            }
        } else {
            // When the factory is an o_2, it creates the instance with the store key; otherwise it
            // creates it from the class alone.
            viewModel = if ((factory as Any) is o_2) {
                (factory as o_2).b(key, WhereSetViewModel::class.java)
            } else {
                factory.a(WhereSetViewModel::class.java)
            }
            // put returns any entry it replaced, and a() is then called on that old entry.
            val oldViewModel = store.a.put(key, viewModel)
            oldViewModel?.a()
        }
        viewModel as WhereSetViewModel
    }
    val oneColumn = 1
    /**
     * addPlaceholderIfOdd pads lists to a multiple of this column count.
     */
    val twoColumns = 2
    var currentText = ""

    init {
        WhereSetData()
    }

    /**
     * Example: 5 items gives 5 % 2 = 1, so one placeholder is appended to make 6; 4 items are left
     * unchanged.
     */
    fun addPlaceholderIfOdd(arrayList: ArrayList<DataList>) {
        //如果是單數，添加一個空白的格子占位
        if (arrayList.size % twoColumns != 0) {
            arrayList.add(DataList("", 100))
        }
    }

    fun viewModel() = viewModelLazy.value

    /**
     * Every optionDataList entry whose text equals dataList.text is wired to this view. With
     * duplicate texts, the listener set for the last match replaces the earlier ones.
     */
    fun bindOptionClick(dataList: DataList, it: View) {
        for (item in optionDataList.dataList) {
            if (item.text == dataList.text) {

                //當使用者點選選項時所做的事情
                val onSelect: (Boolean) -> Unit = {

                    item.isSelected = it
                    viewModel().selectItem(item)
                }
                it.setOnClickListener(
                    SelectionClickListener(
                        this@WhereSetActivityTmp, onSelect
                    )
                )

                //預先執行點選事件
                val skipSelect = WhereSetFlags.skipSelect
                it.performClick()
                if (!skipSelect) {
                    viewModel().selectItem(item)
                }
            }
        }
    }

    fun setViewVisible(
        view: View, isAdd: Boolean
    ) {
        // INVISIBLE hides the view but keeps its layout space.
        view.visibility = if (isAdd) View.VISIBLE else View.INVISIBLE
    }

    fun updateVisibility(view: View, isAdd: Boolean) {
        view.visibility = if (isAdd) View.VISIBLE else View.INVISIBLE
    }

    //點擊所有已選取的子項目
    fun clickSelectedChildren(
        flexBoxLayout: FlexboxLayout, it: View, position: Int
    ) {
        for (i in 0 until flexBoxLayout.childCount) {
            val child = flexBoxLayout.getChildAt(i)
            // Only children whose tag is the Boolean true are clicked; a null tag or a non-Boolean
            // tag is skipped.
            if (child != null && child.tag is Boolean && (child.tag as Boolean)) {
                child.performClick()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, or those lookups find no
        // views.
        setContentView(R.layout.activity_where_set_tmp)

        ActivityInjector.injectActivity(this)

        val inflater = LayoutInflater.from(this@WhereSetActivityTmp)


        viewModel().run {
            // load runs before the observers are registered in this same block.
            load()

            whereSetData.observe(this@WhereSetActivityTmp, DataObserver(this@WhereSetActivityTmp, inflater))

            groupData.observe(this@WhereSetActivityTmp, GroupObserver(this@WhereSetActivityTmp, inflater))

            flagData.observe(this@WhereSetActivityTmp, FlagObserver)

            errorData.observe(this@WhereSetActivityTmp, ErrorObserver)
        }

        findViewById<AppCompatButton>(R.id.whereSetBtn).setOnClickListener(
            WhereSetClickListener(this@WhereSetActivityTmp)
        )

        findViewById<ImageView>(R.id.cancel).setOnClickListener(
            CancelClickListener(this@WhereSetActivityTmp)
        )

        findViewById<TextView>(R.id.clearIntentAndSearch).setOnClickListener(
            ClearIntentClickListener(this@WhereSetActivityTmp)
        )

        findViewById<TextView>(R.id.clearTV).setOnClickListener(
            ClearTvClickListener(this@WhereSetActivityTmp)
        )

        findViewById<TextView>(R.id.clearOtherPipeline).setOnClickListener(
            ClearOtherClickListener(this@WhereSetActivityTmp)
        )

        findViewById<AppCompatButton>(R.id.clearWhereSetBtn).setOnClickListener(
            ClearWhereSetClickListener(this@WhereSetActivityTmp)
        )

        // When a counter is zero or less, the button keeps the visibility set in the layout.
        if(WhereSetFlags.intentAndSearchCount > 0) {
            findViewById<TextView>(R.id.clearIntentAndSearch).apply {
                setViewVisible(this, true)
            }
        }

        if(WhereSetFlags.tvCount > 0) {
            findViewById<TextView>(R.id.clearTV).apply {
                setViewVisible(this, true)
            }
        }

        if(WhereSetFlags.otherPipelineCount > 0) {
            findViewById<TextView>(R.id.clearOtherPipeline).apply {
                setViewVisible(this, true)
            }
        }
    }

    companion object {
        /**
         * These lists live in the companion object, so they outlive any single activity instance,
         * and bindOptionClick reads optionDataList from here.
         */
        var whereSetDataList: WhereSetDataList = WhereSetDataList()

        var optionDataList: WhereSetDataList = WhereSetDataList()

        var textList = arrayListOf<String>()
    }
}
