/*
 * Holds a profile response decoded by Gson, with each JSON key mapped through @SerializedName onto
 * a nested section object or flag. Because every constructor parameter has a default, Kotlin also
 * generates a no-argument constructor. When Gson builds the object, a key missing from the JSON
 * therefore leaves its section as a freshly made empty instance instead of null.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Links is the only list-valued section and defaults to an empty mutable list. isAiResume is the
 * only flat flag and stays false unless sent.
 */
data class ProfileInfoData(
    @SerializedName("is_ai_resume")
    val isAiResume: Boolean = false,
    @SerializedName("account")
    val account: ProfileInfoAccount = ProfileInfoAccount(),
    @SerializedName("address")
    val address: ProfileInfoAddress = ProfileInfoAddress(),
    @SerializedName("birthday")
    val birthday: ProfileInfoBirthday = ProfileInfoBirthday(),
    @SerializedName("contact_time")
    val contactTime: ProfileInfoContactTime = ProfileInfoContactTime(),
    @SerializedName("email")
    val email: ProfileInfoEmail = ProfileInfoEmail(),
    @SerializedName("identity")
    val identity: ProfileInfoIdentity = ProfileInfoIdentity(),
    @SerializedName("links")
    val links: ArrayList<ProfileInfoLink> = arrayListOf(),
    @SerializedName("location")
    val location: ProfileInfoLocation = ProfileInfoLocation(),
    @SerializedName("mobile")
    val mobile: ProfileInfoMobile = ProfileInfoMobile(),
    @SerializedName("name")
    val name: ProfileInfoName = ProfileInfoName(),
    @SerializedName("phone")
    val phone: ProfileInfoPhone = ProfileInfoPhone(),
    @SerializedName("photo")
    val photo: ProfileInfoPhoto = ProfileInfoPhoto(),
    @SerializedName("personality_tags")
    val personalityTags: ProfileInfoPersonalityTags = ProfileInfoPersonalityTags(),
    @SerializedName("covid_vaccination")
    val covidVaccination: ProfileInfoCovidVaccination = ProfileInfoCovidVaccination(),
)
