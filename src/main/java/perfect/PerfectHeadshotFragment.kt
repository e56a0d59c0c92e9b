package perfect

import headshot.HeadshotFrame

/** The "perfect headshot" frame: the photo with the server's tips for a good one. */
class PerfectHeadshotFragment : HeadshotFrame(true)
