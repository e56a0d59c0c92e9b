/*
 * The found-job survey step. Its next button copies the day count, the other-channel flag and the
 * channel's description into the activity's shared survey data, then asks the listener to move on.
 */
package surveyfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import surveylistener.FragmentListener
import tw.com.ixralor.R
import viewmodel.CloseResumeViewModel

/** The step for a found job: how many days the search took and whether another channel found it (and which). */
class IntroFragment : Fragment() {
    var listener: FragmentListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.survey_intro, container, false)
        // The view model is scoped to the activity, so every survey step shares the same answers.
        val viewModel = ViewModelProvider(requireActivity())[CloseResumeViewModel::class.java]
        view.findViewById<View>(R.id.surveyIntroNext).setOnClickListener {
            with(viewModel.data) {
                // Blank input is stored as 0: spaces alone give 0, and " 14 " gives 14.
                days = view.findViewById<EditText>(R.id.surveyDays).text.toString().trim().ifEmpty { "0" }
                otherMethod = if (view.findViewById<CheckBox>(R.id.surveyOtherMethod).isChecked) "1" else "0"
                // The description is stored whether or not the checkbox is ticked.
                otherMethodDescription = view.findViewById<EditText>(R.id.surveyOtherMethodDescription).text.toString().trim()
            }
            // With no listener, the answers are still stored but the step does not change.
            listener?.next(this)
        }
        return view
    }
}
