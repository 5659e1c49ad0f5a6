package app.listener

/** Edits to an ordered list of route rows (PositionAdapter). */
interface PositionEditListener {
    fun moveItem(fromIndex: Int, toIndex: Int)
    fun removeItem(index: Int)
    fun refreshAll()
}
