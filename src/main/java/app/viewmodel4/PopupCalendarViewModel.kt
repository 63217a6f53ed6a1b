/*
 * Holds calendar popup state, with dates taken in the Asia/Seoul zone. applyPopupData reads the
 * popup type, selected day and month offset from the builder's params. It then raises monthOffset
 * so that the month of selectDay can be reached from today's month. currentDate is the displayed
 * month; the move and reset methods change it without touching selectDay.
 */
package app.viewmodel4

import androidx.lifecycle.SavedStateHandle
import app.viewmodel2.BaseViewModel
import dialog.PopupBuilder
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatterBuilder

class PopupCalendarViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    override fun releaseResources() {}

    // UI 상태를 표현하는 데이터
    var currentDate = LocalDate.now(ZoneId.of("Asia/Seoul"))
    val today = LocalDate.now(ZoneId.of("Asia/Seoul"))
    var startDate = LocalDate.now(ZoneId.of("Asia/Seoul"))
    var selectDay = LocalDate.now(ZoneId.of("Asia/Seoul"))
        private set
    var monthOffset: Long = 0
        private set
    var popupType: String = "news"
        private set


    fun applyPopupData(popupDialogData: PopupBuilder?) {
        if (popupDialogData != null) {
            val typeValue = popupDialogData.params["type"]

            if (typeValue is String) {
                popupType = typeValue
            }
            val dayStr = popupDialogData.params["selectday"]
            // A string that fails to parse leaves selectDay at its previous value, which is today
            // by default.
            if (dayStr is String && dayStr.isNotEmpty()) {
                try {
                    val formatter = DateTimeFormatterBuilder()
                        .appendPattern("yyyy-MM-dd")
                        .toFormatter()
                    selectDay = LocalDate.parse(dayStr, formatter)
                } catch (e: Exception) {

                }
            }
            val offsetValue = popupDialogData.params["offset"]
            // Only a Long is accepted; a value of any other type leaves the offset unchanged.
            if (offsetValue is Long) {
                monthOffset = offsetValue
            }
        }
        // Months are counted as year*12+month. For example, January of next year minus November of
        // this year gives 2.
        val startMonth = selectDay.getYear() * 12 + selectDay.getMonthValue()
        val todayMonth = today.getYear() * 12 + today.getMonthValue()
        val calculatedMonthOffset = (startMonth - todayMonth).toLong()

        // This runs even without popup data. A selectDay before today's month gives a negative
        // value, so the offset is never lowered.
        if (calculatedMonthOffset > monthOffset) {
            monthOffset = calculatedMonthOffset
        }
    }

    fun moveMonthsBack(value: Long) {
        currentDate = currentDate.minusMonths(value)
    }

    fun moveMonthsForward(value: Long) {
        currentDate = currentDate.plusMonths(value)
    }

    fun resetCurrentDate() {
        currentDate = LocalDate.now(ZoneId.of("Asia/Seoul"))
    }
}
