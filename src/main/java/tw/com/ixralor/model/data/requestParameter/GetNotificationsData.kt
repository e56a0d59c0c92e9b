/*
 * Bundles an AccountData with paging strings, defaulting to page "1" and perPage "20".
 */
package tw.com.ixralor.model.data.requestParameter

import tw.com.ixralor.model.data.account.AccountData

data class GetNotificationsData (
    var accountData: AccountData = AccountData(),
    var page: String = "1",
    var perPage: String = "20",
)
