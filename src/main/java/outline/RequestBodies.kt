package outline

import network.addApiParams
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Request bodies the resume screens build in one step. */
object RequestBodies {
    /** The form of finishing a mission: the common fields (module, action, ver) and one field of the call. */
    fun buildFinishMissionBody(builder: MultipartBody.Builder, module: String, action: String, ver: String, key: String, value: String): RequestBody {
        addApiParams(builder, module, action, ver)
        builder.addFormDataPart(key, value)
        return builder.build()
    }
}
