/*
 * Builds a camera capture intent whose output goes to a new media file, and offers a Completable
 * that finishes when the media scanner has scanned a file. createCameraIntent checks that some
 * activity handles the media's intent action, then createOutputIntent creates the output target.
 * On Android Q and later this is a MediaStore row; before Q it is a temp file in a public
 * directory, shared through a FileProvider. The returned Uri is what a caller later passes to
 * scanMediaObservable.
 */
package app.gallery

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import camera.CameraMedia
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraLauncher {
    companion object {
        @Throws(IOException::class)
        private fun createOutputIntent(
            context: Context,
            cameraIntent: Intent,
            cameraMedia: CameraMedia,
            savedDirectoryName: String?
        ): Pair<Intent, Uri> {
            // The second-resolution timestamp follows the media value's string form, joined by an
            // underscore.
            val timeStr =
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
            val fileName = "${cameraMedia}_$timeStr"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // With a directory name, the file goes into a subfolder of the media's directory.
                val path = if (savedDirectoryName != null) {
                    "${cameraMedia.directory}/$savedDirectoryName"
                } else {
                    cameraMedia.directory
                }
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + cameraMedia.fileExtension)
                    put(MediaStore.MediaColumns.MIME_TYPE, cameraMedia.mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, path)
                }

                // The new row's URI becomes EXTRA_OUTPUT, so the camera app writes straight into
                // MediaStore.
                val outputFileUri =
                    context.contentResolver.insert(cameraMedia.contentUri, values)!!
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                return cameraIntent to outputFileUri
            } else {
                // Before Q a given directory name replaces the media directory rather than nesting
                // under it.
                val directoryPath = savedDirectoryName ?: cameraMedia.directory
                val directory = Environment.getExternalStoragePublicDirectory(directoryPath)
                if (!directory.exists()) {
                    directory.mkdir()
                }

                // createTempFile appends random digits to the prefix, so repeated captures within
                // one second get different files.
                val file = File.createTempFile(fileName, cameraMedia.fileExtension, directory)

                val outputUri =
                    FileProvider.getUriForFile(
                        context,
                        context.applicationContext.packageName + ".provider",
                        file
                    )
                // Each activity that can handle the intent gets read and write access to the
                // content URI, so whichever camera app is picked can write the file.
                val cameraActivities = context.packageManager
                    .queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)

                for (resolveInfo in cameraActivities) {
                    val packageName = resolveInfo.activityInfo.packageName

                    context.grantUriPermission(
                        packageName,
                        outputUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                // The intent carries the content URI, but the caller gets a file URI, whose path
                // is what the scanner is given.
                return cameraIntent to Uri.fromFile(file)
            }
        }

        private fun scanMediaFile(context: Context, outputUri: Uri, emitter: CompletableEmitter) {
            // scanFile is given the Uri's path and a null MIME type, and the emitter completes in
            // the scan callback.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(outputUri.path),
                null,
                object : MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(path: String?, uri: Uri?) {
                        notifyScanComplete(emitter, path, uri)
                    }
                })
        }

        private fun notifyScanComplete(
            emitter: CompletableEmitter,
            path: String?,
            uri: Uri?,
        ) {
            emitter.onComplete()
        }

        fun createCameraIntent(
            context: Context,
            cameraMedia: CameraMedia,
            savedDirectoryName: String?
        ): Pair<Intent, Uri> {
            val cameraIntent = Intent(cameraMedia.intentAction)
            // With no matching activity, this throws NameNotFoundException instead of building an
            // output target.
            if (cameraIntent.resolveActivity(context.packageManager) == null) {
                throw PackageManager.NameNotFoundException("Can not start Camera")
            } else {
                return createOutputIntent(context, cameraIntent, cameraMedia, savedDirectoryName)
            }
        }


        fun scanMediaObservable(context: Context, outputUri: Uri): Completable {
            // Scanning starts on each subscription.
            return Completable.create { emitter -> scanMediaFile(context, outputUri, emitter) }
        }

    }
}
