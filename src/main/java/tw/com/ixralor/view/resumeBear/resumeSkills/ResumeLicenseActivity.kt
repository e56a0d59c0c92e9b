/*
 * Lets the user pick license qualifications, holding every choice in one map from option value to
 * display text. The starting choices come from two index-paired lists in the launching intent, and
 * the categories come from the app menu config. The user opens a category or searches all options
 * by text, and each toggle edits the map and calls refreshViews, which pushes the map to all five
 * adapters. Confirming on the first step returns the map's keys and values as two lists with
 * RESULT_OK and finishes.
 */
package tw.com.ixralor.view.resumeBear.resumeSkills

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

import viewmodel.BigInputViewModel

import zp.AppConfigHolder

import databinding.ActivityResumeLicenseBinding

import licenseadapter.LicenseAdapter
import licenseadapter.OptionAdapter
import licenseadapter.TagAdapter

import listener.OptionSelectListener

import i6.ActivityNavigator

import panel.PanelState

import resumelicense.LicenseStep

import searchadapter.ChipAdapter
import searchadapter.ResultAdapter

import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.SearchKeywordViewType
import tw.com.ixralor.model.data.responseData.SearchResponseData
import tw.com.ixralor.view.CheckAPIActivity

class ResumeLicenseActivity : CheckAPIActivity(),
    OptionSelectListener {
    private lateinit var binding: ActivityResumeLicenseBinding
    private val checkAppMenu = AppConfigHolder.appMenu
    /**
     * Decides what confirm and back do: FIRST shows the category list, SECOND shows one category's
     * options or search hits.
     */
    private var currentStep: LicenseStep = LicenseStep.FIRST
    private var resumeId = ""
    /**
     * The same instance is assigned as selectedMap to the license, option and tag adapters, so
     * they see edits made here once notified. Being a HashMap, it iterates in hash order rather
     * than the order items were picked.
     */
    private val selectedItems = HashMap<String, String>()
    /**
     * Flat list of options from all categories, filtered by the search box.
     */
    private val dataList = ArrayList<Data>()
    /**
     * Filled from the intent and paired by index with textList.
     */
    private var valueList = ArrayList<String>()
    private var textList = ArrayList<String>()

    private val licenseAdapter = LicenseAdapter()
    private val optionAdapter = OptionAdapter()
    private val tagAdapter = TagAdapter()
    private val resultAdapter = ResultAdapter()
    private val chipAdapter = ChipAdapter()
    private val viewModel by lazy {
        ViewModelProvider(this)[BigInputViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The portrait lock is skipped on API 26 and 27 only.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O &&
            Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1
        ) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = ActivityResumeLicenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBar(binding.root, R.color.dark_blue_700_40)

        intent.extras?.let {
            resumeId = it.getString("resumeId") ?: ""
            it.getString("value")
            it.getString("fieldName")
            it.getStringArrayList("valueList")?.let { list -> valueList = list }
            it.getStringArrayList("textList")?.let { list -> textList = list }
            // textList must be at least as long as valueList, or this throws. A repeated value
            // keeps its last text, so values [A, A] with texts [x, y] give {A=y}.
            valueList.forEachIndexed { index, s ->
                selectedItems[s] = textList[index]
            }
        }

        binding.header.tvTitle.apply {
            text = "證照資格"
            requestFocus()
        }
        // With no app menu or no license entry, the category list and dataList both stay empty,
        // and searching finds nothing.
        checkAppMenu?.license?.let { licenses ->
            getLicenseAdapter().licenseList = licenses
            getLicenseAdapter().notifyDataSetChanged()
            licenses.forEach { license ->
                license.list.forEach { tab ->
                    if (tab.value.length != 7) {
                        dataList.add(
                            Data(
                                value = tab.value,
                                text = tab.text
                            )
                        )
                    }
                }
            }
        }
        binding.header.tvAction.visibility = View.GONE

        // Chip and result adapters get a snapshot list rather than the map, so refreshViews
        // rebuilds it after every change.
        binding.rvChip.adapter = getChipAdapter().apply {
            items = buildSelectedList()
            listener = this@ResumeLicenseActivity
        }

        binding.rvResult.let {
            it.layoutManager = FlexboxLayoutManager(this).apply {
                setFlexDirection(FlexDirection.ROW)
            }
            it.adapter = getResultAdapter().apply {
                title = "證照資格"
                items = buildSelectedList()
                listener = this@ResumeLicenseActivity
            }
        }

        binding.rvTag.adapter = getTagAdapter()
        getTagAdapter().apply {
            selectedMap = selectedItems
            // A tag click hands back the key to drop, and it is removed outright rather than
            // toggled.
            onItemClick = {
                selectedItems.remove(it)
                refreshViews()
            }
        }

        binding.rvLicense.adapter = getLicenseAdapter()
        getLicenseAdapter().apply {
            selectedMap = selectedItems
            // Tapping a category swaps the option list for that category's options and moves to
            // the option step.
            onItemClick = { license ->
                getOptionAdapter().items = ArrayList(license.list.filter { it.value.length != 7 }.map { Data(value = it.value, text = it.text) })
                getOptionAdapter().notifyDataSetChanged()
                setCurrentStep(LicenseStep.SECOND)
            }
        }

        binding.rvOption.adapter = getOptionAdapter()
        getOptionAdapter().apply {
            selectedMap = selectedItems
            // Toggles the option: selected values are removed, unselected ones are added with
            // their text.
            onItemClick = { data: Data ->
                if (selectedItems.containsKey(data.value)) {
                    selectedItems.remove(data.value)
                } else {
                    selectedItems[data.value] = data.text
                }
                refreshViews()
            }
        }

        // Confirm finishes only on FIRST, and on SECOND it just steps back. The search input is
        // cleared on every path, including after finish.
        binding.btnConfirm.setOnClickListener {
            when (currentStep) {
                LicenseStep.FIRST -> {
                    val intent = Intent()
                    intent.putStringArrayListExtra("valueList", ArrayList(selectedItems.keys))
                    intent.putStringArrayListExtra("textList", ArrayList(selectedItems.values))
                    setResult(RESULT_OK, intent)
                    finish()
                    overridePendingTransition(R.anim.no_change, R.anim.bottom_out)
                }

                LicenseStep.SECOND -> {
                    setCurrentStep(LicenseStep.FIRST)
                }

                else -> {}
            }
            clearSearchInput()
        }

        binding.header.ivClose.setOnClickListener {
            setCurrentStep(LicenseStep.SECOND)
        }

        binding.header.ivBack.setOnClickListener {
            setCurrentStep(LicenseStep.FIRST)
        }

        // Focusing the search box jumps to the option step so the hits have somewhere to show.
        binding.etSearch.let {
            it.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        setCurrentStep(LicenseStep.SECOND)
                    }
                }

            it.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // An empty string changes nothing, so clearing the box leaves the last hits on
                    // screen. Matching is a case-sensitive substring test on text: "管理" matches
                    // any option whose text contains it. rvTag and tvSelectedTitle hidden here are
                    // not re-shown by setCurrentStep, only by refreshViews for the title.
                    override fun afterTextChanged(editable: Editable?) {
                        val s = editable?.toString().orEmpty()
                        if (s.isNotEmpty()) {
                            binding.tvLicenseTitle.visibility = View.GONE
                            binding.rvLicense.visibility = View.GONE
                            binding.rvOption.visibility = View.VISIBLE
                            binding.rvTag.visibility = View.GONE
                            binding.tvSelectedTitle.visibility = View.GONE
                            getOptionAdapter().items = ArrayList(dataList.filter { data -> data.text.contains(s) })
                            getOptionAdapter().notifyDataSetChanged()
                        }
                    }
                }
            )
        }

        binding.btnClearSearch.setOnClickListener {
            clearSearchInput()
        }

        // With the step forced to FIRST, onBackPressed closes the screen unless the result or tag
        // panel is visible.
        binding.btnCancel.setOnClickListener {
            setCurrentStep(LicenseStep.FIRST)
            onBackPressed()
        }

        // Any emission of result triggers a full refresh, and the emitted value itself is not
        // read.
        viewModel.result.observe(this) {
            refreshViews()
        }
    }

    /**
     * BACK shows the back arrow, and any other state shows the close icon.
     */
    fun updatePanelVisibility(state: PanelState) {
        when (state) {
            PanelState.BACK -> {
                binding.header.ivBack.visibility = View.VISIBLE
                binding.header.ivClose.visibility = View.GONE
            }

            else -> {
                binding.header.ivBack.visibility = View.GONE
                binding.header.ivClose.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the step before changing visibility, so confirm and back read the new step.
     */
    fun setCurrentStep(step: LicenseStep) {
        currentStep = step
        when (step) {
            LicenseStep.FIRST -> {
                updatePanelVisibility(PanelState.CLOSE)
                binding.tvLicenseTitle.visibility = View.VISIBLE
                binding.rvLicense.visibility = View.VISIBLE
                binding.rvOption.visibility = View.GONE
            }

            LicenseStep.SECOND -> {
                updatePanelVisibility(PanelState.BACK)
                binding.tvLicenseTitle.visibility = View.GONE
                binding.rvLicense.visibility = View.GONE
                binding.rvOption.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Clearing the text runs afterTextChanged with an empty string, which leaves the lists as they
     * are.
     */
    fun clearSearchInput() {
        ActivityNavigator.hideKeyboard(this)
        binding.etSearch.setText("")
        binding.etSearch.clearFocus()
    }

    /**
     * Builds one row per map entry in map iteration order. The null check cannot skip an entry,
     * since every key was stored with a text.
     */
    fun buildSelectedList(): ArrayList<SearchResponseData> {
        val resultList = ArrayList<SearchResponseData>()
        selectedItems.keys.forEach { key ->
            selectedItems[key]?.let { text ->
                resultList.add(
                    SearchResponseData(
                        text = text,
                        value = key
                    )
                )
            }
        }
        return resultList
    }

    /**
     * Re-links the map to the list adapters, rebuilds the chip and result lists, and notifies all
     * five adapters. Then it shows or hides the selected area by whether anything is picked.
     */
    fun refreshViews() {
        getLicenseAdapter().selectedMap = selectedItems
        getOptionAdapter().selectedMap = selectedItems
        getTagAdapter().selectedMap = selectedItems
        getChipAdapter().items = buildSelectedList()
        getResultAdapter().items = buildSelectedList()
        getLicenseAdapter().notifyDataSetChanged()
        getOptionAdapter().notifyDataSetChanged()
        getChipAdapter().notifyDataSetChanged()
        getResultAdapter().notifyDataSetChanged()
        getTagAdapter().notifyDataSetChanged()
        if (selectedItems.size == 0) {
            binding.layoutSelected.visibility = View.GONE
            binding.tvSelectedTitle.visibility = View.GONE
            binding.rvChip.visibility = View.GONE
            // With nothing picked, the result adapter holds a single EMPTY-type row in place of
            // the empty list.
            getResultAdapter().items = arrayListOf(
                SearchResponseData(
                    viewType = SearchKeywordViewType.EMPTY
                )
            )
        } else {
            binding.layoutSelected.visibility = View.VISIBLE
            binding.tvSelectedTitle.visibility = View.VISIBLE
            binding.rvChip.visibility = View.VISIBLE
        }
    }

    /**
     * Callback from the chip and result adapters. It applies the same toggle as an option tap, so
     * a second call with the same value undoes the first.
     */
    override fun onOptionSelected(value: String, text: String) {
        if (selectedItems.containsKey(value)) {
            selectedItems.remove(value)
        } else {
            selectedItems[value] = text
        }
        refreshViews()
    }

    /**
     * Back closes one layer at a time: the result panel first, then an open tag or search view,
     * then the option step, and only then the screen with the slide-out animation.
     */
    override fun onBackPressed() {
        when {
            binding.rvResult.visibility == View.VISIBLE -> {
                binding.rvResult.visibility = View.GONE
                updatePanelVisibility(PanelState.CLOSE)
            }

            binding.rvTag.visibility == View.VISIBLE -> {
                clearSearchInput()
            }

            currentStep == LicenseStep.SECOND -> {
                setCurrentStep(LicenseStep.FIRST)
            }

            else -> {
                super.onBackPressed()
                overridePendingTransition(R.anim.no_change, R.anim.bottom_out)
            }
        }
    }

    /**
     * Each getter returns the single adapter instance created with the activity, so every setup
     * and refresh works on the same objects.
     */
    fun getTagAdapter(): TagAdapter = tagAdapter

    fun getLicenseAdapter(): LicenseAdapter = licenseAdapter

    fun getOptionAdapter(): OptionAdapter = optionAdapter

    fun getChipAdapter(): ChipAdapter = chipAdapter

    fun getResultAdapter(): ResultAdapter = resultAdapter

    companion object {
        /**
         * JvmField exposes the constant to Java as a plain static field.
         */
        @JvmField
        val DEFAULT_POSITION = 0
    }
}
