/*
 * Part of the stand-in backend: no model can run here, so each answer is written from the
 * question itself (and the web-search flag), and streamed as the app's stream events: thinking,
 * tool_call, entities, text, suggestions; data_limited when a plan without data access asks for
 * ownership or financial data, and error when the question has no words in it.
 */
package stub.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object ReplyComposer {
    private val limitedTopics = listOf("سهام", "مالکیت", "مالی")
    private val kinds = listOf("companies" to "شرکت", "persons" to "آقای", "persons" to "خانم", "products" to "محصول")

    /** The events of one reply, in order. packageId is -1 for a guest and 0 for the free plan. */
    fun compose(prompt: String, webSearch: Boolean, packageId: Int): List<JsonObject> {
        val events = mutableListOf(event("thinking") { addProperty("message", "در حال بررسی پرسش") })
        val words = Regex("[\\p{L}\\p{N}]+").findAll(prompt).map { it.value }.toList()
        if (words.isEmpty()) {
            events += event("error") { addProperty("message", "پرسش شما واژه‌ای ندارد."); addProperty("error_type", "empty_prompt") }
            return events
        }
        if (webSearch) events += event("tool_call") { add("tool_call", JsonObject().apply { addProperty("display_name", "جستجو در وب") }) }
        if (packageId < 11 && limitedTopics.any { it in prompt }) {
            events += event("data_limited") { add("content", JsonObject().apply { addProperty("message", "اطلاعات مالکیت و مالی در اشتراک‌های پولی در دسترس است.") }) }
            return events
        }
        // Each name that follows a kind's word in the question becomes an entity of that kind.
        val named = kinds.flatMap { (kind, word) ->
            Regex("$word\\s+([\\p{L}\\p{N}]+)").findAll(prompt).map { kind to it.groupValues[1] }.toList()
        }
        if (named.isNotEmpty()) {
            events += event("entities") {
                add("entities", JsonObject().apply {
                    named.groupBy({ it.first }, { it.second }).forEach { (kind, names) ->
                        add(kind, JsonArray().apply { names.forEach { add(entity(it)) } })
                    }
                })
            }
        }
        val topic = words.take(6).joinToString(" ")
        val links = named.joinToString("، ") { "[${it.second}](/entity/${it.second})" }
        val text = buildString {
            append("پرسش شما درباره «$topic» بود.")
            if (links.isNotEmpty()) append(" نام‌هایی که در آن آمده: $links.")
            append(if (webSearch) " این پاسخ با جستجو در وب همراه است." else " این پاسخ بدون جستجو در وب نوشته شد.")
            append(" پرسش ${words.size} واژه داشت.")
        }
        // The text arrives a few words at a time, as a model would write it.
        text.split(" ").chunked(3).forEach { chunk -> events += event("text") { addProperty("text", chunk.joinToString(" ") + " ") } }
        events += event("suggestions") {
            add("suggestions", JsonArray().apply {
                add("درباره «${words.first()}» بیشتر بگو")
                add("منابع «$topic» چیست؟")
            })
        }
        return events
    }

    private fun entity(name: String) = JsonObject().apply {
        addProperty("entityId", name.hashCode().toLong() and 0xffffffL)
        addProperty("uniqueId", name)
        add("title", JsonObject().apply { addProperty("fa", name) })
        add("subTitle", JsonObject().apply { addProperty("fa", "نامی که در پرسش آمد") })
        addProperty("pageLink", "/entity/$name")
        add("keywords", JsonArray().apply { add(name) })
    }

    private fun event(type: String, fill: JsonObject.() -> Unit) = JsonObject().apply { addProperty("type", type); fill() }
}
