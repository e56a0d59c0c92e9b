/*
 * Shows the shared view model's building description while the write runs. It sets the page title
 * and calls loadBuildingInfo only after the observer is attached.
 */
package xs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import at.AiAutobiographyViewModel
import tw.com.ixralor.R

/** BUILDING: the server's words while it writes; the activity moves on when the socket tells the write is done. */
class BuildingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ai_autobiography_building, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(requireActivity())[AiAutobiographyViewModel::class.java]
        viewModel.title.value = "AI 撰寫中"
        // Bound to viewLifecycleOwner, so updates stop once this page's view is destroyed.
        viewModel.buildingInfo.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvAiBuildingDescription).text = it.description
        }
        viewModel.loadBuildingInfo()
    }
}
