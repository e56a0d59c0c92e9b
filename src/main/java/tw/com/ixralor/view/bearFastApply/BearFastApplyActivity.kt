/*
 * Runs a multi-page apply flow inside one activity by swapping reused fragments (contact, identity
 * verification, resume selection and a short-resume form) in a single container. setPage is the
 * central switch: it records currentPage, sets the bottom buttons and title, prepares and shows
 * the matching fragment through showFragment, then recolors the three step indicators. onCreate
 * reads the start page and login flags from the intent extras, calls setPage, and attaches
 * view-model observers and click listeners built from numbered helper objects. The back key and
 * cancel paths go through handleBack and closeAllPages. Activity and permission results either
 * drive the SMS verification outcome or are forwarded to TipDialogBuilder fragments.
 */
package tw.com.ixralor.view.bearFastApply

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import databinding.ActivityBearFastApplyBinding
import dialog.AlertDialogBuilder
import fastapply.ActivityAction
import fastapply.ApiSubscriber
import fastapply.ClickListener
import fastapply.PAGES
import fastapply.ResumeCallback
import fragments.ContactFragment
import fragments.IdVerifyFragment
import fragments.SelectResumeFragment
import fragments.TipDialogBuilder
import tracking.TrackingUtils
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import ui.ViewAction
import i6.ActivityNavigator
import viewmodel.BearFastApplyVM

class BearFastApplyActivity : CheckAPIActivity() {

    lateinit var binding: ActivityBearFastApplyBinding
    /**
     * The four page fragments are created once with the activity and reused; showFragment adds
     * each to the container only on its first show, so fields set on them persist across page
     * switches.
     */
    val idVerifyFragment = IdVerifyFragment()
    val contactFragment = ContactFragment()
    /**
     * Fragment for the short-resume page; setPage copies jobId, mobile, the login flag and
     * isShortTimeJob onto it before every show.
     */
    val fastApplyFragment = TipDialogBuilder()
    val selectResumeFragment = SelectResumeFragment()
    /**
     * The lazy uses no synchronization, so it relies on first access happening on the main thread,
     * as in onCreate and onActivityResult here.
     */
    val viewModel: BearFastApplyVM by lazy(LazyThreadSafetyMode.NONE, ActivityAction(this, 2))
    /**
     * Starts as NONE; onCreate turns it into MOBILE or into the page passed in the intent before
     * the first setPage.
     */
    var currentPage = PAGES.NONE

    /**
     * Filled from the "mId" result extra in onActivityResult, and left empty when that extra is
     * absent.
     */
    var memberId: String = ""
    var jobId: String = ""
    var mobile: String = ""
    var smsToken: String = ""
    var applyToken: String = ""
    var progressDialog: Dialog? = null

    /**
     * Set by showFragment and by closeAllPages, each of which begins and commits its own
     * transaction.
     */
    lateinit var transaction: FragmentTransaction
    var isLoggedIn = false
    /**
     * Only read by handleBack: when true on the SHORT_RESUME page, back asks for confirmation
     * instead of closing.
     */
    var hasUnsavedInput = false
    var isShortTimeJob = false
    val pageAction = ActivityAction(this, 1)

    /**
     * Assigns currentPage before anything else because the indicator switch at the end reads the
     * field, not the parameter.
     */
    fun setPage(page: PAGES) {
        currentPage = page
        when (page) {
            PAGES.SELECT_RESUME -> {
                binding.clBfaApplyNow.visibility = View.VISIBLE
                binding.clBfaVerifyCode.visibility = View.INVISIBLE
                // Titles are literal strings set directly on the view rather than loaded from
                // resources.
                binding.tvBfaTitle.text = "\u9078\u64c7\u5c65\u6b77"
                showFragment(selectResumeFragment)
            }
            PAGES.ID -> {
                binding.clBfaApplyNow.visibility = View.GONE
                binding.clBfaVerifyCode.visibility = View.VISIBLE
                binding.tvBfaTitle.text = "\u8eab\u5206\u9a57\u8b49"
                // The mobile number is read, but only the page is handed to the fragment
                contactFragment.getMobile()
                idVerifyFragment.page = PAGES.ID
                showFragment(idVerifyFragment)
            }
            PAGES.ID_EXISTS_NEW_DEVICES -> {
                binding.clBfaApplyNow.visibility = View.GONE
                binding.clBfaVerifyCode.visibility = View.VISIBLE
                binding.tvBfaTitle.text = "\u8eab\u5206\u9a57\u8b49"
                // The mobile number is read, but only the page is handed to the fragment
                contactFragment.getMobile()
                idVerifyFragment.page = PAGES.ID_EXISTS_NEW_DEVICES
                showFragment(idVerifyFragment)
            }
            PAGES.MOBILE -> {
                binding.clBfaApplyNow.visibility = View.VISIBLE
                binding.clBfaVerifyCode.visibility = View.INVISIBLE
                binding.tvBfaTitle.text = "\u806f\u7d61\u65b9\u5f0f"
                showFragment(contactFragment)
            }
            PAGES.SHORT_RESUME -> {
                if (isLoggedIn) {
                    binding.clBfaApplyNow.visibility = View.VISIBLE
                    binding.clBfaVerifyCode.visibility = View.INVISIBLE
                } else {
                    binding.clBfaApplyNow.visibility = View.GONE
                    binding.clBfaVerifyCode.visibility = View.VISIBLE
                }
                binding.tvBfaTitle.text = "\u5feb\u901f\u61c9\u5fb5"
                fastApplyFragment.jobId = jobId
                fastApplyFragment.isShortTimeJob = isShortTimeJob
                fastApplyFragment.mobile = mobile
                // Before the fragment's first show its binding may not exist yet; any exception is
                // only printed, and the flags are still set and the fragment still shown.
                try {
                    val scrollView = fastApplyFragment.binding.scrollView
                    // Posts the scroll-view action to the main looper 300 ms later, which gives
                    // the fragment time to lay out first.
                    Handler(Looper.getMainLooper()).postDelayed(ViewAction(scrollView, 18), 300L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                fastApplyFragment.isLogin = isLoggedIn
                val isLogin = isLoggedIn
                try {
                    // The login-info block is shown only for logged-in users; this mirrors the
                    // isLogin flag set just above.
                    val loginView = fastApplyFragment.binding.clLoginInfo
                    if (isLogin) {
                        loginView.visibility = View.VISIBLE
                    } else {
                        loginView.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                fastApplyFragment.resumeCallback = ResumeCallback(this)
                showFragment(fastApplyFragment)
            }
            else -> Unit
        }

        // All three step indicators are reset to the disabled look first, so the switch below only
        // needs to light the active ones. For example, MOBILE lights step 1, ID lights steps 1 and
        // 2, and either resume page lights all three.
        binding.viewBfaStep1.setBackgroundResource(R.drawable.circle_pink_red_disable)
        binding.tvBfaStep1.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_30))
        binding.viewBfaStep2.setBackgroundResource(R.drawable.circle_pink_red_disable)
        binding.tvBfaStep2.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_30))
        binding.viewBfaStep3.setBackgroundResource(R.drawable.circle_pink_red_disable)
        binding.tvBfaStep3.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_30))

        when (currentPage) {
            PAGES.SELECT_RESUME, PAGES.SHORT_RESUME -> {
                binding.clBfaBack.visibility = View.INVISIBLE
                binding.viewBfaStep2.setBackgroundResource(R.drawable.circle_pink_red)
                binding.tvBfaStep2.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_600))
                binding.viewBfaStep1.setBackgroundResource(R.drawable.circle_pink_red)
                binding.tvBfaStep1.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_600))
                binding.viewBfaStep3.setBackgroundResource(R.drawable.circle_pink_red)
                binding.tvBfaStep3.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_600))
            }
            PAGES.ID, PAGES.ID_EXISTS_NEW_DEVICES -> {
                // The back button is visible only on the two identity-verification pages.
                binding.clBfaBack.visibility = View.VISIBLE
                binding.viewBfaStep1.setBackgroundResource(R.drawable.circle_pink_red)
                binding.tvBfaStep1.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_600))
                binding.viewBfaStep2.setBackgroundResource(R.drawable.circle_pink_red)
                binding.tvBfaStep2.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_600))
            }
            PAGES.MOBILE -> {
                binding.clBfaBack.visibility = View.INVISIBLE
                binding.viewBfaStep1.setBackgroundResource(R.drawable.circle_pink_red)
                binding.tvBfaStep1.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_600))
            }
            else -> Unit
        }
    }

    /**
     * Removes every fragment in one transaction, resets currentPage to NONE and finishes the
     * activity, so nothing is left to restore.
     */
    fun closeAllPages() {
        transaction = supportFragmentManager.beginTransaction()
        for (fragment in supportFragmentManager.fragments) {
            if (fragment != null) {
                transaction.remove(fragment)
            }
        }
        transaction.commit()
        currentPage = PAGES.NONE
        finish()
    }

    /**
     * Hides the keyboard first, then either confirms, logs and closes, or just logs and closes,
     * depending on the page and on hasUnsavedInput.
     */
    fun handleBack() {
        ActivityNavigator.hideKeyboard(this)
        val page = currentPage
        // For an enum constant, identity comparison gives the same answer as equality.
        if (page === PAGES.SHORT_RESUME) {
            if (hasUnsavedInput) {
                // The negative button has no action, so cancel only dismisses the dialog and the
                // user stays on the page.
                AlertDialogBuilder(this).apply {
                    title = getString(R.string.bearFastApplyDialogTitle)
                    message = getString(R.string.bearFastApplyDialogMsg)
                    positiveLabel = getString(R.string.leave)
                    positiveFun = ActivityAction(this@BearFastApplyActivity, 0)
                    negativeLabel = getString(R.string.cancel)
                    negativeFun = null
                }.show()
            } else {
                TrackingUtils.logEvent(analytics, "click_cancel", "fast_application")
                closeAllPages()
            }
        } else {
            when (page) {
                // Only the resume-selection page logs its cancel under "application"; every other
                // page, NONE included, logs under "fast_application".
                PAGES.SELECT_RESUME -> TrackingUtils.logEvent(analytics, "click_cancel", "application")
                else -> TrackingUtils.logEvent(analytics, "click_cancel", "fast_application")
            }
            closeAllPages()
        }
    }

    /**
     * Returns result code 200 with the success flag in the intent, then closes the activity.
     */
    fun finishWithSuccess() {
        val resultIntent = Intent()
        resultIntent.putExtra("isApplySucess", true)
        setResult(200, resultIntent)
        finish()
    }

    /**
     * Shows the target, hides every other fragment and commits once. For example, the first ID
     * page adds idVerifyFragment; a later ID_EXISTS_NEW_DEVICES only changes its page field and
     * shows the same instance.
     */
    fun showFragment(target: Fragment) {
        target.allowEnterTransitionOverlap = true
        transaction = supportFragmentManager.beginTransaction()
        for (fragment in supportFragmentManager.fragments) {
            if (fragment == target) {
                transaction.show(fragment)
                continue
            }
            transaction.hide(fragment)
        }
        // Adding only when the fragment is not yet added and not detached stops a second copy from
        // being placed in the container.
        if (!target.isAdded && !target.isDetached) {
            transaction.add(R.id.clBFAPagesMain, target)
        }
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 101 is the SMS verification result. Result 1 continues with member data, 50
        // switches to the new-device identity page, and any other result changes nothing here.
        if (requestCode == 101) {
            TrackingUtils.logEvent(analytics, "verification_SMS_success", "fast_application")
            if (resultCode != 1) {
                if (resultCode == 50) {
                    setPage(PAGES.ID_EXISTS_NEW_DEVICES)
                }
            } else {
                // getBoolean defaults to false, so missing data, missing extras or a missing key
                // all count as not verified.
                val isVerified = data?.extras?.getBoolean("isVerified") ?: false
                val mId = data?.extras?.getString("mId")
                memberId = mId ?: ""
                if (data != null) {
                    data.extras?.let {
                        // Only the presence of the key matters, not its value, and the flag is
                        // left unchanged when the data has no extras.
                        contactFragment.isNewDevice = it.containsKey("isNewDevice")
                    }
                }
                // A verified result, or a new device with a member id other than "0", requests
                // member data for the entered mobile; anything else falls back to the ID page. For
                // example, isVerified false, isNewDevice true and mId "0" ends on PAGES.ID.
                if (isVerified) {
                    viewModel.requestMemberData(contactFragment.getMobile(), "", "", memberId)
                } else if (contactFragment.isNewDevice && memberId != "0") {
                    viewModel.requestMemberData(contactFragment.getMobile(), "", "", memberId)
                } else {
                    setPage(PAGES.ID)
                }
            }
        }

        // RESULT_CANCELED dismisses the loading dialog of every TipDialogBuilder regardless of request
        // code; only requests 81 and 82 reach the upload helper.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is TipDialogBuilder) {
                if (resultCode == RESULT_CANCELED) {
                    fragment.loadingDialog.dismiss()
                    continue
                }
                if (requestCode != 81 && requestCode != 82) {
                    continue
                }
                // The safe call skips fragments whose uploadHelper is null.
                fragment.uploadHelper?.handleActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setPage, since setPage writes to binding views.
        binding = ActivityBearFastApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRootView(binding.root)
        progressDialog = ActivityNavigator.createLoadingDialog(this)

        // MOBILE is the default only when the intent has no extras; otherwise the "PAGE" extra
        // below replaces it.
        if (currentPage === PAGES.NONE) {
            currentPage = PAGES.MOBILE
        }

        intent.extras?.let {
            jobId = it.getString("jobId") ?: ""
            currentPage = it.getSerializable("PAGE") as PAGES
            isLoggedIn = it.getBoolean("IS_LOGIN")
            it.getBoolean("HAVE_RESUME")
            isShortTimeJob = it.getBoolean("is_short_time_job")

            // The step header is shown only to users who are not logged in.
            if (isLoggedIn) {
                binding.clBfaStepTitle.visibility = View.GONE
            } else {
                binding.clBfaStepTitle.visibility = View.VISIBLE
            }
        }
        // Runs after the extras are read, so jobId and isShortTimeJob are already set when the
        // short-resume fragment is prepared.
        setPage(currentPage)

        // The observers use the activity as lifecycle owner, so they stop receiving updates once
        // it is destroyed.
        viewModel.apiError.observe(this, Observer(ApiSubscriber(this, 0)))
        viewModel.memberDataResult.observe(this, Observer(ApiSubscriber(this, 1)))
        viewModel.verifyResult.observe(this, Observer(ApiSubscriber(this, 2)))
        viewModel.resumeResult.observe(this, Observer(ApiSubscriber(this, 3)))
        viewModel.applyResult.observe(this, Observer(ApiSubscriber(this, 4)))

        binding.clBfaMobile.setOnClickListener(ClickListener(this, 0))
        binding.clBfaCancel.setOnClickListener(ClickListener(this, 1))
        binding.clBfaVerifyCode.setOnClickListener(ClickListener(this, 2))
        binding.clBfaApplyNow.setOnClickListener(ClickListener(this, 3))
        binding.clBfaBack.setOnClickListener(ClickListener(this, 4))
    }

    /**
     * The back key is always consumed here, so the default finish never runs; handleBack alone
     * decides whether to leave.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request codes 181 and 182 are forwarded, and every TipDialogBuilder fragment in the
        // manager receives them.
        if (requestCode == 181 || requestCode == 182) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is TipDialogBuilder) {
                    fragment.uploadHelper?.handlePermissionResult(grantResults, requestCode)
                }
            }
        }
    }

}
