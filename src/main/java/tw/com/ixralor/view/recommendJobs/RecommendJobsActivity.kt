/*
 * Shows a list of recommended jobs passed in the launching intent, and lets the user rate the
 * recommendations and save the job to a folder. onCreate copies the intent's job id and list into
 * the view model, binds the adapter and rating bar, then observes view-model LiveData. List and
 * option changes redraw the whole adapter, ratingNum drives the stars, and submit events lock or
 * reset the rating bar. The collect button opens the folder screen through folderLauncher, whose
 * callback reacts only to result code 101.
 */
package tw.com.ixralor.view.recommendJobs

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import databinding.ActivityRecommendJobsBinding
import yr.FolderType
import recommend.RecommendAdapter
import recommend.RecommendItemListener
import recommend.RecommendRatingListener
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.collectFolder.CollectFolder
import i6.ActivityNavigator
import viewmodel.RecommendJobsViewModel

/**
 * 推薦工作 RecommendJobsActivity
 */
@SuppressLint("NotifyDataSetChanged")
class RecommendJobsActivity : CheckAPIActivity() {

  /**
   * 推薦工作 viewModel
   */
  val viewModel: RecommendJobsViewModel by viewModels()

  /**
   * ActivityRecommendJobsBinding
   */
  private lateinit var binding: ActivityRecommendJobsBinding

  /**
   * 推薦工作清單 Adapter
   */
  private var adapter: RecommendAdapter? = null

  /**
   * Mirrors the view model's fullLoadingShow value and is updated by its observer in onCreate.
   */
  private var isFirstLoad = false

  /**
   * Becomes true only when the folder screen returns 101, and nothing in this class sets it back
   * to false.
   */
  private var isEditMode = false

  /**
   * True when the latest list emitted by recommendJobList has at least one item, so an empty or
   * missing intent list gives false.
   */
  private var hasResults = false

  /**
   * ActivityResultLauncher<Intent> 收藏資料夾啟動器
   *
   * @see openCollectFolder
   */
  private val folderLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    // Runs only when the folder screen returns 101 (collected); after that the collect
    // button stays hidden for the rest of this activity's life.
    if (result.resultCode == 101) {
      isEditMode = true
      binding.btnCollect.visibility = View.GONE
    }
  }

  private val itemListener = RecommendItemListener(this)

  private val ratingListener = RecommendRatingListener(this)

  /**
   * The default back handling runs first, then the navigator applies its back transition to this
   * activity.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    ActivityNavigator.applyBackTransition(this)
  }

  /**
   * onCreate
   *
   * @param savedInstanceState 讀取activity 前次儲存之狀態
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityRecommendJobsBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // 狀態列設定
    initRootView(binding.root)

    // Without extras the view model keeps its current jobId and list. A missing "jobId" becomes an
    // empty string and a missing list becomes an empty ArrayList.
    val bundle = intent.extras
    if (bundle != null) {
      val id = bundle.getString("jobId").orEmpty()
      val list: ArrayList<Parcelable> =
        bundle.getParcelableArrayList<Parcelable>("recommendJobList") ?: ArrayList()
      viewModel.jobId = id
      viewModel.recommendJobList.value = list
    }

    // 點收藏icon
    binding.btnCollect.setOnClickListener {
      // Reads viewModel.jobId at click time, so it sends whatever id the view model holds then,
      // not the id read in onCreate.
      openCollectFolder(this, jobId = viewModel.jobId)
    }

    // 個別工作清單
    adapter = RecommendAdapter(itemListener)
    binding.rvRecommendJobs.adapter = adapter // 推薦工作清單

    // 評分變更監聽
    binding.ratingBar.onRatingBarChangeListener = ratingListener

    // 星數資料
    viewModel.ratingNum.observe(this) { ratingNum ->
      binding.ratingBar.rating = ratingNum
    }

    // 讀取狀態
    viewModel.fullLoadingShow.observe(this) { isShow ->
      isFirstLoad = isShow
    }

    // 選項變更
    viewModel.selectOptList.observe(this) {
      // No changed range is known here, so every row is redrawn.
      adapter?.notifyDataSetChanged()
    }

    // 推薦工作清單
    viewModel.recommendJobList.observe(this) { list ->
      hasResults = list.isNotEmpty()
      adapter?.notifyDataSetChanged()
    }

    // 送出評分
    viewModel.submitEvent.observe(this) {
      // Nothing in this class enables the bar again, so one submit locks rating for the rest of
      // the screen's life.
      binding.ratingBar.isEnabled = false
    }

    // 再給兩顆星吧
    viewModel.againSubmitEvent.observe(this) {
      // Setting the rating in code also calls ratingListener, with fromUser false.
      binding.ratingBar.rating = 2.0f // 2顆星
    }
  }

  /**
   * onStart
   */
  override fun onStart() {
    super.onStart()
    // Redraws rows from the current view-model data each time the screen becomes visible again,
    // for example after returning from the folder screen.
    adapter?.notifyDataSetChanged()
  }


  /**
   * 開啟收藏資料夾
   *
   * @param activity 推薦工作 Activity
   * @param jobId 工作ID
   */
  private fun openCollectFolder(activity: RecommendJobsActivity, jobId: String) {
    // Launched through folderLauncher rather than startActivity, so the result-code check in its
    // callback runs when the folder screen closes.
    val intent = Intent(activity, CollectFolder::class.java)
    // 選擇「工作」的type
    intent.putExtra("folderType", FolderType.JOB.type)
    intent.putExtra("id", jobId)
    intent.putExtra("isFolderEditMode", true) // true 編輯模式（收藏）
    folderLauncher.launch(intent)
  }
}
