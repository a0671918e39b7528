/*
 * Prompt and web-search flag kept so that a failed reply can be resent.
 */
package app.ui.chat

data class PendingRequest(
    val prompt: String,
    val webSearchEnabled: Boolean
)
