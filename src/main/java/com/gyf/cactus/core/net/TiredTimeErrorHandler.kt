package com.gyf.cactus.core.net

// Errors are ignored.
val fetchTiredTimeErrorHandler: (Throwable) -> Unit = { throwable ->
}
