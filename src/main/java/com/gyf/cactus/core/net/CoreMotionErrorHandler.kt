package com.gyf.cactus.core.net

// Errors are ignored.
val fetchCoreMotionErrorHandler: (Throwable) -> Unit = { throwable ->
}
