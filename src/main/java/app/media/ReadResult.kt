/*
 * Wraps a nullable Response. Its toString always reports the request as null.
 */
package app.media

data class ReadResult(
    val response: Response?,
) {
    override fun toString(): String = "ReadResult(request=null, response=$response)"
}
