/*
 * Holds the parameters of a paged job-vacancy search in one mutable object that can be serialized.
 * It overrides PageItem's page and perPage, starting at page "1" with "20" per page, and the other
 * values default to empty strings, apart from os_type ("android") and isJobHiddenDispatch (false).
 */
package tw.com.ixralor.model.data.requestParameter.pageItem

import java.io.Serializable

/**
 * Every field is a var with a default, so an empty instance can be built first and filled in
 * later. As a data class, its equals() and copy() cover all of the constructor fields, including
 * the label fields and isJobHiddenDispatch. The field named as needs backticks because as is a
 * Kotlin keyword.
 */
data class FindJobVacanciesData(
    var m_id: String = "",
    var registration_id: String = "",
    var os_type: String = "android",
    var login_key: String = "",
    var device_id: String = "",
    override var page: String = "1",
    override var perPage: String = "20",
    var aa: String = "",
    var ab: String = "",
    var ad: String = "",
    var ai: String = "",
    var an: String = "",
    var ap: String = "",
    var al: String = "",
    var ag: String = "",
    var `as`: String = "",
    var ak: String = "",
    var ak_min: String = "",
    var ak_max: String = "",
    var ah: String = "",
    var af: String = "",
    var ac: String = "",
    var ae: String = "",
    var aj: String = "",
    var at: String = "",
    var au: String = "",
    var av: String = "",
    var aw: String = "",
    var ax: String = "",
    var ay: String = "",
    var ba: String = "",
    var bb: String = "",
    var bc: String = "",
    var bcArea: String = "",
    var bcLat: String = "",
    var bcLng: String = "",
    var bd: String = "",
    var be: String = "",
    var bf: String = "",
    var bg: String = "",
    // The sort menu's pick: default, jobUpdate or salary
    var sort: String = "",
    // Labels of the aa, ac and ax codes and the hide-dispatch pick, kept for the screens (not sent)
    var aaText: String = "",
    var acText: String = "",
    var axText: String = "",
    var isJobHiddenDispatch: Boolean = false
) : PageItem(), Serializable
