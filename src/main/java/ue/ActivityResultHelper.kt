package ue

/** What a page hands its photo or file picker: the results of the pick (requests 81, 82) and of the permission asked for it (181, 182). */
interface ActivityResultHelper {
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?)

    fun handlePermissionsResult(requestCode: Int, grantResults: IntArray)
}
