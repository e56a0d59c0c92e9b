/*
 * Loads the app menu's location groups into locationList once, when the view model is created.
 * refreshSelection then counts the areas marked selected across all groups.
 */
package mj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.member.remote.AppRepositoryImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType

/** The location picker's areas (the app menu's locations, the stored menu else fetched) and how many are picked. */
class LocationViewModel : ViewModel() {
    @JvmField
    val locationList = MutableLiveData<ArrayList<ListDataType<Data>>>()
    @JvmField
    val selectedCount = MutableLiveData(0)
    private val disposables = CompositeDisposable()

    init {
        // A missing body leaves locationList unset, and errors are only printed.
        disposables.add(AppRepositoryImpl(null, null, null, null, 15).checkAppMenu
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> response.body()?.let { locationList.value = it.locations } }, { it.printStackTrace() }))
    }

    /** Counts the picked areas again. */
    fun refreshSelection() {
        // Sums isSelected over each group's list, so groups with 2 and 1 picked give 3. Before the
        // list loads it gives 0.
        selectedCount.value = locationList.value?.sumOf { group -> group.list.count { it.isSelected } } ?: 0
    }

    override fun onCleared() {
        disposables.clear()
    }
}
