/*
 * Request parameter carrying only the folder type, empty by default.
 */
package tw.com.ixralor.model.data.requestParameter.pageItem

data class GetCollectFolderMenuData(
    var folderType: String = "",
)
