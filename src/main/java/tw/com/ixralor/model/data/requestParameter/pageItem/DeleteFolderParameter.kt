/*
 * Request fields naming which folder to delete; both default to empty strings.
 */
package tw.com.ixralor.model.data.requestParameter.pageItem

data class DeleteFolderParameter(
    /**
     * 收藏夾id
     */
    var folderId: String = "",
    /**
     * 收藏夾類型
     */
    var folderType: String = ""
)
