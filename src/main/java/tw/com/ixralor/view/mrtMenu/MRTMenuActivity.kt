/*
 * Lets the user pick one or more entries from the station lists in the app menu config, or from
 * the location and job-type lists when only codes are passed in. The picks are kept in
 * keyValueMap, which maps each value code to its display text. onCreate seeds that map from the
 * intent extras, then hands the same map instance to the list adapters. Every pick comes back
 * through onItemSelected, which runs showSelected to change the map, refreshDisplay to redraw the
 * adapters and chips, and updateOkbtnText to update the button. onBackPressed and setLayoutMode
 * step the screen back through its panels before the activity finishes.
 */
package tw.com.ixralor.view.mrtMenu

import adapter.ChipAdapter
import adapter.HeaderAdapter
import adapter.MrtAdapter
import adapter.MrtItemAdapter
import adapter.QueryAdapter
import adapter.SearchResultAdapter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiRequestBuilder
import callback.OnSearchResultItemSelected
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import zp.AppConfigHolder
import databinding.MrtMenuBinding
import databinding.ToastLayoutBinding
import ue.PasswordFocusListener
import listener.ValueChangeListener
import menu.MenuType
import fr.PhoneTextWatcher
import menulayout.MRTMenuLayoutType
import mrtmenu.ClickListener
import mrtmenu.ItemListener
import i6.ActivityNavigator
import toast.ToastHolder
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.CheckAppMenu
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType
import tw.com.ixralor.model.data.responseData.SearchKeywordViewType
import tw.com.ixralor.model.data.responseData.SearchResponseData
import tw.com.ixralor.view.CheckAPIActivity
import util.StringBuilderFactory

class MRTMenuActivity : CheckAPIActivity(), OnSearchResultItemSelected {

    companion object {
        @JvmField
        val ZERO = 0
    }

    // View Binding
    lateinit var binding: MrtMenuBinding

    // Data Properties
    private var mode: MenuType = MenuType.LOCATION
    /**
     * Read once when the activity is built; if it is null, mrtAdapter keeps its default data and
     * defaultDataGroup stays empty.
     */
    private val menuData : CheckAppMenu? = AppConfigHolder.appMenu
    /**
     * The map is handed by reference to mrtAdapter, queryAdapter and searchResultAdapter, so
     * changes made in showSelected are visible to them before they are notified; HashMap iteration
     * order, not pick order, decides the chip order.
     */
    val keyValueMap = hashMapOf<String, String>()

    private var text = ""
    private var value = ""
    private var valueGroup = ArrayList<String>()
    private var textGroup = ArrayList<String>()
    var fieldName = ""
    /**
     * A value of 1 switches to single-select replacement, and 999 hides the count on the OK
     * button.
     */
    private var maxSel = 10

    // Title
    private var title = ""

    // Adapters (lazy)
    val queryAdapter: QueryAdapter by lazy { QueryAdapter() }
    private val searchResultAdapter: SearchResultAdapter by lazy { SearchResultAdapter() }
    private val mrtAdapter: MrtAdapter by lazy { MrtAdapter() }
    private val mrtItemAdapter: MrtItemAdapter by lazy { MrtItemAdapter() }
    private val headerAdapter: HeaderAdapter by lazy { HeaderAdapter() }
    private val selectedAdapter: ChipAdapter by lazy { ChipAdapter() }

    // All stations of every MRT line
    val defaultDataGroup = ArrayList<Data>()

    private var stationName = ""

    // Convenience getter
    fun getDefaultData(): ArrayList<SearchResponseData> {
        // Builds a fresh list on each call, pairing display text with its code in the map's
        // iteration order.
        val holder = ArrayList<SearchResponseData>()
        for (k in keyValueMap.keys) {
            val selectedText = keyValueMap[k]
            // Map lookups return a nullable type even though the key was just taken from keys, so
            // this check only satisfies the compiler.
            if (selectedText != null) {
                holder.add(SearchResponseData(selectedText, k))
            }
        }
        return holder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MrtMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val rootLayout: ConstraintLayout = binding.root
        setupSystemBars(
            this, rootLayout,
            R.color.dark_blue_700_40,
            R.color.white, 0
        )

        // The mode arrives as an enum ordinal under the enum's class name as key, with -1 meaning
        // absent; an ordinal outside the enum's range throws from get.
        val modeIndex = intent.getIntExtra(MenuType::class.java.name, -1).takeIf { it != -1 }
        val menuType = if (modeIndex != null) MenuType::class.java.enumConstants?.get(modeIndex) else null
        mode = menuType ?: MenuType.LOCATION

        // ----- get intents -----
        val b: Bundle? = intent.extras
        if (b != null) {
            title = b.getString("title") ?: ""
            value = b.getString("value") ?: ""
            text = b.getString("text") ?: ""

            // Only codes were passed: look up their display text
            if (text == "" && value.isNotEmpty()) {
                // Starts empty, so modes other than the three listed produce an empty label and
                // text stays blank.
                var source: Iterable<ListDataType<Data>> = ArrayList<ListDataType<Data>>()
                // At this point mode already holds the menu type read from the intent above.
                when (mode){

                    MenuType.LOCATION,
                    MenuType.LOCATION_WITHOUT_CHINA
                    -> source = ApiRequestBuilder.getLocations()
                    MenuType.JOB_TYPE
                    -> source = ApiRequestBuilder.htListType
                    else
                    -> Unit
                }

                var label = ""
                // Each code is matched only inside groups whose value is a prefix of it, e.g.
                // value "A01,B02" with groups "A" and "B" gives "TextA01、TextB02、", and the
                // trailing separator is trimmed below.
                for (v in value.split(",")) {
                    for (listDataType in source) {
                        if (v.startsWith(listDataType.value, false)) {
                            for (item in listDataType.list) {
                                if (v == item.value) {
                                    label += item.text

                                    label += "、"
                                }
                            }
                        }
                    }
                }
                text = if (label.endsWith("、", false)) label.dropLast(1) else label
            }
            fieldName = b.getString("fieldName") ?: ""
            b.getString("resumeId")
            // getInt keeps the default of 10 when "maxSel" is absent.
            maxSel = b.getInt("maxSel", maxSel)

            // hide select group in single select
            if (maxSel == 1 || value.isEmpty()) {
                binding.selectedGroup.visibility = View.GONE
                binding.selectedTitle.visibility = View.GONE
                binding.dv.visibility = View.GONE
            }

            // These lists are only read into keyValueMap when no comma-joined value was given.
            b.getStringArrayList("textList")?.let { textGroup = it }
            b.getStringArrayList("valueList")?.let { valueGroup = it }

            // Default field data process
            if (value != "") {
                // Codes and texts are paired by position: value "a,b" with text "X" maps a to X,
                // and for b the out-of-range index is caught, so b is skipped.
                val valueGroup = value.split(",")
                val textGroup = text.split("、")

                for (v in valueGroup.indices) {
                    try {
                        if (valueGroup[v].isNotEmpty()) {
                            keyValueMap[valueGroup[v]] = textGroup[v]
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Runs before the bindings are fully wired, but it only touches okBtnLayout and
                // okBtnTxt, which exist once the binding is inflated.
                updateOkbtnText()
            } else if (value == "" && valueGroup.size > 0) {
                // Unlike the branch above there is no try here, so a textList shorter than
                // valueList throws out of onCreate.
                var index = 0
                for (objectItem in valueGroup) {
                    keyValueMap[objectItem] = textGroup[index]
                    index++
                }
            }
        }
        binding.inputET.addTextChangedListener(PhoneTextWatcher(this, 12))
        binding.inputET.onFocusChangeListener = PasswordFocusListener(this, 7)

        binding.back.setOnClickListener(ClickListener(this, 0))
        binding.imageDivide.setOnClickListener(ClickListener(this, 1))
        binding.clearBtn.setOnClickListener(ClickListener(this, 2))
        binding.searchMuBack.setOnClickListener(ClickListener(this, 3))
        binding.close.setOnClickListener(ClickListener(this, 4))
        binding.okBtnTxt.setOnClickListener(ClickListener(this, 5))
        binding.okBtnLayout.setOnClickListener(ClickListener(this, 6))

        stationName = "捷運站"

                (menuData?.mrt)?.let { mrtAdapter.mrtData = it }

        // Build default data group
                menuData?.mrt?.let { listOfMrt ->
                    for (listDataType in listOfMrt) {
                        // Flattens every line's station list into one list of stations.
                        for (entity in listDataType.list) {
                            defaultDataGroup.add(entity)
                            }
                        }
                    }

        ActivityNavigator.setupKeyboard(this)

        // Runs even when there were no extras, so single-select mode hides the selection group on
        // both paths.
        if (maxSel == 1) {
            binding.dv.visibility = View.GONE
            binding.selectedTitle.visibility = View.GONE
            binding.selectedGroup.visibility = View.GONE
        }

        // Setup selectedGroup
        selectedAdapter.selectedMap = getDefaultData()
        // Chip taps return through onItemSelected, the same path that list picks use.
        selectedAdapter.onSearchResultItemSelected = this
        binding.selectedGroup.adapter = selectedAdapter

        // Setup selection summary
        val manager = FlexboxLayoutManager(this)
        // ROW direction lets the summary chips wrap onto new lines.
        manager.flexDirection = FlexDirection.ROW
        binding.rvSelectionSummary.layoutManager = manager
        headerAdapter.title = title
        headerAdapter.headers = getDefaultData()
        headerAdapter.onSearchResultItemSelected = this
        binding.rvSelectionSummary.adapter = headerAdapter

        binding.rvMrtStation.layoutManager = LinearLayoutManager(this)
        binding.rvMrtStation.adapter = mrtItemAdapter
        // mrtItemAdapter gets no map here; it first receives keyValueMap in refreshDisplay.
        mrtItemAdapter.onItemSelectedListener = ValueChangeListener(this, 1)

        binding.tvTitle.text = title

        binding.rvMrtList.layoutManager = LinearLayoutManager(this)
        binding.rvMrtList.adapter = mrtAdapter
        mrtAdapter.keyValueMap = keyValueMap
        mrtAdapter.onItemSelectedListener = ItemListener(this)

        binding.rvQueryResult.layoutManager = LinearLayoutManager(this)
        binding.rvQueryResult.adapter = queryAdapter
        queryAdapter.keyValuePairs = keyValueMap
        queryAdapter.onItemSelectedListener = ItemListener(this)

        binding.rvSearchResultMu.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResultMu.adapter = searchResultAdapter
        // Marks this adapter as the non-query instance, since both search adapters share the same
        // callback and map.
        searchResultAdapter.isQueryListAdapter = false
        searchResultAdapter.keyValuePairs = keyValueMap
        searchResultAdapter.onItemSelectedListener = ItemListener(this)

        // Makes the button reflect the seeded count; with no extras the map is empty and the
        // button starts disabled.
        updateOkbtnText()

    }

    /**
     * The order matters: the map must change before the adapters redraw from it and before the
     * count is read for the button.
     */
    override fun onItemSelected(value: String, text: String) {
        showSelected(value, text)
        refreshDisplay()
        updateOkbtnText()
    }

    /**
     * Back first closes the summary, then the search bar, then swaps result lists back to the
     * station list, and only then finishes with the slide-out animation.
     */
    override fun onBackPressed() {
        if (binding.rvSelectionSummary.visibility == View.VISIBLE) {
            binding.rvSelectionSummary.visibility = View.GONE
            if (binding.rvMrtList.visibility == View.VISIBLE) {
                setLayoutMode(MRTMenuLayoutType.CLOSE)
            } else {
                setLayoutMode(MRTMenuLayoutType.BOTH)
            }
        } else if (binding.llSearch.visibility == View.VISIBLE) {
            // Hides the keyboard and drops focus before the search bar is left, so the input's
            // focus listener sees the change.
            ActivityNavigator.hideKeyboard(this)
            binding.inputET.clearFocus()
            if (binding.rvMrtList.visibility == View.VISIBLE) {
                setLayoutMode(MRTMenuLayoutType.CLOSE)
            } else {
                setLayoutMode(MRTMenuLayoutType.BOTH)
            }
        } else {
            // A hidden station list means a result list is showing, so back restores the station
            // list instead of leaving.
            if (binding.rvMrtList.visibility == View.GONE) {
                binding.rvQueryResult.visibility = View.GONE
                binding.rvSearchResultMu.visibility = View.GONE
                binding.rvMrtList.visibility = View.VISIBLE
                setLayoutMode(MRTMenuLayoutType.CLOSE)
            } else {
                super.onBackPressed()
                overridePendingTransition(R.anim.no_change, R.anim.bottom_out)
            }
        }
    }

    /**
     * Toggles a pick: single select replaces the whole map, an existing code is removed, and a new
     * code is added only while below maxSel; with maxSel 3 and three picks, a fourth shows a limit
     * toast, but removing one still works.
     */
    fun showSelected(value: String, text: String) {
        if (maxSel == 1) {
            keyValueMap.clear()
            keyValueMap[value] = text
        } else if (keyValueMap.containsKey(value)) {
            keyValueMap.remove(value)
        } else {
            if (keyValueMap.size < maxSel) {
                keyValueMap[value] = text
            } else {
                val message = "最多只能選${maxSel}筆"
                // Cancels any toast still showing from an earlier tap so repeated taps at the
                // limit don't stack messages.
                ToastHolder.toast?.cancel()
                val toast = Toast(this)
                ToastHolder.toast = toast
                val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
                toastBinding.toastText.text = message
                toast.view = toastBinding.root
                StringBuilderFactory.showToast(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
            }
        }
    }

    /**
     * Reassigns the shared map to every adapter before notifying, which also gives mrtItemAdapter
     * its first reference to it.
     */
    fun refreshDisplay(){
        queryAdapter.keyValuePairs = keyValueMap
        queryAdapter.notifyDataSetChanged()
        searchResultAdapter.keyValuePairs = keyValueMap
        searchResultAdapter.notifyDataSetChanged()
        mrtAdapter.keyValueMap = keyValueMap
        mrtAdapter.notifyDataSetChanged()
        mrtItemAdapter.keyValueMap = keyValueMap
        mrtItemAdapter.notifyDataSetChanged()

        // With nothing selected, the header gets one EMPTY placeholder row instead of an empty
        // list.
        if(keyValueMap.isEmpty()){
            binding.selectedTitle.visibility = View.GONE
            binding.selectedGroup.visibility = View.GONE
            binding.dv.visibility = View.GONE

            val emptyList = ArrayList<SearchResponseData>()
            emptyList.add(SearchResponseData(viewType = SearchKeywordViewType.EMPTY))
            headerAdapter.headers = emptyList
        } else if(maxSel > 1){
            binding.dv.visibility = View.VISIBLE
            binding.selectedTitle.visibility = View.VISIBLE
            binding.selectedGroup.visibility = View.VISIBLE

            headerAdapter.headers = getDefaultData()
        } else {
            headerAdapter.headers = getDefaultData()
        }

        // Chips are rebuilt from the map each time rather than edited in place.
        selectedAdapter.selectedMap = getDefaultData()
        selectedAdapter.notifyDataSetChanged()
        headerAdapter.notifyDataSetChanged()
    }

    fun updateOkbtnText() {
        // The OK button only accepts taps while at least one entry is selected.
        binding.okBtnLayout.isEnabled = keyValueMap.size > 0
        // With maxSel 10 and two picks this reads as the OK string followed by "(2/10)"; single
        // select and 999 show the plain string.
        if(maxSel >1 && maxSel != 999){
            binding.okBtnTxt.text =
                "${getString(R.string.utilsMenuOk)} (${keyValueMap.size}/${maxSel})"
        }else{
            binding.okBtnTxt.text = getString(R.string.utilsMenuOk)
        }
    }

    /**
     * BOTH shows back and close, BACK shows only back, and every other type, such as CLOSE, shows
     * only close.
     */
    fun  setLayoutMode(type: MRTMenuLayoutType) {
        when (type) {
            MRTMenuLayoutType.BOTH -> {
                binding.back.visibility = View.VISIBLE
                binding.close.visibility = View.VISIBLE
            }

            MRTMenuLayoutType.BACK -> {
                binding.back.visibility = View.VISIBLE
                binding.close.visibility = View.GONE
            }

            else -> {
                binding.back.visibility = View.GONE
                binding.close.visibility = View.VISIBLE
            }
        }
    }

}
