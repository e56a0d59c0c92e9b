/*
 * Offers the member's resume as radio buttons built in code. The stored account loads on an I/O
 * thread; on the main thread, one checked button for the default resume is added when the account
 * has one. apply() sends the checked button's tag as the resume id with the activity's jobId.
 */
package fragments

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.datasource.AccountLocalDataSource
import i6.ActivityNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.R
import tw.com.ixralor.view.bearFastApply.BearFastApplyActivity

/**
 * The resume page (step 3) of a member who has a resume: the member's default resume to apply with.
 */
class SelectResumeFragment : Fragment() {
    /**
     * Built in onCreateView as the whole view; valid only while that view exists.
     */
    private lateinit var resumes: RadioGroup
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        resumes = RadioGroup(inflater.context)
        resumes.setPadding(48, 48, 48, 48)
        return resumes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The empty error handler swallows a failed load, leaving the group empty, which apply()
        // then reports as no resume chosen.
        disposables.add(AccountLocalDataSource.Holder.DEFAULT.loadAccount()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ account ->
                resumes.removeAllViews()
                if (account.defaultResumeId.isNotEmpty()) {
                    resumes.addView(RadioButton(requireContext()).apply {
                        text = account.defaultResumeName
                        // The tag carries the resume id that apply() sends; the text shows only
                        // the name.
                        tag = account.defaultResumeId
                        isChecked = true
                    })
                }
            }, { }))
    }

    /** Apply now with the chosen resume. */
    fun apply() {
        val activity = requireActivity() as BearFastApplyActivity
        // With nothing checked the id is View.NO_ID, and the lookup gives null.
        val chosen = resumes.findViewById<RadioButton>(resumes.checkedRadioButtonId)
        if (chosen == null) {
            ActivityNavigator.showMessage(activity, getString(R.string.bfaSelectResumeNone))
            return
        }
        activity.progressDialog?.show()
        activity.viewModel.applyWithResume(activity.jobId, chosen.tag.toString())
    }

    override fun onDestroyView() {
        // Drops a load still running, so its callback cannot touch the removed view.
        disposables.clear()
        super.onDestroyView()
    }
}
