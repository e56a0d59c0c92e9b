/*
 * Shows a resume's student-competition entries in a RecyclerView backed by
 * ResumeStudentCompetitionAdapter. onCreate stores the resumeId extra on the view model. When
 * goToEditPage is true it posts to mGoToEdit instead of loading the list; otherwise it asks the
 * view model for the list data. The view model's LiveData fields are observed through
 * ResumeObserver and GoToEditObserver.
 */
package tw.com.ixralor.view.resumeBear.resumeStudentCompetitionHome

import android.app.Dialog
import android.os.Bundle
import androidx.activity.viewModels
import bw.ViewClickListener
import cy.ResumeStudentCompetitionHomeViewModel
import androidx.activity.result.contract.ActivityResultContracts
import i6.ActivityNavigator
import js.GoToEditObserver
import lp.ResumeStudentCompetitionHomeBinding
import resumetype.ItemType
import rw.ActivityResultHandler
import tw.com.ixralor.view.CheckAPIActivity
import ww.ResumeObserver
import ww.ResumeStudentCompetitionAdapter

class ResumeStudentCompetitionHomeActivity: CheckAPIActivity() {

    @get:JvmName("viewModelDelegate") private val viewModel: ResumeStudentCompetitionHomeViewModel by viewModels()

    lateinit var adapter: ResumeStudentCompetitionAdapter

    lateinit var binding: ResumeStudentCompetitionHomeBinding

    lateinit var loadingDialog: Dialog

    /**
     * Registered as a property initializer so registration happens before the activity starts.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 5))
    private val itemListener = cw.ViewCallback(this, 4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeStudentCompetitionHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)

        // Without extras, resumeId is not set and neither the list load nor the edit jump starts.
        intent.extras?.let {
            val resumeId = it.getString("resumeId", "")
            val goToEditPage = it.getBoolean("goToEditPage", false)

            viewModel.resumeId = resumeId
            if(goToEditPage){
                // 直接前往編輯頁
                viewModel.mGoToEdit.postValue(null)
            }else{
                viewModel.getResumeStudentCompetitionHomeData()
            }
        }
        loadingDialog = ActivityNavigator.showLoadingDialog(this)

        binding.btnAction.setOnClickListener(ViewClickListener(this, 5))

        adapter = ResumeStudentCompetitionAdapter(
            ItemType.STUDENT_COMPETITION, itemListener
        )

        binding.recyclerView.setAdapter(adapter)

        with(viewModel){
            uiState.observe(this@ResumeStudentCompetitionHomeActivity, ew.LiveDataObserver2(14, ResumeObserver(this@ResumeStudentCompetitionHomeActivity, 0)))
            isError.observe(this@ResumeStudentCompetitionHomeActivity, ew.LiveDataObserver2(14, ResumeObserver(this@ResumeStudentCompetitionHomeActivity, 1)))
            mItemList.observe(this@ResumeStudentCompetitionHomeActivity, ew.LiveDataObserver2(14, ResumeObserver(this@ResumeStudentCompetitionHomeActivity, 2)))
            mOnRetryView.observe(this@ResumeStudentCompetitionHomeActivity, ew.LiveDataObserver2(14, ResumeObserver(this@ResumeStudentCompetitionHomeActivity, 3)))
            // Inside with(viewModel), this is the view model, so GoToEditObserver receives both
            // the activity and the view model.
            mGoToEdit.observe(this@ResumeStudentCompetitionHomeActivity, ew.LiveDataObserver2(14, GoToEditObserver(21, this@ResumeStudentCompetitionHomeActivity, this)))
        }
    }

    override fun onBackPressed() {
        // The transition is applied after the default back handling has run.
        super.onBackPressed()
        ActivityNavigator.applyBackTransition(this)
    }

    fun getViewModel(): ResumeStudentCompetitionHomeViewModel = viewModel

    // 定義常數
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
