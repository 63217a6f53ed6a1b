// Stand-in for the calendar view library's ViewContainer (1.x is not served): holds one day cell's view.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
