/*
 * Gson-mapped response carrying job vacancies, area and type menus, a message and its style, a
 * login flag and a total. Every parameter has a default, so Kotlin emits a no-argument
 * constructor.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CompanyJobVacancies(
    @SerializedName("data")
    var data: ArrayList<JobVacancy> = arrayListOf(),
    @SerializedName("is_login")
    var isLogin: Boolean? = true,
    @SerializedName("job_area_menu")
    val jobAreaMenu: ArrayList<MenuItem> = arrayListOf(),
    @SerializedName("job_type_menu")
    val jobTypeMenu: ArrayList<MenuItem> = arrayListOf(),
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("total")
    var total: Int = 0
)
