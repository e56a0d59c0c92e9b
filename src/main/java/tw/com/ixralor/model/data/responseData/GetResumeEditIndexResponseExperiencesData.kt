/*
 * Represents one work experience entry: job type, company, job and period text, each read from its
 * matching JSON key, defaulting to blank.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseExperiencesData(
	@SerializedName("id")
	val id: Int = 0,
	@SerializedName("job_type")
	val jobType: String = "",
	@SerializedName("company")
	val company: String = "",
	@SerializedName("job")
	val job: String = "",
	@SerializedName("during")
	val during: String = ""
)
