package app.ui.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Typewriter animation for [displayedText].
 *
 * With a [targetText], the current text is erased character by character and
 * the target is typed in. Without one, the [statusPhrases] are typed in and
 * erased again one after another, forever.
 */
suspend fun runTypewriter(targetText: String?, displayedText: MutableState<String>) {
    if (targetText != null) {
        val current = displayedText.value
        // Counting down to 0 includes the empty string, so the old text is fully cleared before
        // typing starts.
        for (length in current.length downTo 0) {
            displayedText.value = current.substring(0, length)
            delay(20)
        }
        // An empty target leaves the text blank, because 1..0 is an empty range.
        for (length in 1..targetText.length) {
            displayedText.value = targetText.substring(0, length)
            delay(40)
        }
        return
    }
    var index = 0
    while (true) {
        // The modulo wraps the index so the phrases repeat in order.
        val phrase = statusPhrases[index % statusPhrases.size]
        for (length in 1..phrase.length) {
            displayedText.value = phrase.substring(0, length)
            delay(50)
        }
        delay(800)
        for (length in phrase.length downTo 0) {
            displayedText.value = phrase.substring(0, length)
            delay(30)
        }
        delay(150)
        index++
    }
}
