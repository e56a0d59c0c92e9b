package tq

/**
 * The folder chosen last for collected jobs and for followed companies (empty until one is picked).
 * One shared instance, so every screen reads the same choice.
 */
class CollectRepository private constructor() {
    private var jobFolderId = ""
    private var companyFolderId = ""

    fun getJobFolderId(): String = jobFolderId

    fun setJobFolderId(id: String) {
        jobFolderId = id
    }

    fun getCompanyFolderId(): String = companyFolderId

    fun setCompanyFolderId(id: String) {
        companyFolderId = id
    }

    companion object {
        @JvmStatic
        val instance: CollectRepository = CollectRepository()
    }
}
