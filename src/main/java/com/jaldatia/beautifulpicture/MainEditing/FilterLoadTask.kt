package com.jaldatia.beautifulpicture.MainEditing

import app.dialog.FilterPresetsKt.buildPresets

/**
 * Runs on the main thread once per finished thumbnail; i is that preset's index.
 */
internal class FilterLoadTask(private val activity: MainEditingActivity, private val i: Int) {
    fun run() {
        // Refresh in batches of five, and once more after the last preset
        if (activity.customFilters.size % 5 == 0 || i == buildPresets().size - 1) {
            val adapter = activity.filterAdapter
            adapter.notifyDataSetChanged()
        }
        // The first thumbnail makes the first preset both the current and the default filter.
        if (i == 0 && activity.customFilters.size > 0) {
            activity.currentCustomFilter = activity.customFilters.get(0)
            activity.defaultCustomFilter = activity.customFilters.get(0)
        }
    }
}
