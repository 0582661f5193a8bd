/*
 * Holds a process-wide base URL string that can be reassigned at runtime.
 */
package app.network

object ApiConfig {
        var baseUrl = "https://api.app.example/"
}
