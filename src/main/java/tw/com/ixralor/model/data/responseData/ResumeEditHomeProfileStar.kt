/*
 * Bundles a star count and tip text with its list of star missions.
 */
package tw.com.ixralor.model.data.responseData

import java.util.ArrayList

data class ResumeEditHomeProfileStar(
    val star: Int,
    val starTip: String,
    val starMissions: ArrayList<GetResumeEditIndexResponseStarMissions>
)
