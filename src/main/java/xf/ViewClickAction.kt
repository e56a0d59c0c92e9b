package xf

import android.view.View
import app.util.Utils

/** Runs the action on a tap, dropping a second tap within a second (Utils.setSafeOnClickListener). */
fun View.setOnClickAction(action: () -> Unit) = Utils.setSafeOnClickListener(this) { action() }
