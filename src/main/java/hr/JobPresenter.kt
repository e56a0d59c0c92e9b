package hr

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.datasource.AccountLocalDataSource
import fastapply.PAGES
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tr.JobInfoViewModel
import tw.com.ixralor.view.bearFastApply.BearFastApplyActivity
import tw.com.ixralor.view.jobInfoShortTime.JobInfoShortTime

/**
 * Fast apply on a short-time job: loads the job afresh (already_apply, apply_is_enable) into the
 * screen's view model and, when it can still be applied for, opens the fast-apply screen
 * (BearFastApplyActivity: jobId, PAGE — the short resume when signed in, else the mobile page —
 * IS_LOGIN, is_short_time_job true), which answers 200 with "isApplySucess".
 */
class JobPresenter(private val activity: JobInfoShortTime) {
    fun loadJobInfo(jobId: String) {
        val viewModel = ViewModelProvider(activity)[JobInfoViewModel::class.java]
        AccountLocalDataSource.Holder.DEFAULT.loadAccount().toObservable()
            .flatMap { account ->
                accountForm("jobSearch", "getShortTimeJobInfo", mapOf("job_id" to jobId))
                    .flatMap { folderApi.getShortTimeJobInfo(it) }
                    .map { account.isLogin to it }
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (isLogin, response) ->
                activity.loadingDialog.dismiss()
                val body = response.body()
                when {
                    body == null -> viewModel.errorResult.value = "HTTP ${response.code()}"
                    body.message.isNotEmpty() -> viewModel.errorResult.value = body.message
                    else -> {
                        viewModel.jobInfo.value = body.data
                        if (body.data.applyIsEnable && !body.data.alreadyApply) {
                            val intent = Intent(activity, BearFastApplyActivity::class.java)
                                .putExtra("jobId", jobId)
                                .putExtra("PAGE", if (isLogin) PAGES.SHORT_RESUME else PAGES.MOBILE)
                                .putExtra("IS_LOGIN", isLogin)
                                .putExtra("is_short_time_job", true)
                            activity.startActivityForResult(intent, FAST_APPLY_REQUEST)
                        }
                    }
                }
            }, {
                activity.loadingDialog.dismiss()
                viewModel.errorResult.value = it.message ?: it.toString()
            })
    }

    companion object {
        const val FAST_APPLY_REQUEST = 300
    }
}
