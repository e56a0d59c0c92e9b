package tw.com.ixralor.model.data.responseData

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

data class GetRecommendJobsResponseData(
    @b_2("id")
    val id: String,
    @b_2("job_name")
    val jobName: String,
    @b_2("company_name")
    val companyName: String,
    @b_2("job_salary")
    val jobSalary: String,
    @b_2("job_area")
    val jobArea: String,
    @b_2("date_time")
    val dateTime: String,
    @b_2("is_on_top")
    val isOnTop: Boolean,
    @b_2("is_new")
    val isNew: Boolean,
    @b_2("is_recommend")
    val isRecommend: Boolean,
    @b_2("is_urgent_job")
    val isUrgentJob: Boolean,
    @b_2("is_verified")
    val isVerified: Boolean,
    @b_2("tags")
    val tags: ArrayList<String>
): Parcelable {

    class Creator : Parcelable.Creator<GetRecommendJobsResponseData> {
        /**
         * Reads values in exactly the order writeToParcel writes them: six strings, five booleans,
         * then tags. Changing one side without the other misreads every later field.
         */
        override fun createFromParcel(parcel: Parcel): GetRecommendJobsResponseData {
            // Each !! throws NullPointerException if a null string or list comes back.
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
        // Booleans go out as 1 or 0; reading treats any non-zero int as true.
        parcel.writeInt(if (isOnTop) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isRecommend) 1 else 0)
        parcel.writeInt(if (isUrgentJob) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeStringList(tags)
    }
}
