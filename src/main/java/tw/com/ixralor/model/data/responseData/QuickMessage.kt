/*
 * Gson-mapped message record that can also be passed in a Parcel. writeToParcel writes the four
 * strings in constructor order, and Creator reads them back in that same order, so any change to
 * one list must be made to the other.
 */
package tw.com.ixralor.model.data.responseData

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickMessage(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("title")
    var title: String = "",

    @SerializedName("description")
    var description: String = "",

    @SerializedName("is_default")
    var defaultID: String = ""
):Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        out.writeString(defaultID)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickMessage> = Creator()
    }

    class Creator : Parcelable.Creator<QuickMessage> {
        override fun createFromParcel(parcel: Parcel): QuickMessage {
            // Each read must return a non-null string or the !! throws; writeToParcel only writes
            // the non-null String fields.
            return QuickMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QuickMessage?> {
            return arrayOfNulls(size)
        }
    }
}
