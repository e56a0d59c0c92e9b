package extensions

import android.view.View
import app.util.Utils

/** A click listener that ignores a second tap in quick succession (Utils.setSafeOnClickListener). */
fun View.setOnViewClickListener(action: (View) -> Unit) = Utils.setSafeOnClickListener(this, action)

/** The same safe click listener, in the form that takes the view first. */
fun setClickListener(view: View, action: (View) -> Unit) = Utils.setSafeOnClickListener(view, action)
