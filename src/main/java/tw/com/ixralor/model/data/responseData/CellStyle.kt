/*
 * Names the two display styles a list cell may take.
 */
package tw.com.ixralor.model.data.responseData

enum class CellStyle {
    NONE,           // 無
    BOTTOM_REFRESH, // 底部刷新
}
