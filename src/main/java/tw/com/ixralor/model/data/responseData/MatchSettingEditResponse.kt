/*
 * Describes the Gson-parsed reply for editing a match setting: a login flag, a message style,
 * message data and a data block of settings. Each setting pairs a display text with a value. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor, and
 * keys missing from the JSON keep these empty defaults. The advance condition is the only var in
 * the data block, so it can be replaced after parsing while the other settings stay fixed.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData

data class MatchSettingEditResponse(
    @SerializedName("is_login")
    val isLogin : Boolean = false,
    @SerializedName("message_style")
    val messageStyle : String = "",
    @SerializedName("message_data")
    val messageData : MessageData = MessageData(),
    @SerializedName("data")
    val data : MatchSettingEditData = MatchSettingEditData()
){
    /**
     * The settings share one text/value shape but use separate classes, so the SerializedName keys
     * alone decide which JSON object fills which field.
     */
    data class MatchSettingEditData(
        //是否開啟
        @SerializedName("open_status")
        val openStatus : OpenStatusData = OpenStatusData(),
        //信件頻率
        @SerializedName("frequency")
        val frequency : FrequencyData = FrequencyData(),
        //名稱
        @SerializedName("name")
        val name : NameData = NameData(),
        //職缺縣市（地區）
        @SerializedName("location")
        val location : LocationData = LocationData(),
        //工作性質(全職)
        @SerializedName("job_type")
        val jobType : JobTypeData = JobTypeData(),
        //進階搜尋條件
        @SerializedName("advance_condition")
        var advanceCondition : AdvanceConditionData = AdvanceConditionData()
    ){

        data class OpenStatusData(
            @SerializedName("text")
            val text : String = "",
            @SerializedName("value")
            val value : String = ""
        )

        data class FrequencyData(
            @SerializedName("text")
            val text : String = "",
            @SerializedName("value")
            val value : String = ""
        )

        data class NameData(
            @SerializedName("text")
            val text : String = "",
            @SerializedName("value")
            val value : String = ""
        )

        data class LocationData(
            @SerializedName("text")
            val text : String = "",
            @SerializedName("value")
            val value : String = ""
        )

        data class JobTypeData(
            @SerializedName("text")
            val text : String = "",
            @SerializedName("value")
            val value : String = ""
        )

        /**
         * Unlike its siblings, value is a nested FindJobVacanciesData object rather than a string,
         * so Gson fails to parse a reply that sends a plain string here.
         */
        data class AdvanceConditionData(
            @SerializedName("text")
            val text : String = "",
            @SerializedName("value")
            val value : FindJobVacanciesData = FindJobVacanciesData()
        )

    }
}
