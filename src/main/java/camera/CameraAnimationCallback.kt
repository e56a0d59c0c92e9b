package camera

import com.google.android.gms.maps.GoogleMap

/** Runs onFinish when the camera animation ends; a cancelled animation runs nothing. */
class CameraAnimationCallback(private val onFinish: (() -> Unit)?) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        onFinish?.invoke()
    }

    override fun onCancel() {
    }
}
