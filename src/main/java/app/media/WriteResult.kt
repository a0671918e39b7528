/*
 * Data holder for a nullable Response, with value equality and copy.
 */
package app.media

data class WriteResult(
    val response: Response?,
)
