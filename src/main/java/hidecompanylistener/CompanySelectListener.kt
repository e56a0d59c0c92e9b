package hidecompanylistener

/** Told which company was picked from the search results (its name, id and the row's whole value). */
interface CompanySelectListener : HideCompanyView {
    fun onCompanySelected(companyName: String, companyID: String, allValue: String)
}
