/*
 * Lists a resume's education entries and opens the edit page for one of them, or opens it straight
 * away when the intent asks. Items reach educationList through AdapterCallback. Tapping an item
 * asks EditLauncherCallback to launch editing with the entry's id, total and warning flag. When
 * editLauncher gets RESULT_OK, the list is fetched again, and the view model's dataList and
 * showContent drive the adapter.
 */
package tw.com.ixralor.view.resumeBear.resumeEducationHome

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import cy.EducationHomeViewModel
import dw.AdapterCallback
import dw.EditLauncherCallback
import app.ui.permission.finishRightOut
import i6.closePage
import navigation.createLoadingDialog
import i6.returnPage
import java.lang.ref.WeakReference
import lp.ResumeEducationHomeBinding
import resumetype.ItemType
import tw.com.ixralor.view.CheckAPIActivity
import xf.setOnClickAction

class ResumeEducationHomeActivity : CheckAPIActivity() {

    lateinit var binding: ResumeEducationHomeBinding

    val viewModel: EducationHomeViewModel by viewModels()

    private var progressDialog: Dialog? = null
    private var educationAdapter: AdapterCallback? = null
    /**
     * The view model gets this callback only as a WeakReference; this field keeps it reachable.
     */
    private val callback = EditLauncherCallback(this@ResumeEducationHomeActivity)

    /**
     * Any result code other than RESULT_OK leaves the list as it is.
     */
    val editLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { actionResult ->
            if (actionResult.resultCode == RESULT_OK) {
                viewModel.getEducations()
            }
        }

    private var needCancelIcon: Boolean = false

    /**
     * hasWarning arrives as a number, and only 1 becomes true, so 0 or 2 both launch without the
     * warning flag.
     */
    private val adapterListener = AdapterInterface { education ->
        callback.launchEdit(
            viewModel.educationResumeId,
            education.id,
            education.total,
            education.hasWarning == 1
        )
    }

    /**
     * After the default back handling, needCancelIcon decides between closePage and returnPage.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (needCancelIcon) {
            closePage()
        } else returnPage()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ResumeEducationHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.initRootView(binding.root)

        viewModel.callbackReference = WeakReference(callback)
        intent.extras?.let { bundle ->
            val resumeId = bundle.getString("resumeId") ?: ""
            val goToEditPage = bundle.getBoolean("goToEditPage", false)
            needCancelIcon = bundle.getBoolean("needCancelIcon", false)
            viewModel.apply {
                educationResumeId = resumeId
                // The savedInstanceState check launches the edit page only on first creation, not
                // again when the activity is recreated.
                if (goToEditPage && savedInstanceState == null) callbackReference?.get()?.launchEdit(
                    resumeId,
                    null,
                    null,
                    false
                )
                // The list is fetched even when the edit page was just launched.
                getEducations()
            }
        }

        this.progressDialog = createLoadingDialog()

        // Only one header button is visible, chosen by needCancelIcon. Both call finishRightOut().
        if (needCancelIcon) {
            binding.ibResumeEducationHomeReturn.visibility = View.GONE
            binding.ivResumeEducationHomeCancel.visibility = View.VISIBLE
            binding.ivResumeEducationHomeCancel.setOnClickAction { finishRightOut() }
        } else {
            binding.ibResumeEducationHomeReturn.visibility = View.VISIBLE
            binding.ivResumeEducationHomeCancel.visibility = View.GONE
            binding.ibResumeEducationHomeReturn.setOnClickAction { finishRightOut() }
        }

        // Created before the observers are registered, so their ?. calls always reach it.
        educationAdapter = AdapterCallback(
            ItemType.EDUCATION, adapterListener
        ).also { adapter -> binding.educationList.setAdapter(adapter) }

        viewModel.also {
            it.dataList.observe(this) { dataList ->
                educationAdapter?.setDataList(dataList)
            }
            // Refreshes only the item named by showContent instead of resetting the whole list.
            it.showContent.observe(this) { educationItem ->
                educationAdapter?.notifyItemChanged(educationItem)
            }
        }
    }
}
