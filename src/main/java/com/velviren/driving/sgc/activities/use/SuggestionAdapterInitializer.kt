/*
 * Function object that creates a new SuggestionAdapter on every invoke, usable wherever a () ->
 * SuggestionAdapter is expected.
 */
package com.velviren.driving.sgc.activities.use

import com.velviren.driving.ui.adapter.common.SuggestionAdapter

internal object SuggestionAdapterInitializer : () -> SuggestionAdapter {

    override fun invoke(): SuggestionAdapter = SuggestionAdapter()
}
