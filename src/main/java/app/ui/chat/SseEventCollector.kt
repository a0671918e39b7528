/*
 * Applies streamed server events, one at a time, to the assistant message stored under messageId
 * in viewModel.messagesById. After each change it republishes the whole list built from
 * messagesById.values through uiState. data_limited and error events set doneFlag, which is
 * checked first, so a terminal event stops every later update from the same stream. An error also
 * hands the original prompt and web-search flag to markPending so the reply can be retried. Text,
 * thinking labels, tool calls and entities build up on the message, while suggestions replace the
 * state's list.
 */
package app.ui.chat

import com.briteza.app.data.remote.api.dto.SseEvent
import com.briteza.app.domain.model.EntityItem
import com.briteza.app.ui.chat.ChatViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SseEventCollector(
    private val doneFlag: Ref.BooleanRef,
    private val viewModel: ChatViewModel,
    private val messageId: Long,
    private val prompt: String,
    private val webSearchEnabled: Boolean
) : FlowCollector<SseEvent> {

    override suspend fun emit(event: SseEvent) {
        // Events arriving after data_limited or error are ignored.
        if (doneFlag.element) return
        // Types are matched as exact strings. Any unlisted or unknown type falls to the else
        // branch and is treated as text.
        when (event.type) {
            "thinking" -> {
                // isBlank() == false is false for a null message, so null and whitespace-only
                // messages both leave the label unchanged.
                val detail = if (event.message?.isBlank() == false) event.message else null
                if (detail != null) {
                    // If messageId has no entry, for example after RestoreSessionCoroutine cleared
                    // the map, the event changes nothing.
                    viewModel.messagesById[messageId]?.let { msg ->
                        viewModel.messagesById[messageId] = msg.copy(thinkingLabel = detail)
                        viewModel.uiState.update { state ->
                            state.copy(
                                messages = viewModel.messagesById.values.toList()
                            )
                        }
                    }
                }
            }
            "tool_call" -> {
                val displayName = event.toolCall?.displayName
                // Null or blank display names are skipped the same way as blank thinking messages.
                val name = if (displayName != null && !displayName.isBlank()) displayName else null
                if (name != null) {
                    // The tool name becomes the current label and is also appended to toolCalls,
                    // so earlier tool names are kept.
                    viewModel.messagesById[messageId]?.let { msg ->
                        viewModel.messagesById[messageId] = msg.copy(
                            thinkingLabel = name,
                            toolCalls = msg.toolCalls + name
                        )
                        viewModel.uiState.update { state ->
                            state.copy(
                                messages = viewModel.messagesById.values.toList()
                            )
                        }
                    }
                }
            }
            "data_limited" -> {
                // Set before the message lookup, so later events are ignored even if the entry is
                // missing.
                doneFlag.element = true
                val dataLimitMsg = event.content?.message
                // Stops streaming and marks the message as data-limited. dataLimitMsg may be null.
                viewModel.messagesById[messageId]?.let { msg ->
                    viewModel.messagesById[messageId] = msg.copy(
                        isStreaming = false,
                        isDataLimited = true,
                        dataLimitedMessage = dataLimitMsg
                    )
                    viewModel.uiState.update { state ->
                        state.copy(
                            messages = viewModel.messagesById.values.toList()
                        )
                    }
                }
                // A separate update, so loading ends even when the message entry is missing.
                viewModel.uiState.update { state ->
                    state.copy(isLoading = false)
                }
            }
            "error" -> {
                doneFlag.element = true
                // The same prompt and web-search flag are recorded against this message so that a
                // retry resends the same request.
                viewModel.markPending(messageId, prompt, webSearchEnabled)
                // Fixed fallback text, used when the event carries no message.
                val msg = event.message
                    ?: "\u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u067e\u0631\u0633\u0634 \u0634\u0645\u0627 \u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a."
                viewModel.uiState.update { state ->
                    state.copy(isLoading = false, error = msg)
                }
            }
            "entities" -> {
                viewModel.messagesById[messageId]?.let { msg ->
                    val allEntities = buildList<EntityItem> {
                        event.entities?.companies?.forEach { c ->
                            add(
                                EntityItem(
                                    entityId = c.entityId,
                                    title = c.title?.fa ?: "",
                                    subTitle = c.subTitle?.fa ?: "",
                                    imageUrl = c.companySearchHit?.heroLogoUrl ?: "",
                                    pageLink = c.pageLink ?: "",
                                    province = c.province ?: "",
                                    city = c.city ?: "",
                                    keywords = c.keywords ?: emptyList()
                                )
                            )
                        }
                        event.entities?.persons?.forEach { p ->
                            add(
                                EntityItem(
                                    entityId = p.entityId,
                                    title = p.title?.fa ?: "",
                                    subTitle = p.subTitle?.fa ?: "",
                                    imageUrl = p.companySearchHit?.heroLogoUrl ?: "",
                                    pageLink = p.pageLink ?: "",
                                    province = p.province ?: "",
                                    city = p.city ?: "",
                                    keywords = p.keywords ?: emptyList()
                                )
                            )
                        }
                        event.entities?.products?.forEach { p ->
                            add(
                                EntityItem(
                                    entityId = p.entityId,
                                    title = p.title?.fa ?: "",
                                    subTitle = p.subTitle?.fa ?: "",
                                    imageUrl = p.companySearchHit?.heroLogoUrl ?: "",
                                    pageLink = p.pageLink ?: "",
                                    province = p.province ?: "",
                                    city = p.city ?: "",
                                    keywords = p.keywords ?: emptyList()
                                )
                            )
                        }
                    }
                    // Replaces, rather than merges, any entities set by an earlier entities event.
                    viewModel.messagesById[messageId] = msg.copy(
                        entities = allEntities
                    )
                    viewModel.uiState.update { state ->
                        state.copy(
                            messages = viewModel.messagesById.values.toList()
                        )
                    }
                }
            }
            "suggestions" -> {
                // Replaces the previous suggestions. A null list clears them.
                viewModel.uiState.update { state ->
                    state.copy(suggestions = event.suggestions ?: emptyList())
                }
            }
            else -> {
                // Any other event appends its text to the streamed message.
                viewModel.messagesById[messageId]?.let { msg ->
                    viewModel.messagesById[messageId] = msg.copy(
                        content = msg.content + (event.text ?: "")
                    )
                    // A null text appends nothing, but the list is still republished.
                    viewModel.uiState.update { state ->
                        state.copy(
                            messages = viewModel.messagesById.values.toList()
                        )
                    }
                }
            }
        }
    }
}
