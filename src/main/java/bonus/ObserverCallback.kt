package bonus

import android.view.View
import databinding.ResumeBonusBinding
import intro.IntroType
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetBonusItemsResponseData
import tw.com.ixralor.view.resumeBear.resumeBonus.ResumeBonusActivity

/** The bonus page's observers: the items the resume can still add, and whether an attachment can be added. */
object ObserverCallback {
    /** The intros still to write go to the intro list, the other addable items to the bonus list. */
    fun infoLiveData(activity: ResumeBonusActivity, binding: ResumeBonusBinding, data: GetBonusItemsResponseData) {
        val intros = mutableListOf<BonusRow>()
        if (data.addChineseIntro) intros.add(BonusRow(activity.getString(R.string.introChineseTitle), IntroType.CHINESE))
        if (data.addEnglishIntro) intros.add(BonusRow(activity.getString(R.string.introEnglishTitle), IntroType.ENGLISH))
        show(binding.introList.adapter, intros)
        val items = listOf(
            data.addVehicle to "駕照", data.addLanguage to "語言能力", data.addExpertise to "專長技能", data.addLicense to "專業證照",
            data.addOtherExpertise to "其他專長", data.addStudentChief to "校內幹部", data.addStudentCommunity to "社團經驗",
            data.addStudentCompetition to "競賽經驗",
        ).filter { it.first }.map { BonusRow(it.second) }
        show(binding.bonusList.adapter, items)
    }

    /** An attachment that can still be added shows as a tip. */
    fun archivesLiveData(activity: ResumeBonusActivity, binding: ResumeBonusBinding, addAttachment: Boolean) {
        show(binding.tipList.adapter, if (addAttachment) listOf(BonusRow("上傳作品集或附件")) else emptyList())
        binding.tipList.visibility = if (addAttachment) View.VISIBLE else View.GONE
    }

    private fun show(adapter: Any?, rows: List<BonusRow>) {
        val bonusAdapter = adapter as? ResumeBonusAdapter ?: return
        bonusAdapter.rows = rows
        bonusAdapter.notifyDataSetChanged()
    }
}
