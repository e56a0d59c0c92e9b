package lx

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import reportcompany.ReportCompanyViewModel
import repository.ApiRepositoryImpl

/** The view models the screens get through Koin's `by viewModel()`. */
val folderModule = module {
    viewModel { FolderViewModel() }
    viewModel { CollectViewModel() }
    viewModel { ReportCompanyViewModel(ApiRepositoryImpl()) }
}

/** Starts Koin with the screens' modules once per process (tests create the Application again). */
fun startViewModelInjection() {
    if (GlobalContext.getOrNull() == null) {
        startKoin { modules(folderModule) }
    }
}
