/*
 * Exposes a paged list of conversation threads to the UI as read-only StateFlows backed by
 * internal mutable ones, along with the auth session taken straight from the repository. Thread
 * observation starts once, in init. refresh and loadNextPage each launch a page load in
 * viewModelScope through the imported loadThreads(Int) extension, and both are skipped while the
 * loading flag is set. The mutable flows are internal rather than private, so code in the same
 * module outside this class can also write them.
 */
package com.briteza.app.ui.conversations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.conversations.loadThreads
import app.ui.conversations.observeThreads
import com.briteza.app.domain.model.AiChatThread
import com.briteza.app.domain.model.AuthSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.domain.repository.AiChatThreadSource
import app.domain.repository.AuthRepository

@HiltViewModel
class ConversationsViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val threadsRepository: AiChatThreadSource
) : ViewModel() {
    /**
     * Because this starts at 0, the first loadNextPage asks for page 1, which is the same page
     * that refresh asks for.
     */
    var pageIndex = 0

    val sessionState: StateFlow<AuthSession?> = authRepository.session

    internal val mutableSessionState = MutableStateFlow<List<AiChatThread>>(emptyList())
    val sessionUiState: StateFlow<List<AiChatThread>> = mutableSessionState.asStateFlow()

    internal val mutableLoading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = mutableLoading.asStateFlow()

    internal val mutableRefreshing = MutableStateFlow(false)
    val refreshingState: StateFlow<Boolean> = mutableRefreshing.asStateFlow()

    /**
     * This starts as true, so loadNextPage does nothing until some other code sets it to false.
     */
    internal val mutableEmpty = MutableStateFlow(true)
    val emptyState: StateFlow<Boolean> = mutableEmpty.asStateFlow()

    internal val mutableError = MutableStateFlow(false)
    val errorState: StateFlow<Boolean> = mutableError.asStateFlow()

    val pageSize = 20

    init {
        viewModelScope.launch { observeThreads() }
    }

    fun refresh() {
        // A refresh that arrives while a load is running is dropped before the refreshing flag is
        // set.
        if (mutableLoading.value) return
        mutableRefreshing.value = true
        // The Int argument resolves this call to the imported extension and not to the no-argument
        // member below, so the call does not recurse.
        viewModelScope.launch { loadThreads(1) }
    }

    /** Reloads the list from its first page. */
    fun loadThreads() = refresh()

    /** Loads the page after the last one loaded, while there are more. */
    fun loadNextPage() {
        if (mutableLoading.value || mutableEmpty.value) return
        viewModelScope.launch { loadThreads(pageIndex + 1) }
    }
}
