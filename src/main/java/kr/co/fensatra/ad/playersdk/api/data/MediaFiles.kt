/*
 * Wraps the MediaFile entries of one MediaFiles element as a nullable mutable list.
 */
package kr.co.fensatra.ad.playersdk.api.data

data class MediaFiles(
    var mediaFileList      : MutableList<MediaFile>?
)
