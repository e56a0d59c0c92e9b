package callbacks

import android.widget.Toast
import tw.com.ixralor.FindJobApplication

/** Observers shared by screens: a view model's message is shown as a short toast. */
object SharedObservers {
    @JvmField val messageObserver: (String?) -> Unit = { message ->
        if (!message.isNullOrEmpty()) Toast.makeText(FindJobApplication.getAppContext(), message, Toast.LENGTH_SHORT).show()
    }
}
