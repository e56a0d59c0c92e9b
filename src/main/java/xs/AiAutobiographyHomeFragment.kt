/*
 * Shows how ready the resume is for the AI autobiography, using the activity's shared view model,
 * and lets the user start. onViewCreated attaches the home and toastMessage observers before
 * calling loadHome, so the first result reaches a view that is already listening. The start button
 * stays disabled until data arrives with writes left. A tap asks the view model to switch to the
 * style page.
 */
package xs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import at.AiAutobiographyViewModel
import tw.com.ixralor.R
import ys.AiAutobiographyPage

/** HOME: what the resume holds for the writer (each part ready or not) and the writes left; start goes to the styles. */
class AiAutobiographyHomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ai_autobiography_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so the page fragments that ask the same way share this one view
        // model and its LiveData.
        val viewModel = ViewModelProvider(requireActivity())[AiAutobiographyViewModel::class.java]
        viewModel.title.value = "AI 自傳小幫手"
        val start = view.findViewById<Button>(R.id.btnAiHomeStart)
        // Off until home reports writes left, so a tap before loading cannot start a write.
        start.isEnabled = false
        viewModel.home.observe(viewLifecycleOwner) { data ->
            view.findViewById<TextView>(R.id.tvAiHomeTitle).text = data.mainTitle
            view.findViewById<TextView>(R.id.tvAiHomeResumeName).text = "履歷：" + data.resumeName
            view.findViewById<TextView>(R.id.tvAiHomeBasic).text = line("基本資料", data.basicOk)
            view.findViewById<TextView>(R.id.tvAiHomeEducation).text = line("學歷", data.educationOk)
            view.findViewById<TextView>(R.id.tvAiHomeExperience).text = line("工作經歷", data.experienceOk)
            view.findViewById<TextView>(R.id.tvAiHomeCondition).text = line("求職條件", data.conditionOk)
            view.findViewById<TextView>(R.id.tvAiHomeRemain).text = "剩餘撰寫次數：${data.remainTimes}/${data.maxTimes}"
            // Example: remainTimes 0 of maxTimes 3 keeps start disabled; 1 of 3 enables it.
            start.isEnabled = data.remainTimes > 0
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        start.setOnClickListener {
            viewModel.updateAutobiographyPage(page = AiAutobiographyPage.CONDITION_SELECT)
        }
        viewModel.loadHome()
    }

    /**
     * ok true gives "✓ 學歷"; false gives "✗ 學歷（尚未填寫）".
     */
    private fun line(name: String, ok: Boolean) = (if (ok) "✓ " else "✗ ") + name + (if (ok) "" else "（尚未填寫）")
}
