package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so ProfileInfoData() builds an empty profile: each part is a fresh
 * empty object, links is an empty list and isAiResume is false. The fields are val, but the links
 * list can still change.
 */
data class ProfileInfoData(
    @b_2("is_ai_resume")
    val isAiResume: Boolean = false,
    @b_2("account")
    val account: ProfileInfoAccount = ProfileInfoAccount(),
    @b_2("address")
    val address: ProfileInfoAddress = ProfileInfoAddress(),
    @b_2("birthday")
    val birthday: ProfileInfoBirthday = ProfileInfoBirthday(),
    @b_2("contact_time")
    val contactTime: ProfileInfoContactTime = ProfileInfoContactTime(),
    @b_2("email")
    val email: ProfileInfoEmail = ProfileInfoEmail(),
    @b_2("identity")
    val identity: ProfileInfoIdentity = ProfileInfoIdentity(),
    @b_2("links")
    val links: ArrayList<ProfileInfoLink> = arrayListOf(),
    @b_2("location")
    val location: ProfileInfoLocation = ProfileInfoLocation(),
    @b_2("mobile")
    val mobile: ProfileInfoMobile = ProfileInfoMobile(),
    @b_2("name")
    val name: ProfileInfoName = ProfileInfoName(),
    @b_2("phone")
    val phone: ProfileInfoPhone = ProfileInfoPhone(),
    @b_2("photo")
    val photo: ProfileInfoPhoto = ProfileInfoPhoto(),
    @b_2("personality_tags")
    val personalityTags: ProfileInfoPersonalityTags = ProfileInfoPersonalityTags(),
    @b_2("covid_vaccination")
    val covidVaccination: ProfileInfoCovidVaccination = ProfileInfoCovidVaccination(),
)
