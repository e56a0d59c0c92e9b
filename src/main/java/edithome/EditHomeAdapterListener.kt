/*
 * Maps a tapped edit-home row's type to the screen it opens, with the resume id carried along. The
 * screen is launched through the activity's edit launcher, with the slide-in transition. Work
 * experience is handed to the activity with the row's first entry id, and unknown types do
 * nothing.
 */
package edithome

import android.content.Intent
import i6.ActivityNavigator
import intro.IntroType
import tw.com.ixralor.R
import tw.com.ixralor.view.resumeBear.resumeAttachmentHome.ResumeAttachmentHomeActivity
import tw.com.ixralor.view.resumeBear.resumeBonus.ResumeBonusActivity
import tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivity
import tw.com.ixralor.view.resumeBear.utlis.BigInputActivity

/**
 * Opens the page of a tapped edit-home row for the screen's resume (through its edit launcher, so
 * the resume reloads on the way back). The intros open the big input as the bonus page does.
 */
class EditHomeAdapterListener(private val activity: ResumeEditHomeActivity) {
    fun onSectionClicked(section: EditHomeSection) {
        // The resume id is added before the target is known, so every destination launched here
        // receives it.
        val intent = Intent().putExtra("resumeId", activity.viewModel.resumeId)
        // Four targets are named by string, so they are resolved only at launch, not checked
        // against a class here.
        when (section.type) {
            "headshot" -> intent.setClassName(activity, "tw.com.ixralor.view.resumeBear.headshot.HeadshotActivity")
            "profile" -> intent.setClassName(activity, "tw.com.ixralor.view.resumeBear.resumeProfileInfo.ResumeProfileInfoActivity")
            "education" -> intent.setClassName(activity, "tw.com.ixralor.view.resumeBear.resumeEducationHome.ResumeEducationHomeActivity")
            "hopeJob" -> intent.setClassName(activity, "tw.com.ixralor.view.resumeBear.resumeHopeJob.ResumeHopeJobActivity")
            "bonus" -> intent.setClass(activity, ResumeBonusActivity::class.java)
            "attachment" -> intent.setClass(activity, ResumeAttachmentHomeActivity::class.java)
            "chineseIntro", "englishIntro" -> {
                // One flag picks every intro extra. chineseIntro gives IntroType.CHINESE, the
                // field resumeIntro and the Chinese title and subtitle, while englishIntro gives
                // english_intro and the English texts. The row's summary is passed as the current
                // value.
                val chinese = section.type == "chineseIntro"
                intent.setClass(activity, BigInputActivity::class.java)
                    .putExtra("introType", if (chinese) IntroType.CHINESE else IntroType.ENGLISH)
                    .putExtra("fieldName", if (chinese) "resumeIntro" else "english_intro")
                    .putExtra("value", section.summary)
                    .putExtra("bigInputTitle", activity.getString(if (chinese) R.string.introChineseTitle else R.string.introEnglishTitle))
                    .putExtra("bigInputSubtitle", activity.getString(if (chinese) R.string.introChineseSubtitle else R.string.introEnglishSubtitle))
                    .putExtra("hasTemplate", false)
            }
            "workExp" -> return activity.goToWorkExpEdit(section.firstId)
            else -> return
        }
        // Only branches that set a target reach this point; workExp and unknown types have already
        // returned, so they neither launch nor slide.
        activity.editLauncher.launch(intent)
        ActivityNavigator.slideIn(activity)
    }
}
