/*
 * Shows how many imports remain and leads to the upload page through the host activity's
 * showState. The count comes from the view model's status LiveData, observed with the view's
 * lifecycle so updates stop with the view.
 */
package lv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import mv.ImportState
import tw.com.ixralor.R
import tw.com.ixralor.view.otherResumeImport.OtherResumeImportActivity
import zx.ResumeImportViewModel

/** TYPE: how to import (the resume file another site made, read by AI), with the imports left. */
class TypeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.other_resume_import_type, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = ResumeImportViewModel.current ?: return
        val upload = view.findViewById<View>(R.id.btnImportByUpload)
        model.status.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvImportRemain).text = "剩餘匯入次數：${it.remainTimes}"
            // Zero or fewer remaining imports disables the upload button, so the UPLOAD state
            // can't be reached from this page.
            upload.isEnabled = it.remainTimes > 0
        }
        upload.setOnClickListener {
            (activity as? OtherResumeImportActivity)?.showState(ImportState.UPLOAD)
        }
    }
}
