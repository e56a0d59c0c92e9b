package repo

import app.account.remote.MemberRepositoryImpl
import app.api.ApiClient

/** The member repository with the remote source of the auto-login calls. */
class MemberRepository(val memberRepository: MemberRepositoryImpl = MemberRepositoryImpl()) {
    val remoteDataSource = RemoteDataSource()

    class RemoteDataSource {
        val memberApi: MemberApi by lazy { ApiClient.retrofit.create(MemberApi::class.java) }
    }
}
