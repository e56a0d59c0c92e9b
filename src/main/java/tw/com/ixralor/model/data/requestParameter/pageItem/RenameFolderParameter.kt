/*
 * Request fields for renaming a folder; every field defaults to an empty string.
 */
package tw.com.ixralor.model.data.requestParameter.pageItem

data class RenameFolderParameter(
    /**
     * 收藏夾id
     */
    var folderId: String = "",
    /**
     * 收藏夾類型
     */
    var folderType: String = "",
    /**
     * 新名稱
     */
    var name: String = ""
)
