/*
 * Shows the user's resume settings as toggle icons and groups of views. onCreate builds the screen
 * and registers observers on four view model events. It then sends a multipart getResumeSetting
 * request whose error and result go to two ResponseHandler callbacks on the main thread.
 * bindResumeSettings turns the flags in the view model's resumeSetting into icon choices and
 * visibility through setResumeEnabled and setMbtiVisible, and does nothing while resumeSetting is
 * null.
 */
package tw.com.ixralor.view.resumeBear.resumeSetting

import io.reactivex.schedulers.Schedulers
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import cy.ResponseHandler
import cy.ResumeSettingViewModel
import ew.LiveDataObserver2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import androidx.activity.result.contract.ActivityResultContracts
import hw.ResumeSettingClickListener
import hw.ResumeSettingObserver
import i6.ActivityNavigator
import js.ResumeSettingLoadObserver
import lp.ResumeSettingBinding
import nq.ActivityResultHandler
import pv.ActivityLazyFactory
import okhttp3.MultipartBody
import tw.com.ixralor.view.CheckAPIActivity
import network.addApiParams

class ResumeSettingActivity : CheckAPIActivity() {
    val viewModel by viewModels<ResumeSettingViewModel>()
    /**
     * NONE skips locking, so this value must be created and read from one thread only.
     */
    val lazyInstance by lazy(LazyThreadSafetyMode.NONE, ActivityLazyFactory(this, 8))
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches the STARTED state.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 29))
    /**
     * Created in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: Dialog

    lateinit var binding: ResumeSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResumeSettingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        initRootView(binding.root)

        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        binding.btnBack.setOnClickListener(ResumeSettingClickListener(this, 0))
        binding.btnDefaultSetting.setOnClickListener(ResumeSettingClickListener(this, 1))

        // These observers are registered before the request below is sent, and each is tied to
        // this activity's lifecycle. settingEvent, resetEvent and statusEvent share
        // ResumeSettingObserver with indices 0 to 2, while the observer for updateEvent also
        // receives the view model.
        viewModel.apply {
            settingEvent.observe(this@ResumeSettingActivity, LiveDataObserver2(2, ResumeSettingObserver(this@ResumeSettingActivity, 0)))
            updateEvent.observe(this@ResumeSettingActivity, LiveDataObserver2(2, ResumeSettingLoadObserver(20, this@ResumeSettingActivity, this)))
            resetEvent.observe(this@ResumeSettingActivity, LiveDataObserver2(2, ResumeSettingObserver(this@ResumeSettingActivity, 1)))
            statusEvent.observe(this@ResumeSettingActivity, LiveDataObserver2(2, ResumeSettingObserver(this@ResumeSettingActivity, 2)))
        }
        viewModel.apply {
            val client = repository.apiClient
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            addApiParams(builder, "resume", "getResumeSetting", "4")
            val request = builder.build()
            // The call runs on the IO scheduler and delivers its results on the main thread, so
            // the handlers may touch views; the subscription is added to the view model's
            // disposables.
            client.service.fetchResumeSetting(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = ResponseHandler(this, 2),
                    onNext = ResponseHandler(this, 3),
                )
                .addTo(disposables)
        }
    }

    fun bindResumeSettings() {
        // 2131231063 marks an open setting, 2131231062 a closed one
        viewModel.resumeSetting?.let {
            // The flag works in reverse here: an open resume hides the resume views. A closed one
            // shows them and picks the icon from recommendIsOpen, so resumeIsOpen false with
            // recommendIsOpen true shows 2131231063. While the views are hidden, the icon is left
            // as it was.
            if (it.resumeIsOpen) {
                setResumeEnabled(false)
            } else {
                setResumeEnabled(true)
                if (it.recommendIsOpen) {
                    binding.ivResumeToggle.setImageResource(2131231063)
                } else {
                    binding.ivResumeToggle.setImageResource(2131231062)
                }
            }
            // Without haveMBTISwitch the four MBTI views are hidden, and neither the result text
            // nor the toggle icon is updated.
            if (it.haveMBTISwitch) {
                binding.tvMbtiResult.text = it.mbtiResult
                setMbtiVisible(true)
                if (it.showMBTIIsOpen) {
                    binding.ivMbtiToggle.setImageResource(2131231063)
                } else {
                    binding.ivMbtiToggle.setImageResource(2131231062)
                }
            } else {
                setMbtiVisible(false)
            }
            // The five hidden-industry icons are set from their own flags every time, whatever the
            // resume and MBTI branches did.
            if (it.hiddenIndustry1IsOpen) {
                binding.ivHiddenIndustry1Toggle.setImageResource(2131231063)
            } else {
                binding.ivHiddenIndustry1Toggle.setImageResource(2131231062)
            }
            if (it.hiddenIndustry2IsOpen) {
                binding.ivHiddenIndustry2Toggle.setImageResource(2131231063)
            } else {
                binding.ivHiddenIndustry2Toggle.setImageResource(2131231062)
            }
            if (it.hiddenIndustry3IsOpen) {
                binding.ivHiddenIndustry3Toggle.setImageResource(2131231063)
            } else {
                binding.ivHiddenIndustry3Toggle.setImageResource(2131231062)
            }
            if (it.hiddenIndustry4IsOpen) {
                binding.ivHiddenIndustry4Toggle.setImageResource(2131231063)
            } else {
                binding.ivHiddenIndustry4Toggle.setImageResource(2131231062)
            }
            if (it.hiddenIndustry5IsOpen) {
                binding.ivHiddenIndustry5Toggle.setImageResource(2131231063)
            } else {
                binding.ivHiddenIndustry5Toggle.setImageResource(2131231062)
            }
        }
    }

    fun setMbtiVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden views take no space in the layout.
        binding.tvMbtiLabel.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvMbtiHint.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvMbtiResult.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivMbtiToggle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the default-setting text by the same flag, and shows or hides the four
     * resume views as one group.
     */
    fun setResumeEnabled(enabled: Boolean) {
        binding.tvResumeSettingDefaultSetting.isVisible = enabled
        binding.tvResumeLabel.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.tvResumeHint.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.ivResumeToggle.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.tvResumeFooter.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    companion object {
        const val initialCode = 0
    }
}
