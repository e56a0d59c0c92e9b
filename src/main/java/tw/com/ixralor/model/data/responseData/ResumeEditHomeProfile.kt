/*
 * Plain data holder for a resume profile summary: name, photo, intro text with its warning flag
 * and reminder, personality tags and contact verification state.
 */
package tw.com.ixralor.model.data.responseData

import java.util.ArrayList

data class ResumeEditHomeProfile(
    val resumeName: String,
    val photoUrl: String,
    val name: String,
    val profileInfo: String,
    val personalityTags: ArrayList<GetResumeEditIndexResponsePersonalityTags>,
    val profileInfoHaveWarning: Boolean,
    val profileInfoRemindText : String,
    val contactInfoIsVerified: Boolean,
    val contactInfo:String,
    val verifyButtonText: String
)
