package tw.com.ixralor.model.data.resumeCenter

/**
 * 單選群組資料類別
 * @param title  標題
 * @param group  項目資料
 * */
data class RadioGroupData(
    var title: String = "",
    var group: ArrayList<MenuOptionData> = arrayListOf(),
)
