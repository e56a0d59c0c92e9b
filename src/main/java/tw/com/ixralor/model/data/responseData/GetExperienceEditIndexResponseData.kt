package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each section defaults to its own fresh empty instance, so a no-argument instance has every
 * section set.
 */
data class GetExperienceEditIndexResponseData(
    @b_2("have_experience")
    val haveExperience: HaveExperience = HaveExperience(),
    @b_2("experiences")
    val experiences: Experiences = Experiences(),
    @b_2("hidden_company")
    val hiddenCompany: HiddenCompany = HiddenCompany(),
    @b_2("past_work_years")
    val pastWorkYears: PastWorkYears = PastWorkYears(),
    @b_2("past_works")
    val pastWorks: PastWorks = PastWorks()
)
