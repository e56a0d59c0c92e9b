package extensions

import android.view.View
import app.util.Utils

/** A click listener that ignores a second tap in quick succession (Utils.setSafeOnClickListener). */
fun View.setOnViewClickListener(action: (View) -> Unit) = Utils.setSafeOnClickListener(this, action)
