/*
 * Holds a temporary set of match settings, with an open status defaulting to "2" and empty
 * advanced filtering data.
 */
package tw.com.ixralor.model.data.statusData

import tw.com.ixralor.model.data.responseData.AdvancedFilteringData

data class MatchSettingTempData(
    val openStatus: String = "2",
    val frequency: String = "",
    val name: String = "",
    val advancedFilteringData: AdvancedFilteringData = AdvancedFilteringData()
)
