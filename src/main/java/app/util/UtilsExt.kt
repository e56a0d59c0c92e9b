package app.util

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The Kotlin forms of the helpers in [Utils]; each one hands over to the Java one. */

fun Disposable.addToDisposables(disposables: CompositeDisposable): Disposable =
    Utils.addToDisposables(this, disposables)

fun Disposable.addTo(disposables: CompositeDisposable): Disposable = Utils.addTo(this, disposables)

fun <T> refreshObserver(liveData: MutableLiveData<T>) = Utils.refreshObserver(liveData)

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) = Utils.setSafeOnClickListener(this, onSafeClick)

/** Shows the view when the text has something in it, else hides it. */
fun setVisibleIfNotEmpty(text: CharSequence?, view: View) {
    view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun TextView.setButtonTextColorRes(colorRes: Int) = Utils.setTextColorRes(this, colorRes)

fun changeStatusBarToWhite(activity: Activity) = Utils.changeStatusBarToWhite(activity)

fun FirebaseAnalytics.trackUserEvent(event: String, key: String, value: String) =
    Utils.trackUserEvent(this, event, key, value)

/** An event with one string parameter, as [trackUserEvent]. */
fun FirebaseAnalytics.logEvent(event: String, key: String, value: String) =
    Utils.trackUserEvent(this, event, key, value)
