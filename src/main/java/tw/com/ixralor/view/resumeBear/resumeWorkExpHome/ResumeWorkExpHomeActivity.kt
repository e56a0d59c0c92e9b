/*
 * Lists a resume's work experiences and sends edits, deletions and selection to the view model.
 * onCreate reads the intent extras into the view model and three flags, builds the RecyclerView
 * with an adapter that receives the click listeners and the view model, then either opens the
 * ResumeWorkExpActivity editor at once or asks for a load. Edit clicks go through workExpLauncher,
 * whose RESULT_OK reloads the list, while delete clicks confirm in a dialog before calling
 * delWorkExp. The LiveData observers here only log each result.
 */
package tw.com.ixralor.view.resumeBear.resumeWorkExpHome

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ResumeWorkExpHomeBinding
import extensions.logAPIResult
import extensions.setClickListener
import listener.PasswordCheckedListener
import i6.ActivityNavigator.back
import i6.ActivityNavigator.overrideCloseTransition
import i6.ActivityNavigator.createLoadingDialog
import i6.ActivityNavigator.slideIn
import tipdialog.DialogEnum
import tipdialog.TipDialogBuilder
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.resumeBear.resumeWorkExp.ResumeWorkExpActivity
import viewmodel.ResumeWorkExpHomeViewModel
import workexphome.ResumeWorkExpHomeAdapter
import workexphome.ResumeWorkExpHomeClickListener
import workexphome.ResumeWorkExpHomeItem
import workexphome.ResumeWorkExpHomeItemClickListener

class ResumeWorkExpHomeActivity : CheckAPIActivity() {

    private lateinit var binding: ResumeWorkExpHomeBinding
    private val viewModel by viewModels<ResumeWorkExpHomeViewModel>()
    private lateinit var resumeWorkExpHomeAdapter: ResumeWorkExpHomeAdapter
    private lateinit var progressDialog: Dialog

    /**
     * Chosen once from the extras in onCreate; onBackPressed reads it later to pick the close
     * transition that matches the icon shown.
     */
    private var needCancelIcon = false
    private var needDefaultHaveWorkExp = false
    private var goToWorkEditPage = false

    /**
     * The adapter reports edits through this callback, and only a true value reloads, keeping
     * needDefaultHaveWorkExp for the call.
     */
    private val editCallback = object : PasswordCheckedListener{
        override fun onDataIsEdited(isEdited: Boolean) {
            if (isEdited){
                viewModel.loadWorkExp(needDefaultHaveWorkExp)
            }
        }
    }
    private val onEditClick = ResumeWorkExpHomeClickListener{
        // The clicked view's tag must hold the experience id as a String; any other tag type
        // throws ClassCastException here.
        val workId =  it.tag as String

        Intent(this,ResumeWorkExpActivity::class.java).also {intent ->
            intent.putExtra("resumeId", viewModel.resumeId)
            intent.putExtra("experienceId", workId)
            workExpLauncher.launch(intent)
        }
        // Runs after launch so the editor enters with the slide transition.
        slideIn(this)
    }

    private val onDeleteClick = ResumeWorkExpHomeClickListener{
        val workId =  it.tag as String
        val tipDialog = TipDialogBuilder(
            context = this,
            title = getString(R.string.resume_work_exp_delete_experience),
            leftButtonDescription = getString(R.string.resume_work_exp_think_again),
            rightButtonDescription = getString(R.string.resume_work_exp_dele),
            mode = DialogEnum.STANDARD_SYSTEM_CENTER_GRID_V,
            gridTextsSize = 14
        ).setGridListener { _, position ->
            if (position == 1)
                viewModel.delWorkExp(workId)
        }

        tipDialog.showDialog()
    }

    private val onItemClickListener = ResumeWorkExpHomeItemClickListener{
        viewModel.selectFirstItem(it)
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. The reload after the editor always passes false, unlike
     * the needDefaultHaveWorkExp reload in onCreate.
     */
    private val workExpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            viewModel.loadWorkExp(false)
        }
    }

    override fun onBackPressed() {
        // The activity is finished first, then the exit animation is chosen to match the icon
        // shown.
        super.onBackPressed()
        if (needCancelIcon) {
            overrideCloseTransition(this)
        } else {
            back(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ResumeWorkExpHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)
        // Without extras the flags stay false and the view model keeps its own resumeId and
        // firstWorkId.
        intent.extras?.let {
            viewModel.resumeId = it.getString("resumeId", "")
            goToWorkEditPage = it.getBoolean("goToWorkEditPage", false)
            viewModel.firstWorkId = it.getString("firstWorkId", "")
            needCancelIcon = it.getBoolean("needCancelIcon", false)
            needDefaultHaveWorkExp = it.getBoolean("IS_NEED_DEFAULT_HAVE_WORK_EXP", false)
        }
        progressDialog = createLoadingDialog(this)


        // Only one of the two header buttons is visible, and either one calls onBackPressed, so
        // the transition follows the same flag.
        if (needCancelIcon){
            binding.ibResumeWorkExpHomeReturn.visibility = View.GONE
            binding.ivResumeWorkExpHomeCancel.visibility = View.VISIBLE

            setClickListener(binding.ivResumeWorkExpHomeCancel) {
                onBackPressed()
            }
        }else{
            binding.ibResumeWorkExpHomeReturn.visibility = View.VISIBLE
            binding.ivResumeWorkExpHomeCancel.visibility = View.GONE

            setClickListener(binding.ibResumeWorkExpHomeReturn){
                onBackPressed()
            }
        }

        // Initial rows, given by their view types
        val workExpItems = ArrayList<ResumeWorkExpHomeItem>().apply {
            add(ResumeWorkExpHomeItem(0))
            add(ResumeWorkExpHomeItem(1))
            add(ResumeWorkExpHomeItem(4))
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        resumeWorkExpHomeAdapter = ResumeWorkExpHomeAdapter(onEditClick,onDeleteClick,editCallback,onItemClickListener,viewModel)
        binding.recyclerView.adapter = resumeWorkExpHomeAdapter
        resumeWorkExpHomeAdapter.items = workExpItems
        // The items must be assigned before refreshItems, which redraws from them.
        resumeWorkExpHomeAdapter.refreshItems()

        // None of these observers change the UI; they only log.
        viewModel.workExpList.observe(this) {
            it.logAPIResult("ResumeWorkExpHomeViewModel", "workExpList")
        }
        viewModel.message.observe(this) {
            it.logAPIResult("ResumeWorkExpHomeViewModel", "message")
        }
        viewModel.loading.observe(this) {
            it.logAPIResult("ResumeWorkExpHomeViewModel", "loading")
        }
        viewModel.deleteResult.observe(this) {
            it.logAPIResult("ResumeWorkExpHomeViewModel", "deleteResult")
        }
        viewModel.editResult.observe(this) {
            it.logAPIResult("ResumeWorkExpHomeViewModel", "editResult")
        }
        // With goToWorkEditPage the editor opens at once over the list, which loads here for a new
        // experience, in onStart for the first one, and again when the editor returns RESULT_OK.
        if (goToWorkEditPage){
            Intent(this,ResumeWorkExpActivity::class.java).also {
                it.putExtra("resumeId", viewModel.resumeId)
                // A non-empty firstWorkId opens that experience and leaves the load to onStart. An
                // empty one opens a blank editor and loads the list now.
                if (viewModel.firstWorkId != ""){
                    it.putExtra("experienceId", viewModel.firstWorkId)
                } else {
                    viewModel.loadWorkExp(needDefaultHaveWorkExp)
                }
                workExpLauncher.launch(it)
            }
            slideIn(this)
        }else{
            viewModel.loadWorkExp(needDefaultHaveWorkExp)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs on every return to this screen, so clearing the id makes this a
        // one-time reload. With firstWorkId "abc", the first onStart loads and clears it, and
        // later ones skip.
        if (viewModel.firstWorkId != ""){
            viewModel.loadWorkExp(false)
            viewModel.firstWorkId = ""
        }
    }
}
