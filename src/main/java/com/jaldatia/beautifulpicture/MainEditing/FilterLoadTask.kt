package com.jaldatia.beautifulpicture.MainEditing

import app.dialog.FilterPresetsKt.buildPresets

/**
 * Runs on the main thread once per finished thumbnail; index is that preset's position.
 */
internal class FilterLoadTask(private val activity: MainEditingActivity, private val index: Int) {
    fun run() {
        // Refresh in batches of five, and once more after the last preset
        if (activity.customFilters.size % 5 == 0 || index == buildPresets().size - 1) {
            val adapter = activity.filterAdapter
            adapter.notifyDataSetChanged()
        }
        // The first thumbnail becomes both the current filter and the one a cancel returns to.
        if (index == 0 && activity.customFilters.size > 0) {
            activity.currentCustomFilter = activity.customFilters.get(0)
            activity.previousCustomFilter = activity.customFilters.get(0)
        }
    }
}
