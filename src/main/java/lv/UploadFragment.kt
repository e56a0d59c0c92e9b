/*
 * Wires the file button to ImportLauncher.openDocument and the photos button to
 * ImportLauncher.requestPhotos, passing the host activity; requireActivity throws if the fragment
 * is detached when tapped.
 */
package lv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import tw.com.ixralor.R
import wq.ImportLauncher

/** UPLOAD: choose the resume file (PDF, Word, text) or photos of it. */
class UploadFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.other_resume_import_upload, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnImportFile).setOnClickListener { ImportLauncher.openDocument(requireActivity()) }
        view.findViewById<View>(R.id.btnImportPhotos).setOnClickListener { ImportLauncher.requestPhotos(requireActivity()) }
    }
}
