/*
 * Maps an integer kind to a default value, building a new object on every call for most kinds.
 * Some kinds give fixed singletons, network clients or markdown helpers. Kinds 16 to 26 give fresh
 * mutable Compose state holders, so callers never share state through this factory. Kinds 8 and 10
 * to 15 throw IllegalStateException with a message naming the value that has no default, so
 * reading one of them fails unless a real value was supplied elsewhere. Kinds outside 0 to 28
 * return false.
 */
package app.media

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.image.service.DecoderServiceTarget
import app.markdown.MarkdownLocalDefault
import app.markdown.text.ExtendedSpans
import app.markdown.text.TextAnnotator
import app.network.NetworkServiceTarget
import app.network.OkHttpNetworkClient
import app.ui.locals.LocalDefaults
import app.util.lists.ListFunctions
import java.util.Arrays
import java.util.ServiceConfigurationError
import okhttp3.OkHttpClient

/** Zero-argument factory for default values, selected by [kind]. */
class DefaultLocals(
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> MediaDefaults

            1 -> {
                val client = OkHttpClient()
                OkHttpNetworkClient(client)
            }

            // Wraps one NetworkServiceTarget in a list and returns an immutable copy. Any
            // Throwable thrown while building the list is rethrown as ServiceConfigurationError,
            // with the cause kept.
            2 -> {
                val iterator: Iterator<NetworkServiceTarget> = try {
                    Arrays.asList(NetworkServiceTarget()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                ListFunctions.immutableCopy(iterator.asSequence().toList())
            }

            // Same pattern as kind 2, but the array is empty, so the result is an empty immutable
            // list.
            3 -> {
                val iterator: Iterator<DecoderServiceTarget> = try {
                    Arrays.asList<DecoderServiceTarget>().iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                ListFunctions.immutableCopy(iterator.asSequence().toList())
            }

            4 -> MarkdownLocalDefault(0)
            5 -> TextAnnotator(null)
            6 -> ExtendedSpans(null)
            7 -> MediaFunctions.defaultComponents(null, 2097151)
            // Kinds 8 and 10 to 15 throw instead of returning a value, so the first read of one of
            // them fails at once.
            8 -> throw IllegalStateException("No local MarkdownAnimations")
            9 -> MarkdownLocalDefault(1)
            10 -> throw IllegalStateException("CompositionLocal ReferenceLinkHandler not present")
            11 -> throw IllegalStateException("No local MarkdownColors")
            12 -> throw IllegalStateException("No local MarkdownTypography")
            13 -> throw IllegalStateException("No local Padding")
            14 -> throw IllegalStateException("No local MarkdownDimens")
            15 -> throw IllegalStateException("No local ImageTransformer")
            // Kind 16 starts at 60 and kind 26 starts at 1. The other kinds from 17 to 25 start at
            // false or an empty string.
            16 -> mutableIntStateOf(60)
            17 -> mutableStateOf(false)
            18 -> mutableStateOf("")
            19 -> mutableStateOf(false)
            20 -> mutableStateOf(false)
            21 -> mutableStateOf("")
            22 -> mutableStateOf(false)
            23 -> mutableStateOf(false)
            24 -> mutableStateOf(false)
            25 -> mutableStateOf(false)
            26 -> mutableIntStateOf(1)
            27 -> Unit
            28 -> LocalDefaults
            else -> false
        }
    }
}
