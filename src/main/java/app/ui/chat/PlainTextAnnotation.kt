/*
 * Wraps an AnnotatedString as a plain-text item whose equality, hash and string form all depend
 * only on that one annotated value.
 */
package app.ui.chat

import androidx.compose.ui.text.AnnotatedString

class PlainTextAnnotation(
    override val annotated: AnnotatedString
) : AnnotatedStringItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlainTextAnnotation) return false
        if (annotated != other.annotated) return false
        return true
    }

    override fun hashCode(): Int {
        // Agrees with equals because both use annotated alone.
        return annotated.hashCode()
    }

    override fun toString(): String {
        return "PlainText(annotated=$annotated)"
    }
}
