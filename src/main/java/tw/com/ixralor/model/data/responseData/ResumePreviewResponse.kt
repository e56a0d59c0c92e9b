package tw.com.ixralor.model.data.responseData

import ba.o_2
import ca.b_2

/**
 * reData alone has no default, so it must always be passed in.
 */
data class ResumePreviewResponse(
    @b_2("result")
    var result: String = "",

    @b_2("noData")
    var noData: String = "",

    @b_2("msg")
    var message: String = "",

    @b_2("reData")
    var reData: o_2

)
