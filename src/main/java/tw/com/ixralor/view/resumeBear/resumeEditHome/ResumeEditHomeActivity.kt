/*
 * Hosts the resume editing home. It reads the resume id and navigation flags from extras, lists
 * resume sections in a vertical RecyclerView fed by ResumeEditHomeAdapter, and asks the view model
 * to load the resume. Seven view-model LiveData streams are observed: six through
 * EditHomeObserverAction modes and sectionItems through ActivityViewModelAction, with each handler
 * built with this activity. Edit screens report back through two activity-result launchers handled
 * by EditHomeResultCallback. refreshResume reloads the resume and, while the mission flag is
 * unset, also posts a finish-mission request.
 */
package tw.com.ixralor.view.resumeBear.resumeEditHome

import actions.ActivityViewModelAction
import adapter.ResumeEditHomeAdapter
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import clicks.ActivityClickListener
import databinding.ActivityResumeEditHomeBinding
import dialog.CommonDialog
import dialog.GuidePageType
import dialog.GuidePagesDialog
import edithome.EditHomeAdapterListener
import edithome.EditHomeObserverAction
import edithome.EditHomeResultCallback
import headers.HeaderActionHandler
import qm.OnOkPressedListener
import mission.MissionStatusUpdater
import i6.ActivityNavigator
import ew.LiveDataObserver2
import outline.RequestBodies
import ve.PreferenceProperty
import tracker.firebaseTracker
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import util.StringBuilderFactory
import viewmodel.MissionResultCallback
import viewmodel.ResumeEditHomeViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

//履歷編輯首頁
class ResumeEditHomeActivity : CheckAPIActivity() {

    lateinit var binding : ActivityResumeEditHomeBinding

    /**
     * Obtained with the viewModels delegate, so it is created lazily on first use and kept across
     * configuration changes; onCreate sets its resumeId before the first load.
     */
    val viewModel by viewModels<ResumeEditHomeViewModel>()
    var loadingDialog : Dialog? = null
    var adapter : ResumeEditHomeAdapter? = null
    private var needCallBackToBefore = false  //返回時是否回傳結果給前頁
    private var defaultItem = ""  //預設焦點的位置
    private var needShowWorkExperience = false  //是否需顯示工作經歷
    /**
     * Persisted through PreferenceProperty with default false, so the guide check in onCreate sees
     * the value saved by earlier launches.
     */
    private var showGuidePages by PreferenceProperty("client", "showGuideHomeEdit", false)
    /**
     * Also persisted; once it is true, refreshResume no longer sends the mission request.
     */
    var isShownMissionComplete by PreferenceProperty("tw.com.ixralor.PREFERENCE_FILE_KEY", "isShownMissionComplete", false)  //是否已顯示任務完成
    private var lastShowOpenResumeDate by PreferenceProperty("openResume", "lastTime","")
    /**
     * Launchers are registered while the activity is constructed, since the result API requires
     * registration before the activity starts; results from this one go to EditHomeResultCallback
     * mode 0, and editLauncher's results go to mode 1.
     */
    private val workExpLauncher = registerForActivityResult(StartActivityForResult(), EditHomeResultCallback(this, 0))
    private val headerListener = HeaderActionHandler(this, 28)
    val editLauncher = registerForActivityResult(StartActivityForResult(), EditHomeResultCallback(this, 1))
    private val adapterListener = EditHomeAdapterListener(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResumeEditHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)


        //設定狀態列顏色
        setStatusBarStyle(binding.root, R.color.white)

        //初始extras
        intent.extras?.let { b ->
            viewModel.resumeId = b.getString("resumeId") ?: ""
            // A missing key reads as false for both flags.
            needCallBackToBefore = b.getBoolean("needCallBackToBefore")
            needShowWorkExperience = b.getBoolean("needShowWorkExperience")
            defaultItem = b.getString("RESUME_EDIT_HOME_DEFAULT_ITEM_STR") ?: ""
            // The success event and message happen only for these two source values; any other
            // source, or no "from" key, triggers neither.
            if (b.containsKey("from")) {
                val from = b.getString("from").orEmpty()
                if ((from == "sign_up_for_chickpt") || (from == "resume_center")) {
                    firebaseTracker.logEvent(bundleOf("screen" to "chickpt_resume"),"chickpt_resume_success")
                    ActivityNavigator.showMessage(this, "匯入成功")
                }
            }
        }

        loadingDialog = ActivityNavigator.createLoadingDialog(this)
        binding.rs2Header.setHeaderInterface(headerListener)
        binding.oldResumeGuideTip.setOnClickListener(ActivityClickListener(this, 17))

        //設定Adapter
        binding.rs2Rv.layoutManager = LinearLayoutManager(this@ResumeEditHomeActivity,LinearLayoutManager.VERTICAL,false)
        adapter = ResumeEditHomeAdapter(adapterListener)
        binding.rs2Rv.adapter = adapter

        //初始化ViewModel
        initViewModel()
        // The flag is saved before the dialog is shown, so the guide is shown once even if the
        // user leaves it early.
        if (showGuidePages.not()) {
            //改變狀態
            showGuidePages = true
            //顯示引導頁
            GuidePagesDialog(GuidePageType.RESUME_HOME).show(supportFragmentManager,"GuidePages")
        }

        // The initial load passes false, whereas refreshResume passes true.
        viewModel.loadResume(false)
    }

    //重新載入履歷，並在尚未完成時送出更新履歷任務
    fun refreshResume() {
        viewModel.loadResume(true)
        // The mission request is sent only while the completion flag is still false; this method
        // does not change the flag itself.
        if (!isShownMissionComplete) {
            val resumeViewModel = viewModel
            val resumeId = resumeViewModel.resumeId
            val api = resumeViewModel.repository.apiClient
            val builder = StringBuilderFactory.newFormBuilder(api)
            builder.setType(okhttp3.MultipartBody.FORM)
            // The form carries the fixed values given here plus this resume's id, which is empty
            // if the activity started without a resumeId extra.
            val body = RequestBodies.buildFinishMissionBody(builder, "active", "finishUpdateResumeMission", "2", "resume_id", resumeId)
            // The call runs on the IO scheduler and reports on the main thread. Both the error and
            // next-value paths go to MissionResultCallback, and the subscription is added to the
            // view model's disposables so it is disposed along with them.
            api.service.finishUpdateResumeMission(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = MissionResultCallback(resumeViewModel, 0),
                    onNext = MissionResultCallback(resumeViewModel, 1)
                )
                .addTo(resumeViewModel.disposables)
        }
    }

    //顯示不可取消的確認對話框
    fun showConfirmDialog(title : String, message : String, okText : String, onOk : OnOkPressedListener?, onCancel : OnOkPressedListener?) {
        val dialog = CommonDialog(this)
        dialog.title = title
        dialog.message = message
        dialog.okText = okText
        dialog.okListener = onOk
        dialog.cancelText = "取消"
        dialog.cancelListener = onCancel
        // cancelable is set to false here, and either listener may be passed as null.
        dialog.cancelable = false
        dialog.show()
    }

    //前往工作經歷編輯頁
    fun goToWorkExpEdit(firstWorkId : String?) {
        // The target is named by a class string, so renaming or moving that activity breaks this
        // navigation at runtime rather than at compile time.
        val intent = Intent().setClassName(this, "tw.com.ixralor.view.resumeBear.resumeWorkExpHome.ResumeWorkExpHomeActivity")
        intent.putExtra("resumeId", viewModel.resumeId)
        intent.putExtra("goToWorkEditPage", true)
        // firstWorkId is added only when non-null, so the receiving screen sees the extra as
        // absent rather than null.
        if (firstWorkId != null) {
            intent.putExtra("firstWorkId", firstWorkId)
        }
        // Launching through workExpLauncher sends the returned result to EditHomeResultCallback
        // mode 0; the slide animation follows the launch.
        workExpLauncher.launch(intent)
        ActivityNavigator.slideIn(this)
    }

    //初始化ViewModel
    private fun initViewModel() {
        viewModel.apiState.observe(this, LiveDataObserver2(27, EditHomeObserverAction(this,0)))
        viewModel.openResumeState.observe(this, LiveDataObserver2(27, EditHomeObserverAction(this,1)))
        viewModel.updatingItem.observe(this, LiveDataObserver2(27, EditHomeObserverAction(this,2)))
        viewModel.deletedItem.observe(this, LiveDataObserver2(27, EditHomeObserverAction(this,3)))
        // sectionItems is the one stream not handled by EditHomeObserverAction; its handler also
        // receives the view model.
        viewModel.sectionItems.observe(this, LiveDataObserver2(27, ActivityViewModelAction(19, this, viewModel)))
        viewModel.priorityState.observe(this, LiveDataObserver2(27, EditHomeObserverAction(this,4)))
        viewModel.missionComplete.observe(this, LiveDataObserver2(27, EditHomeObserverAction(this,5)))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (needCallBackToBefore) {
            // The incoming intent, with all its extras, is returned as the result; finish() is
            // called, and super.onBackPressed() still runs afterwards.
            setResult(107, intent)
            finish()
        }
        super.onBackPressed()
        ActivityNavigator.slideOut(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from the edit screens.
        MissionStatusUpdater.refresh()
    }
}
