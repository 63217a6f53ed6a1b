/*
 * Holds a schedule screen's state. Title, subtitle and summary are plain strings that start empty,
 * and the timestamp starts at 0. Loading and dismissed are MutableLiveData returned as-is, so
 * callers can both observe them and write to them.
 */
package app.home.schedule2

import androidx.lifecycle.MutableLiveData

class ScreenState {
    private val loading = MutableLiveData<Boolean>()

    fun getTitle(): String {
        return title
    }

    fun setTitle(title: String) {
        this.title = title
    }

    private var title = ""

    fun getSubtitle(): String {
        return subtitle
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    private var subtitle = ""

    fun getSummary(): String {
        return summary
    }

    fun setSummary(summary: String) {
        this.summary = summary
    }

    private var summary = ""

    private var timestamp: Long = 0
    private val dismissed: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getDismissed(): MutableLiveData<Boolean> {
        return dismissed
    }

    fun getTimestamp(): Long {
        return timestamp
    }

    init {
        // Loading holds false from construction. Dismissed has no value until a caller sets one.
        loading.value = false

    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp

    }
}
