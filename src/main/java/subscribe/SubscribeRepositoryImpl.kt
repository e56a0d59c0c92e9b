package subscribe

import lx.folderApi
import tw.com.ixralor.model.retrofitManager.FindJobAPI

/** The job subscription calls (dataSource.service; the callers build the forms). */
class SubscribeRepositoryImpl {
    class DataSource(@JvmField val service: FindJobAPI)

    @JvmField val dataSource = DataSource(folderApi)
}
