/*
 * Groups the sections of the experience edit index. Gson maps each section from its snake_case key
 * into its own type.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The defaults mean that a response missing any section still yields non-null, empty objects.
 */
data class GetExperienceEditIndexResponseData(
    @SerializedName("have_experience")
    val haveExperience: HaveExperience = HaveExperience(),
    @SerializedName("experiences")
    val experiences: Experiences = Experiences(),
    @SerializedName("hidden_company")
    val hiddenCompany: HiddenCompany = HiddenCompany(),
    @SerializedName("past_work_years")
    val pastWorkYears: PastWorkYears = PastWorkYears(),
    @SerializedName("past_works")
    val pastWorks: PastWorks = PastWorks()
)
