/*
 * Holds string fields that Gson fills from the JSON keys named in each SerializedName. Every field
 * defaults to an empty string, so a key missing from the JSON leaves "" rather than null. The
 * class is Serializable, so a whole instance can be written with Java serialization.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops shrinking tools such as R8 from removing this class or renaming its members.
 * Reflection-based Gson parsing needs the class and its fields to stay in place.
 */
@Keep
data class Menu(
        @SerializedName("job_type") var jobType: String = "",
        @SerializedName("location") var location: String = "",
        @SerializedName("work_period") var workPeriod: String = "",
        @SerializedName("vacation") var vacation: String = "",
        @SerializedName("job_update") var jobUpdate: String = "",
        @SerializedName("education") var education: String = "",
        @SerializedName("mrt")var mrt:String = "",
        @SerializedName("district")var district:String ="",
        @SerializedName("school")var school:String="",
        @SerializedName("pt_job_type")var ptJobType:String="",
        @SerializedName("salary") var salary: String = "",
        @SerializedName("job_feature") var jobFeature: String = "",
        @SerializedName("identity") var identity: String = "",
        @SerializedName("subject") var subject: String = "",
        @SerializedName("industry") var industry: String = "",
        @SerializedName("expertise") var expertise: String = "",
        @SerializedName("license") var license: String = "",
        @SerializedName("skill") var skill: String = "",
        @SerializedName("grade") var grade: String = "",

        ):Serializable
