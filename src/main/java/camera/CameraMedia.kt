package camera

import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

/**
 * What the camera records: the intent that starts it, where the file goes, and its type.
 */
enum class CameraMedia(
    val intentAction: String,
    val directory: String,
    val fileExtension: String,
    val mimeType: String,
    val contentUri: Uri
) {
    IMAGE(
        MediaStore.ACTION_IMAGE_CAPTURE,
        Environment.DIRECTORY_PICTURES,
        ".jpg",
        "image/jpeg",
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    ),
    VIDEO(
        MediaStore.ACTION_VIDEO_CAPTURE,
        Environment.DIRECTORY_MOVIES,
        ".mp4",
        "video/mp4",
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    )
}
