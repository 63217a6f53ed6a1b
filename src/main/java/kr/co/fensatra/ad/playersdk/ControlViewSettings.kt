/*
 * Lists the control overlay options: button texts, text color, background, and whether the
 * description and play/pause toggle show.
 */
package kr.co.fensatra.ad.playersdk

import android.graphics.drawable.Drawable

interface ControlViewSettings{
  var skipButtonText: String?
  var clickButtonText: String?
  var buttonTextColor: Int
  var buttonBackgroundImage: Drawable?
  var isShowDescription: Boolean
  var isShowPlayPause: Boolean
}
