package app.common.base.util

/**
 * The shared flag that picks the alternate item layout of the inspection lists; off unless set.
 */
class ItemTypeUtils private constructor() {
    var alternateLayout = false

    fun isAlternateLayout(): Boolean = alternateLayout

    companion object {
        val instance: ItemTypeUtils by lazy { ItemTypeUtils() }
    }
}
