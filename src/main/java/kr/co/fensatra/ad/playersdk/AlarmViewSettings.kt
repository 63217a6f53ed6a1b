/*
 * Lists the options for the alarm overlay's text, background and text color.
 */
package kr.co.fensatra.ad.playersdk

import android.graphics.drawable.Drawable

interface AlarmViewSettings{
  var alarmText: String?
  var alarmBgImage: Drawable?
  var alarmTextColor: Int
}
