/*
 * Reads the import's result from the repository and writes it into the page. A failed read sets
 * the view model's errorMessage instead of touching the page. The two buttons only raise events on
 * the shared ResumeImportViewModel: navigateEvent to view the resume and finishEvent for done.
 * Without a current view model the page stays as inflated and its buttons do nothing.
 */
package lv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.R
import zx.ResumeImportViewModel

/** RESULT: what the import took into the resume (or why nothing); view the resume, or done. */
class ResultFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.other_resume_import_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = ResumeImportViewModel.current ?: return
        val title = view.findViewById<TextView>(R.id.tvImportResultTitle)
        val content = view.findViewById<TextView>(R.id.tvImportResultContent)
        model.repository.readResult().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (!isAdded) return@subscribe
                // An empty server title falls back by outcome: success shows 匯入完成 and failure
                // shows 匯入失敗. The content is shown as sent.
                title.text = result.messageData.title.ifEmpty { if (result.success) "匯入完成" else "匯入失敗" }
                content.text = result.messageData.content
            }, { model.errorMessage.value = "網路連線異常" })
            .addTo(model.disposables)
        view.findViewById<View>(R.id.btnImportResultResume).setOnClickListener { model.navigateEvent.value = true }
        view.findViewById<View>(R.id.btnImportResultDone).setOnClickListener { model.finishEvent.value = true }
    }
}
