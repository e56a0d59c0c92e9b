/*
 * Holds the report kinds read from the "kinds" array, which defaults to an empty list.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ReportJobKindsResponse(

	@field:SerializedName("kinds")
	val kinds: List<ReportKindsData> = listOf()
) {

	/**
	 * Each kind pairs an id (default 0) with its text (default empty).
	 */
	data class ReportKindsData(
		@field:SerializedName("id")
		var id: Int = 0,

		@field:SerializedName("text")
		var text: String = ""
	)
}
