package history

import app.version2.CheckVersionManager

/** Records a job as viewed in the stored viewed-job set (the lists grey viewed jobs out). */
class ViewedJobManager private constructor(private val manager: CheckVersionManager) {
    fun addViewedJob(jobId: Int) {
        manager.viewJobs.viewJobIds.add(jobId)
        manager.saveViewJobs()
    }

    companion object {
        @JvmField
        val instance = ViewedJobManager(CheckVersionManager.Holder.instance)
    }
}
