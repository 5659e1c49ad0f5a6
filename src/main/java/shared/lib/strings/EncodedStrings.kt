package shared.lib.strings

/**
 * The code keeps some of its texts hidden from a reader and reads them back through decode. This
 * is no decoder: it hands the text back as it is given.
 */
object EncodedStrings {
    @JvmStatic
    fun decode(text: String): String = text
}
