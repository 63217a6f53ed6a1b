/*
 * Lets an activity pick images or other files and reports the chosen Uris as an array through
 * UriArrayCallback, with null for a cancel, an error or an empty result. Builder.build chooses one
 * of two paths: a TedImagePicker builder when the requested types are only images and/or videos,
 * or a system content intent, optionally wrapped in a chooser that also offers camera capture.
 * select then runs whichever path was set up, and falls back to an image-only content intent when
 * neither was. On the camera path, the capture Uri made at build time goes to ResultCallback so it
 * can be returned when the result carries no data Uri.
 */
package image.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import app.base.BaseActivity
import app.datetime.DateTimeUtils
import app.shared.MediaType2
import app.ui2.UriArrayCallback
import app.oblaza.ActivityResultListener
import gun0912.tedimagepicker.builder.TedImagePicker
import java.io.File

class ImagePicker private constructor() {

    /**
     * Set only by Builder.build on the image/video path; when it is set, select uses it and
     * ignores pickerIntent.
     */
    private lateinit var builder: TedImagePicker.Builder

    /**
     * Set by Builder.build for any other non-null type set, either to the plain content intent or
     * to a chooser that adds camera capture.
     */
    private lateinit var pickerIntent: Intent

    /**
     * FileProvider Uri of the temp file the camera writes to; it is non-null only when the chooser
     * with capture was built.
     */
    private var captureUri: Uri? = null

    /**
     * The error itself is not passed on, so the listener sees the same null as it does for a
     * cancel.
     */
    private fun onPickError(listener: UriArrayCallback, error: Throwable) {
        listener.onUrisSelected(null)
    }

    private fun onPickCancel(listener: UriArrayCallback) {
        listener.onUrisSelected(null)
    }

    private fun onPickMultiple(listener: UriArrayCallback, uriList: List<Uri>) {
        listener.onUrisSelected(uriList.toTypedArray())
    }

    private fun onPickSingle(listener: UriArrayCallback, uri: Uri) {
        listener.onUrisSelected(arrayOf(uri))
    }

    /**
     * Each call registers new error and cancel listeners on the shared builder, so the latest
     * listener wins. When prevSelectList is given, those Uris are marked as already chosen. On the
     * intent path the result arrives only through BaseActivity.startActivityForCallback; for any
     * other activity nothing is started and the listener is not called.
     */
    fun select(
        activity: Activity,
        listener: UriArrayCallback,
        isMultiple: Boolean = false,
        prevSelectList: List<Uri>? = null
    ) {
        if (::builder.isInitialized) {
            builder.apply {
                errorListener { error -> onPickError(listener, error) }
                cancelListener { onPickCancel(listener) }
                prevSelectList?.also { selectedUri(it) }
            }.run {
                if (isMultiple) {
                    startMultiImage { onPickMultiple(listener, it) }
                } else {
                    start { onPickSingle(listener, it) }
                }
            }
        }
        else {
            val intent = if (::pickerIntent.isInitialized) {
                pickerIntent
            } else {
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                }
            }

            if (activity is BaseActivity) {
                // captureUri is copied in when the picker starts, so the callback can still report
                // the capture if the camera returns no data Uri.
                activity.startActivityForCallback(intent, ResultCallback(listener).also { it.captureUri = captureUri })
            }
        }
    }

    class ResultCallback(private val listener: UriArrayCallback) : ActivityResultListener {
        internal var captureUri: Uri? = null

        override fun onActivityResult(result: ActivityResult) {
            // The data Uri wins when present. The capture Uri is used only with RESULT_OK, so a
            // cancelled camera shot yields null even though its temp file was already created at
            // build time.
            val resultUri = result.data?.data
                ?: captureUri.takeIf { result.resultCode == Activity.RESULT_OK }
            // A result without a data Uri, other than a completed capture, is reported as null, the
            // same as a cancel or an error.
            val resultUris = if (resultUri == null) {
                null
            }
            else {
                arrayOf(resultUri)
            }
            listener.onUrisSelected(resultUris)
        }
    }

    class Builder {
        /**
         * Whether build offers the camera, either as a tile in TedImagePicker or as a capture
         * entry in the chooser.
         */
        private var build = false
        private var fileTypes: Set<MediaType2>? = null

        fun setIncludeCamera(include: Boolean) : Builder {
            this.build = include
            return this
        }

        fun setFileTypes(fileTypes: Set<MediaType2>?) : Builder {
            this.fileTypes = fileTypes
            return this
        }

        /**
         * With no file types set, the returned picker has neither a builder nor a pickerIntent,
         * and select falls back to its image-only intent.
         */
        fun build(context: Context) : ImagePicker {
            val imagePicker = ImagePicker()

            fileTypes?.also { fileTypes ->
                // 이미지/동영상만 고르는 경우에는 TedImagePicker를 쓴다
                if (setOf(MediaType2.IMAGE, MediaType2.VIDEO).containsAll(fileTypes)) {
                    with(TedImagePicker.with(context).showCameraTile(build)) {
                        when {
                            fileTypes.contains(MediaType2.IMAGE) && fileTypes.contains(MediaType2.VIDEO) -> {
                                // The served picker (1.3.2) shows one media type at a time.
                                image()
                            }
                            fileTypes.contains(MediaType2.IMAGE) -> {
                                image()
                            }
                            fileTypes.contains(MediaType2.VIDEO) -> {
                                video()
                            }
                            else -> {
                                this
                            }
                        }
                    }.run {
                        imagePicker.builder = this
                    }

                    return imagePicker
                }

                Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"

                    val mimeTypes = arrayListOf<String>().apply {
                        if (fileTypes.contains(MediaType2.IMAGE)) {
                            add("image/*")
                        }
                        if (fileTypes.contains(MediaType2.VIDEO)) {
                            add("video/*")
                        }
                        if (fileTypes.contains(MediaType2.AUDIO)) {
                            add("audio/*")
                        }
                        if (fileTypes.contains(MediaType2.DOCUMENT)) {
                            add("application/vnd.hancom.hwp")
                            add("application/haansofthwp")
                            add("application/x-hwp")
                            add("application/vnd.hancom.hwpx")
                            add("application/haansofthwpx")
                            add("application/msword")
                            add("application/pdf")
                            add("application/zip")
                        }
                    }
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
                }.run {
                    // Inside this block, this@run is the content intent and this@apply is the
                    // capture intent.
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        // Without a camera app, or with the camera flag off, the plain content
                        // intent is used and captureUri stays null.
                        if (resolveActivity(context.packageManager) != null) {
                            if (build) {
                                // The temp file lives in cacheDir with a timestamped prefix.
                                // createTempFile adds its own unique part to the name, so two
                                // builds in the same second still get different files.
                                val file = File.createTempFile(
                                    "capture" + DateTimeUtils.formatTimestamp(
                                        DateTimeUtils.getNowMillis(), "yyyyMMddHHmmss"
                                    ), ".jpg",
                                    context.cacheDir
                                )

                                // The authority passed is the package name, so getUriForFile needs
                                // a FileProvider declared with that authority.
                                putExtra(
                                    MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                        context,
                                        context.packageName,
                                        file
                                    ).also { imagePicker.captureUri = it }
                                )
                                // The content intent is the chooser's main target, and the capture
                                // intent is offered alongside it as an initial intent.
                                val chooser = Intent.createChooser(this@run, "").also {
                                    it.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(this@apply))
                                }
                                imagePicker.pickerIntent = chooser
                            } else {
                                imagePicker.pickerIntent = this@run
                            }
                        } else {
                            imagePicker.pickerIntent = this@run
                        }
                    }
                }
            }

            return imagePicker
        }
    }
}
