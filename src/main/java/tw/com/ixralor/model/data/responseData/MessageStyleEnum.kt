/*
 * Maps style code strings to names: "0" means none and "1" means toast.
 */
package tw.com.ixralor.model.data.responseData

enum class MessageStyleEnum(val value: String) {
    NONE("0"),
    TOAST("1"),
}
