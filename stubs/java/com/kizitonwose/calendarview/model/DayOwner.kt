// Stand-in for the calendar view library's DayOwner (1.x is not served): which month a cell's day belongs to.
package com.kizitonwose.calendarview.model

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
