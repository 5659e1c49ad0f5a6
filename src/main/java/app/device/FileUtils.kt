package app.device

import com.gyf.cactus.Cactus
import java.io.File

/**
 * Files of the app's private storage.
 */
object FileUtils {

    /** Writes [content] to [fileName] in the app's files, replacing it; false without a context. */
    fun writeToFile(content: String, fileName: String): Boolean {
        val context = Cactus.instance.context ?: return false
        File(context.filesDir, fileName).writeText(content)
        return true
    }
}
