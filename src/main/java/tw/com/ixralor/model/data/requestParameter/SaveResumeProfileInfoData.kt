/*
 * Request payload for saving a resume's profile section: string fields, plus two string lists and
 * a list of ProfileInfoLink for links.
 */
package tw.com.ixralor.model.data.requestParameter

import tw.com.ixralor.model.data.responseData.ProfileInfoLink

/**
 * Every property defaults to an empty string or list, so it can be built without arguments and
 * filled later. The generated copy() shares the same list instances.
 */
data class SaveResumeProfileInfoData(
    var resumeId: String = "",//履歷索引編號
    var name: String = "",//姓名
    var account: String = "",//帳號
    var birthday: String = "",//生日
    var location: String = "",//居住地縣市
    var address: String = "",//居住地區域
    var email: String = "",//電子信箱
    var mobile: String = "",//行動電話
    var phoneArea: String = "",
    var phoneNumber: String = "",
    var contactTime: String = "",//聯絡時間
    var identity: String = "",//特殊身分
    var personalityTags: String = "",//個人化敘述
    var linkTypes: ArrayList<String> = ArrayList(),
    var links: ArrayList<String> = ArrayList(),
    var linksTmp: ArrayList<ProfileInfoLink> = ArrayList()
)
