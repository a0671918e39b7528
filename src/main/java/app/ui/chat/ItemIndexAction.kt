package app.ui.chat

// Touches the item at the index and supplies no content type for it.
class ItemIndexAction(
    private val items: List<Any?>,
    private val kind: Int,
) : (Int) -> Any? {
    /**
     * Every kind reads the item, throwing on a bad index, then returns null.
     */
    override fun invoke(index: Int): Any? = when (kind) {
        0 -> {
            items[index]
            null
        }
        else -> {
            items[index]
            null
        }
    }
}
