/*
 * Fills the loading page's title and subtitle from the repository's loading-text stream. The
 * stream is fetched on the io scheduler and applied on the main thread. Without a current
 * ResumeImportViewModel the page keeps its layout text. The subscription is added to the view
 * model's disposables and goes with them, not with this view.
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

/** LOADING: the server's words while the AI reads the file; the screen moves on when the socket tells it is done. */
class LoadingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.other_resume_import_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = ResumeImportViewModel.current ?: return
        // The error handler does nothing, so a failed stream leaves whatever texts the page last
        // showed.
        model.repository.loadingText().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (!isAdded) return@subscribe
                view.findViewById<TextView>(R.id.tvImportLoadingTitle).text = result.data.title
                view.findViewById<TextView>(R.id.tvImportLoadingSubtitle).text = result.data.subTitle
            }, { })
            .addTo(model.disposables)
    }
}
