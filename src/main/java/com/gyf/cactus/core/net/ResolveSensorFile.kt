/*
 * Hands back the given sensor file as it is, with no I/O.
 */
package com.gyf.cactus.core.net

import java.io.File

private suspend fun resolveSensorFile(file: File): File {
    return file
}
