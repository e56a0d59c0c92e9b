/*
 * Runs a multi-page survey inside one fragment container, starting on a reason page and moving
 * between intro, main and company-name search pages. showFragment records the shown page in
 * currentFragment, and handleBack reads it to choose between a confirm dialog, a return to the
 * main page, or leaving the activity. Every page gets a FragmentListener bound to this activity,
 * and the view model's success and error events are routed to ResultHandler. submitCloseResume
 * turns a CloseResumeData into a multipart form, sends it on the IO scheduler and hands the
 * outcome to CloseResumeCallback on the main thread.
 */
package tw.com.ixralor.view.resumeBear.resumeSetting.closeResumeSurvey

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import companyname.SearchCompanyNameFragment
import dialog.DialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import network.addApiParams
import i6.ActivityNavigator
import ew.LiveDataObserver2
import okhttp3.MultipartBody
import util.StringBuilderFactory
import surveyfragment.IntroFragment
import surveyfragment.MainFragment
import surveyfragment.ReasonFragment
import surveylistener.BackDialogListener
import surveylistener.FragmentListener
import surveylistener.ResultHandler
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.CloseResumeData
import tw.com.ixralor.view.CheckAPIActivity
import viewmodel.CloseResumeCallback
import viewmodel.CloseResumeViewModel

class CloseResumeSurvey : CheckAPIActivity() {
    val reasonFragment = ReasonFragment()
    val viewModel: CloseResumeViewModel by viewModels()
    val introFragment = IntroFragment()
    val mainFragment = MainFragment()
    lateinit var searchCompanyNameFragment: SearchCompanyNameFragment
    /**
     * Only showFragment sets this, and handleBack matches it by equality against the fields above,
     * so it must hold those same instances.
     */
    var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_close_resume_survey)

        // 獲取背景的 ConstraintLayout
        val baseLayout = findViewById<View>(R.id.clCloseResumeBaseLayout)
        applyBackground(
            baseLayout,
            R.color.dark_blue_700_40
        )
        // The empty direction takes the right_in/no_change branch in showFragment, so the first
        // page slides in.
        showFragment(reasonFragment, "")
        viewModel.successEvent.observe(this, LiveDataObserver2(3, ResultHandler(this, 0)))
        viewModel.errorEvent.observe(this, LiveDataObserver2(3, ResultHandler(this, 1)))
        // This must be initialized before the listener assignment below, because the property is
        // lateinit.
        searchCompanyNameFragment = SearchCompanyNameFragment()

        searchCompanyNameFragment.listener = FragmentListener(this)
        reasonFragment.listener = FragmentListener(this)
        introFragment.listener = FragmentListener(this)
        mainFragment.listener = FragmentListener(this)
    }

    fun handleBack() {
        // Branches are tried in order. For example, on the intro page Back opens a confirm dialog
        // with BackDialogListener index 0 instead of leaving.
        when (currentFragment) {
            introFragment -> DialogHelper.showConfirmDialog(this, BackDialogListener(this, 0))
            mainFragment -> DialogHelper.showConfirmDialog(this, BackDialogListener(this, 1))
            // Back from the company search returns to the main page with "1", which picks the
            // no_change/right_out animation pair.
            searchCompanyNameFragment -> showFragment(mainFragment, "1")
            else -> ActivityNavigator.back(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            // Returning without calling super means Back gets no default handling, so handleBack
            // alone decides what happens.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    fun showFragment(fragment: Fragment, direction: String) {
        currentFragment = fragment

        val transaction = supportFragmentManager.beginTransaction()

        // Only the exact string "1" selects the outgoing animation pair. Any other value, ""
        // included, selects the incoming pair.
        if (direction == "1") {
            transaction.setCustomAnimations(R.anim.no_change, R.anim.right_out)
        } else {
            transaction.setCustomAnimations(R.anim.right_in, R.anim.no_change)
        }

        // Every fragment already in the manager is shown or hidden so that only the target is
        // visible. Hiding keeps the other pages and their state.
        val fragmentManager = supportFragmentManager.fragments
        for (manageFragment in fragmentManager) {
            if (manageFragment == fragment)
                transaction.show(manageFragment)
            else
                transaction.hide(manageFragment)
        }

        // A page is added to the container only the first time it is shown. Later calls just show
        // it.
        if (!fragment.isAdded && !fragment.isDetached) {
            transaction.add(R.id.fcvCloseResumeSurvey, fragment)
        }

        transaction.commit()
    }

    companion object {
        @JvmStatic
        fun submitCloseResume(activity: CloseResumeSurvey, data: CloseResumeData) {
            val viewModel = activity.viewModel
            val apiClient = viewModel.repository.apiClient
            // The builder comes from the API client in the view model's repository, and the
            // request is later sent through the same client.
            val builder = StringBuilderFactory.newFormBuilder(apiClient)
            builder.setType(MultipartBody.FORM)
            // The resume/closeResume request parameters go into the same builder ahead of the
            // survey fields.
            addApiParams(builder, "resume", "closeResume", "5")
            // Each CloseResumeData field becomes one form part. The reason part takes
            // data.reason.value.
            builder.addFormDataPart("reason", data.reason.value)
            builder.addFormDataPart("days", data.days)
            builder.addFormDataPart("company_id", data.companyId)
            builder.addFormDataPart("message", data.message)
            builder.addFormDataPart("other_method", data.otherMethod)
            builder.addFormDataPart("other_method_description", data.otherMethodDescription)
            val body = builder.build()
            // Errors go to CloseResumeCallback index 0 and each emitted response goes to index 1,
            // both on the main thread. The subscription is added to the view model's disposables.
            apiClient.service.closeResume(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = CloseResumeCallback(viewModel, 0), onNext = CloseResumeCallback(viewModel, 1))
                .addTo(viewModel.disposables)
        }
    }
}
