/*
 * Shows and edits the application conditions of one resume. onCreate reads the edit API, resume ID
 * and title from the launching intent, asks the view model to load the conditions, and hands this
 * activity to observers and click listeners, which call back into the overrides below. Before
 * opening a row, each override stores the row's TextView in itemTexts and its position in
 * fieldIndex. It then either starts a picker or edit screen with request code 300 or shows a
 * dialog. onActivityResult and the dialog callbacks write the chosen text and value back into that
 * TextView, into the adapter's first section and into ResumeConditionState. Leaving goes through
 * checkUnsavedChanges, which compares the rows with the fieldValues baseline.
 */
package tw.com.ixralor.view.resumeCenter.Page.Condition

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import be.ResumeConditionState
import bi.BackConfirmDialog
import bi.BackConfirmListener
import ci.RadioGroupDataDialog
import ci.RadioGroupDialog
import injection.ActivityInjector
import toast.ToastHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ki.AddOtherClickListener
import ki.BaseResumeActivity
import ki.HandicappedDataObserver
import ki.HandicappedOptionsObserver
import ki.HandicappedResultObserver
import ki.ResumeDataObserver
import ki.SaveConditionsClickListener
import ki.SetHandicappedObserver
import ki.SingleFieldObserver
import kotlinx.android.synthetic.main.activity_resume_condition.*
import kotlinx.android.synthetic.main.custom_blue_toast.view.*
import ne.LoadingDialogUtil
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.GetHandicappedData
import tw.com.ixralor.model.data.requestParameter.ResumeConditionData
import tw.com.ixralor.model.data.responseData.ResumeSingleDataResponse.ResumeData
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import vh.ResumeAdapter
import vj.ResumeConditionViewModel
import vj.ResumeEditErrorHandler
import vj.ResumeEditFinallyAction
import vj.ResumeEditSubscribeConsumer
import vj.ResumeEditSuccessHandler
import vj.ResumeReloadErrorHandler
import vj.ResumeReloadFinallyAction
import vj.ResumeReloadSubscribeConsumer
import vj.ResumeReloadSuccessHandler
import vj.SingleFieldErrorHandler
import vj.SingleFieldSuccessHandler
import factory.ViewModelFactory
import zi.CustomFieldAdapter

/**
 * Most overrides share itemTexts and fieldIndex, so a row has to be opened before its result or
 * dialog choice arrives.
 */
class ResumeConditionActivity :BaseResumeActivity() {
    companion object{
        const val DEFAULT_RESULT_CODE = 0
    }
    /**
     * TextView of the row last opened. It is lateinit, so reading it before any row is opened
     * throws, which is why the result branches test isInitialized first.
     */
    lateinit var itemTexts: TextView
    /**
     * Position of that row inside resumeContents[0].resumeData; the result handlers and dialog
     * callbacks write the new text and value at this index.
     */
    var fieldIndex = 0
    var pageTitle = ""
    /**
     * Edit API name from the launching intent; together with resumeId it is sent with every
     * condition reload.
     */
    var editApi = ""
    var resumeId = ""
    var jobTypeValue = ""
    /**
     * Job titles and job-type values from the last job-type pick on this screen. Once both are
     * non-empty, openIndustryPicker sends these to the picker instead of the row's stored text and
     * value.
     */
    var jobTitleList = ""
    var jobTypeValues =""
    /**
     * Location text and value from the last location pick, stored with their final character
     * removed. openIndustryPicker reuses them like the job-type pair.
     */
    var locationStr = ""
    var locationValue = ""
    /**
     * Industry text and value from the last industry pick. The text is deduplicated and joined
     * with "、", and openIndustryPicker reuses both the same way.
     */
    var industryStr = ""
    var industryValue = ""
    /**
     * Set through setDispatch; checkUnsavedChanges compares it with the baseline "dispatch" value.
     */
    @JvmField var isDispatch = ""
    var currentEmploymentTitles = ""
    var payRuleTitles = ""
    var hopeLocationTitles = ""
    @JvmField var jobDesc = ""
    var workExperienceTitles = ""
    var jobStatusTitles = ""
    var hopeWorkTypeTitles = ""
    var optionTitles = ""
    var optionValues = ""
    /**
     * Filled only from the first work-time result that supplies a non-empty value; later results
     * leave it unchanged.
     */
    var workTimeBack = ""
    var optionKeys = ""
    var loadingDialog: Dialog? = null
    /**
     * Baseline values keyed by field name that checkUnsavedChanges compares the rows against; a
     * row whose field name is missing here counts as changed.
     */
    var fieldValues: HashMap<String, String> = hashMapOf()
    /**
     * Created on first use with the activity as its context. Its first section, resumeContents[0],
     * holds the rows every result handler writes to.
     */
    val resumeAdapter: ResumeAdapter by lazy {
        ResumeAdapter(this@ResumeConditionActivity)
    }
    /**
     * Obtained through ViewModelProvider with the shared factory, so it survives a configuration
     * change while the activity is recreated around it.
     */
    val viewModel: ResumeConditionViewModel by lazy {
        ViewModelProvider(this@ResumeConditionActivity, ViewModelFactory.Holder.instance) [ResumeConditionViewModel::class.java]
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic view references further down, such as
        // editHomePhoneTitleText and addOtherBtn, are touched.
        setContentView(R.layout.activity_resume_condition)
        ActivityInjector.inject(this)
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this@ResumeConditionActivity)
        // Missing extras fall back to empty strings, and a missing title falls back to the
        // application-conditions string resource.
        intent?.let {intent ->
            editApi = intent.getStringExtra("editApi") ?: ""
            resumeId = intent.getStringExtra("resumeID") ?: ""
            pageTitle = intent.getStringExtra("title") ?: getString(R.string.applicationConditions)
        }
        // The load runs only when both the edit API and the resume ID arrived. With either one
        // empty, the screen still sets its title and observers but requests nothing.
        if (editApi != "" && resumeId != ""){
            viewModel.loadResumeCondition(editApi, resumeId)
        }
        editHomePhoneTitleText.text = pageTitle
        //觀察resumeData
        viewModel.resumeData.observe(this@ResumeConditionActivity, ResumeDataObserver(this))
        //觀察handicappedResult
        viewModel.handicappedResult.observe(this@ResumeConditionActivity, HandicappedResultObserver(this))
        //觀察handicappedData
        viewModel.handicappedData.observe(this@ResumeConditionActivity, HandicappedDataObserver(this))
        //觀察handicappedOptions
        viewModel.handicappedOptions.observe(this@ResumeConditionActivity, HandicappedOptionsObserver(viewModel, this))
        //觀察setHandicappedResult
        viewModel.setHandicappedResult.observe(this@ResumeConditionActivity, SetHandicappedObserver(this))
        //觀察singleFieldResult
        viewModel.singleFieldResult.observe(this@ResumeConditionActivity, SingleFieldObserver(this))
        //觀察editHandicappedResult
        viewModel.editHandicappedResult.observe(this@ResumeConditionActivity,{
            // Any non-null result of editing a custom field triggers a full reload of the
            // conditions with the same edit API and resume ID.
            if (it != null){
                viewModel.loadResumeCondition(editApi, resumeId)
            }
        })

        addOtherBtn.setOnClickListener(AddOtherClickListener(this))
        // The on-screen back button and the hardware back key in onKeyDown both go through the
        // same unsaved-changes check.
        conditionsBack.setOnClickListener {
            checkUnsavedChanges()
        }
        saveConditions.setOnClickListener(SaveConditionsClickListener(this))

    }

    //處理 對方進入此Activity要帶回的東西
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every screen opened from here uses request code 300, so only the result code tells the
        // results apart. Any result code without its own branch reloads the conditions. A page
        // made anew while a picker or editor was open (turned, or its process restored) has no row
        // open, so the results that fill a row are dropped there; onCreate reloads the conditions.
        if (requestCode == 300){
            when (resultCode) {
                // Fetches the conditions again straight from the API service, running the request
                // on the io scheduler and the handlers on the main thread. This branch uses the
                // ResumeEdit handler set.
                300 -> {
                    //重新取得編輯後的條件資料
                    val resumeViewModel = viewModel
                    val requestData = ResumeConditionData(editApi, resumeID = resumeId)
                    val disposable = resumeViewModel.apiService.getResumeCondition(requestData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(ResumeEditSubscribeConsumer(resumeViewModel))
                        .doFinally(ResumeEditFinallyAction(resumeViewModel))
                        .subscribeBy(
                            onSuccess = ResumeEditSuccessHandler(resumeViewModel),
                            onError = ResumeEditErrorHandler(resumeViewModel)
                        )
                    // The subscription is gathered in the view model's CompositeDisposable rather
                    // than held by this activity.
                    resumeViewModel.compositeDisposable.add(disposable)
                }
                // Matched only so that this result code does not fall into the else branch and
                // reload.
                303 -> {
                }
                // Goes through the view model's own load rather than the direct API call used by
                // 300 and 313.
                304 -> viewModel.loadResumeCondition(editApi, resumeId)
                310 -> {
                    if (data != null && ::itemTexts.isInitialized) {
                        // Missing extras become empty strings, which lead to the clearing branch
                        // below.
                        val str = data.getStringExtra("str") ?: ""
                        val value =  data.getStringExtra("value") ?: ""
                        val industryList = ArrayList<String>()
                        val fullString = StringBuffer()
                        // Both text and value must be non-empty; otherwise the row, the industry
                        // fields and the shared industry value are all cleared.
                        if (str.isNotEmpty() && value.isNotEmpty()){
                            // The picker's text and value both end with a separator, and dropping
                            // the last character removes it. For example, str "A、B全部、" becomes
                            // "A、B全部", which splits into "A" and "B全部".
                            val fullString2 = str.subSequence(0, str.length-1).toString()
                            industryValue = value.subSequence(0, value.length-1).toString()
                            val industryStringList =  fullString2.split("、", ",")
                            for (i in industryStringList) {
                                // An entry containing "全部" loses its last two characters before
                                // trimming, so "B全部" becomes "B"; other entries are only trimmed.
                                industryList.add(if (i.contains("全部")) i.subSequence(0,i.length-2).trim().toString() else i.trim())
                            }
                            // Duplicates are removed in first-seen order, and each entry is
                            // followed by "、"; with "A", "B", "A" the buffer reads "A、B、".
                            industryList.distinct().forEach {
                                fullString.append("${it.trim()}、")
                            }
                            // The trailing "、" is deleted only when something was appended. The
                            // row text, the adapter row, and industryStr then all get the same
                            // joined string, while industryValue keeps its own separators.
                            if (fullString.length > 1){
                                fullString.deleteCharAt(fullString.length - 1)
                                itemTexts.text = fullString.toString()
                                resumeAdapter.resumeContents[0].resumeData[fieldIndex].text = fullString.toString()
                                resumeAdapter.resumeContents[0].resumeData[fieldIndex].value = industryValue
                                ResumeConditionState.industryValue = industryValue
                                industryStr = fullString.toString()
                            }
                        }
                        else{
                            itemTexts.text = ""
                            industryStr = ""
                            industryValue = ""
                            resumeAdapter.resumeContents[0].resumeData[fieldIndex].text = ""
                            resumeAdapter.resumeContents[0].resumeData[fieldIndex].value = ""
                            ResumeConditionState.industryValue = industryValue
                        }
                    }
                }
                311 -> {
                    if (data!=null && ::itemTexts.isInitialized){
                        val str = data.getStringExtra("str") ?: ""
                        val value =  data.getStringExtra("value") ?: ""
                        if (str.isNotEmpty() && value.isNotEmpty()){
                            // The text only has its last character dropped. The value is also
                            // stripped, split on "、" and ",", deduplicated and rejoined with ",",
                            // so "3,5,3," becomes "3,5,3" and then "3,5".
                            val fullString = str.subSequence(0, str.length-1).toString()
                            val jobTypeValueString = value.subSequence(0, value.length-1).toString()
                            val jobTypeValueList = jobTypeValueString.split("、", ",")
                            val stringBuffer = StringBuffer()
                            jobTypeValueList.distinct().forEach {
                                stringBuffer.append(it.trim() + ",")
                            }
                            // If the rejoined buffer holds one character or less, jobTypeValues
                            // keeps its earlier content.
                            if (stringBuffer.length > 1){
                                jobTypeValues = stringBuffer.deleteCharAt(stringBuffer.length - 1).toString()
                            }
                            // The row, the adapter, ResumeConditionState and jobTitleList all
                            // receive the text; only the adapter and the shared state receive the
                            // deduplicated values.
                            itemTexts.text = fullString
                            resumeAdapter.resumeContents[0].resumeData[fieldIndex].text = fullString
                            resumeAdapter.resumeContents[0].resumeData[fieldIndex].value = jobTypeValues
                            ResumeConditionState.jobTypeValue = jobTypeValues
                            ResumeConditionState.jobTitleText = fullString
                            jobTitleList = fullString
                        }
                        else{
                            itemTexts.text = ""
                            resumeAdapter.resumeContents[0].resumeData[fieldIndex].text = ""
                            resumeAdapter.resumeContents[0].resumeData[fieldIndex].value = ""
                            jobTitleList = ""
                            jobTypeValues = ""
                            ResumeConditionState.jobTypeValue = jobTypeValues
                            ResumeConditionState.jobTitleText = jobTitleList
                        }
                    }
                }
                312 -> {
                    if (data != null && ::itemTexts.isInitialized) {
                        val str = data.getStringExtra("str") ?: ""
                        val value =  data.getStringExtra("value") ?: ""
                        if (str.isNotEmpty() && value.isNotEmpty()){
                            // Location results only have their final character dropped; unlike
                            // industry and job type they are not split or deduplicated.
                            locationStr = str.subSequence(0, str.length-1).toString()
                            locationValue = value.subSequence(0, value.length-1).toString()
                            itemTexts.text = locationStr
                            resumeAdapter.resumeContents[0].resumeData[fieldIndex].text = locationStr
                            resumeAdapter.resumeContents[0].resumeData[fieldIndex].value = locationValue
                            ResumeConditionState.locationValue = locationValue
                        }
                        else{
                            itemTexts.text = ""
                            resumeAdapter.resumeContents[0].resumeData[fieldIndex].text = ""
                            resumeAdapter.resumeContents[0].resumeData[fieldIndex].value = ""
                            locationStr = ""
                            locationValue = ""
                            ResumeConditionState.locationValue = locationValue
                        }
                    }
                }
                // Same request as for result 300, but it uses the ResumeReload handler set.
                313 -> {
                    //重新載入條件資料
                    val resumeViewModel = viewModel
                    val requestData = ResumeConditionData(editApi, resumeID = resumeId)
                    val disposable = resumeViewModel.apiService.getResumeCondition(requestData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(ResumeReloadSubscribeConsumer(resumeViewModel))
                        .doFinally(ResumeReloadFinallyAction(resumeViewModel))
                        .subscribeBy(
                            onSuccess = ResumeReloadSuccessHandler(resumeViewModel),
                            onError = ResumeReloadErrorHandler(resumeViewModel)
                        )
                    resumeViewModel.compositeDisposable.add(disposable)
                }
                314 -> { //設置期望薪資
                    if (data != null && ::itemTexts.isInitialized) {
                        val minPay = data.getStringExtra("minPay") ?: ""
                        val maxPay = data.getStringExtra("maxPay") ?: ""
                        // Both bounds are needed. minPay "30000" and maxPay "40000" show the
                        // shared prefix followed by "30000~40000元". With either bound missing,
                        // only the prefix is shown. Only the TextView changes in this branch.
                        if (minPay != "" && maxPay != ""){
                            itemTexts.text = "${ResumeConditionState.hopePaymentText}$minPay~${maxPay}元"
                        }
                        else{
                            itemTexts.text = ResumeConditionState.hopePaymentText
                        }
                    }
                }
                315 -> { //設置現在薪資
                    if (data != null && ::itemTexts.isInitialized) {
                        val nowPayStr = data.getStringExtra("nowPayStr") ?: ""
                        val nowPay = data.getStringExtra("nowPay") ?: ""
                        // The label and the amount are shown followed by "元"; otherwise the text
                        // falls back to ResumeConditionState.nowPaymentText. Only the TextView
                        // changes here.
                        if (nowPayStr != "" && nowPay != ""){
                            itemTexts.text = "$nowPayStr${nowPay}元"
                        }
                        else{
                            itemTexts.text = ResumeConditionState.nowPaymentText
                        }
                    }
                }
                316 -> {//設置期望上班時間
                    if (data != null && ::itemTexts.isInitialized){
                        val workTime = data.getStringExtra("workTime") ?: ""
                        val workTimeTwo = data.getStringExtra("workTimeTwo") ?: ""
                        // When the second text contains "預計日期", the first text is shown instead;
                        // otherwise the second text is shown.
                        if (workTimeTwo.contains("預計日期")){
                            itemTexts.text = workTime
                        }else{
                            itemTexts.text = workTimeTwo
                        }
                        // The value is taken from the result only while workTimeBack is still
                        // empty, so the first non-empty value stays for the life of this activity.
                        workTimeBack = if (workTimeBack == ""){
                            data.getStringExtra("workTimeBack") ?: ""
                        }else{
                            workTimeBack
                        }
                    }
                }
                // Needs only the result data; this branch does not read itemTexts.
                317 -> {
                    if (data != null){
                        // This local edit API comes from the result and shadows the field. The
                        // single-field request therefore uses the returned API name while keeping
                        // this screen's resume ID.
                        val editApi = data.getStringExtra("editApi") ?: ""
                        //重新取得單一欄位的資料
                        val resumeViewModel = viewModel
                        val requestData = GetHandicappedData(editApi, action = "getResumeSingleField", resumeID = resumeId)
                        val disposable = resumeViewModel.apiService.getResumeSingleField(requestData)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onSuccess = SingleFieldSuccessHandler(resumeViewModel),
                                onError = SingleFieldErrorHandler(resumeViewModel)
                            )
                        resumeViewModel.compositeDisposable.add(disposable)
                    }
                }
                318 -> {
                    if (data != null){
                        // Index of the custom field to drop. It defaults to 0 when absent and must
                        // lie inside the adapter's list, or the lookup throws.
                        val removePos = data.getIntExtra("removePos",0)
                        // The shared CustomFieldAdapter instance is changed in place. The element
                        // at that index is removed, the removal is announced, and positions 0 to 2
                        // are redrawn before the edit is requested from the view model.
                        CustomFieldAdapter.getInstance().dataList.remove(CustomFieldAdapter.getInstance().dataList[removePos])
                        CustomFieldAdapter.getInstance().notifyItemRemoved(removePos)
                        CustomFieldAdapter.getInstance().notifyItemRangeChanged(0,3)
                        viewModel.editResumeHandicapped(editApi, resumeId)
                    }
                }
                else -> viewModel.loadResumeCondition(editApi, resumeId)
            }
        }
        // super runs after the branches, for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Left empty; this screen sets its layout in onCreate.
     */
    override fun setLayout(layout: ConstraintLayout) {
    }


    /**
     * Copies the action, the API name and this screen's resume ID into an intent for the condition
     * edit screen.
     */
    fun putEditExtras(intent: Intent, action: String, apiName: String){
        intent.putExtra("action",action)
        intent.putExtra("apiName",apiName)
        intent.putExtra("resumeID",resumeId)
    }
    /**
     * The row's index and TextView are stored before launching, so the 310 to 312 result branches
     * know where to write. For each field, the picker gets the values from an earlier pick on this
     * screen when both parts exist, otherwise the row's own text and value. Other field names
     * launch the picker with no title or values.
     */
    override fun openIndustryPicker(resumeData: ResumeData, fieldIndex: Int, itemTextView: TextView) {
        this.fieldIndex = fieldIndex
        this.itemTexts = itemTextView
        val intent = Intent(this,SearchIndustryActivity::class.java)
        when (resumeData.fieldName){
            "job_chooseStr" -> {
                intent.putExtra("notAll",true)
                intent.putExtra("title",getString(R.string.selectHopeJobTypeTitle))
                //進來要帶值
                if(jobTitleList.isNotEmpty() && jobTypeValues.isNotEmpty()){
                    intent.putExtra("jobTitleList",jobTitleList)
                    intent.putExtra("jobTypeValue",jobTypeValues)
                }else{
                    // A trailing comma is dropped from the stored value, so "3,5," becomes "3,5";
                    // an empty value stays empty.
                    val newJobTypeValue = if (resumeData.value == "") "" else { if (resumeData.value.last().toString() == ",") resumeData.value.dropLast(1) else resumeData.value }
                    intent.putExtra("jobTitleList",resumeData.text)
                    intent.putExtra("jobTypeValue",newJobTypeValue)
                }
            }
            "industry_chooseStr" -> {
                intent.putExtra("title",getString(R.string.selectHopeIndustryTitle))
                if (industryStr.isNotEmpty() && industryValue.isNotEmpty()){
                    intent.putExtra("industryStr",industryStr)
                    intent.putExtra("industryValue",industryValue)
                }else{
                    intent.putExtra("industryStr",resumeData.text)
                    intent.putExtra("industryValue",resumeData.value)
                }
            }
            "location_chooseStr" -> {
                intent.putExtra("title",getString(R.string.selectWorkLocation))
                if (locationStr.isNotEmpty() && locationValue.isNotEmpty()){
                    intent.putExtra("locationStr",locationStr)
                    intent.putExtra("locationValue",locationValue)
                }else{
                    intent.putExtra("locationStr",resumeData.text)
                    intent.putExtra("locationValue",resumeData.value)
                }
            }
        }
        startActivityForResult(intent,300)
    }

    /**
     * Splits on ":" and ","; the first piece is the action and the last is the API name. "a:b"
     * gives action "a" and API "b", while a string with no separator gives the same text for both.
     * An empty string starts nothing. Unlike the other openers, this one leaves itemTexts and
     * fieldIndex alone.
     */
    override fun openEditPage(editApi: String, title: String) {
        if (editApi==""){
            return
        }
        val list = editApi.split(":", ",")
        val action = list.first()
        val apiName = list.last()
        val intent = Intent(this, EditHandicappedActivity::class.java)
        intent.putExtra("action",action)
        intent.putExtra("editApi",apiName)
        intent.putExtra("title",title)
        intent.putExtra("resumeID",resumeId)
        startActivityForResult(intent,300)
    }

    /**
     * The title is the dialog tag. The shown text goes to the matching Text slot of
     * ResumeConditionState and the apiName argument to the Value slot. Unknown titles change no
     * shared state but still update the row text.
     */
    override fun onRadioSelected(value: String, title: String, apiName: String) {
        when(title){
            "BookAndWeekDialog" -> {
                ResumeConditionState.bookAndWeekText = value
                ResumeConditionState.bookAndWeekValue = apiName
            }
            "ConditionSelectDialog" -> {
                ResumeConditionState.conditionSelectText = value
                ResumeConditionState.conditionSelectValue = apiName
            }
            "VacationDialog" -> {
                ResumeConditionState.vacationText = value
                ResumeConditionState.vacationValue = apiName
            }
            "JobTypeDataDialog" -> {
                ResumeConditionState.gradeText = value
                ResumeConditionState.gradeValue = apiName
            }
        }
        // Relies on an earlier row click having set itemTexts; otherwise this lateinit read
        // throws.
        itemTexts.text = value
    }
    /**
     * Both titles are the tags showFieldDialog uses when it shows a dialog for work period or
     * identity status.
     */
    override fun onOptionsSelected(title: String, group: java.util.ArrayList<MenuOptionData>) {
        when(title){
            "workTimeDialog"->{
                // Selected items are joined, titles with "、" and keys with ",". Titles "A" and "B"
                // with keys "1" and "2" give "A、B" and "1,2". With nothing selected, both strings
                // are empty.
                itemTexts.text = ""
                val builder = StringBuilder()
                val keyBuilder = StringBuilder()
                for (i in group){
                    if (i.isSelect){
                        builder.append("${i.title.trim()}、")
                        keyBuilder.append("${i.key.trim()},")
                    }
                }
                // The trailing separators are deleted together, and only when both builders hold
                // more than one character.
                if (builder.length > 1 && keyBuilder.length > 1){
                    builder.deleteCharAt(builder.length - 1)
                    keyBuilder.deleteCharAt(keyBuilder.length - 1)
                }
                //要重新包給相對應的資料
                itemTexts.text = builder
                resumeAdapter.resumeContents[0].resumeData[fieldIndex].text = builder.toString()
                resumeAdapter.resumeContents[0].resumeData[fieldIndex].value = keyBuilder.toString()
                ResumeConditionState.workTimeValue = keyBuilder.toString()
                ResumeConditionState.workTimeText = builder.toString()
            }
            "JobStatusLayoutDialog"->{
                // Joins the selection like the work-time branch, but titles and keys are not
                // trimmed here.
                itemTexts.text = ""
                val stringBuffer = StringBuffer()
                val saveCLick = StringBuffer()
                for (i in group) {
                    if (i.isSelect){
                        stringBuffer.append("${i.title}、")
                        saveCLick.append("${i.key},")
                    }
                }
                if (stringBuffer.length > 1 && saveCLick.length > 1){
                    stringBuffer.deleteCharAt(stringBuffer.length-1)
                    saveCLick.deleteCharAt(saveCLick.length-1)
                }
                itemTexts.text = stringBuffer
                resumeAdapter.resumeContents[0].resumeData[fieldIndex].text = stringBuffer.toString()
                resumeAdapter.resumeContents[0].resumeData[fieldIndex].value = saveCLick.toString()
                // Removes a trailing comma left when the deletion above was skipped, then strips
                // all spaces before the value goes to ResumeConditionState. The adapter row keeps
                // the keys as joined.
                val valueIDKey =  saveCLick.toString().run {
                    when{
                        endsWith(",")-> dropLast(1)
                        else -> this
                    }
                }
                ResumeConditionState.jobStatusText = stringBuffer.toString()
                ResumeConditionState.jobStatusValue = valueIDKey.replace(" ","")

            }
        }
    }

    override fun showMessage(message: String) {
        // The toast held in ToastHolder is cancelled and replaced, so a new message hides the
        // previous one instead of queueing behind it.
        ToastHolder.toast?.cancel()
        val toast = Toast(this)
        ToastHolder.toast = toast
        // Inflates the blue toast layout and puts the message into its text view; the toast is
        // centred with a short duration.
        val layout = layoutInflater.inflate(R.layout.custom_blue_toast, findViewById<ViewGroup>(R.id.customBlueToastContainer))
        layout.textView.text = message
        toast.view = layout
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * itemTexts is replaced even when the API string is empty and nothing opens.
     */
    override fun openEditScreen(api: String, itemTextView: TextView) {
        this.itemTexts = itemTextView
        if (api == "" ){
            return
        }
        val list = api.split(":", ",")
        val action = list.first()
        val apiName = list.last()

        // The API string is parsed as in openEditPage. Only these four API names open the edit
        // screen; any other name does nothing.
        when(apiName){
            "work_start"->{//現在上班時間
                val intent = Intent(this,ResumeConditionEditActivity::class.java)
                intent.putExtra("title",getString(R.string.editNowWorkStartDay))
                putEditExtras(intent,action,apiName)
                startActivityForResult(intent,300)
            }
            "current_payment_view"->{ //設置現在薪資
                val intent = Intent(this,ResumeConditionEditActivity::class.java)
                intent.putExtra("title",getString(R.string.nowEditPay))
                putEditExtras(intent,action,apiName)
                startActivityForResult(intent,300)
            }
            "hope_payment"->{ //設置期望薪資
                val intent = Intent(this,ResumeConditionEditActivity::class.java)
                intent.putExtra("title",getString(R.string.hopeEditJobPay))
                putEditExtras(intent,action,apiName)
                startActivityForResult(intent,300)
            }
            "job_desc_view"->{ //設置工作內容
                val intent = Intent(this,ResumeConditionEditActivity::class.java)
                intent.putExtra("title",getString(R.string.hopeEditJobDescTitle))
                putEditExtras(intent,action,apiName)
                // Also forwards the current jobTypeValue field along with the common extras.
                intent.putExtra("jobTypeValue",jobTypeValue)
                startActivityForResult(intent,300)
            }
        }
    }

    /**
     * Only "grade" opens a dialog. Its tag "JobTypeDataDialog" is the title that onRadioSelected
     * maps to the grade slots of ResumeConditionState.
     */
    override fun onRadioFieldClick(fieldName: String, list: ArrayList<MenuOptionData>, itemTextView: TextView, fieldIndex: Int) {
        this.itemTexts = itemTextView
        this.fieldIndex = fieldIndex
        when(fieldName){
            "grade"->{
                val grouppyArrayList = ArrayList<RadioGroupData>()
                grouppyArrayList.add(RadioGroupData(title =  getString(R.string.hopeJobWorkType),group = list))
                RadioGroupDialog(grouppyArrayList,callBackInterface =  this).show(supportFragmentManager,"JobTypeDataDialog")
            }
        }
    }

    /**
     * Returning true consumes the back key, so the activity closes only through
     * checkUnsavedChanges.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                checkUnsavedChanges()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Walks every row of every section and stops at the first difference. The result is 303 either
     * way. With a difference, finishing waits for the BackConfirmDialog's onConfirm; otherwise the
     * activity finishes at once.
     */
    fun checkUnsavedChanges(){
        var isUnsaved = false
        for (i in resumeAdapter.resumeContents){
            for (data in i.resumeData) {
                when (data.fieldName){
                    "grade" -> {
                        // grade and vacation compare the baseline with the value held in
                        // ResumeConditionState rather than with the row. When the baseline lacks
                        // the key, the row is skipped rather than counted as changed.
                        if (fieldValues.containsKey("grade")){
                            val oldValue = fieldValues[data.fieldName]?.replace(" ","")
                            if (oldValue != ResumeConditionState.gradeValue) {
                                isUnsaved = true
                                // A break inside the when leaves only the inner loop over rows;
                                // the isUnsaved check after that loop stops the outer one.
                                break
                            }
                        }
                        continue
                    }
                    "vacation" -> {
                        if (fieldValues.containsKey("vacation")){
                            val oldValue = fieldValues[data.fieldName]?.replace(" ","")
                            if (oldValue != ResumeConditionState.vacationValue) {
                                isUnsaved = true
                                break
                            }
                        }
                        continue
                    }
                    "dispatch"-> {
                        if (fieldValues.containsKey("dispatch")){
                            val oldValue = fieldValues[data.fieldName]?.replace(" ","")
                            // dispatch is compared with isDispatch as last set through
                            // setDispatch.
                            val newValue = isDispatch
                            if (oldValue != newValue) {
                                isUnsaved = true
                                break
                            }
                        }
                        continue
                    }
                }
                // The two spacer rows are never compared.
                if (data.fieldName == "space_36" || data.fieldName == "space_100") continue
                // Any other row without a baseline entry counts as a change.
                if (!fieldValues.containsKey(data.fieldName)) {
                    isUnsaved = true
                    break
                }
                // Spaces are removed on both sides, so a baseline "1, 2" equals a row value "1,2".
                val oldValue = fieldValues[data.fieldName]?.replace(" ","")
                val newValue = data.value.replace(" ","")

                if (oldValue != newValue) {
                    isUnsaved = true
                    break
                }
            }
            if (isUnsaved) break
        }
        //有未存檔的資料
        if (isUnsaved) {
            // Here the result and finish happen only inside onConfirm.
            BackConfirmDialog(object : BackConfirmListener {
                override fun onConfirm() {
                    setResult(303)
                    finish()
                }
            }).show(supportFragmentManager, "BackDialog")
        } else {
            setResult(303)
            finish()
        }

    }

    override fun setDispatch(isDispatch: String) {
        this.isDispatch = isDispatch
    }



    override fun setJobDesc(string: String) {
        this.jobDesc = string
    }

    /**
     * Stores the row like the other openers, then shows a dialog for three field names; any other
     * name does nothing.
     */
    override fun showFieldDialog(resumeData: ResumeData, itemTextView: TextView, fieldIndex: Int) {
        this.itemTexts = itemTextView
        this.fieldIndex = fieldIndex
        when(resumeData.fieldName){
            "work_period"->{//期望何時上班
                val groupArrayList = ArrayList<RadioGroupData>()
                groupArrayList.add(
                    RadioGroupData(
                        title =  getString(R.string.hopeWorkTimeTitle),
                        group = resumeData.saveCLickArrayList))
                // Work period uses RadioGroupDataDialog with the row's resumeData, tagged
                // "workTimeDialog", the title onOptionsSelected handles.
                RadioGroupDataDialog(groupArrayList,callBackInterface = this,resumeData = resumeData).show(supportFragmentManager,"workTimeDialog")
            }
            "vacation"->{//休假制度
                val groupArrayList = ArrayList<RadioGroupData>()
                groupArrayList.add(
                    RadioGroupData(
                        title =  getString(R.string.hopeleaveSystem),
                        group = resumeData.saveCLickArrayList))
                // Vacation uses RadioGroupDialog tagged "VacationDialog", which onRadioSelected
                // maps to the vacation slots.
                RadioGroupDialog(groupArrayList,callBackInterface = this).show(supportFragmentManager,"VacationDialog")
            }
            "identity_status"->{//身分別
                val groupArrayList = ArrayList<RadioGroupData>()
                groupArrayList.add(
                    RadioGroupData(
                        title =  "身分類別",
                        group = resumeData.saveCLickArrayList))
                // Identity status is tagged "JobStatusLayoutDialog", matching the job-status
                // branch of onOptionsSelected; its heading is a fixed string rather than a
                // resource.
                RadioGroupDataDialog(groupArrayList,callBackInterface = this,resumeData = resumeData).show(supportFragmentManager,"JobStatusLayoutDialog")
            }
        }
    }



}
