/*
 * Holds one mutable invite id, which stays an empty string unless set.
 */
package tw.com.ixralor.model.data.requestParameter

data class DenyAutoInviteData(
    var inviteId: String = ""
)
