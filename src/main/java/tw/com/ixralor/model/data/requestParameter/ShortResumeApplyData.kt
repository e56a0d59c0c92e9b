/*
 * Mutable holder for the fields of a short resume application, with every field a var so it can be
 * filled in after construction.
 */
package tw.com.ixralor.model.data.requestParameter

import java.util.ArrayList

/**
 * Every String defaults to empty except isShortTimeJob, which defaults to "1"; each instance built
 * with defaults gets its own empty question_ids and answers lists.
 */
data class ShortResumeApplyData(
        var jobId: String = "",
        var photoUrl: String = "",
        var name: String = "",
        var birthday: String = "",
        var contactLocation: String = "",
        var contactAddress: String = "",
        var email: String = "",
        var education: String = "",
        var haveExp: String = "",
        var cumWorkExp: String = "",
        var companyName: String = "",
        var jobName: String = "",
        var mobile: String = "",
        var question_ids: ArrayList<String> = arrayListOf(),
        var answers: ArrayList<String> = arrayListOf(),
        var personality_tags: String = "",
        var isShortTimeJob: String = "1"
)
