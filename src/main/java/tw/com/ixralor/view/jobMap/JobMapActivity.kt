/*
 * Shows job vacancies as salary bubbles and city totals as city bubbles on a Google map, with a
 * horizontal pager of job cards below, and returns the final search condition to its caller when
 * closed. onCreate inflates the layout, then seeds the view model from the launching intent,
 * requests the map asynchronously and finally attaches LiveData observers and click handlers.
 * Because of that order, the pager adapter exists before its page callback is registered. The map,
 * adapter and view model are created lazily and reached through casting getters. getGoogleMap
 * stays null until mMap is set. Results for request codes 11 and 12 update the view model's
 * condition and search again.
 */
package tw.com.ixralor.view.jobMap

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import tracker.facebookTracker

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.ui.IconGenerator

import adapter.JobMapAdapter

import camera.CameraAnimationCallback

import databinding.ActivityJobMapBinding
import databinding.ItemJobMapCityBinding
import databinding.ItemJobMapPriceBinding

import enums.CameraMoveReason
import yr.FolderType

import history.ViewedJobManager

import jobmap.ClickListener
import jobmap.LazyInit
import jobmap.MapReadyCallback
import jobmap.ObserverCallback
import jobmap.ResultCallback

import tracker.firebaseTracker

import listener.JobVacancyListener

import location.LocationListener

import pager.PageChangeCallback

import tracker.ScreenTracker

import transformer.ZoomPageTransformer

import i6.ActivityNavigator

import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData
import tw.com.ixralor.model.data.responseData.JobMapCitiesData
import tw.com.ixralor.model.data.responseData.JobVacancy
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.account.subPage.LoginActivity
import tw.com.ixralor.view.collectFolder.CollectFolder
import tw.com.ixralor.view.jobDetail.JobDetailActivity

import viewmodel.JobMapViewModel

// <editor-fold desc="Base Setting">
@SuppressLint("NotifyDataSetChanged")
class JobMapActivity : CheckAPIActivity(), JobVacancyListener {
    /**
     * Reset to -1 by clearMapState when all markers and cards are removed, so -1 means nothing is
     * selected.
     */
    var selectedIndex: Int = -1              // 紀錄當前選中的位置
    var collectJobPosition: Int = 99         // 最後收藏職缺位置
    var jobDetailPosition: Int = 99
    /**
     * Markers whose tag holds the job's position in the adapter list; selectMarker searches it,
     * and clearMapState empties it together with the map.
     */
    var markerCollection: MarkerManager.Collection? = null
    /**
     * selectMarker reads the view model's cameraMoveReason, not this field.
     */
    var cameraMoveReason: CameraMoveReason = CameraMoveReason.DEFAULT //記錄移動原因
    var locationPermissionHelper: LocationListener? = null //定位系統
    var lastLatLng: LatLng? = null
    /**
     * Stays uninitialized until assigned; read it through getGoogleMap, which returns null before
     * then instead of throwing.
     */
    lateinit var mMap: GoogleMap

    // <editor-fold desc="註冊">
    lateinit var binding: ActivityJobMapBinding
    /**
     * Built once under a lock on the first getViewModel call; the value is typed Any, so
     * getViewModel casts it to JobMapViewModel.
     */
    private val viewModel: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInit(this, 2))
    private val jobMapAdapter: Lazy<Any> = lazy(LazyInit(this, 1))
    val mapLazy: Lazy<Any> = lazy(LazyInit(this, 0))

    val defaultLatLng = LatLng(25.0464273, 121.5139236) // 預設地點
    // </editor-fold>

    // <editor-fold desc="啟動器">
    var isMapReady: Boolean = false

    /**
     * Request 11 resets the search, applies the returned condition when it is a
     * FindJobVacanciesData and shows its ad text as the keyword, then picks between searchByArea
     * and searchJobVacancies.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            11 -> {
                if (resultCode == RESULT_OK) {
                    getViewModel().resetSearch()
                    val condition = data?.getSerializableExtra("searchCondition")
                    val findJobVacanciesData = condition as? FindJobVacanciesData
                    if (findJobVacanciesData != null) getViewModel().updateSearchCondition(findJobVacanciesData)

                    // A null condition or a null ad both give an empty keyword, so the box is
                    // cleared rather than keeping the previous keyword.
                    val keyWord = findJobVacanciesData?.ad?:""
                    if(keyWord == "") {
                        binding.tvKeyword.text = ""
                    } else binding.tvKeyword.text = keyWord
                    val dateList = findJobVacanciesData?.aa
                    // Example: aa null or empty, or no condition at all, runs searchJobVacancies;
                    // aa with one entry sends Pair(aa, aaText) to searchByArea.
                    if (findJobVacanciesData != null && dateList != null && dateList.isNotEmpty()) {
                        val dateRange = Pair(findJobVacanciesData.aa, findJobVacanciesData.aaText)
                        getViewModel().searchByArea(dateRange)
                    } else {
                        getViewModel().searchJobVacancies()
                    }
                }
            }
            12 -> {
                // ScreenTracker is cleared on every request-12 result, including a cancelled one.
                ScreenTracker.clear()
                if(resultCode == RESULT_OK){
                    if(data != null){
                        // The filter label returns to normal weight once a result with data
                        // arrives.
                        binding.tvFilter.setTypeface(null, Typeface.NORMAL)
                        val condition = data.getSerializableExtra("searchCondition")
                        if (condition != null){
                            // The extra must be a FindJobVacanciesData; this plain cast throws
                            // ClassCastException for any other type, unlike the as? used for
                            // request 11. Then the condition is set, refreshed and searched, in
                            // that order.
                            getViewModel().setSearchCondition(condition as FindJobVacanciesData)
                            getViewModel().refreshCondition()
                            getViewModel().searchJobVacancies()
                        }
                    }
                }
            }
        }
    }

    /**
     * Launchers are field initializers, so they are registered before the activity starts, as
     * registerForActivityResult requires; each ResultCallback gets its own index.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), ResultCallback(this, 2))
    val jobDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 3))
    val collectFolderLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 4))

    /**
     * Registered on the pager in setupListeners and removed in onDestroy.
     */
    private val pageChangeCallback = PageChangeCallback(this, 4)

    val searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 5))
    // </editor-fold>

    // <editor-fold desc="委任事件區">
    private val locateClickListener = ClickListener(this, 0)
    private val filterClickListener = ClickListener(this, 1)
    private val listClickListener = ClickListener(this, 2)
    private val resetClickListener = ClickListener(this, 3)
    // </editor-fold>

    val filterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 6))
    val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 7))

    // <editor-fold desc="腳標區">
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Clears map markers, the marker collection, then the cards. Submitting null empties the
     * adapter list, so selectMarker's itemCount guard rejects every position until a new list
     * arrives.
     */
    fun clearMapState() {
        // 1. 移除地圖上所有的標記
        getGoogleMap()?.clear()

        // 2. 清除自訂的標記集合
        markerCollection?.clear()

        // 3. 隱藏職缺卡片
        binding.vpJobMapSliderJob.visibility = View.GONE

        // 4. 清除與地圖相關的數據
        getJobMapAdapter().submitList(null)

        // 5. 重置選定指標的索引或其他狀態變數
        selectedIndex = -1
    }

    /**
     * Opens the folder screen in job mode for this id with edit mode on; its answer returns
     * through collectFolderLauncher.
     */
    fun openCollectFolder(jobId: String) {
        val intent =  Intent(this, CollectFolder::class.java).apply {
            putExtra("folderType", FolderType.JOB.type)
            putExtra("id", jobId)
            putExtra("isFolderEditMode", true)
        }
        collectFolderLauncher.launch(intent)
    }
    // </editor-fold>

    // <editor-fold desc="初始化區">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before setupBase writes tvKeyword and before setupUI reaches the
        // pager.
        binding = ActivityJobMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBar(binding.clBaseLayout, R.color.pink_red_600)
        setupBase()
        setupUI()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerOnPageChangeCallback in setupListeners.
        binding.vpJobMapSliderJob.unregisterOnPageChangeCallback(pageChangeCallback)
    }
    // </editor-fold>

    // <editor-fold desc="設定區">
    private fun setupBase() {
        // An absent extra leaves tvKeyword with null text.
        val keyWord = intent.extras?.getString("inputKeyWord")
        binding.tvKeyword.text = keyWord

        val condition = this.intent.extras?.getSerializable("searchCondition")
        val findJobVacanciesData = condition as? FindJobVacanciesData
        // The intent's condition replaces the view model's only when it has the right type;
        // initLocation, loadJobMapCities and refreshCondition then run on whichever condition is
        // in place.
        if (findJobVacanciesData != null) getViewModel().findJobVacanciesData = findJobVacanciesData
        getViewModel().initLocation()
        getViewModel().loadJobMapCities()
        getViewModel().refreshCondition()

        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 0))
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 1))
    }

    private fun setupUI() {
        // If the fragment is missing or is not a SupportMapFragment, getMapAsync is never called.
        // getGoogleMap then keeps returning null, and camera and marker calls do nothing.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.fragmentJobMap) as? SupportMapFragment
        mapFragment?.getMapAsync(MapReadyCallback(this))

        locationPermissionHelper = LocationListener(this, ObserverCallback(this, 9)).apply {
            message = ""
        }

        binding.vpJobMapSliderJob.apply {
            // Forces the lazy adapter here, before setupListeners registers the page callback.
            adapter = getJobMapAdapter()
            // Keeps up to three pages bound on each side of the current one.
            offscreenPageLimit =3
            setPageTransformer(ZoomPageTransformer(this))
        }
    }

    private fun setupListeners() {
        getViewModel().apply {
            // Observers are bound to this activity's lifecycle, so values arrive only while it is
            // at least started, and delivery stops at destroy.
            isLoading.observe(this@JobMapActivity, Observer(ObserverCallback(this@JobMapActivity, 0)))
            jobVacancies.observe(this@JobMapActivity, Observer(ObserverCallback(this@JobMapActivity, 1)))
            jobMapCities.observe(this@JobMapActivity, Observer(ObserverCallback(this@JobMapActivity, 2)))
            errorMessage.observe(this@JobMapActivity, Observer(ObserverCallback(this@JobMapActivity, 3)))
            collectResult.observe(this@JobMapActivity, Observer(ObserverCallback(this@JobMapActivity, 4)))
            cancelCollectResult.observe(this@JobMapActivity, Observer(ObserverCallback(this@JobMapActivity, 5)))
            myLocation.observe(this@JobMapActivity, Observer(ObserverCallback(this@JobMapActivity, 6)))
            mapMarkers.observe(this@JobMapActivity, Observer(ObserverCallback(this@JobMapActivity, 7)))
            keyword.observe(this@JobMapActivity, Observer(ObserverCallback(this@JobMapActivity, 8)))
        }
        binding.vpJobMapSliderJob.registerOnPageChangeCallback(pageChangeCallback)
        binding.btnClose.setOnClickListener(ClickListener(this, 4))
        binding.btnBack.setOnClickListener(ClickListener(this, 5))
        binding.btnLocate.setOnClickListener(locateClickListener)
        binding.btnFilter.setOnClickListener(filterClickListener)
        binding.btnList.setOnClickListener(listClickListener)
        binding.btnReset.setOnClickListener(resetClickListener)
        // clearMapState hides the pager again when the map is emptied.
        binding.vpJobMapSliderJob.visibility = View.VISIBLE
    }
    // </editor-fold>

    // <editor-fold desc="回報區">
    fun finishWithSearchResult() {
        // Hands the view model's current condition back with RESULT_OK, so the search the map
        // ended on becomes the caller's condition.
        val resultIntent = Intent()
        resultIntent.putExtra("searchCondition", getViewModel().findJobVacanciesData)
        Log.d("alexTestJob", "findJobVacanciesData:" + getViewModel().findJobVacanciesData)

        setResult(RESULT_OK, resultIntent)
        ActivityNavigator.finishWithTransition(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed and always goes through finishWithSearchResult, so the caller gets
        // RESULT_OK with the condition instead of a cancel.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithSearchResult()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After any permission answer, location is requested again while the permission is still
        // missing.
        if (locationPermissionHelper != null && !LocationListener.hasPermission())
            locationPermissionHelper?.requestLocation()
    }

    override fun onJobClick(jobVacancy: JobVacancy, position: Int) {
        // Marks the job as viewed before opening its detail; the id is passed as a string, and
        // screen names this map as the source.
        jobDetailPosition = position
        ViewedJobManager.instance.addViewedJob(jobVacancy.id)
        val intent = Intent()
        intent.setClass(this, JobDetailActivity::class.java)
        intent.putExtra("jobVacancyId", jobVacancy.id.toString())
        intent.putExtra("screen", "map_search_job")
        jobDetailLauncher.launch(intent)
        ActivityNavigator.startTransition(this)
    }

    override fun onCancelCollectClick(jobVacancy: JobVacancy, position: Int) {
        // The position is stored before the login check, so it is set even when the user is sent
        // to login; the cancel only runs when logged in.
        collectJobPosition = position
        if (getViewModel().isLogin) {
            getViewModel().cancelCollectJob(jobVacancy)
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            loginLauncher.launch(intent)
            ActivityNavigator.startTransition(this)
        }
    }

    override fun onCollectClick(jobVacancy: JobVacancy, position: Int) {
        // Same flow as cancel: the position is set first, and collecting requires login.
        collectJobPosition = position
        if (getViewModel().isLogin) {
            getViewModel().collectJob(jobVacancy)
            val bundle = Bundle()
            bundle.putString("screen", "map_search_job")
            // Analytics events are logged only on the logged-in path, right after collectJob is
            // called.
            firebaseTracker.logEvent(bundle, "collect_job")
            facebookTracker.logEvent(bundle, "fb_mobile_add_to_cart")
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            loginLauncher.launch(intent)
            ActivityNavigator.startTransition(this)
        }
    }

    override fun onApplyClick(jobVacancy: JobVacancy) {
    }

    override fun onShareClick(jobVacancy: JobVacancy) {
    }

    override fun onReportClick(jobVacancy: JobVacancy) {
    }
    //</editor-fold>

    // <editor-fold desc="方法區">
    fun getGoogleMap(): GoogleMap? = if (::mMap.isInitialized) mMap else null
    fun getJobMapAdapter(): JobMapAdapter = jobMapAdapter.value as JobMapAdapter
    fun getViewModel(): JobMapViewModel = viewModel.value as JobMapViewModel
    /**
     * Returns 12f when the map is not ready.
     */
    fun getCameraZoom(): Float {
        val cameraPosition = getGoogleMap()?.cameraPosition
        return cameraPosition?.zoom ?: 12f
    }

    /**
     * Does nothing without a map. A null zoom keeps the current zoom. Animated moves take 500 ms
     * and report through CameraAnimationCallback(onFinish); instant moves never call onFinish.
     */
    fun moveCamera(latLng: LatLng, animate: Boolean, zoom: Float? = null, onFinish: (() -> Unit)? = null) {
        val map = getGoogleMap() ?: return
        val cameraUpdate = if (zoom == null) {
            CameraUpdateFactory.newLatLng(latLng)
        } else {
            CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        }
        if (animate) {
            map.animateCamera(cameraUpdate, 500, CameraAnimationCallback(onFinish))
        } else {
            map.moveCamera(cameraUpdate)
        }
    }

    /**
     * The argument is used as a list position: it must be within the adapter's itemCount and is
     * matched against each marker's tag. Example: with 5 cards, 3 finds the marker whose tag reads
     * "3", while 5 or -1 return at once. A tag that is null or not a number counts as -1 and never
     * matches.
     */
    fun selectMarker(jobVacancyId: Int, isShowToolbar: Boolean) {
        if( jobVacancyId < 0 || jobVacancyId >= getJobMapAdapter().itemCount ) return
        // 標記的 tag 存放職缺在列表中的位置
        val selectedMarker = markerCollection?.markers
            ?.find { (it.tag.toString().toIntOrNull() ?: -1) == jobVacancyId }

        if (selectedMarker != null) {
            if (isShowToolbar) {
                val reason = getViewModel().cameraMoveReason
                // The camera is not recentred when the current move came from a gesture or from
                // locating the user, so those moves keep their own target.
                if (reason != CameraMoveReason.REASON_GESTURE && reason != CameraMoveReason.REASON_MY_LOCATION)
                    moveCamera(selectedMarker.position, true)

                val jobVacancy = getJobMapAdapter().currentList.getOrNull(jobVacancyId)
                jobVacancy?.let {
                    val icon = createMarkerIcon(jobVacancy, true)
                    selectedMarker.setIcon(icon)
                    // Active markers use zIndex 40 and inactive ones 20, so the selected bubble
                    // draws above its neighbours.
                    selectedMarker.zIndex = 40f
                }

            } else {
                val jobVacancy = getJobMapAdapter().currentList.getOrNull(jobVacancyId)
                jobVacancy?.let {
                    val icon = createMarkerIcon(jobVacancy, false)
                    selectedMarker.setIcon(icon)
                    selectedMarker.zIndex = 20f
                }
            }
        }
    }

    /**
     * Inflates a layout for the item, renders it to a bitmap with IconGenerator and wraps it as a
     * marker icon.
     */
    fun createMarkerIcon(item: Any?, active: Boolean): BitmapDescriptor? {
        val builder = IconGenerator(this)
        val layout = when (item) {
            is JobVacancy -> {
                val binding = ItemJobMapPriceBinding.inflate(LayoutInflater.from(this))
                binding.tvSalary.text = item.jobSalary.toString()
                // active wins over recommend and viewed. Recommended jobs use the highlight
                // background with white text, dimmed to white_50 once viewed. Others use the
                // default background with dark_blue_800 text, dimmed to dark_blue_50 once viewed.
                when {
                    active -> {
                        binding.tvSalary.setTextColor(ContextCompat.getColor(this, R.color.white))
                        binding.viewTooltipBg.setBackgroundResource(R.drawable.bg_tooltips_map_active)
                    }
                    item.isRecommend -> when {
                        item.isViewed -> {
                            binding.tvSalary.setTextColor(ContextCompat.getColor(this, R.color.white_50))
                            binding.viewTooltipBg.setBackgroundResource(R.drawable.bg_tooltips_map_highlight)
                        }
                        else -> {
                            binding.tvSalary.setTextColor(ContextCompat.getColor(this, R.color.white))
                            binding.viewTooltipBg.setBackgroundResource(R.drawable.bg_tooltips_map_highlight)
                        }
                    }
                    else -> when {
                        item.isViewed -> {
                            binding.tvSalary.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_50))
                            binding.viewTooltipBg.setBackgroundResource(R.drawable.bg_tooltips_map_default)
                        }
                        else -> {
                            binding.tvSalary.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_800))
                            binding.viewTooltipBg.setBackgroundResource(R.drawable.bg_tooltips_map_default)
                        }
                    }
                }
                binding.root
            }
            is JobMapCitiesData -> {
                val binding = ItemJobMapCityBinding.inflate(LayoutInflater.from(this))
                binding.tvCityName.text = item.cityName
                binding.tvTotal.text = item.total
                binding.root
            }
            else -> null
        }

        // Any other item type leaves layout null, so the method returns null without building a
        // bitmap. setBackground(null) keeps the generator from adding its own frame around the
        // inflated view.
        val bitmap = layout?.let {
            builder.setBackground(null)
            builder.setContentView(it)
            builder.makeIcon()
        }
        return bitmap?.let {
            BitmapDescriptorFactory.fromBitmap(it)
        }
    }
    //</editor-fold>
}
// </editor-fold>
