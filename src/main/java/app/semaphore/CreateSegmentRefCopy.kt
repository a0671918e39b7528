package app.semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

/**
 * Builds segment id after prev; the third argument starts at zero.
 */
private val CreateSegment = { id: Long, prev: SemaphoreSegment ->
    SemaphoreSegment(id, prev, 0)
}
