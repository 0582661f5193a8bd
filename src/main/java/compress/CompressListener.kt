/*
 * Callbacks for the start, success and failure of compression.
 */
package compress

interface CompressListener {
    fun onStart()
    fun onSuccess()
    fun onFail()
}
