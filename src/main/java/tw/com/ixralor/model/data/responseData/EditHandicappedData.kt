/*
 * Holds the inputs for editing a resume's handicapped entry as strings that default to empty; no
 * property carries a serialized-name annotation.
 */
package tw.com.ixralor.model.data.responseData

data class EditHandicappedData(var mID: String = "",
                               var apiName: String = "",
                               var loginKey: String = "",
                               var action: String = "",
                               var resumeID: String = "",
                               var type: String = "",
                               var level: String = "",
                               var deviceID: String = ""
) {
    /**
     * Lists all eight properties in declaration order; keep it in step when adding a property.
     */
    override fun toString(): String {
        return "EditHandicappedData(mID=$mID, apiName=$apiName, loginKey=$loginKey, action=$action, resumeID=$resumeID, type=$type, level=$level, deviceID=$deviceID)"
    }
}
