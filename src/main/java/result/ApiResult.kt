/*
 * The outcome of a call: Success with data, or Error with a code and a cause.
 */
package result

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val code: String, val exception: Throwable) : ApiResult<Nothing>()
}
