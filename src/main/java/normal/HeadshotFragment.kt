package normal

import headshot.HeadshotFrame

/** The plain photo frame. */
class HeadshotFragment : HeadshotFrame(false)
