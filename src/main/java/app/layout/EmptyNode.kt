/*
 * A leaf layout node that always reports no children, sharing one empty list across every
 * instance.
 */
package app.layout

import org.intellij.markdown.IElementType

internal class EmptyNode(
    type: IElementType,
    start: Int,
    end: Int,
) : LayoutNode(type, start, end) {
    override val children: List<LayoutNode>
        get() = emptyChildren

    private companion object {
        private val emptyChildren = ArrayList<LayoutNode>(0)
    }
}
