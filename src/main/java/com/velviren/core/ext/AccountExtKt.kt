package com.velviren.core.ext

/** A stored text that holds something (not null, not blank), e.g. a saved account. */
fun String?.isValid(): Boolean = hasContent()
