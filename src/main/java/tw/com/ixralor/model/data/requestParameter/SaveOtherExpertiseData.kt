/*
 * Carries other-expertise text for one resume as request parameters.
 */
package tw.com.ixralor.model.data.requestParameter

data class SaveOtherExpertiseData(var resumeId : String = "",
                var content : String = "")
