package v

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import tw.com.ixralor.view.skillMateChannel.AddSwapCardActivity
import tw.com.ixralor.view.skillMateChannel.SkillMateEditUserActivity
import tw.com.ixralor.view.skillMateChannel.SkillMenuActivity
import tw.com.ixralor.view.skillMateChannel.SwapInfoCardDetailActivity

/**
 * The Compose content of the skill-swap screens, by case (25: making a swap card, 26: the member's profile, 28: the skill
 * list, 29: a swap card's detail). The screen hands
 * it to setContent wrapped in a ComposableLambdaImpl, which calls it with the composer.
 */
class ScreenContent(private val activity: Any, private val case: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (case) {
            25 -> { { AddSwapCardScreen(activity as AddSwapCardActivity) } }
            26 -> { { SkillMateEditUserScreen(activity as SkillMateEditUserActivity) } }
            28 -> { { SkillMenuScreen(activity as SkillMenuActivity) } }
            29 -> { { SwapInfoCardDetailScreen(activity as SwapInfoCardDetailActivity) } }
            else -> { {} }
        }
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
