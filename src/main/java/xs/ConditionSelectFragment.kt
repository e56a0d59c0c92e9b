/*
 * Lists the autobiography styles as radio buttons and submits the checked one. Styles arrive
 * through the shared view model's styles LiveData after loadStyles. Each button keeps its style's
 * value in its tag, and the send button reads that tag back, so the tag is the only link between a
 * row and what is submitted.
 */
package xs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import at.AiAutobiographyViewModel
import tw.com.ixralor.R

/** CONDITION_SELECT: the writer's styles as choices; sending starts the write in the chosen one. */
class ConditionSelectFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ai_autobiography_condition, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(requireActivity())[AiAutobiographyViewModel::class.java]
        viewModel.title.value = "選擇自傳風格"
        val group = view.findViewById<RadioGroup>(R.id.rgAiStyles)
        viewModel.styles.observe(viewLifecycleOwner) { styles ->
            group.removeAllViews()
            styles.forEach { style ->
                group.addView(RadioButton(requireContext()).apply {
                    // A generated id lets the RadioGroup track the button as checked; without one,
                    // checkedRadioButtonId could not find it.
                    id = View.generateViewId()
                    text = style.title + "\n" + style.subTitle
                    tag = style.value
                })
            }
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        view.findViewById<View>(R.id.btnAiConditionSubmit).setOnClickListener {
            // With nothing checked the id is -1, findViewById returns null and style ends up null,
            // so the hint toast shows instead of a submit.
            val style = group.findViewById<RadioButton>(group.checkedRadioButtonId)?.tag as? String
            if (style == null) {
                Toast.makeText(requireContext(), "請選擇自傳風格", Toast.LENGTH_SHORT).show()
            } else {
                viewModel.submit(style)
            }
        }
        viewModel.loadStyles()
    }
}
