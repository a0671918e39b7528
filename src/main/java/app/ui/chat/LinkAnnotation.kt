/*
 * A link inline node with display text and a target url, compared by value: two links are equal
 * exactly when both text and url match.
 */
package app.ui.chat

class LinkAnnotation(
    val text: String,
    val url: String
) : InlineNode() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkAnnotation) return false
        if (text != other.text) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // The usual multiply-by-31 mix of both fields, so equal links always hash alike.
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "Link(text=$text, url=$url)"
    }
}
