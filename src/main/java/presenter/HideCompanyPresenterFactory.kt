package presenter

import companysearch.CompanySearchPresenter
import hidecompanylist.HideCompanyPresenter

/** Makes the hidden-company screens' presenters: the list's and the search's. */
object HideCompanyPresenterFactory {
    val hideCompany: () -> HideCompanyPresenter = { HideCompanyPresenter() }
    val companySearch: () -> CompanySearchPresenter = { CompanySearchPresenter() }
}
