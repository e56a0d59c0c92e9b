/*
 * Holds only a resume id, which is mutable and stays empty unless set.
 */
package tw.com.ixralor.model.data.requestParameter

data class DeleteResumePhotoData (
    /**
     * 履歷id
     */
    var resumeId:String ="",
)
