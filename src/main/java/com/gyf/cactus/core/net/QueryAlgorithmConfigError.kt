/*
 * Error handler for the algorithm-config query; it ignores every throwable it receives.
 */
package com.gyf.cactus.core.net

val queryAlgorithmConfigError: (Throwable) -> Unit = {

}
