/*
 * Shows a resume review screen that takes resume and apply ids from the launching intent and posts
 * them as a multipart form request for the resume info. The request's success value or error is
 * written into the view model's LiveData, and observers on those values switch the visible
 * fragment through showFragment. The subscription is added to the view model's composite
 * disposable. The back key goes through ActivityNavigator instead of the default handling.
 */
package tw.com.ixralor.ui.resumeResview

import android.os.Bundle
import android.view.KeyEvent

import androidx.lifecycle.ViewModelProvider

import app.main.fragment.BaseAnalyticsFragment

import databinding.ResumeReviewBinding

import fragment.ResumeReviewMainFragment
import fragment.ResumeReviewStatusFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import i6.ActivityNavigator

import network.addApiParams

import okhttp3.MultipartBody

import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.ResumeInfoDatas
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.LoadingDialog

class ResumeReviewActivity : CheckAPIActivity() {
    private lateinit var binding: ResumeReviewBinding
    /**
     * Created on first access, which happens in onCreate after super.onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ResumeReviewViewModel::class.java] }
    /**
     * Both ids stay empty strings if the intent has no extras or lacks the keys, and are still
     * sent as form fields.
     */
    private var resumeId = ""
    private var applyId = ""
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * The same two instances are reused on every switch, so each is added at most once and is then
     * only shown or hidden.
     */
    private val mainFragment = ResumeReviewMainFragment()
    private val statusFragment = ResumeReviewStatusFragment()

    /**
     * Builds one transaction: every fragment the manager already holds is hidden unless it is the
     * target. The target is added into fcvResumeReviewMain, tagged with its class simple name,
     * only if it is not yet added. Calling it twice with the same fragment therefore just shows it
     * again.
     */
    private fun showFragment(fragment: BaseAnalyticsFragment) {
        supportFragmentManager.beginTransaction().apply {
            //hide others, and show the given one
            supportFragmentManager.fragments.forEach {
                if (it == fragment) {
                    show(it)
                } else {
                    hide(it)
                }
            }
            //the first time to add
            if (!fragment.isAdded && !fragment.isVisible) {
                add(R.id.fcvResumeReviewMain, fragment, fragment.javaClass.simpleName)
            }
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeReviewBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupStatusBar(binding.root, R.color.dark_blue_700_40)
        intent.extras?.apply {
            resumeId = getString("resumeId","")
            applyId = getString("apply_id","")
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // request the resume info as a multipart form and keep the subscription in the view model
        val datas = ResumeInfoDatas(resumeId, applyId)
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "getResumeInfo", "5")
        builder.addFormDataPart("resume_id", datas.resumeId)
        builder.addFormDataPart("apply_id", datas.applyId)
        // retry(5) resubscribes after a failure, so there are up to 6 attempts, and doOnError runs
        // only after the last one fails. doOnSubscribe sits below retry, so isLoading is set once.
        // The empty subscribe handlers keep errors from reaching the global handler, because
        // results travel only through the doOn callbacks.
        viewModel.repository.dataSource.api.getResumeInfo(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(5)
            .doOnSubscribe { viewModel.isLoading.value = true }
            .doOnSuccess { viewModel.mainResultData.value = it }
            .doOnError { viewModel.mainResultStatusData.value = it }
            .subscribe({}, {})
            .addTo(viewModel.compositeDisposable)

        // Each new success value re-shows the main fragment.
        viewModel.mainResultData.observe(this) {
            showFragment(mainFragment)
        }

        viewModel.mainResultStatusData.observe(this) {
            showFragment(statusFragment)
        }
    }

    /**
     * Back runs ActivityNavigator.finishActivity and skips super, so the default back handling
     * does not run. Other keys keep the default behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityNavigator.finishActivity(this)
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
