package lib.common.kotlin.ext

import androidx.lifecycle.MutableLiveData
import app.util.Utils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The same helpers as app.util's, under the names the job search code imports. */

fun Disposable.addToDisposables(disposables: CompositeDisposable): Disposable =
    Utils.addToDisposables(this, disposables)

fun <T> MutableLiveData<T>.refresh() = Utils.refreshObserver(this)
