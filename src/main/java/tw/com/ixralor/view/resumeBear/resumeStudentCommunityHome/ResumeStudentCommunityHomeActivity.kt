/*
 * Lists a resume's student community entries in a RecyclerView and routes into the edit screen.
 * onCreate reads the resume ID from the intent. It then either calls the activity callback's add
 * with no entry or loads the list through the view model's getStudent. After that it builds the
 * adapter with the item listener and observes the view model's student and back-press LiveData.
 * Results from launched screens either reload the list or close this screen.
 */
package tw.com.ixralor.view.resumeBear.resumeStudentCommunityHome

import android.app.Dialog
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels

import bw.ViewClickListener

import cw.ItemListener

import cy.ResumeStudentCommunityHomeViewModel

import i6.ActivityNavigator

import java.lang.ref.WeakReference

import lp.ResumeStudentCommunityHomeBinding

import resumetype.ItemType

import tw.com.ixralor.view.CheckAPIActivity

import uw.ActivityCallback
import uw.ObserverAction
import uw.ResumeStudentCommunityAdapter

import ew.LiveDataObserver2

class ResumeStudentCommunityHomeActivity : CheckAPIActivity() {
    lateinit var binding: ResumeStudentCommunityHomeBinding
    lateinit var adapter: ResumeStudentCommunityAdapter
    val viewModel: ResumeStudentCommunityHomeViewModel
        by viewModels()
    var loadingDialog: Dialog? = null
    val activityResultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        when(result.resultCode) {
            RESULT_OK -> {
                // A RESULT_OK whose data carries NextPage "edit" reloads the list. Any other
                // value, including missing data or a missing extra, closes this screen through the
                // back dispatcher.
                when(result.data?.getStringExtra("NextPage")) {
                    "edit" -> {
                        viewModel.getStudent()
                    }
                    else -> onBackPressedDispatcher.onBackPressed()
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeStudentCommunityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)

        viewModel.activity = WeakReference(callback)
        val extras = intent.extras
        if (extras != null) {
            // The elvis fallback turns a missing resumeId into an empty string, which is still
            // stored and passed on to add.
            val resumeID = extras.getString("resumeId") ?: ""
            val isNew = extras.getBoolean("goToEditPage", false)
            val model = viewModel
            model.resumeId = resumeID
            // With goToEditPage true, the list is not loaded here; an "edit" result in the
            // launcher can load it later. When extras are null, neither path runs.
            if (isNew) {
                // Open the edit page directly instead of loading the list
                model.activity?.get()?.add(resumeID, null)
            }
            else model.getStudent()
        }

        loadingDialog = ActivityNavigator.createLoadingDialog(this)
        binding.backButton.setOnClickListener(ViewClickListener(this, 4))

        // The adapter is built with the STUDENT_COMMUNITY item type and sends item events to
        // itemListener. itemListener is a property set during construction, so it already exists
        // at this point.
        adapter = ResumeStudentCommunityAdapter(ItemType.STUDENT_COMMUNITY, itemListener)
        binding.recyclerView.adapter = adapter

        val model = viewModel
        model.studentLiveData.observe(this, LiveDataObserver2(12, ObserverAction(this, 0)))
        model.backPressedActionLiveData.observe(this, LiveDataObserver2(12, ObserverAction(this, 1)))
    }

    val callback = ActivityCallback(this)

    val itemListener = ItemListener(this, 3)

    override fun onBackPressed() {
        // The default back handling runs first, then the closing transition is overridden for this
        // activity.
        super.onBackPressed()
        ActivityNavigator.overrideCloseTransition(this)
    }
}
