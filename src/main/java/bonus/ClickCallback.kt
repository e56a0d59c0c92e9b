package bonus

import intro.IntroType

/** Told that an intro row of the bonus page was tapped (which language). */
interface ClickCallback {
    fun onIntroInputClicked(introType: IntroType)
}
