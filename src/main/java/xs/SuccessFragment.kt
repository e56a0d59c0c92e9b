/*
 * Displays the finished autobiography and returns it to the calling activity when the user takes
 * it. The result from loadResult enables the use button and decides whether restart is visible.
 * Both click listeners are rebound on each emission, so they act on the latest data. When
 * usedBiography emits, the text becomes the activity result under selected_text and the activity
 * finishes.
 */
package xs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import at.AiAutobiographyViewModel
import tw.com.ixralor.R

/**
 * SUCCESS: the written autobiography. Using it hands the text back as "selected_text" (the long-text
 * input saves it) and closes; writing again goes back to the styles while writes are left.
 */
class SuccessFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ai_autobiography_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(requireActivity())[AiAutobiographyViewModel::class.java]
        viewModel.title.value = "自傳完成"
        val use = view.findViewById<View>(R.id.btnAiSuccessUse)
        val restart = view.findViewById<View>(R.id.btnAiSuccessRestart)
        // Disabled until a result arrives, because the use listener needs that result's data.
        use.isEnabled = false
        viewModel.result.observe(viewLifecycleOwner) { data ->
            view.findViewById<TextView>(R.id.tvAiSuccessResumeName).text = "履歷：" + data.resumeName
            view.findViewById<TextView>(R.id.tvAiSuccessBiography).text = data.biography
            use.isEnabled = true
            // isRestartButtonEn1able false hides restart with GONE, so it takes no layout space.
            restart.visibility = if (data.isRestartButtonEn1able) View.VISIBLE else View.GONE
            use.setOnClickListener { viewModel.useBiography(data) }
            restart.setOnClickListener { viewModel.restart(data) }
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        viewModel.usedBiography.observe(viewLifecycleOwner) { text ->
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("selected_text", text))
            requireActivity().finish()
        }
        viewModel.loadResult()
    }
}
