package viewmodel

import androidx.lifecycle.ViewModel
import filter.FilterState
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData

/**
 * The job filter screen's state while it is open: the condition it edits (kept in filter.FilterState
 * until the list has the result). Leaving with back drops the picks.
 */
class ActivityViewModel : ViewModel() {
    var condition: FindJobVacanciesData?
        get() = FilterState.picks as FindJobVacanciesData?
        set(value) {
            FilterState.picks = value
        }

    fun unSelectAllButton() {
        FilterState.clear()
    }
}
