package app.ui.chat

import androidx.compose.ui.text.AnnotatedString

/** A piece of a paragraph that carries inline links: plain text, or a link. */
sealed class InlineNode

/** The plain text between links. */
abstract class AnnotatedStringItem : InlineNode() {
    abstract val annotated: AnnotatedString
}

/** A link with its shown text. */
typealias InlineLink = LinkAnnotation
