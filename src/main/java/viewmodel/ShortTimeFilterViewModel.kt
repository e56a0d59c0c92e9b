package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The filter state of a short-time job list: how many jobs match (countState), the sort and the
 * search keyword chosen, a filter result message and whether a filtered load runs.
 */
class ShortTimeFilterViewModel : ViewModel() {
    val countState = MutableLiveData<Int>()
    val sortState = MutableLiveData<String>()
    val searchState = MutableLiveData<String>()
    val resultState = MutableLiveData<String>()
    val loadState = MutableLiveData<Boolean>()
}
