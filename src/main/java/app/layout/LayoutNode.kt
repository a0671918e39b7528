package app.layout

import org.intellij.markdown.IElementType

/**
 * Base node in the layout tree.
 *
 * Holds the node's [IElementType], its start and end bounds and a link to its parent group.
 */
abstract class LayoutNode(
    val type: IElementType,
    val start: Int,
    val end: Int
) {
    /**
     * Set by the enclosing GroupNode's init; null for a root or an unattached node.
     */
    var parent: GroupNode? = null

    /**
     * Returns the children of this node, or an empty list if this is a leaf node.
     */
    abstract val children: List<LayoutNode>

}
