package app.layout

import org.intellij.markdown.IElementType

/**
 * A layout node with children; it spans from the first child's start to the last child's end
 * and becomes the parent of every child.
 */
class GroupNode(
    type: IElementType,
    override val children: List<LayoutNode>
) : LayoutNode(
    type = type,
    start = children.firstOrNull()?.start ?: 0,
    end = children.lastOrNull()?.end ?: 0,
) {
    /**
     * With no children both bounds are 0; a child placed here loses any previous parent.
     */
    init {
        children.forEach { it?.parent = this }
    }
}
