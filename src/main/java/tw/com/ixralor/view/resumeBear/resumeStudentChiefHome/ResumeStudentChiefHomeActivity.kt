/*
 * Lists a resume's student chief entries. onCreate reads the resumeId and goToEditPage extras,
 * then either opens the edit page at once through the callback or has the view model fetch the
 * list. A ChiefAdapter is attached to the recycler view, and activity-bound observers react to the
 * view model's loading and chiefList data. The view model reaches the activity only through a weak
 * reference to callBack.
 */
package tw.com.ixralor.view.resumeBear.resumeStudentChiefHome

import android.app.Dialog
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import chief.ChiefItemListener
import chiefedit.ActivityResultHandler
import chiefhome.ChiefAdapter
import chiefhome.ChiefHomeCallback
import chiefhome.HomeObserver
import click.ViewClickListener
import databinding.ResumeStudentChiefHomeBinding
import java.lang.ref.WeakReference
import resumetype.ItemType
import i6.ActivityNavigator
import tw.com.ixralor.view.CheckAPIActivity
import viewmodel.ResumeStudentChiefHomeViewModel

class ResumeStudentChiefHomeActivity : CheckAPIActivity() {
    val viewModel: ResumeStudentChiefHomeViewModel by viewModels()
    lateinit var binding: ResumeStudentChiefHomeBinding
    lateinit var loadingDialog: Dialog
    lateinit var adapter: ChiefAdapter
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))
    /**
     * Held strongly here because the view model keeps only a WeakReference; otherwise openEditPage
     * could be skipped after collection.
     */
    val callBack = ChiefHomeCallback(this)
    val adapterListener = ChiefItemListener(this, 2)

    /**
     * The base back handling runs first, then goHome navigates onward.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityNavigator.goHome(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeStudentChiefHomeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        this.initRootView(binding.root)
        // initValue
        viewModel.callback = WeakReference(callBack)
        intent.extras?.apply {
            // A missing resumeId becomes "" instead of null.
            val resumeId = getString("resumeId") ?: ""
            val autoGoToEdit = getBoolean("goToEditPage", false)
            viewModel.resumeId = resumeId
            // When true, the list is not fetched here; the edit page opens with null as the second
            // argument.
            when (autoGoToEdit) {
                true -> {
                    viewModel.callback?.get()?.openEditPage(resumeId, null)
                }
                false -> {
                    viewModel.getNetworkData()
                }
            }
        }
        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        // set viewListener
        binding.btnAdd.setOnClickListener(ViewClickListener(this, 3))


        // recyclerViewData
        adapter = ChiefAdapter(ItemType.STUDENT_CHIEF, adapterListener).apply {
            binding.recyclerView.adapter = this
        }

        // observe viewModeldata
        viewModel.loading.observe(this, HomeObserver(this, 0))
        viewModel.chiefList.observe(this, HomeObserver(this, 1))
    }
}
