/*
 * Lets the user view, replace or delete the photo on a resume and hands the outcome back to the
 * calling screen. onCreate reads the resume id, requests the current photo info on an IO thread
 * and passes the response or error to the view model. It then observes the view model: the style
 * picks which frame fragment fills the layout, visibility toggles the header's right image, and
 * the URL is kept for the result. A bottom sheet from showPhotoPicker offers album, camera or
 * delete; picked photos are uploaded through the view model, and delete clears the URL and records
 * a DELETE action. returnResult packs the URL and action into the result intent and finishes,
 * whether the view model or the back button triggers it.
 */
package tw.com.ixralor.view.resumeBear.headshot

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.HeadshotBinding
import databinding.HeadshotBottomSheetBinding
import dialog.DeleteDialogBuilder
import headshot.HeadShotAction
import headshot.HeadshotFrame
import headshot.HeadshotInterface
import headshot.HeadshotStyle
import headshot.HeadshotViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import normal.HeadshotFragment
import okhttp3.MultipartBody
import network.addApiParams
import perfect.PerfectHeadshotFragment
import photo.PhotoPicker
import oq.HopeJobRepository
import util.StringBuilderFactory
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import i6.ActivityNavigator

class HeadshotActivity : CheckAPIActivity(), HeadshotInterface {

  /**
   * Activity元件視圖綁定
   */
  private lateinit var binding: HeadshotBinding

  /**
   * 照片選擇器
   */
  private var photoPicker: PhotoPicker? = null

  /**
   * 讀取圈圈
   */
  private var loadingDialog: Dialog? = null

  /**
   * HeadshotViewModel
   */
  val viewModel: HeadshotViewModel by lazy(LazyThreadSafetyMode.NONE) {
    // With LazyThreadSafetyMode.NONE the view model is built on first access without locking, so
    // it must first be touched on the main thread.
    HeadshotViewModel.createFactory(this)
  }

  /**
   * 防連點器時間紀錄
   */
  private var lastClickTime = 0L

  /**
   * 履歷 id
   */
  private var resumeId: String = ""

  /**
   * 頭像路徑
   */
  private var resumePhotoUrl: String = ""

  /**
   * 頭像動作
   */
  private var headShotAction = HeadShotAction.NONE

  /**
   * 多選相片選擇器
   */
  private val pickMediaLauncher =
    registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
      photoPicker?.onMediaPicked(uris)
    }

  /**
   * 啟動 activity for result
   */
  private val pickImageLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      photoPicker?.onActivityResult(result)
    }

  /**
   * 切換頭像相框樣式
   *
   * @param s 頭像框樣式
   */
  fun applyStyle(s: String): Unit {
    // A style that matches neither case leaves the current fragment in place, but styleSelected is
    // still set to true below.
    when (s) {

      // 普通頭像框
      HeadshotStyle.NORMAL.style -> {
        replaceFragment(HeadshotFragment())
      }

      // 完美頭像框
      HeadshotStyle.PERFECT.style -> {
        replaceFragment(PerfectHeadshotFragment())
      }
    }
    // postValue hands the value to the main thread later, so styleSelected observers see it after
    // this method returns.
    viewModel.styleSelected.postValue(true)
  }

  /**
   * 替換當前Fragment
   *
   * @param fragment 頭像框樣式
   */
  fun replaceFragment(fragment: HeadshotFrame) {
    // Shows the header's right image for each new frame; the headShotVisibility observer can hide
    // it again.
    binding.header.setRightImageHidden(false)
    // 創建fragment實例
    val fragmentInstance: Fragment = fragment.create()
    // 綁定此activity為Fragment的互動監聽
    fragment.attach(this)
    // 獲取FragmentManager
    val fragmentManager: FragmentManager = supportFragmentManager

    // 交易隊列，準備一個Fragment替換為另一個Fragment
    fragmentManager.beginTransaction()
      .replace(R.id.frameLayoutHeadshot, fragmentInstance)
      .commitNowAllowingStateLoss()
  }

  /**
   * 顯示刪除提示框
   */
  fun showDeleteDialog() {
    // Skips the dialog while the activity is finishing, since a dialog cannot be shown for a
    // finishing window.
    if (!isFinishing) {
      val alertDialog = DeleteDialogBuilder(this)
      alertDialog.title = getString(R.string.resumeEditHomeDeleteProfilePhotoTitle)
      alertDialog.msg = getString(R.string.resumeEditHomeDeleteProfilePhotoMsg)
      alertDialog.positiveText = getString(R.string.confirmDelete)
      alertDialog.onConfirm = {
        headShotAction = HeadShotAction.DELETE // 刪除頭像動作
        viewModel.setHeadShotVisibility(
          isVisible = false,
          action = HeadShotAction.DELETE
        )
        resumePhotoUrl = "" // 清空頭像路徑
      }
      // A null onCancel makes cancelling close the dialog with no change to the URL or action.
      alertDialog.negativeText = getString(R.string.cancel)
      alertDialog.onCancel = null
      alertDialog.show()
    }
  }

  /**
   * 回傳頭像結果並結束
   *
   * @see setResult
   */
  fun returnResult(): Unit {
    // The extras carry the photo URL, which is empty after a delete, and the action type, which
    // stays NONE unless delete was confirmed.
    val returnIntent = Intent()
    returnIntent.putExtra("resumePhotoUrl", resumePhotoUrl) // 頭像路徑
    returnIntent.putExtra("headShotAction", headShotAction.type)
    // The result is set before the finish transition so it is already in place when the activity
    // closes.
    setResult(RESULT_OK, returnIntent)
    ActivityNavigator.applyFinishTransition(this)
  }

  /**
   * 顯示選取照片選項底部
   *
   * @param isShowDelete 是否顯示刪除選項
   */
  fun showPhotoPicker(isShowDelete: Boolean) {

    // 建立照片上傳Dialog
    photoPicker = PhotoPicker(this)

    // 綁在同一啟動器上
    photoPicker?.pickMultipleVisualMedia = pickMediaLauncher
    // 建立底部Dialog
    photoPicker?.let { picker ->
      val bottomSheetDialog = BottomSheetDialog(picker.activity)
      // The bottom sheet content comes from the layout id set on the next line, and the rows are
      // looked up inside it by id.
      HeadshotBottomSheetBinding.inflate(picker.activity.layoutInflater)
      bottomSheetDialog.setContentView(R.layout.dialog_bottom_sheet_photo_upload)

      // 點擊開相簿
      bottomSheetDialog.findViewById<LinearLayoutCompat>(R.id.llcBottomSheetPhotoUploadAlbum)?.setOnClickListener {
        // 啟動相簿器
        picker.launch()
        // 關閉底部DIALOG
        bottomSheetDialog.dismiss()
      }

      // 點擊開相機
      bottomSheetDialog.findViewById<LinearLayoutCompat>(R.id.llcBottomSheetPhotoUploadCamera)?.setOnClickListener {
        // 檢查相機權限，並啟動相機器
        picker.checkPermissionsIfCanUseCameraAndLaunch()
        // 關閉底部DIALOG
        bottomSheetDialog.dismiss()
      }

      // 點擊刪除
      bottomSheetDialog.findViewById<LinearLayoutCompat>(R.id.llcBottomSheetPhotoUploadDelete)?.let { delete ->
        if (isShowDelete) {
          // The delete row is shown and wired only when the caller asks for it; otherwise it is
          // hidden and has no click handler.
          delete.visibility = View.VISIBLE
          delete.setOnClickListener {
            // 彈跳刪除提示框
            showDeleteDialog()
            // 關閉底部DIALOG
            bottomSheetDialog.dismiss()
          }
        } else {
          delete.visibility = View.GONE
        }
      }
      // Avoids showing the sheet on an activity that is already finishing.
      if (!picker.activity.isFinishing) {
        bottomSheetDialog.show()
      }
    }

    // 設置照片選取回調監聽
    photoPicker?.callback = { photo ->
      viewModel.uploadResumePhoto(resumeId, photo)
    }
  }

  /**
   * onCreate
   *
   * @param savedInstanceState 讀取activity 前次儲存之狀態
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = HeadshotBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // 狀態列設定
    setupStatusBar(binding.root, R.color.dark_blue_700_40)
    // 讀取圈圈
    loadingDialog = ActivityNavigator.createLoadingDialog(this)

    // 點標題返回
    binding.header.setHeaderInterface { onBackPressed() }

    // 取得履歷 id
    val bundle = intent.extras
    if (bundle != null) {
      // A missing "resumeId" leaves an empty string, which is later passed unchanged to
      // uploadResumePhoto.
      resumeId = bundle.getString("resumeId").orEmpty()
    }

    // 取得履歷頭像的資訊
    val apiClient = (viewModel.repository as HopeJobRepository).apiClient
    val builder = StringBuilderFactory.newFormBuilder(apiClient)
    builder.setType(MultipartBody.FORM)
    addApiParams(builder, "resume", "getResumePhotoInfo", "5")
    val requestParams = builder.build()
    // Network work runs on the IO scheduler and results arrive on the main thread. The loading
    // flag is set on subscribe and cleared in doFinally, so it goes off after success, error or
    // disposal. The disposable is added to the view model's compositeDisposable.
    apiClient.service.getResumePhotoInfo(requestParams)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { viewModel.fullLoadingShow.value = true }
      .doFinally { viewModel.fullLoadingShow.value = false }
      .subscribeBy(
        onError = { throwable ->
          viewModel.handleResumePhotoFailureResult(throwable)
        },
        onNext = { response ->
          viewModel.handleResumePhotoResultResult(response)
        }
      )
      .addTo(viewModel.compositeDisposable)

    // 觀察相關變數
    val headshotViewModel = viewModel
    // These observers are registered after the request starts, but LiveData gives each new
    // observer the latest value once the activity is started, so an earlier loading value is not
    // missed.
    headshotViewModel.fullLoadingShow.observe(this) { isShow ->
      if (isShow) loadingDialog?.show() else loadingDialog?.dismiss()
    }
    headshotViewModel.headShotStyle.observe(this) { style ->
      applyStyle(style)
    }
    headshotViewModel.headShotVisibility.observe(this) { isVisible ->
      binding.header.setRightImageHidden(!isVisible)
    }
    headshotViewModel.resumePhotoUrl.observe(this) { url ->
      resumePhotoUrl = url
    }
    headshotViewModel.resultWithPopView.observe(this) {
      returnResult()
    }
    headshotViewModel.apiErrorEvent.observe(this) {
      // Closes the loading dialog directly on an API error, whatever fullLoadingShow holds.
      loadingDialog?.dismiss()
    }
  }

  /**
   * 接收其他 Activity 回傳的結果
   *
   * @see photoPicker
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Covers flows that report through request codes rather than the registered launchers; with no
    // picker created yet the result is dropped.
    photoPicker?.onResult(requestCode, resultCode, data)
  }

  /**
   * 詢問相機及讀取權限的結果
   *
   * @param requestCode 權限請求碼
   * @param permissions 請求權限array
   * @param grantResults 請求權限結果array
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only codes 181 and 182 are forwarded to the picker with their grant results; other codes get
    // only the default handling.
    when (requestCode) {
      // 照片選擇器的權限請求碼
      181,
      182 -> {
        photoPicker?.onPermissionResult(grantResults, requestCode)
      }
    }
  }

  /**
   * onBackPressed
   *
   * @see returnResult
   */
  override fun onBackPressed() {
    // Back also goes through returnResult, the same exit used by resultWithPopView. The result is
    // set before the page finishes, since finish hands the caller the result set by then.
    returnResult()
    super.onBackPressed()
  }
}
