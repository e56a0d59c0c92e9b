package tw.com.ixralor.view.otherResumeImport

import androidx.lifecycle.ViewModel

/** The import screen's header model (the screen creates it lazily and reads nothing from it). */
class HeaderViewModel : ViewModel()
