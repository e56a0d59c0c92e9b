package repository

import app.data.member.remote.AppRepositoryImpl
import io.reactivex.Single
import lx.folderApi
import retrofit2.Response
import tw.com.ixralor.model.data.responseData.CheckVersion
import tw.com.ixralor.model.retrofitManager.FindJobAPI

/**
 * The job list's other calls: the ad slots (adDataSource.service, forms built by the caller), the
 * sync of the member's collected and applied job ids, and the ad impression and click counts.
 */
class MainRepositoryImpl(@JvmField val otherRepository: AppRepositoryImpl = AppRepositoryImpl(null, null, null, null, 15)) {
    class AdDataSource(@JvmField val service: FindJobAPI)

    class SyncDataSource(private val otherRepository: AppRepositoryImpl) {
        fun fetch(): Single<Response<CheckVersion>> = otherRepository.checkVersion()
    }

    @JvmField val adDataSource = AdDataSource(folderApi)
    @JvmField val syncDataSource = SyncDataSource(otherRepository)
}
