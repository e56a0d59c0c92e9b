package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

enum class FinishMissionPopStyle {
    /**
     * SHOW is the only constant, bound to "1".
     */
    @b_2("1")
    SHOW
}
