package ur

/** The transport tab's host: hands the transport search back to the caller, and tells a message. */
interface ApiMapOperator {
    fun returnTransportationResult(fieldName: String, bcArea: String, bcAreaText: String, bc: String, ba: String, baText: String, bb: String, bbText: String, bcLat: String, bcLng: String)

    fun showToast(message: String)
}
