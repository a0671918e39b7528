/*
 * Talks to the chat API to create threads, send and retry messages, set feedback, load history and
 * stream replies. Most calls turn a failed response into an IllegalStateException, but the
 * timestamp lookup returns null and the feedback call returns false instead. loadHistory sorts the
 * raw thread messages and drops entries that are neither user nor assistant, as well as blank user
 * prompts. It then builds domain messages with fresh local ids, error flags, tool names, entities
 * and feedback. Streaming is handed to a collector that receives this repository, whose sseClient
 * and gson are public.
 */
package app.auth

import app.domain.repository.AiChatRepository
import app.domain.repository.ChatHistory
import app.domain.repository.SendMessageResult
import com.google.gson.Gson
import com.briteza.app.data.remote.api.ApiService
import com.briteza.app.data.remote.api.dto.MessageFeedbackRequest
import com.briteza.app.data.remote.api.dto.SendMessageRequest
import com.briteza.app.data.remote.api.dto.SseEvent
import com.briteza.app.domain.model.ChatMessage
import com.briteza.app.domain.model.EntityItem
import com.briteza.app.domain.model.MessageFeedback
import com.briteza.app.domain.model.MessageRole
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * Network implementation of [AiChatRepository].
 */
class ChatRepositoryImpl(
    private val apiService: ApiService,
    val sseClient: OkHttpClient,
    val gson: Gson,
) : AiChatRepository {

    /**
     * Needs both a successful response and a non-null threadId; if either is missing, it throws
     * IllegalStateException.
     */
    override suspend fun createThread(): String {
        val response = apiService.createThread()
        if (response.isFailure || !response.isSuccess) {
            throw IllegalStateException(response.errorMessage ?: "Failed to create thread")
        }
        return response.value?.threadId
            ?: throw IllegalStateException("No threadId in response")
    }

    /**
     * Fetches the whole thread and picks one message by its server id. A failed call, an unknown
     * id or a non-positive parsed time all return null instead of throwing.
     */
    override suspend fun getMessageTimestamp(threadId: String, messageId: String): Long? {
        val response = apiService.getThreadMessages(threadId)
        if (response.isFailure || !response.isSuccess) return null
        val dto = response.value.orEmpty().find { it.id == messageId } ?: return null
        val ts = ThreadDateParser.parseCreatedAtMillis(dto)
        return ts.takeIf { it > 0L }
    }

    override suspend fun loadHistory(threadId: String): ChatHistory {
        val response = apiService.getThreadMessages(threadId)
        if (response.isFailure || !response.isSuccess) {
            throw IllegalStateException(response.errorMessage ?: "Failed to load thread")
        }

        // Ordering comes from MessageOrderComparator. The suggestion lookup at the end also reads
        // this sorted list, so which assistant entry counts as last depends on this order.
        val sorted = response.value.orEmpty()
            .sortedWith(MessageOrderComparator(0))

        // Local ids restart at 1 on each load and count only kept messages, because
        // incrementAndGet runs after the skip checks. For example, a dropped system entry between
        // two kept ones leaves them with ids 1 and 2.
        val idCounter = AtomicLong(0L)
        val built = sorted.mapNotNull { dto ->
            val roleKey = dto.role?.lowercase(locale = Locale.US)
            // Roles are lowercased with Locale.US, so "Assistant" and "ASSISTANT" both match. A
            // null or unknown role drops the entry.
            val role = when (roleKey) {
                "user" -> MessageRole.USER
                "assistant" -> MessageRole.ASSISTANT
                else -> return@mapNotNull null
            }
            val rawContent = dto.content.orEmpty()
            val status = dto.status?.lowercase(locale = Locale.US)
            // A data-access notice counts only for assistant messages with non-blank notice text.
            // Such a message has its raw content replaced by "" and carries the notice instead.
            val pendingInfo = dto.dataAccess?.message?.takeIf { it.isNotBlank() && role == MessageRole.ASSISTANT }
            val isPendingAsset = pendingInfo != null
            val content = if (isPendingAsset) "" else rawContent
            // A finished assistant reply with no text and no notice is flagged as an error. For
            // example, isDone true, content "" and no notice gives isError true even when the
            // status is normal.
            val isInfoPanel = role == MessageRole.ASSISTANT &&
                dto.isDone &&
                content.isBlank() &&
                !isPendingAsset
            // The status is compared in lowercase against ThreadDateParser.ERROR_STATUSES. A null
            // status can only become an error through the info-panel case.
            val isError = (status != null && status in ThreadDateParser.ERROR_STATUSES) || isInfoPanel
            // Blank user prompts are skipped before an id is assigned, so they use up no local id.
            if (role == MessageRole.USER && content.isBlank()) return@mapNotNull null
            // Only assistant messages carry tool names, and null or blank display names are left
            // out.
            val toolNames = if (role == MessageRole.ASSISTANT) {
                dto.toolCalls.orEmpty().mapNotNull { it.displayName?.takeIf(String::isNotBlank) }
            } else {
                emptyList()
            }
            // When the parsed creation time is not positive, the timestamp falls back to the
            // current time. serverMessageId and feedback are set only for assistant messages, and
            // feedback maps only "like" and "dislike", ignoring case.
            ChatMessage(
                id = idCounter.incrementAndGet(),
                role = role,
                content = content,
                isError = isError,
                toolCalls = toolNames,
                isDataLimited = isPendingAsset,
                dataLimitedMessage = pendingInfo,
                timestamp = ThreadDateParser.parseCreatedAtMillis(dto).takeIf { it > 0L } ?: System.currentTimeMillis(),
                entities = if (role == MessageRole.ASSISTANT) {
                    val dtoEntities = dto.entities
                    // With no entities block the list is empty. Otherwise companies, persons and
                    // products are appended in that order, with null strings turned into "" and
                    // null keywords into an empty list.
                    if (dtoEntities == null) {
                        emptyList()
                    } else {
                        buildList {
                            dtoEntities.companies?.forEach { entity ->
                                add(EntityItem(
                                    entityId = entity.entityId,
                                    title = entity.title?.fa ?: "",
                                    subTitle = entity.subTitle?.fa ?: "",
                                    imageUrl = entity.companySearchHit?.heroLogoUrl ?: "",
                                    pageLink = entity.pageLink ?: "",
                                    province = entity.province ?: "",
                                    city = entity.city ?: "",
                                    keywords = entity.keywords ?: emptyList(),
                                ))
                            }
                            // Persons use the same field mapping as companies, including the image
                            // taken from companySearchHit.
                            dtoEntities.persons?.forEach { entity ->
                                add(EntityItem(
                                    entityId = entity.entityId,
                                    title = entity.title?.fa ?: "",
                                    subTitle = entity.subTitle?.fa ?: "",
                                    imageUrl = entity.companySearchHit?.heroLogoUrl ?: "",
                                    pageLink = entity.pageLink ?: "",
                                    province = entity.province ?: "",
                                    city = entity.city ?: "",
                                    keywords = entity.keywords ?: emptyList(),
                                ))
                            }
                            dtoEntities.products?.forEach { entity ->
                                add(EntityItem(
                                    entityId = entity.entityId,
                                    title = entity.title?.fa ?: "",
                                    subTitle = entity.subTitle?.fa ?: "",
                                    imageUrl = entity.companySearchHit?.heroLogoUrl ?: "",
                                    pageLink = entity.pageLink ?: "",
                                    province = entity.province ?: "",
                                    city = entity.city ?: "",
                                    keywords = entity.keywords ?: emptyList(),
                                ))
                            }
                        }
                    }
                } else {
                    emptyList()
                },
                serverMessageId = dto.id?.takeIf { it.isNotBlank() && role == MessageRole.ASSISTANT },
                feedback = if (role == MessageRole.ASSISTANT) when (dto.feedback?.lowercase(locale = Locale.US)) {
                    "like" -> MessageFeedback.LIKE
                    "dislike" -> MessageFeedback.DISLIKE
                    else -> null
                } else null,
            )
        }

        // Suggestions come from the last assistant entry in the sorted list. If there is no such
        // entry, or it has no suggestions, the result is an empty list.
        val lastAssistant = sorted.lastOrNull { it.role.equals("assistant", ignoreCase = true) }
        val suggestions = lastAssistant?.suggestions.orEmpty()
        return ChatHistory(messages = built, suggestions = suggestions)
    }

    override suspend fun retryMessage(messageId: String): String {
        val response = apiService.retryMessage(messageId)
        if (response.isFailure || !response.isSuccess) {
            throw IllegalStateException(response.errorMessage ?: "Failed to retry message")
        }
        // A missing or blank id in the retry response falls back to the id passed in, so the
        // caller always gets a non-null id.
        return response.value?.messageId?.takeIf { it.isNotBlank() } ?: messageId
    }

    override suspend fun sendMessage(
        threadId: String?,
        message: String,
        webSearchEnabled: Boolean
    ): SendMessageResult {
        // threadId may be null here. The returned thread id is used when it is non-blank,
        // otherwise the caller's id, otherwise "". For example, a first message with a null
        // threadId and a blank server thread id yields "".
        val response = apiService.sendMessage(
            SendMessageRequest(
                prompt = message,
                threadId = threadId,
                webSearchEnabled = webSearchEnabled
            )
        )
        if (response.isFailure || !response.isSuccess) {
            throw IllegalStateException(response.errorMessage ?: "Failed to send message")
        }
        val value = response.value ?: throw IllegalStateException("No messageId in response")
        return SendMessageResult(
            messageId = value.messageId,
            threadId = value.threadId.takeIf { it.isNotBlank() } ?: threadId ?: ""
        )
    }

    /**
     * Unlike the other calls, this does not turn an unsuccessful response into an exception; it
     * reports the outcome as a Boolean. A null feedback sends a null wireValue.
     */
    override suspend fun setMessageFeedback(messageId: String, feedback: MessageFeedback?): Boolean {
        val response = apiService.setMessageFeedback(messageId, MessageFeedbackRequest(feedback?.wireValue))
        return response.isSuccessful
    }

    /**
     * The collector runs inside the callbackFlow producer scope, so it can emit SseEvent values
     * into the returned flow while using this repository's public sseClient and gson.
     */
    override fun streamMessage(messageId: String): Flow<SseEvent> = callbackFlow {
        with(AiChatStreamCollector(messageId, this@ChatRepositoryImpl)) { collectStream() }
    }
}
