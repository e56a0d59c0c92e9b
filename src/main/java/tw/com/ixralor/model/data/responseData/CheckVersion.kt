/*
 * Holds the version-check response that Gson fills from JSON: update notice text and flags, the
 * member's login and default-resume state, profile fields, the ids of collected jobs, followed
 * companies and applied jobs, and push settings. Every property has a default, so Kotlin generates
 * a no-argument constructor and keys missing from the JSON keep those defaults. The id lists are
 * HashSets, so a repeated id in a JSON array is stored once.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson reads by reflection
 * under the SerializedName keys.
 */
@Keep
//檢查版本
data class CheckVersion(

        ///新版本內容
        @SerializedName("title")
        var title: String = "",
        @SerializedName("sub_title")
        var subTitle: String = "",
        @SerializedName("description")
        var description: String = "",
        @SerializedName("is_updated")
        var isUpdate: Boolean = false,
        @SerializedName("is_forced")
        var isForced: Boolean = false,

        ///會員狀況
        @SerializedName("is_login")
        var isLogin : Boolean = false,
        @SerializedName("is_new_provision")
        var isNewProvision: Boolean = false,  //是否有更新條款待同意
        @SerializedName("default_resume_id")
        var defaultResumeId: String = "",  //預設履歷 id
        @SerializedName("default_resume_name")
        var defaultResumeName: String = "",  //預設履歷名稱

        ///會員資料
        @SerializedName("name")
        var name: String = "",
        @SerializedName("email")
        var email: String = "",
        @SerializedName("mobile")
        var mobile: String = "",
        @SerializedName("photo_url")
        var photoUrl: String = "",  //頭像圖片 url
        @SerializedName("collect_job_ids")
        var collectJobIds: HashSet<Int> = hashSetOf(),  //收藏職缺的 id
        @SerializedName("follow_company_ids")
        var followCompanyIds: HashSet<Int> = hashSetOf(),  //追蹤企業的 id
        @SerializedName("apply_job_ids")
        var applyJobIds: HashSet<Int> = hashSetOf(),  //已應徵的 id
        @SerializedName("push_settings")
        var pushSettings : PushSettings = PushSettings()
)
