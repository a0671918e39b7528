package com.briteza.app.ui.conversations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briteza.app.domain.model.AuthSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import repository.AiChatThreadSource
import repository.AuthRepository

@HiltViewModel
class ConversationsViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val threadsRepository: AiChatThreadSource
) : ViewModel() {
    var page = 0

    val sessionState: StateFlow<AuthSession?> = authRepository.session

    private val _threads = MutableStateFlow<List<Any>>(emptyList())
    val threads: StateFlow<List<Any>> = _threads.asStateFlow()

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    private val _refreshingState = MutableStateFlow(false)
    val refreshingState: StateFlow<Boolean> = _refreshingState.asStateFlow()

    private val _emptyState = MutableStateFlow(true)
    val emptyState: StateFlow<Boolean> = _emptyState.asStateFlow()

    private val _errorState = MutableStateFlow(false)
    val errorState: StateFlow<Boolean> = _errorState.asStateFlow()

    val pageSize = 20

    init {
        observeThreads()
    }

    private fun observeThreads() {
        viewModelScope.launch {
            // Any emission clears the error flag. collectLatest cancels handling of an older list
            // once a newer one arrives.
            threadsRepository.observeThreads().collectLatest { threads ->
                _emptyState.value = threads.isEmpty()
                _errorState.value = false
            }
        }
    }

    fun refresh() {
        // Ignored while a load is in flight, which keeps a refresh from starting a second load of
        // the same page.
        if (_loadingState.value) return
        // Reset before loading so the load fetches page 0 and replaces the list instead of
        // appending to it.
        page = 0
        _emptyState.value = true
        _refreshingState.value = true
        viewModelScope.launch { loadThreads(reset = true) }
    }

    private suspend fun loadThreads(reset: Boolean) {
        _loadingState.value = true
        val result = runCatching { threadsRepository.getThreads(page, pageSize) }
        result.onSuccess { threads ->
            _threads.value = if (reset) threads else _threads.value + threads
            _emptyState.value = _threads.value.isEmpty()
            // Page advances only on success, so a failed page is requested again by the next load.
            page++
        }
        // Failure leaves the list and page as they were; only the flags change.
        _errorState.value = result.isFailure
        _refreshingState.value = false
        _loadingState.value = false
    }
}
