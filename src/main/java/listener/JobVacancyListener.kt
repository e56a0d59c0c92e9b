/*
 * Callbacks a job card raises to its page. Click, collect and cancel-collect also pass the card's
 * list position, while apply, share and report pass only the vacancy.
 */
package listener

import tw.com.ixralor.model.data.responseData.JobVacancy

/** A job card's actions (the job map's cards). */
interface JobVacancyListener {
    fun onJobClick(jobVacancy: JobVacancy, position: Int)
    fun onCollectClick(jobVacancy: JobVacancy, position: Int)
    fun onCancelCollectClick(jobVacancy: JobVacancy, position: Int)
    fun onApplyClick(jobVacancy: JobVacancy)
    fun onShareClick(jobVacancy: JobVacancy)
    fun onReportClick(jobVacancy: JobVacancy)
}
