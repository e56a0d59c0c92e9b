/*
 * Survey step that searches companies by keyword and hands the pick to the next step. The survey
 * view model is scoped to the activity, so the chosen id and name carry into later steps, while
 * the search view model belongs to this fragment. listener must be set by the host; if it is not,
 * a pick is stored but nothing advances.
 */
package companyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hidecompanylist.CompanyNameAdapter
import surveylistener.FragmentListener
import tw.com.ixralor.R
import viewmodel.CloseResumeViewModel
import viewmodel.HideCompanyViewModel

/** The survey's company search: companies found by a keyword (company/getCompanyByKeywords); a picked one is the company joined. */
class SearchCompanyNameFragment : Fragment() {
    var listener: FragmentListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.survey_search_company, container, false)
        val survey = ViewModelProvider(requireActivity())[CloseResumeViewModel::class.java]
        val search = ViewModelProvider(this)[HideCompanyViewModel::class.java]
        val results = view.findViewById<RecyclerView>(R.id.surveyCompanyResults)
        results.layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<View>(R.id.surveyCompanySearch).setOnClickListener {
            // The keyword is trimmed, and an empty one is still passed to search.
            search.search(view.findViewById<EditText>(R.id.surveyCompanyKeyword).text.toString().trim())
        }
        // Each result set builds a fresh adapter whose callback indexes the same list it was built
        // from, so positions always match.
        search.searchSuccess.observe(viewLifecycleOwner) { companies ->
            results.adapter = CompanyNameAdapter(companies.map { it.name.text }) { position ->
                survey.data.companyId = companies[position].name.value
                survey.companyName = companies[position].name.text
                listener?.next(this)
            }
        }
        return view
    }
}
