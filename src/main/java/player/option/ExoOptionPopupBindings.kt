/*
 * Static helpers that style one row of the player option popup from its ViewHolderState and the
 * current resolution and speed labels. Each helper compares the row's value with the label for its
 * kind: the displayString of a track, or the title of a speed. It marks the matching row by
 * showing an image, coloring its text or coloring its background. Two helpers branch on the
 * popup's display mode, one on the row's viewType, and one fills a main-page row with the label it
 * stands for.
 */
package player.option

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.fensatra.gartevex.application.GartevexApplication
import popup2.PopupViewModel
import viewholder.state.ViewHolderState

object ExoOptionPopupBindings {

    @JvmStatic
    fun exooptionpopupselectimage(
        imageView: ImageView,
        exoOptionPopupData: ViewHolderState?,
        mode: Int,
        resolution: String?,
        speed: String?
    ) {
        // Any null argument returns before touching the view, so a reused view keeps the
        // visibility from its last row; a mode outside the three handled ones also leaves it
        // unchanged.
        if (exoOptionPopupData == null || resolution == null || speed == null) return
        when (mode) {
            // On the main page no row shows the image.
            PopupViewModel.POPUP_DISPLAY_MODE_DEFAULT -> {
                imageView.visibility = View.GONE
            }
            PopupViewModel.POPUP_DISPLAY_MODE_RESOLUTION -> {
                // Example: when the resolution label equals one track's displayString, only that
                // track's row shows the image and every other track row hides it.
                if (exoOptionPopupData.layoutParams.displayString == resolution)
                    imageView.visibility = View.VISIBLE
                else
                    imageView.visibility = View.GONE
            }
            PopupViewModel.POPUP_DISPLAY_MODE_SPEED -> {
                if (exoOptionPopupData.title == speed)
                    imageView.visibility = View.VISIBLE
                else
                    imageView.visibility = View.GONE
            }
        }
    }


    @JvmStatic
    fun exooptionpopupdisplay(
        textView: TextView,
        exoOptionPopupData: ViewHolderState?,
        resolution: String?,
        speed: String?
    ) {
        if (exoOptionPopupData == null || resolution == null || speed == null) return
        // Picks by the row's own viewType rather than the display mode: 1 is a track row and 2 a
        // speed row, and any other type keeps its old text and color.
        when (exoOptionPopupData.viewType) {
            1 -> {
                textView.text = exoOptionPopupData.layoutParams.displayString
                if (exoOptionPopupData.layoutParams.displayString == resolution)
                    // The matching row gets this color and every other row gets the one below, so
                    // each bind resets the color a reused view carried over.
                    textView.setTextColor("#e11956".toColorInt())
                else
                    textView.setTextColor("#222222".toColorInt())
            }
            2 -> {
                textView.text = exoOptionPopupData.title
                if (exoOptionPopupData.title == speed)
                    textView.setTextColor("#e11956".toColorInt())
                else
                    textView.setTextColor("#222222".toColorInt())
            }
        }
    }


    @JvmStatic
    fun exooptionpopupdefaultvaluetitle(
        textView: TextView,
        title: String?,
        resolution: String?,
        speed: String?
    ) {
        if (title == null || resolution == null || speed == null) return
        // The title is compared with the same resource strings the fragment puts on its main rows;
        // a title matching neither leaves the text unchanged.
        if (title == GartevexApplication.instance.getStringResourceByName("popup_title_controller_resolution")) {
            textView.text = resolution
        } else if (title == GartevexApplication.instance.getStringResourceByName("popup_title_controller_speed")) {
            textView.text = speed
        }
    }

    @JvmStatic
    fun exooptionpopupbackground(
        view: View,
        exoOptionPopupData: ViewHolderState?,
        mode: Int,
        resolution: String?,
        speed: String?
    ) {
        if (exoOptionPopupData == null || resolution == null || speed == null) return
        when (mode) {
            PopupViewModel.POPUP_DISPLAY_MODE_DEFAULT -> {
                // In default mode every row gets the same background, whatever its data.
                view.setBackgroundColor("#ffffff".toColorInt())
            }
            PopupViewModel.POPUP_DISPLAY_MODE_RESOLUTION -> {
                // The same match as the image helper: only the current track's row gets the first
                // background, and all others get the plain one.
                if (exoOptionPopupData.layoutParams.displayString == resolution)
                    view.setBackgroundColor("#fdf3f6".toColorInt())
                else
                    view.setBackgroundColor("#ffffff".toColorInt())
            }
            PopupViewModel.POPUP_DISPLAY_MODE_SPEED -> {
                if (exoOptionPopupData.title == speed)
                    view.setBackgroundColor("#fdf3f6".toColorInt())
                else
                    view.setBackgroundColor("#ffffff".toColorInt())
            }
        }
    }
}
