/*
 * Shows details for one company, identified by the "companyId" intent extra. onCreate hides the
 * optional sections and reveals the content after a 200 ms delay. It then requests the info from
 * CompanyInfoShortTimeViewModel and fills the views in the companyInfo observer. setHtmlText and
 * bindText hide a row when its value is the empty string, and a non-empty address also reveals
 * layoutLocation. An API error shows errorView, whose retry action calls onEmptyRetry to request
 * the same company again. Environment photos become Glide-loaded ImageViews kept in imageViews and
 * attached to layoutEnvironment.
 */
package tw.com.ixralor.view.companyInfo

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import ap.LogUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import toast.ToastHolder
import ey.CompanyInfoShortTimeViewModel
import i6.ActivityNavigator
import kr.EmptyActionCaseInterface
import lp.ActivityCompanyInfoShortTimeBinding
import databinding.ToastLayoutBinding
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.GetShortTimeCompanyInfoParameter
import tw.com.ixralor.view.CheckAPIActivity
import util.StringBuilderFactory
import java.util.ArrayList
import java.util.Objects

class CompanyInfoShortTimeActivity : CheckAPIActivity(),
    EmptyActionCaseInterface{

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    private lateinit var companyId: String
    private lateinit var loadingDialog: Dialog

    private var isExpanded = false
    private var contentView: View? = null

    private lateinit var binding: ActivityCompanyInfoShortTimeBinding

    /**
     * Obtained through ViewModelProvider with the activity as owner, so the same instance survives
     * configuration changes.
     */
    private val viewModel: CompanyInfoShortTimeViewModel by lazy {
        ViewModelProvider(this)[CompanyInfoShortTimeViewModel::class.java]
    }

    /**
     * Grows across companyInfo deliveries: loadImages appends, and the observer attaches only
     * views without a parent, since adding a view that already has a parent throws
     * IllegalStateException.
     */
    private val imageViews = ArrayList<ImageView>()

    private val details: ArrayList<TextView> = ArrayList()
    private val sections: ArrayList<TextView> = ArrayList()
    private val labels: ArrayList<TextView> = ArrayList()

    private var searchKeyword = ""


    /**
     * Makes one ImageView per URL, in list order, with a placeholder while loading and an error
     * drawable on failure; the views are attached by the caller.
     */
    private fun loadImages(listUrl: ArrayList<String>) {
        listUrl.forEach {
            val imageView = ImageView(this).apply {
                Glide.with(this@CompanyInfoShortTimeActivity).applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_photo_loading).error(R.drawable.ic_photo_error)).load(it).into(this)
            }
            LogUtil.d()
            imageViews.add(imageView)
        }
    }

    /**
     * An empty value hides both the section layout and the text view; otherwise line breaks are
     * turned into HTML breaks before parsing.
     */
    private fun setHtmlText(layout: ConstraintLayout, btn: TextView, text: String) {
        if (text != "") {
            var resultStr =
                if (text.contains("\r\n")) {
                   text.replace("\r\n", "<br>")
                }else {
                   text
                }
            // CRLF is replaced first: replacing LF alone would leave a stray CR, e.g. "a\r\nb\nc"
            // becomes "a<br>b<br>c" only in this order.
            resultStr =
                if (resultStr.contains("\n")) {
                   resultStr.replace("\n", "<br>")
                }else {
                   resultStr
                }

            "text $resultStr".toString()
            LogUtil.d()
            Objects.toString(Html.fromHtml(resultStr))
            LogUtil.d()
            // The two-argument fromHtml exists from API 24 (N); older devices use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                btn.text = Html.fromHtml(resultStr, Html.FROM_HTML_MODE_LEGACY)
            } else {
                btn.text = Html.fromHtml(resultStr)
            }
        } else {
            layout.visibility = View.GONE
            btn.visibility = View.GONE
        }
    }

    /**
     * Returns whether the value was shown, so the caller can reveal a related section, as done for
     * the address.
     */
    private fun bindText(title: TextView, btn: TextView, text: String): Boolean {
        return if (text != "") {
            btn.text = text
            true
        } else {
            title.visibility = View.GONE
            btn.visibility = View.GONE
            false
        }
    }

    fun showToast(text: String) {
        ToastHolder.currentToast?.cancel()
        val toast = Toast(this)
        ToastHolder.currentToast = toast
        val toastBinding = ToastLayoutBinding.inflate(layoutInflater)
        toastBinding.tvToastText.text = text
        toast.view = toastBinding.root
        StringBuilderFactory.showWithGravity(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_change, R.anim.right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCompanyInfoShortTimeBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Optional sections start hidden and are shown only by the companyInfo observer when data
        // is present.
        binding.layoutTag.visibility = View.GONE
        binding.btnScrollTop.visibility = View.INVISIBLE
        binding.layoutWelfare.visibility = View.GONE
        binding.layoutEnvironment.visibility = View.GONE
        binding.layoutLocation.visibility = View.GONE

        // The content is revealed 200 ms after creation, whether or not the data has loaded.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.layoutContent.run {
                visibility = View.VISIBLE
            }
        }, 200L)

        // Wires errorView's retry action to onEmptyRetry.
        binding.errorView.setActionHandler(this, this)

        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        // A missing extra becomes "" and is still requested.
        companyId = intent.getStringExtra("companyId")?: ""

        viewModel.getCompanyInfo(GetShortTimeCompanyInfoParameter(companyId))

        // Shows the error overlay; a later successful companyInfo hides it again.
        viewModel.apiError.observe(this) {
            loadingDialog.dismiss()
            binding.errorView.visibility = View.VISIBLE
        }
        viewModel.companyInfo.observe(this) {
            loadingDialog.dismiss()
            binding.errorView.visibility = View.GONE
            binding.textCompanyName.text = it.companyName
            setHtmlText(binding.layoutIntro, binding.textCompanyDescriptionContent, it.intro)
            bindText(binding.textCompanyType, binding.textCompanyTypeContent, it.industry)
            bindText(binding.textCompanyCapital, binding.textCompanyCapitalContent, it.capital)
            bindText(binding.textCompanyEmployeeNumber, binding.textCompanyEmployeeNumberContent, it.staffs)
            bindText(binding.textCompanyTelephone, binding.textCompanyTelephoneContent, it.phone)
            bindText(binding.textCompanyWebsite, binding.textCompanyWebsiteContent, it.webUrl)
            // Only a non-empty address reveals layoutLocation.
            if (bindText(binding.textCompanyAddress, binding.textCompanyAddressContent, it.address)) binding.layoutLocation.visibility = View.VISIBLE
            // Clearing first makes repeated deliveries replace the tags instead of appending
            // duplicates.
            binding.layoutTag.removeAllViews()
            it.features.forEach { feature -> binding.layoutTag.addView(TextView(this).apply { text = feature; setPadding(16, 8, 16, 8) }) }
            binding.layoutTag.visibility = if (it.features.isEmpty()) View.GONE else View.VISIBLE
            loadImages(it.envPhotos)
            imageViews.filter { image -> image.parent == null }.forEach { image -> binding.layoutEnvironment.addView(image) }
            // Becomes visible once any image exists, counting views kept from earlier deliveries.
            if (imageViews.isNotEmpty()) binding.layoutEnvironment.visibility = View.VISIBLE
        }
        viewModel.toastMessage.observe(this) { showToast(it) }

        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnScrollTop.setOnClickListener { binding.scrollView.smoothScrollTo(0, 0) }

        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // The scroll-to-top button only shows once the page has been scrolled
            binding.btnScrollTop.visibility =
                if (binding.scrollView.scrollY > 0) View.VISIBLE else View.INVISIBLE
        }

        binding.btnExpand.setOnClickListener {
            isExpanded = !isExpanded
        }
    }

    /**
     * Shows the dialog again; the apiError or companyInfo observer dismisses it when the repeated
     * request ends.
     */
    override fun onEmptyRetry() {
        loadingDialog.show()
        viewModel.getCompanyInfo(GetShortTimeCompanyInfoParameter(companyId))
    }
}
