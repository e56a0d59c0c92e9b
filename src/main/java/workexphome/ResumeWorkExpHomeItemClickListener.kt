package workexphome

/** The have-experience row's choice (true: has work experience). */
fun interface ResumeWorkExpHomeItemClickListener {
    fun onItemClick(haveExperience: Boolean)
}
