package nx

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State the location picker shares with its pages: the back presses it was told of (a page may react to them). */
class ActivityViewModel : ViewModel() {
    val backPressed = MutableLiveData<Unit>()

    fun onBackPressed() {
        backPressed.value = Unit
    }
}
