package dialog

/** Which screen's guide pages to show (its pages' texts). */
enum class GuidePageType(val pages: List<String>) {
    RESUME_HOME(listOf("點選各區塊即可編輯履歷內容", "完成度越高，越容易被企業看見"))
}
