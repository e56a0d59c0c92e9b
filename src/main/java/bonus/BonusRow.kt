package bonus

import intro.IntroType

/** A row of the bonus page: its text and, for an intro, which one it opens (NONE: not tappable). */
data class BonusRow(val title: String, val introType: IntroType = IntroType.NONE)
