/*
 * Request fields for creating a folder; both default to empty strings.
 */
package tw.com.ixralor.model.data.requestParameter.pageItem

data class CreateFolderParemeter(
    /**
     * 名稱
     */
    var name: String = "",
    /**
     * 收藏夾類型
     */
    var folderType: String = ""
)
