/*
 * Shows a company's profile screen: it reads a company id from the launching intent, asks
 * CompanyInfoViewModel to load that company, and lets observers, listeners and result callbacks
 * react to what comes back. Each helper is built with this activity and an integer selector, so
 * one class covers several LiveData streams, buttons or launchers. The companion's static helpers
 * show tooltip balloons, open the collect-folder screen and switch icons and tab colours on VIP
 * status. They all read `binding`, so they must run only after onCreate has inflated it.
 */
package tw.com.ixralor.view.companyInfo

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import appbar.AppBarOffsetListener
import yr.FolderType
import companyinfo.CompanyInfoAdapter
import companyinfo.CompanyInfoClickListener
import companyinfo.CompanyInfoContract
import companyinfo.CompanyInfoInsetsListener
import companyinfo.CompanyInfoObserver
import companyinfo.CompanyInfoResultCallback
import companyinfo.CompanyInfoSectionAdapter
import companyinfo.InfoItem
import companyinfo.InfoType
import databinding.CompanyInfoVipBinding
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.collectFolder.CollectFolder
import viewmodel.CompanyInfoViewModel

@Suppress("DEPRECATION")
class CompanyInfoVIPActivity :
    CheckAPIActivity(), CompanyInfoContract {
    /**
     * Assigned in onCreate; any helper that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CompanyInfoVipBinding

    /**
     * Stays "" when the intent has no extras or no "companyId", and that empty id is still sent to
     * fetchCompanyInfo.
     */
    var companyId = ""

    val adapter by lazy {
        CompanyInfoAdapter(this)
    }

    val sectionsLazy by lazy {
        CompanyInfoSectionAdapter(this)
    }

    /**
     * Eight sections in a fixed order; the list's order is the order of its entries.
     */
    val sections =
        arrayListOf(
            InfoItem(InfoType.INFO),
            InfoItem(InfoType.INTRO),
            InfoItem(InfoType.BRANDS),
            InfoItem(InfoType.PRODUCT_SERVICE),
            InfoItem(InfoType.ENVIORNMENTAL_PHOTO),
            InfoItem(InfoType.POLICY),
            InfoItem(InfoType.EMPLOYEE_BENEFITS),
            InfoItem(InfoType.NEWS)
        )

    /**
     * ViewModelProvider returns the same instance for this activity across configuration changes;
     * the NONE lazy mode skips locking, so first access must not race between threads.
     */
    val viewModel: CompanyInfoViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[CompanyInfoViewModel::class.java]
    }

    /**
     * Only read by updateTabColors, which wants both this flag and viewModel.vipStatus true before
     * it uses the dark tab style.
     */
    var isVip = false

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Selector 0 tells the shared callback that the result came
     * from the collect flow.
     */
    val collectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CompanyInfoResultCallback(this, 0)
        )

    /**
     * Same callback class as collectLauncher; selector 1 marks results from the folder flow.
     */
    val folderLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CompanyInfoResultCallback(this, 1)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompanyInfoVipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let { bundle ->
            companyId = bundle.getString("companyId") ?: ""
        }

        binding.viewPager.adapter = adapter
        // The fetch starts before the observers below are attached; LiveData hands its latest
        // value to a new active observer, so an early result is not lost.
        viewModel.fetchCompanyInfo(companyId)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))

        // Edge-to-edge drawing lets content go under the system bars; the insets listener set two
        // lines below then gets the window insets for the root layout.
        enableEdgeToEdge()
        setupSystemBars(this,
            binding.clCompanyInfoVipMain,
            R.color.transparent,
            R.color.white,
            0
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.clCompanyInfoVipMain, CompanyInfoInsetsListener(this))

        // One listener class handles all four views; the integer tells it which view was tapped (0
        // back, 1 jobs, 2 collect, 3 share).
        binding.ivBack.setOnClickListener(CompanyInfoClickListener(this, 0))
        binding.btnCompanyJobs.setOnClickListener(CompanyInfoClickListener(this, 1))
        binding.ivCollect.setOnClickListener(CompanyInfoClickListener(this, 2))
        binding.ivShare.setOnClickListener(CompanyInfoClickListener(this, 3))


        // Selectors 0–4 map each LiveData to its own branch of CompanyInfoObserver.
        viewModel.companyInfo.observe(this, Observer(CompanyInfoObserver(this, 0)))
        viewModel.companyInfoStatus.observe(this, Observer(CompanyInfoObserver(this, 1)))
        viewModel.shareUrl.observe(this, Observer(CompanyInfoObserver(this, 2)))
        viewModel.prevention.observe(this, Observer(CompanyInfoObserver(this, 3)))
        viewModel.reply.observe(this, Observer(CompanyInfoObserver(this, 4)))
    }

    /**
     * Opens the URL in an external viewer only when it starts with "http", which covers "https"
     * too. Any other value, such as the placeholder text or an address with no scheme, is ignored
     * without feedback.
     */
    fun openUrl(url: String) {
        if (url != "未提供" && (url.startsWith("http"))) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            overridePendingTransition(R.anim.right_in, R.anim.no_change)
        }
    }

    /**
     * The receiver is the label and _alter holds the value: both are shown or both hidden. With
     * empty text, _alter keeps its old text but is hidden.
     */
    fun TextView.bindOptionalText(_alter: TextView, text: String) {
        if (text.isNotEmpty()) {
            _alter.text = text
            this.visibility = View.VISIBLE
            _alter.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
            _alter.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun showReplyDialog(activity: CompanyInfoVIPActivity, isDarkStyle: Boolean, view: View) {
            val builder = Balloon.Builder(activity)
            builder.arrowSize = Math.round(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                )
            )
            builder.textSize = 13F
            builder.arrowPosition = 0.5f
            builder.cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            )
            // isDarkStyle only swaps the textColor / backgroundColor pair. All other builder
            // settings are the same in both styles.
            if (isDarkStyle) {
                builder.textColor = ContextCompat.getColor(activity, R.color.dark_blue_800)
                builder.backgroundColor = ContextCompat.getColor(activity, R.color.white)
            } else {
                builder.textColor = ContextCompat.getColor(activity, R.color.white)
                builder.backgroundColor = ContextCompat.getColor(activity, R.color.dark_blue_700)
            }
            builder.text = activity.getString(R.string.dialogCompanyReply)
            builder.setWidth(BalloonSizeSpec.WRAP)
            builder.setHeight(BalloonSizeSpec.WRAP)
            builder.build()
            builder.build().showAlignBottom(view)
        }

        @JvmStatic
        fun showPreventionDialog(activity: CompanyInfoVIPActivity, isDarkStyle: Boolean, view: View) {
            val builder = Balloon.Builder(activity)
            builder.arrowSize = Math.round(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                )
            )
            builder.textSize = 13F
            builder.arrowPosition = 0.5f
            builder.cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            )
            if (isDarkStyle) {
                builder.textColor = ContextCompat.getColor(activity, R.color.dark_blue_800)
                builder.backgroundColor = ContextCompat.getColor(activity, R.color.white)
            } else {
                builder.textColor = ContextCompat.getColor(activity, R.color.white)
                builder.backgroundColor = ContextCompat.getColor(activity, R.color.dark_blue_700)
            }
            builder.text = activity.getString(R.string.dialogCompanyPrevention)
            builder.setWidth(BalloonSizeSpec.WRAP)
            builder.setHeight(BalloonSizeSpec.WRAP)
            builder.build()
            builder.build().showAlignBottom(view)
        }

        @JvmStatic
        fun openCollectFolder(activity: CompanyInfoVIPActivity, id: String) {
            val collectLauncher = activity.collectLauncher
            collectLauncher.launch(
                Intent(activity, CollectFolder::class.java).apply {
                    putExtra("folderType", FolderType.COMPANY.type)
                    putExtra("id", id)
                    putExtra("isFolderEditMode", true)
                }
            )
        }

        @JvmStatic
        fun updateFavoriteIcons(activity: CompanyInfoVIPActivity) {
            if (activity.viewModel.vipStatus.value == true) {
                activity.binding.ivCollect.setImageResource(2131231484)
                activity.binding.ivShare.setImageResource(2131231487)
            } else {
                activity.setDefaultIcons()
            }
        }

        @JvmStatic
        fun updateTabColors(activity: CompanyInfoVIPActivity) {
            if (activity.viewModel.vipStatus.value == true && activity.isVip) {
                activity.binding.tabLayout.setBackgroundResource(R.color.dark_blue_800)
                activity.binding.tabLayout.setTabTextColors(
                    ContextCompat.getColor(activity, R.color.white),
                    ContextCompat.getColor(activity, R.color.white)
                )
            } else {
                activity.setDefaultTabColors()
            }
        }

        const val DEFAULT_CODE = 0
    }


    /**
     * The non-VIP icon pair, also used by updateFavoriteIcons when vipStatus is not true.
     */
    fun setDefaultIcons() {
        binding.ivCollect.setImageResource(2131231483)
        binding.ivShare.setImageResource(R.drawable.ic_nav_24_share_dark)
    }

    fun setDefaultTabColors() {
        binding.tabLayout.setBackgroundResource(R.color.white)
        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(this, R.color.dark_blue_800),
            ContextCompat.getColor(this, R.color.dark_blue_800)
        )
    }

    /**
     * The transition runs after super finishes the activity, so the screen leaves by sliding right
     * while the one beneath stays still.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_change, R.anim.right_out)
    }
}
