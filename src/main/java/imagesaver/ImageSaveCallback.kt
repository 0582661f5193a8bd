/*
 * Reports the result of an image save: an error message, or success.
 */
package imagesaver

interface ImageSaveCallback {
    fun onError(msg: String)
    fun onSuccess()
}
