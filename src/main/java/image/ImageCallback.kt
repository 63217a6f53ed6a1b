package image

import android.graphics.Bitmap

/** Told, on the main thread, how one image request ended. */
interface ImageCallback {
    fun onResponse(request: ImageRequest, response: Bitmap)

    fun onFailure(request: ImageRequest, e: Exception)
}
