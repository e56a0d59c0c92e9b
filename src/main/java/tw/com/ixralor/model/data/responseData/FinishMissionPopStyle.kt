/*
 * Pop-up style enum decoded by Gson.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

enum class FinishMissionPopStyle {
    /**
     * Gson reads the JSON value "1" as SHOW; other values decode to null.
     */
    @SerializedName("1")
    SHOW
}
