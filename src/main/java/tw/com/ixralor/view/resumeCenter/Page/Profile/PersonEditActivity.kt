/*
 * Activity for editing one personal-data section of a resume, shown as a vertical list of rows
 * held in ResumeDataAdapter.dataList. onCreate reads the "editApi" and "resumeID" extras, loads
 * the rows through viewModel.repository.getEditData on the io scheduler, and lets the handler
 * objects and LiveData observers fill the adapter. Each row click first stores the row index in
 * itemPosition, then opens a child activity, a radio dialog, a date picker or a photo picker.
 * Every result path (onActivityResult, onRadioItemSelected, the date callback) writes text and
 * value into dataList[itemPosition] and rebinds only that row. Leaving goes through confirmExit,
 * which compares rows against originalValues, and onDestroy resets the shared ResumeConditionState
 * text fields.
 */
package tw.com.ixralor.view.resumeCenter.Page.Profile

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import bi.BackConfirmDialog
import bi.BackConfirmListener

import com.google.android.material.floatingactionbutton.FloatingActionButton

import injection.ActivityInjector

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import textformat.ListTextFormatter

import i6.ActivityNavigator

import org.json.JSONObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import photopicker.PhotoPickListener
import photopicker.PhotoPicker

import radiodialog.RadioGroupDialog

import resume.BirthDatePickerDialog
import be.ResumeConditionState

import resumeadapter.ResumeDataAdapter

import resumebase.AddOtherClickListener
import base.BaseResumeActivity
import resumebase.EduCollegeObserver
import resumebase.GraduationStatusObserver
import resumebase.LoadingDialogObserver
import resumebase.OpenDropBoxObserver
import resumebase.OpenDutyTypeObserver
import resumebase.RefreshDataObserver
import resumebase.SaveClickListener

import resumeviewmodel.EditDataEndAction
import resumeviewmodel.EditDataErrorHandler
import resumeviewmodel.EditDataStartConsumer
import resumeviewmodel.EditDataSuccessHandler
import resumeviewmodel.EducationReloadEndAction
import resumeviewmodel.EducationReloadErrorHandler
import resumeviewmodel.EducationReloadStartConsumer
import resumeviewmodel.EducationReloadSuccessHandler
import resumeviewmodel.PersonEditViewModel
import resumeviewmodel.ReloadEditDataEndAction
import resumeviewmodel.ReloadEditDataErrorHandler
import resumeviewmodel.ReloadEditDataStartConsumer
import resumeviewmodel.ReloadEditDataSuccessHandler

import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.ResumeData
import tw.com.ixralor.model.data.requestParameter.ResumeEducationData
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import tw.com.ixralor.view.resumeCenter.Page.Condition.SearchIndustryActivity

import factory.ViewModelFactory

import skillexpertise.MyWorksListener

/**
 * 履歷中心-個人基本資料-編輯資料
 * */
class PersonEditActivity : BaseResumeActivity() {

    /**
     * Sent with resumeId to getEditData, both on first load and on the reload for request code
     * 301.
     */
    var editApi = "" //編輯API
    var wheelText = ""
    /**
     * Filled from the "resumeID" extra, or "" if it is missing. It is sent to getEditData, passed
     * on to ResumeEducation and put into ResumeEducationData.
     */
    var resumeId = ""
    /**
     * firstPart and secondPart are set only by parseRange.
     */
    var firstPart = ""
    var secondPart = ""
    /**
     * Holds the "fieldName" extra from the most recent result that carried extras.
     */
    var fieldName = ""
    /**
     * Index in resumeDataHolder.dataList of the row whose editor is open. Every result path writes
     * into this row, so each click handler must set it before it opens anything. It starts at 0,
     * the same value as DEFAULT_VALUE, which the guard in onActivityResult tests.
     */
    var itemPosition = 0

    /**
     * Created in onCreate through ActivityNavigator.
     */
    var loadingDialog: Dialog? = null

    // 選擇相片
    private var photoPicker: PhotoPicker? = null

    //出生日期
    private var birthYear = 0 //選擇年
    /**
     * birthMonth is 1-based (1 to 12). The picker gets birthMonth - 1, and the callback stores
     * month + 1. The three birth fields start at 0 until a stored value is parsed or a date is
     * picked.
     */
    var birthMonth = 0 //選擇月
    var birthDay = 0 //選擇日
    /**
     * Today's date in "yyyy/MM/dd", formatted with the default locale and split into year, month
     * and day strings.
     */
    val todayParts = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        .format(Date())
        .split("/", ",")

    /**
     * Filled by onDatePickerClick. Its first and last entries bound the years the picker allows.
     */
    var yearRange = ArrayList<String>()
    /**
     * Maps fieldName to the value the row started with. In confirmExit, any row whose fieldName is
     * absent here counts as changed.
     */
    var originalValues: HashMap<String, String> = HashMap()

    // 以共用的 ViewModelFactory 取得 ViewModel
    val viewModel by lazy {
        // Scoped to this activity and built by the shared factory, so it outlives a configuration
        // change. Its compositeDisposable owns every subscription started here.
        ViewModelProvider(this, ViewModelFactory.Holder.instance).get(PersonEditViewModel::class.java)
    }
    /**
     * Its dataList is the row model that every editor reads from and writes to.
     */
    val resumeDataHolder by lazy { ResumeDataAdapter(this) }
    private val findJobApplication by lazy(ApplicationProvider)

    companion object {
        // Used both as the index of the first menuOption element and as the row index tested in
        // onActivityResult.
        private const val DEFAULT_VALUE = 0
    }

    // 以 ":" 或 "," 切開字串，取第一段與最後一段
    fun parseRange(wheelTextString: String) {
        if (wheelTextString != "") {
            val arr = wheelTextString.split(":", ",")
            firstPart = arr.first()
            secondPart = arr.last()
        }
    }

    /**
     * Overrides the base hook with no action.
     */
    override fun setWorksListener(listener: MyWorksListener) {

    }

    /**
     * The extras must be read before the fetch below, because it sends resumeId and editApi.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.resume_activity_resume_basic)
        ActivityInjector.inject(this)

        intent?.let {

            this.editApi = it.getStringExtra("editApi") ?: ""
            this.resumeId = it.getStringExtra("resumeID") ?: ""
        }

        // Created before the observers below, so LoadingDialogObserver can show and hide it.
        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        //編輯頁取得資料呼叫
        val editDataSingle = viewModel.repository.getEditData(resumeId, editApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(EditDataStartConsumer(viewModel))
            .doFinally(EditDataEndAction(viewModel))
        val onEditDataSuccess = EditDataSuccessHandler(viewModel)
        val editDataDisposable =
            editDataSingle.subscribeBy(EditDataErrorHandler(viewModel), onEditDataSuccess)
        // Adding the disposable to the ViewModel's container ties the request's lifetime to the
        // ViewModel, not to this Activity instance.
        editDataDisposable.addTo(viewModel.compositeDisposable)

        // Each observer takes this activity and is bound to its lifecycle. LiveData hands over its
        // latest value when the activity becomes active, so registering after the fetch starts
        // loses nothing.
        viewModel.loadingDialogLiveData.observe(this, LoadingDialogObserver(this))
        viewModel.refreshData.observe(this, RefreshDataObserver(this))
        viewModel.openResumeDropBox.observe(this, OpenDropBoxObserver(this))
        viewModel.openDutyType.observe(this, OpenDutyTypeObserver(this))
        viewModel.eduCollege.observe(this, EduCollegeObserver(this))
        viewModel.graduationStatus.observe(this, GraduationStatusObserver(this))

        // Vertical, not reversed: rows appear in dataList order.
        findViewById<RecyclerView>(R.id.personEditPageList).layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL, false
            )

        findViewById<RecyclerView>(R.id.personEditPageList).layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL, false
            )

        (findViewById<RecyclerView>(R.id.personEditPageList).itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false

        // The on-screen back button goes through the same change check as the hardware back key in
        // onKeyDown.
        findViewById<ImageButton>(R.id.backImage).setOnClickListener {
            confirmExit()
        }

        // Both listeners receive the activity, so they can reach its adapter and view model.
        findViewById<FloatingActionButton>(R.id.addJobEditOtherBtn).setOnClickListener(AddOtherClickListener(this))

        findViewById<TextView>(R.id.saveText).setOnClickListener(SaveClickListener(this))
    }

    /**
     * A row counts as unchanged only if its fieldName is in originalValues and either its value
     * matches after removing spaces, or it is "photo_path". For example, an original "09 12" and a
     * current "0912" match. An empty dataList makes all() true, so the activity finishes without
     * asking.
     */
    fun confirmExit() {
        // 任一欄位與原始值不同（忽略空白，照片除外）即視為有修改
        val haveChange = !resumeDataHolder.dataList.all {
            val originalValue: String? = originalValues[it.fieldName]
            val unchanged =
                originalValue?.replace(" ", "") == it.value.replace(" ", "")
            originalValues.containsKey(it.fieldName) && (unchanged || it.fieldName == "photo_path")
        }

        if (haveChange) {
            // Confirming in the dialog finishes the activity; otherwise the activity stays open.
            BackConfirmDialog(object : BackConfirmListener {
                override fun onConfirm() {
                    finish()
                }
            }).show(supportFragmentManager, "BackDialog")
        } else {
            finish()
        }
    }

    /**
     * Each click builds a new PhotoPicker that replaces the previous one, and that picker later
     * receives request codes 81/82 and 181/182. A picked file is handed to viewModel.uploadPhoto.
     */
    override fun onPhotoClick(imageView: ImageView) {
        photoPicker = PhotoPicker(this).apply {
            this.imageView = imageView
            showPickDialog()
        }
        photoPicker?.listener = object : PhotoPickListener {
            override fun onPhotoPicked(file: File) {
                viewModel.uploadPhoto(file)
            }
        }
    }

    /**
     * itemPosition was set by onDropDownClick, so the choice lands on the row that opened the
     * dialog. The tag also copies the text into the matching ResumeConditionState field. Any other
     * tag only updates the row.
     */
    override fun onRadioItemSelected(finalString: String, tag: String, value: String) {
        resumeDataHolder.dataList[itemPosition].text = finalString
        resumeDataHolder.dataList[itemPosition].value = value
        resumeDataHolder.notifyItemChanged(itemPosition)

        when (tag) {
            "militaryDialog" -> {
                ResumeConditionState.militaryText = finalString
            }
            "genderDialog" -> {
                ResumeConditionState.genderText = finalString
            }
            "marriageDialog" -> {
                ResumeConditionState.marriageText = finalString
            }
        }

        refreshList()
    }

    /**
     * The options are wrapped as one radio group, and the dialog title comes from that group. This
     * activity is the dialog's listener, so a choice returns to onRadioItemSelected. The tag is
     * one of the three that method switches on.
     */
    private fun showRadioDialog(
        title: String,
        menuOption: ArrayList<MenuOptionData>,
        tag: String
    ) {
        val dataList: ArrayList<RadioGroupData> =
            arrayListOf(RadioGroupData(title, menuOption))
        RadioGroupDialog().apply {
            if (dataList.isNotEmpty()) {
                this.radioGroupList = dataList
                this.dialogTitle = dataList[0].title ?: ""
            }
            this.listener = this@PersonEditActivity
        }.show(supportFragmentManager, tag)
    }

    fun refreshList() {
        for (data in resumeDataHolder.dataList) {
        }
    }

    /**
     * Request codes 81 and 82 go to the current photoPicker and are ignored if none has been
     * created. Code 301 reloads all edit data through the reload handlers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 81 || requestCode == 82) {
            photoPicker?.onActivityResult(requestCode, resultCode, intent)
        } else if (requestCode == 301) {
            val reloadSingle = viewModel.repository.getEditData(resumeId, editApi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ReloadEditDataStartConsumer(viewModel))
                .doFinally(ReloadEditDataEndAction(viewModel))
            val onReloadSuccess = ReloadEditDataSuccessHandler(viewModel)
            val reloadDisposable =
                reloadSingle.subscribeBy(ReloadEditDataErrorHandler(viewModel), onReloadSuccess)
            reloadDisposable.addTo(viewModel.compositeDisposable)
        }

        // This runs for every request code whose result carries extras, after the branches above.
        // The child editors are started with code 300, and their fieldName extra selects how the
        // row is updated.
        intent?.extras?.let { data ->
            val fieldName = data.getString("fieldName") ?: ""

            this.fieldName = fieldName

            // Both DriverMenu fields read back the "selectStr" and "selectValue" keys that
            // onMenuClick sent, so the two branches update the row the same way.
            if (this.fieldName == "driver_licenses") {
                resumeDataHolder.dataList[itemPosition].text = data.getString("selectStr") ?: ""
                resumeDataHolder.dataList[itemPosition].value = data.getString("selectValue") ?: ""
                resumeDataHolder.notifyItemChanged(itemPosition)

            } else if (this.fieldName == "own_vehicles") {

                resumeDataHolder.dataList[itemPosition].text = data.getString("selectStr") ?: ""
                resumeDataHolder.dataList[itemPosition].value = data.getString("selectValue") ?: ""
                resumeDataHolder.notifyItemChanged(itemPosition)

            } else {

                // The row's reloadApi is split on ":", and its first two parts become the first
                // two arguments. For example, "a:b" gives "a" and "b". It must contain at least
                // one ":", or index 1 is out of range.
                if (fieldName.contains("academic")) {
                    val reloadApi = resumeDataHolder.dataList[itemPosition].reloadApi
                    val educationData = ResumeEducationData(
                        reloadApi.split(":")[0],
                        reloadApi.split(":")[1],
                        "",
                        resumeId
                    )
                    val educationSingle = viewModel.repository.reloadEducation(educationData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(EducationReloadStartConsumer(viewModel))
                        .doFinally(EducationReloadEndAction(viewModel))
                    val onEducationSuccess = EducationReloadSuccessHandler(viewModel)
                    val educationDisposable = educationSingle.subscribeBy(EducationReloadErrorHandler(viewModel),
                        onEducationSuccess
                    )
                    educationDisposable.addTo(viewModel.compositeDisposable)
                } else {

                    // Only when itemPosition is 0 and there is no "str" extra does it return. On
                    // any other row, missing "str" or "value" extras are written as "".
                    if (itemPosition == DEFAULT_VALUE && !data.containsKey("str")) {
                        return
                    }
                    resumeDataHolder.dataList[itemPosition].text = data.getString("str") ?: ""
                    resumeDataHolder.dataList[itemPosition].value = data.getString("value") ?: ""
                    resumeDataHolder.notifyItemChanged(itemPosition)
                }
            }
        }
    }

    /**
     * Opens ResumeEducation with code 300 and passes the row's viewApi under the "editApi" key. A
     * result whose fieldName contains "academic" then triggers reloadEducation.
     */
    override fun onEducationClick(data: ResumeData, position: Int, view: TextView) {
        itemPosition = position

        val intent = Intent(this, ResumeEducation::class.java)
        intent.putExtra("resumeId", this@PersonEditActivity.resumeId)
        intent.putExtra("fieldName", data.fieldName)
        intent.putExtra("editApi", data.viewApi)
        intent.putExtra("title", data.title)
        startActivityForResult(intent, 300)
    }

    /**
     * The first menuOption element is a JSON object. Its key set is formatted into text, and each
     * key, once trimmed, is looked up in that object. The value, with quotes removed, is added to
     * yearRange. For example, {"min":"1950","max":"2005"} gives yearRange ["1950","2005"] if the
     * keys iterate in that order.
     */
    override fun onDatePickerClick(
        menuOption: com.google.gson.JsonArray,
        position: Int,
        view: TextView
    ) {
        this.itemPosition = position
        val data = menuOption.first()
        // 取出各選項的值作為可選年份範圍
        val minSubString =
            ListTextFormatter.format(
                data
                    .asJsonObject
                    .keySet()
                    .toString()
                    .trim()
            )
        yearRange.clear()
        for (item in minSubString.split(",", ",")) {
            val key = item as String
            yearRange.add(data.asJsonObject.get(key.trim()).toString().replace("\"", ""))
        }

        val configMap =
            JSONObject(menuOption.get(DEFAULT_VALUE).toString())

        val keysSet = arrayListOf<String>()
        val iterator = configMap.keys()
        while (iterator.hasNext()) {
            keysSet.add(iterator.next())
        }

        // A stored value like "1990-5-17" gives birthYear 1990, birthMonth 5 and birthDay 17. It
        // must have three numeric parts. An empty value keeps the previous birth fields.
        if (resumeDataHolder.dataList[position].value != "") {
            val arr = resumeDataHolder.dataList[position].value.split("-", ",")
            birthYear = arr[0].toInt()
            birthMonth = arr[1].toInt()
            birthDay = arr[2].toInt()
        }

        // Calendar months are 0-based, so 0 is January and 11 is December. With yearRange
        // ["1950","2005"], the picker is limited to 1950-01-01 through 2005-12-31, given in epoch
        // milliseconds.
        val calendar = Calendar.getInstance()
        calendar.set(yearRange.first().toInt(), 0, 1)
        val minDate = calendar.time.time
        calendar.set(yearRange.last().toInt(), 11, 31)
        val maxDate = calendar.time.time

        if (yearRange.isNotEmpty()) {
            // The callback gives a 0-based month and stores it plus one. Year 1990, month index 4
            // and day 7 give the text "1990/5/7" and the value "1990-5-7", without zero padding.
            // The parse above reads that value back.
            val birthDatePickerDialog =
                BirthDatePickerDialog(this@PersonEditActivity,
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        this@PersonEditActivity.birthYear = year
                        this@PersonEditActivity.birthMonth = month + 1
                        this@PersonEditActivity.birthDay = dayOfMonth

                        view.text =
                            this.getString(R.string.birthDay)
                                .format(this@PersonEditActivity.birthYear,
                                        this@PersonEditActivity.birthMonth,
                                        this@PersonEditActivity.birthDay)

                        // Both forms are also kept in ResumeConditionState, next to the row update
                        // below.
                        ResumeConditionState.birthDayText = "${this@PersonEditActivity.birthYear}/${this@PersonEditActivity.birthMonth}/${this@PersonEditActivity.birthDay}"

                        ResumeConditionState.birthDayValue = "${this@PersonEditActivity.birthYear}-${this@PersonEditActivity.birthMonth}" +
                                "-${this@PersonEditActivity.birthDay}"

                        resumeDataHolder.dataList[itemPosition].value =
                            ResumeConditionState.birthDayValue
                        resumeDataHolder
                            .dataList[itemPosition].text = ResumeConditionState.birthDayText
                        resumeDataHolder.notifyItemChanged(itemPosition)
                    },
                               this@PersonEditActivity.birthYear,
                               this@PersonEditActivity.birthMonth - 1,
                               this@PersonEditActivity.birthDay,
                               minDate,
                               maxDate,
                               3,
                               false,
                               resumeDataHolder.dataList[position].title)

            birthDatePickerDialog.show()
            birthDatePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(
                    this@PersonEditActivity,
                    R.color.pink_red_700
                ))
            birthDatePickerDialog.applyTitle()
            birthDatePickerDialog.applyStyle()
        }
    }

    /**
     * The three handled field names each open a child with code 300. Each child receives the row's
     * current text and value under its own keys, and the DriverMenu children also receive
     * "selectStr"/"selectValue" and the menu options as a string. Any other fieldName only updates
     * itemPosition.
     */
    override fun onMenuClick(data: ResumeData, position: Int, view: TextView) {
        itemPosition = position

        when (data.fieldName) {
//            聯絡地址
            "contact_location" -> {
                val intent = Intent(this, SearchIndustryActivity::class.java)
                intent.putExtra("title", getString(R.string.contactLocationTitle))
                intent.putExtra("fieldName", data.fieldName)
                intent.putExtra("jobTitleList", data.text)
                intent.putExtra("jobTypeValue", data.value)
                intent.putExtra("locationStr", data.text)
                intent.putExtra("locationValue", data.value)
                startActivityForResult(intent, 300)
            }

//            駕照
            "driver_licenses" -> {
                val intent =
                    Intent(this,
                        DriverMenu::class.java)
                intent.putExtra("title", getString(R.string.driverLicenseTitle))
                intent.putExtra("fieldName", data.fieldName)
                intent.putExtra("driverLicenseTitleStr", data.text)
                intent.putExtra("driverLicenseValueStr", data.value)
                intent.putExtra("selectStr", data.text)
                intent.putExtra("selectValue", data.value)
                intent.putExtra("menuList", data.menuOption.toString())
                startActivityForResult(intent, 300)
            }

//            交通工具
            "own_vehicles" -> {
                val intent = Intent(
                    this,
                    DriverMenu::class.java)

                intent.putExtra("title", getString(R.string.ownVehiclesTitle))
                intent.putExtra("fieldName", data.fieldName)
                intent.putExtra("ownVehiclesTitleStr", data.text)
                intent.putExtra("ownVehiclesValueStr", data.value)
                intent.putExtra("selectStr", data.text)
                intent.putExtra("selectValue", data.value)
                intent.putExtra("menuList", data.menuOption.toString())
                startActivityForResult(intent, 300)
            }
        }
    }

    /**
     * The fileName picks the dialog title and the tag that onRadioItemSelected switches on. An
     * unknown name returns with only itemPosition changed.
     */
    override fun onDropDownClick(
        data: ArrayList<MenuOptionData>,
        position: Int,
        fileName: String
    ) {
        itemPosition = position

        val (title, dialogTag) = when (fileName) {
            "gender" -> "性別" to "genderDialog"
            "marriage" -> "婚姻狀態" to "marriageDialog"
            "military" -> "兵役狀態" to "militaryDialog"
            else -> return
        }

        showRadioDialog(title, data, dialogTag)
    }

    /**
     * Returning true consumes the back key, so the default finish does not run and confirmExit
     * decides.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean { // 攔截返回鍵
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Only request codes 181 and 182 are passed on, and only the grant results reach the picker.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 181 || requestCode == 182) {
            photoPicker?.onRequestPermissionsResult(
                requestCode,
                grantResults
            )
        }

    }

    /**
     * ResumeConditionState is reached through its type and is shared across instances, so these
     * text fields keep their values after this activity unless they are reset here. The reset runs
     * before super.onDestroy().
     */
    override fun onDestroy() {
        ResumeConditionState.cachedText1 = ""
        ResumeConditionState.cachedText2 = ""
        ResumeConditionState.cachedText3 = ""
        ResumeConditionState.cachedText4 = ""
        ResumeConditionState.cachedText5 = ""
        ResumeConditionState.cachedText6 = ""
        ResumeConditionState.cachedText7 = ""
        ResumeConditionState.cachedText8 = ""
        ResumeConditionState.cachedText9 = ""
        ResumeConditionState.cachedText10 = ""
        ResumeConditionState.cachedText11 = ""
        ResumeConditionState.cachedText12 = ""
        ResumeConditionState.cachedText13 = ""
        ResumeConditionState.cachedText14 = ""
        ResumeConditionState.cachedText15 = ""
        ResumeConditionState.cachedText16 = ""
        ResumeConditionState.cachedText17 = ""
        ResumeConditionState.cachedText18 = ""
        ResumeConditionState.cachedText19 = ""
        ResumeConditionState.cachedText20 = ""
        ResumeConditionState.cachedText21 = ""
        ResumeConditionState.cachedText22 = ""
        ResumeConditionState.cachedText23 = ""
        ResumeConditionState.cachedText24 = ""
        ResumeConditionState.cachedText25 = ""
        ResumeConditionState.cachedText26 = ""
        ResumeConditionState.cachedText27 = ""
        ResumeConditionState.cachedText28 = ""
        ResumeConditionState.cachedText29 = ""
        ResumeConditionState.cachedText30 = ""
        ResumeConditionState.cachedText31 = ""
        ResumeConditionState.cachedText32 = ""
        ResumeConditionState.cachedText33 = ""
        ResumeConditionState.cachedText34 = ""
        ResumeConditionState.cachedText35 = ""
        ResumeConditionState.cachedText36 = ""
        ResumeConditionState.cachedText37 = ""
        ResumeConditionState.cachedText38 = ""
        ResumeConditionState.cachedText39 = ""
        ResumeConditionState.genderText = ""
        ResumeConditionState.marriageText = ""
        super.onDestroy()
    }

}
