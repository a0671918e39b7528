/*
 * Loads one page of threads into the view model's state. It sets the loading flag while it runs
 * and either replaces the list (page 1) or appends to it (later pages).
 */
package app.ui.conversations

import com.briteza.app.ui.conversations.ConversationsViewModel

internal suspend fun ConversationsViewModel.loadThreads(pageIndex: Int) {

    mutableLoading.value = true
    try {
        val incoming = threadsRepository.loadThreads(pageIndex, pageSize)
        mutableSessionState.value = if (pageIndex == 1) {
            incoming
        } else {
            mutableSessionState.value + incoming
        }
        // The page index is stored only after a successful load, so a failed page can be requested
        // again with the same number.
        this.pageIndex = pageIndex
        // Fewer items than a full page signals the end, e.g. pageSize 20 with 7 returned gives
        // true.
        mutableEmpty.value = incoming.size < pageSize
        if (pageIndex == 1) {
            // Only a successful first-page load clears the error flag; a successful later page
            // leaves it as it was.
            mutableError.value = false
        }
    } catch (e: Exception) {
        // A failure sets the error flag; the loading flags are reset below.
        mutableError.value = true
    } finally {
        mutableLoading.value = false
        if (pageIndex == 1) {
            // The refreshing flag is tied to page 1, so it is cleared only when that page
            // finishes, whether it succeeded or failed.
            mutableRefreshing.value = false
        }
    }
}
