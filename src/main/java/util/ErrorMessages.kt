package util

import com.google.gson.JsonParser

/**
 * The message of a server error body (`message` or `errorMessage`), or a general one.
 */
fun String?.toErrorMessage(): String {
    val json = runCatching { JsonParser.parseString(this).asJsonObject }.getOrNull()
    val message = json?.let { it.get("message") ?: it.get("errorMessage") }
        ?.takeIf { it.isJsonPrimitive }?.asString
    return message?.takeIf { it.isNotBlank() } ?: "خطا در ارتباط با سرور."
}

/** One session id as the id list that the terminate request takes. */
fun String.toSessionIds(): List<String> = listOf(this)
