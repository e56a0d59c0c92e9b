package tw.com.ixralor.view.resumeBear.resumeSkills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a resume save ended. */
enum class Status { SUCCESS, ERROR }

/** A resume save's outcome: its status and the reply's message. */
data class Resource(val status: Status, val message: String = "")

/**
 * The resume skill pages' save: the language page's levels (language to level, and each language's
 * level group) or the vehicle page's licences and vehicles.
 */
data class ResumeBear(
    @SerializedName("language_levels") val languageLevels: Map<String, String> = mapOf(),
    @SerializedName("languages") val languages: Map<String, String> = mapOf(),
    @SerializedName("foreign_language_levels") val foreignLanguageLevels: Map<String, String> = mapOf(),
    @SerializedName("vehicle_license") val vehicleLicenseList: List<String> = listOf(),
    @SerializedName("vehicle") val vehicleKindList: List<String> = listOf()
)

/** A resume's language data as handed to the language page ("data"): its languages and reference information by language. */
data class ResumeBearDetail(
    val languages: Map<String, String>? = null,
    val referenceInformation: Map<String, Map<String, String>>? = null
) : Serializable
