package com.velviren.driving.sgc.activities.use

import com.velviren.driving.ui.adapter.common.SuggestionAdapter
import kotlin.jvm.internal.Lambda

/**
 * Each invoke builds a new SuggestionAdapter; this object keeps no state.
 */
internal object SuggestionAdapterInitializer : Lambda<SuggestionAdapter>(0), () -> SuggestionAdapter {

    override fun invoke(): SuggestionAdapter = SuggestionAdapter()
}
