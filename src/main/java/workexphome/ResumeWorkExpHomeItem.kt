package workexphome

/** One part of the work-experience list by its view type: 0 whether the member has experience, 1 the experiences, 4 the past works. */
data class ResumeWorkExpHomeItem(val type: Int)
