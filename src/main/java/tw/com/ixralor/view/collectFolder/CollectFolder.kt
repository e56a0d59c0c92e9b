/*
 * Shows the collection folders for one folder type (job or company) and lets the user pick a
 * folder, add one, or collect an item into the chosen type. onCreate reads the edit flag, item id
 * and type from the intent extras and picks a title. It then sets up the RecyclerView adapter and
 * buttons, requests the folder list and observes FolderViewModel and CollectViewModel. Each add,
 * delete, rename or sort result triggers a new getFolderList for the same type, so the list is
 * refreshed by reloading. A successful collect and a folder tap both finish the screen with result
 * code 101.
 */
package tw.com.ixralor.view.collectFolder

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import toast.ToastHolder
import i6.ActivityNavigator
import lp.ActivityCollectFolderBinding
import databinding.ToastLayoutBinding
import lt.CollectFolderAdapter
import lt.OnCollectFolderListener
import lx.CollectViewModel
import lx.FolderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tq.CollectRepository
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import util.StringBuilderFactory
import yr.FolderType

class CollectFolder : CheckAPIActivity(), OnCollectFolderListener {
    companion object {
        /**
         * Used as "0" only when extras exist but carry no "folderType"; a type matching neither
         * FolderType branch leaves the title and folderName unchanged.
         */
        private const val DEFAULT_CODE = 0
    }

    private lateinit var loadingDialog: Dialog
    /**
     * Chooses which pair of titles is shown and is copied into the adapter before any data
     * arrives.
     */
    private var isFolderEditMode: Boolean = false

    private lateinit var binding: ActivityCollectFolderBinding

    /**
     * Created lazily on first use in onCreate, where its listener, topName and edit flag are set
     * before setData is ever called.
     */
    private val adapter: CollectFolderAdapter by lazy { CollectFolderAdapter(this) }
    private val folderViewModel: FolderViewModel by viewModel()
    private val collectViewModel: CollectViewModel by viewModel()

    /**
     * Id of the item to collect, sent by btnConfirm to collectViewModel.collect; empty when the
     * extra is missing.
     */
    private var folderId = ""
    /**
     * Filled from the repository's stored folder id for the current type, not from the extras, and
     * handed to the adapter as topName.
     */
    private var folderName = ""
    private var folderType = ""
    private val repository = CollectRepository.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCollectFolderBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            setStatusBar(it.root, R.color.dark_blue_700_40)
        }

        // Without extras every default stays: edit mode off, empty id and folderType "" rather
        // than DEFAULT_CODE, so no title or folderName is set.
        intent.extras?.also {
            isFolderEditMode =
                it.getBoolean("isFolderEditMode")

            folderId = it.getString("id") ?: ""

            folderType = it.getString("folderType") ?: DEFAULT_CODE.toString()

            when (folderType) {
                FolderType.JOB.type -> folderName = repository.getJobFolderId()
                FolderType.COMPANY.type -> folderName = repository.getCompanyFolderId()
            }
        }

        // Title depends on both mode and type; any other type keeps the title from the layout.
        if (isFolderEditMode) {
            when (folderType) {
                FolderType.JOB.type -> binding.tvTitle.text = "將職缺收藏至..."
                FolderType.COMPANY.type -> binding.tvTitle.text = "將公司收藏至..."
            }
        } else {
            when (folderType) {
                FolderType.JOB.type -> binding.tvTitle.text = "職缺收藏夾"
                FolderType.COMPANY.type -> binding.tvTitle.text = "公司收藏夾"
            }
        }

        // Created before the observers below, which show and dismiss it.
        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvFolder.apply {
            this.layoutManager = layoutManager
            adapter = this@CollectFolder.adapter
        }
        // Listener, topName and edit flag must be on the adapter before the folderList observer
        // calls setData.
        adapter.apply {
            collectClickListener = this@CollectFolder
            topName = folderName
            this.isFolderEditMode = this@CollectFolder.isFolderEditMode
        }

        binding.etFolderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The add button only works with a non-blank folder name
                binding.btnAddFolder.isEnabled = !s.isNullOrBlank()
            }
        })

        binding.btnClose.setOnClickListener { ActivityNavigator.finishWithAnimation(this) }
        // Sends the name as typed; addFolderResult then clears the field and reloads the list.
        binding.btnAddFolder.setOnClickListener {
            folderViewModel.addFolder(folderType, binding.etFolderName.text.toString())
        }
        // The dialog stays up until collectResult or apiError dismisses it.
        binding.btnConfirm.setOnClickListener {
            loadingDialog.show()
            collectViewModel.collect(folderType, folderId)
        }

        // Initial load; its result reaches the adapter through the folderList observer.
        folderViewModel.getFolderList(folderType)

        // Success dismisses the dialog and ends the screen with 101 so the caller can react.
        collectViewModel.collectResult.observe(this) {
            loadingDialog.dismiss()
            setResult(101)
            ActivityNavigator.finishWithAnimation(this)
        }
        collectViewModel.toastMessage.observe(this) { showToast(it) }
        collectViewModel.apiError.observe(this) { loadingDialog.dismiss() }

        folderViewModel.folderList.observe(this) {
            loadingDialog.dismiss()
            adapter.setData(it)
        }
        folderViewModel.toastMessage.observe(this) { showToast(it) }
        folderViewModel.apiError.observe(this) { loadingDialog.dismiss() }
        folderViewModel.addFolderResult.observe(this) {
            binding.etFolderName.setText("")
            folderViewModel.getFolderList(folderType)
        }
        folderViewModel.isLoading.observe(this) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }
        folderViewModel.deleteFolderResult.observe(this) { folderViewModel.getFolderList(folderType) }
        folderViewModel.renameFolderResult.observe(this) { folderViewModel.getFolderList(folderType) }
        folderViewModel.sortFolderResult.observe(this) { folderViewModel.getFolderList(folderType) }
    }

    /**
     * Cancels the toast held in ToastHolder first, so a new message replaces the previous one
     * instead of queuing behind it; the custom layout is shown centred.
     */
    fun showToast(message: String) {
        ToastHolder.currentToast?.cancel()
        val toast = Toast(this)
        ToastHolder.currentToast = toast
        val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
        toastBinding.tvToastText.text = message
        toast.view = toastBinding.root
        StringBuilderFactory.showWithGravity(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
    }

    /**
     * An empty id skips storing a folder, but the screen still finishes with 101.
     */
    override fun onFolderClick(id: String) {
        when (folderType) {
            FolderType.JOB.type -> if (id.isNotEmpty()) repository.setJobFolderId(id)
            FolderType.COMPANY.type -> if (id.isNotEmpty()) repository.setCompanyFolderId(id)
        }
        setResult(101)
        ActivityNavigator.finishWithAnimation(this)
    }

    /**
     * Back finishes through ActivityNavigator for the exit animation and returns false without
     * calling super; other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityNavigator.finishWithAnimation(this)
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

}
