/*
 * Hosts one screen for editing a single resume condition, with the apiName extra choosing which
 * one: current pay, hoped-for pay, job description or work start time. onCreate reads the intent
 * extras, shows the matching layout section and starts a background repository load whose handlers
 * receive the view model. It then registers click listeners and LiveData observers that are handed
 * this activity. Dialog picks return through onDialogResult, which writes them into the shared
 * ResumeConditionState object and updates the labels. Back presses go through handleBackPress,
 * which compares that state and the inputs against the saved* fields before leaving.
 */
package tw.com.ixralor.view.resumeCenter.Page.Condition

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import bi.BackConfirmDialog
import bi.BackConfirmListener

import be.ResumeConditionState
import input.SalaryInputBinder

import injection.ActivityInjector

import toast.ToastHolder
import toast.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ki.BaseResumeActivity
import ki.BackClickListener
import ki.HopePayClickListener
import ki.JobDescExpClickListener
import ki.JobDescFocusListener
import ki.MaybeWorkTimeClickListener
import ki.NowPayClickListener
import ki.SaveClickListener
import ki.WorkTimeClickListener
import ki.WorkTimeObserver
import ki.NowPayObserver
import ki.HopePayObserver
import ki.PaySettingsObserver
import ki.MenuObserver
import ki.PayOptionsObserver
import ki.RadioObserver
import ki.JobDescObserver
import ki.FinishObserver

import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.EditResumeOtherData
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData

import vj.WorkTimeSuccessHandler
import vj.WorkTimeErrorHandler
import vj.JobDescSuccessHandler
import vj.JobDescErrorHandler
import vj.NowPaySuccessHandler
import vj.NowPayErrorHandler
import vj.HopePaySuccessHandler
import vj.HopePayErrorHandler
import vj.ResumeConditionViewModel

import factory.ViewModelFactory

/**
 * Most fields are public and mutable because the listener and observer objects built in onCreate
 * receive this activity as a constructor argument.
 */
class ResumeConditionEditActivity : BaseResumeActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Selection indexes for the option lists; all three start at 0.
     */
    var selectedPosition: Int = 0
    var selectedMinPosition: Int = 0
    var selectedMaxPosition: Int = 0

    /* layout 隱藏變數 */
    var savedContent: String = ""
    /**
     * These saved values are the baseline that handleBackPress compares against. Each one starts
     * empty, so a non-empty current value counts as a change until the baseline is filled.
     */
    var savedWorkTime: String = ""
    var savedWorkTimeBase: String = ""
    var savedCurrentPay: String = ""
    var savedCurrentPayBase: String = ""
    var savedMaxPay: String = ""
    var savedMinPay: String = ""
    var savedMinPayHope: String = ""
    var savedJobDescription: String = ""

    //當下選項
    var title: String = ""
    /**
     * Filled from intent extras in onCreate, with a missing extra becoming an empty string.
     * apiName picks both the section shown and the change check used on back.
     */
    var action: String = ""
    var apiName: String = ""
    var resumeId: String = ""
    var jobTypeValue: String = ""

    //紀錄選項-範圍
    var rangeStart: String = ""
    /**
     * Written only by parseRange, holding the first and last pieces of the last non-empty value it
     * split.
     */
    var rangeEnd: String = ""
    //資料區
    val unusedStringList = ArrayList<String>()
    /**
     * These lists start empty, and nothing in this file adds to them.
     */
    val menuOptions = ArrayList<MenuOptionData>()
    val workTimeOptions = ArrayList<RadioGroupData>()
    val payOptions = ArrayList<RadioGroupData>()
    val radioGroups = ArrayList<RadioGroupData>()

    /**
     * Created on first access. Because ViewModelProvider scopes it to this activity, the same
     * instance is returned across configuration changes.
     */
    val viewModel: ResumeConditionViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory.Holder.instance).get(ResumeConditionViewModel::class.java)
    }

    /**
     * Routes a dialog pick by its type string; a type matching none of the three branches is
     * ignored. The state object stores the trimmed value and id, which handleBackPress later
     * reads.
     */
    override fun onDialogResult(value: String, type: String, id: String) {
        if(type == "WorkTimeDialog") {
            //可上班時間
            ResumeConditionState.workTimeText = value.trim()
            ResumeConditionState.workTimeId = id.trim()
            findViewById<TextView>(R.id.editWorkContent).text = value
            // The match is exact and case-sensitive. On a miss, the expected-date text is cleared
            // as well as hidden, so the work_start back check then compares against an empty
            // string.
            if(value.contains(other = "預計日期",ignoreCase = false)) {
                findViewById<TextView>(R.id.editWorkTimeLabel).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.editMaybeWorkTimeLayout).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.editMaybeWorkTimeContent).text = ""
                findViewById<TextView>(R.id.editWorkTimeLabel).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.editMaybeWorkTimeLayout).visibility = View.GONE
            }
        } else if(type == "nowEditJobPayDialog") {
            //目前薪資
            ResumeConditionState.nowPayText = value.trim()
            ResumeConditionState.nowPayId = id.trim()
            findViewById<TextView>(R.id.nowEditJobPayContent).text = value.trim()
            // A value containing "暫不提供" hides the pay label, input and underline together through
            // setNowPayVisibility; any other value shows them again.
            if(value.contains(other = "暫不提供",ignoreCase = false)) {
                setNowPayVisibility(View.GONE)
            } else {
                setNowPayVisibility(View.VISIBLE)
            }
        } else if(type == "hopeJobPayDialog") {
            //希望待遇
            ResumeConditionState.hopePayText = value.trim()
            ResumeConditionState.hopePayId = id.trim()
            findViewById<TextView>(R.id.hopeJobPayContent).text = value.trim()
        }
    }

    /**
     * Cancels any earlier toast stored in ToastHolder before replacing it, so quick repeated calls
     * show only the newest message.
     */
    override fun showToast(message: String) {
        // 若已有舊的 Toast，則先 cancel 避免重疊
        ToastHolder.toast?.cancel()
        val toast = Toast(this)
        ToastHolder.toast = toast

        //Inflate 自訂版型
        val layout = layoutInflater.inflate(R.layout.custom_blue_toast, findViewById(R.id.customBlueToastContainer))

        //設定文字
        val textView = layout.findViewById<TextView>(R.id.textView)
        ToastUtil.show(textView, "layout.textView", message, toast, layout, Toast.LENGTH_SHORT)
        // Centres the toast with zero offsets.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resume_condition_edit)

        ActivityInjector.inject(this)

        //傳參數值
        intent?.let { intent ->
            title = intent.getStringExtra("title") ?: ""
            action = intent.getStringExtra("action") ?: ""
            apiName = intent.getStringExtra("apiName") ?: ""
            resumeId = intent.getStringExtra("resumeID") ?: ""
            jobTypeValue = intent.getStringExtra("jobTypeValue") ?: ""
        }

        findViewById<TextView>(R.id.conditionEditPage).text = title

        // One request object carries action, apiName and resumeID and is reused by whichever load
        // below runs.
        val editResumeOtherData = EditResumeOtherData(
            action = action,
            apiName = apiName,
            resumeID = resumeId
            ) //編輯data

        // Only one branch runs. An apiName outside these four shows no section and starts no load.
        when(apiName) {
            "current_payment_view" -> {
                findViewById<TextView>(R.id.conditionEditPageLabel).text = getString(R.string.nowPayLabel)
                findViewById<ConstraintLayout>(R.id.nowEditJobPayLayout).visibility = View.VISIBLE
                SalaryInputBinder.bind(findViewById(R.id.nowEditJobPayInput),findViewById(R.id.nowEditJobPayLine),this)
                // Runs the load on the IO scheduler and delivers the result on the main thread.
                // Adding it to the view model's CompositeDisposable keeps the subscription with
                // the view model rather than with the view.
                viewModel.compositeDisposable.add(
                    viewModel.repository.getResumeOtherData(editResumeOtherData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onSuccess = NowPaySuccessHandler(viewModel), onError = NowPayErrorHandler(viewModel))
                )
            }
            "hope_payment" -> {
                findViewById<TextView>(R.id.conditionEditPageLabel).text = getString(R.string.hopePayTitle)
                findViewById<ConstraintLayout>(R.id.hopeJobPayLayout).visibility = View.VISIBLE
                SalaryInputBinder.bind(findViewById(R.id.minPayInput),findViewById(R.id.minPayLine),this)
                SalaryInputBinder.bind(findViewById(R.id.maxPayInput),findViewById(R.id.maxPayLine),this)
                viewModel.compositeDisposable.add(
                    viewModel.repository.getResumeOtherData(editResumeOtherData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onSuccess = HopePaySuccessHandler(viewModel), onError = HopePayErrorHandler(viewModel))
                )
            }
            "job_desc_view" -> {
                findViewById<TextView>(R.id.conditionEditPageLabel).text = getString(R.string.hopeJobDescription)
                // The job description section uses getJobDescriptionData, while the other three
                // sections all use getResumeOtherData.
                viewModel.compositeDisposable.add(
                    viewModel.repository.getJobDescriptionData(editResumeOtherData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onSuccess = JobDescSuccessHandler(viewModel), onError = JobDescErrorHandler(viewModel))
                )
                findViewById<ScrollView>(R.id.editJobDescription).visibility = View.VISIBLE
                // The example link shows only when a jobTypeValue extra was passed. With no extra
                // the value is "", so the link is GONE.
                findViewById<TextView>(R.id.useJobDescriptionExp).visibility = if(jobTypeValue=="") View.GONE else View.VISIBLE
                findViewById<EditText>(R.id.inputJobDescription).onFocusChangeListener = JobDescFocusListener(this)
            }
            "work_start" -> {
                findViewById<TextView>(R.id.conditionEditPageLabel).text = getString(R.string.startWorkTime)
                findViewById<ConstraintLayout>(R.id.editWorkTimeLayout).visibility = View.VISIBLE
                viewModel.compositeDisposable.add(
                    viewModel.repository.getResumeOtherData(editResumeOtherData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onSuccess = WorkTimeSuccessHandler(viewModel), onError = WorkTimeErrorHandler(viewModel))
                )
            }
        }

        // These listeners are attached for every apiName, whichever section is visible.
        findViewById<ImageButton>(R.id.conditionEditBack).setOnClickListener(BackClickListener(this)) //返回按鈕
        findViewById<TextView>(R.id.useJobDescriptionExp).setOnClickListener(JobDescExpClickListener(this))
        findViewById<TextView>(R.id.saveConditionEdit).setOnClickListener(SaveClickListener(this))
        findViewById<ConstraintLayout>(R.id.hopeJobPayContentLayout).setOnClickListener(HopePayClickListener(this)) //希望薪資
        findViewById<ConstraintLayout>(R.id.nowEditJobPayContentLayout).setOnClickListener(NowPayClickListener(this)) //目前薪資
        findViewById<ConstraintLayout>(R.id.editWorkTimeContentLayout).setOnClickListener(WorkTimeClickListener(this))
        findViewById<ConstraintLayout>(R.id.editMaybeWorkTimeLayout).setOnClickListener(MaybeWorkTimeClickListener(this))

        // Each observer is bound to this activity's lifecycle, so it only receives values while
        // the activity is started and is removed on destroy.
        viewModel.workTimeData.observe(this,WorkTimeObserver(this))
        viewModel.nowPayData.observe(this,NowPayObserver(this))
        viewModel.jobDescData.observe(this,JobDescObserver(this))
        viewModel.hopePayData.observe(this,HopePayObserver(this))
        viewModel.paySettingsData.observe(this,PaySettingsObserver(this))
        viewModel.payOptionsData.observe(this,PayOptionsObserver(this))
        viewModel.menuData.observe(this,MenuObserver(this))
        viewModel.radioData.observe(this,RadioObserver(this))
        viewModel.finishData.observe(this,FinishObserver(this))
    }

    /**
     * Decides whether the current section differs from its saved baseline. Example for
     * hope_payment: savedMinPay "30000" against a min input of "35000" gives changed true, so the
     * confirm dialog appears.
     */
    fun handleBackPress() {
        var changed = false
        when(apiName) {
            "current_payment_view" -> {
                // A change is either a different pay option id or different typed text.
                changed = savedCurrentPayBase != ResumeConditionState.nowPayId || savedCurrentPay != findViewById<EditText>(R.id.nowEditJobPayInput).text.toString()
            }
            "hope_payment" -> {
                changed = savedMinPayHope != ResumeConditionState.hopePayId || savedMinPay != findViewById<EditText>(R.id.minPayInput).text.toString() || savedMaxPay != findViewById<EditText>(R.id.maxPayInput).text.toString()
            }
            "job_desc_view" -> {
                changed = savedJobDescription != findViewById<EditText>(R.id.inputJobDescription).text.toString()
            }
            "work_start" -> {
                // For work_start the typed comparison uses the expected-date text, not the main
                // work time label.
                changed = savedWorkTimeBase != ResumeConditionState.workTimeId || savedWorkTime != findViewById<TextView>(R.id.editMaybeWorkTimeContent).text.toString()
            }
        }

        // When nothing changed, or for an unmatched apiName, the activity closes without asking.
        if(changed) {
            // 顯示確認離開 Dialog
            BackConfirmDialog(object : BackConfirmListener {
                override fun onBackConfirmed() {
                    // 使用者確認離開
                    setResult(303)
                    finish()
                }
            }).show(supportFragmentManager, "BackDialog")
        } else {
            // 沒變更直接離開
            setResult(303)
            finish()
        }
        // Runs in both branches, including while the confirm dialog is still open, because show()
        // does not block.
        findViewById<EditText>(R.id.inputJobDescription).clearFocus()
    }

    //區塊-------------------> 軟鍵盤控制
    fun setNowPayVisibility(visibility: Int) {
        // Keeps the label, input and underline of the current-pay row in the same visibility
        // state.
        findViewById<TextView>(R.id.nowEditJobPayLabel).visibility = visibility
        findViewById<EditText>(R.id.nowEditJobPayInput).visibility = visibility
        findViewById<View>(R.id.nowEditJobPayLine).visibility = visibility
    }

    /**
     * Uses the job description field's window token. Any view in the window works for this, so the
     * keyboard is hidden whichever section is active.
     */
    fun hideKeyboard(activity: ResumeConditionEditActivity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        val view = activity.findViewById<EditText>(R.id.inputJobDescription)

        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    //區塊-------------------<

    fun parseRange(activity: ResumeConditionEditActivity, valueName: String) {
        // An empty value leaves the previous range in place. The value is split on ':' or ',';
        // "20000:40000" gives start "20000" and end "40000", "a,b,c" gives "a" and "c", and a
        // value with no separator gives the same string for both.
        if(valueName!="") {
            val splitValue = valueName.split(":",",")
            activity.rangeStart = splitValue.first()
            activity.rangeEnd = splitValue.last()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears focus on the job description input after the base teardown.
        findViewById<EditText>(R.id.inputJobDescription).clearFocus()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the back key with true stops the default finish, so every back press passes
        // through the change check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
