/*
 * Carries one recommended job from JSON and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens six strings, then five flags as 0/1 ints, then the tag list.
 * The nested Creator, reached through the static CREATOR field, rebuilds the object by reading
 * those values back in that same order.
 */
package tw.com.ixralor.model.data.responseData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GetRecommendJobsResponseData(
    @SerializedName("id")
    val id: String,
    @SerializedName("job_name")
    val jobName: String,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("job_salary")
    val jobSalary: String,
    @SerializedName("job_area")
    val jobArea: String,
    @SerializedName("date_time")
    val dateTime: String,
    @SerializedName("is_on_top")
    val isOnTop: Boolean,
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("is_recommend")
    val isRecommend: Boolean,
    @SerializedName("is_urgent_job")
    val isUrgentJob: Boolean,
    @SerializedName("is_verified")
    val isVerified: Boolean,
    @SerializedName("tags")
    val tags: ArrayList<String>
): Parcelable {

    class Creator : Parcelable.Creator<GetRecommendJobsResponseData> {
        override fun createFromParcel(parcel: Parcel): GetRecommendJobsResponseData {
            // Reads must follow writeToParcel's order; swapping two reads would shift every later
            // value, such as loading jobName into id.
            return GetRecommendJobsResponseData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,//boolean
                parcel.readInt() != 0,//boolean
                parcel.readInt() != 0,//boolean
                parcel.readInt() != 0,//boolean
                parcel.readInt() != 0,//boolean
                parcel.createStringArrayList()!!)
        }

        /**
         * Gives an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<GetRecommendJobsResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetRecommendJobsResponseData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(jobName)
        parcel.writeString(companyName)
        parcel.writeString(jobSalary)
        parcel.writeString(jobArea)
        parcel.writeString(dateTime)
        // Flags travel as ints, 1 for true and 0 for false; createFromParcel treats any non-zero
        // value as true.
        parcel.writeInt(if (isOnTop) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isRecommend) 1 else 0)
        parcel.writeInt(if (isUrgentJob) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
        // Written last, so createStringArrayList reads it after the five flag ints.
        parcel.writeStringList(tags)
    }
}
