package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData

/**
 * Every property has a default, so an instance built without arguments holds false, empty strings
 * and empty nested objects rather than nulls. Here isLogin defaults to false.
 */
data class MatchSettingEditResponse(
    @b_2("is_login")
    val isLogin : Boolean = false,
    @b_2("message_style")
    val messageStyle : String = "",
    @b_2("message_data")
    val messageData : MessageData = MessageData(),
    @b_2("data")
    val data : MatchSettingEditData = MatchSettingEditData()
){
    /**
     * advanceCondition is the only var, so it can be replaced after construction while the other
     * settings stay fixed.
     */
    data class MatchSettingEditData(
        //是否開啟
        @b_2("open_status")
        val openStatus : OpenStatusData = OpenStatusData(),
        //信件頻率
        @b_2("frequency")
        val frequency : FrequencyData = FrequencyData(),
        //名稱
        @b_2("name")
        val name : NameData = NameData(),
        //職缺縣市（地區）
        @b_2("location")
        val location : LocationData = LocationData(),
        //工作性質(全職)
        @b_2("job_type")
        val jobType : JobTypeData = JobTypeData(),
        //進階搜尋條件
        @b_2("advance_condition")
        var advanceCondition : AdvanceConditionData = AdvanceConditionData()
    ){

        data class OpenStatusData(
            @b_2("text")
            val text : String = "",
            @b_2("value")
            val value : String = ""
        )

        data class FrequencyData(
            @b_2("text")
            val text : String = "",
            @b_2("value")
            val value : String = ""
        )

        data class NameData(
            @b_2("text")
            val text : String = "",
            @b_2("value")
            val value : String = ""
        )

        data class LocationData(
            @b_2("text")
            val text : String = "",
            @b_2("value")
            val value : String = ""
        )

        data class JobTypeData(
            @b_2("text")
            val text : String = "",
            @b_2("value")
            val value : String = ""
        )

        /**
         * Unlike the sibling text/value pairs, value here holds a structured FindJobVacanciesData
         * rather than a String.
         */
        data class AdvanceConditionData(
            @b_2("text")
            val text : String = "",
            @b_2("value")
            val value : FindJobVacanciesData = FindJobVacanciesData()
        )

    }
}
