package tw.com.ixralor.view.autoLoginUrl

import androidx.lifecycle.ViewModel

/** The second view model AutoLoginUrl holds (it keeps nothing yet). */
class SecondaryViewModel : ViewModel()
