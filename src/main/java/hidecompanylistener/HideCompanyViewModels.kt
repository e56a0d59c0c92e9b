package hidecompanylistener

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import viewmodel.HideCompanyViewModel

/** Makes the hidden-company screens' view model on first use (case 10 the list's, 11 the search's). */
class HideCompanyViewModels(private val activity: ComponentActivity, private val case: Int) : () -> HideCompanyViewModel {
    override fun invoke(): HideCompanyViewModel = ViewModelProvider(activity)[HideCompanyViewModel::class.java]
}
