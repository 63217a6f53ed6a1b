/*
 * Builds a MediaFilesImpl from the XML element at the parser's current position by giving
 * parseElements one handler per child tag name. MediaFile handlers append to a list, while
 * Mezzanine and InteractiveCreativeFile handlers assign delegated locals. The ClosedCaptionFiles
 * handler runs a nested parseElements, so only its ClosedCaptionFile children land in the caption
 * list. The companion also serves as the XmlObjectFactory, so generic callers reach the same parse
 * path.
 */
package com.naver.ads.internal.video

import app.nas.common.ElementValueRef
import org.xmlpull.v1.XmlPullParser
import ad.vast.MediaFiles2 as MediaFiles
import xml.XmlObjectFactory

internal data class MediaFilesImpl(
    override val mediaFile: List<MediaFileImpl>,
    override val mezzanine: MezzanineImpl?,
    override val interactiveCreativeFile: InteractiveCreativeFileImpl?,
    override val closedCaptionFiles: List<ClosedCaptionFileImpl>
) : MediaFiles {

    /**
     * These constants are the exact element names used as handler keys. A ClosedCaptionFile that
     * appears outside ClosedCaptionFiles has no handler at the outer level.
     */
    companion object : XmlObjectFactory<MediaFilesImpl> {
        const val TAG_MEDIA_FILE = "MediaFile"
        const val TAG_MEZZANINE = "Mezzanine"
        const val TAG_INTERACTIVE_CREATIVE_FILE = "InteractiveCreativeFile"
        const val TAG_CLOSED_CAPTION_FILES = "ClosedCaptionFiles"
        const val TAG_CLOSED_CAPTION_FILE = "ClosedCaptionFile"

        override fun createFromXmlPullParser(parser: XmlPullParser): MediaFilesImpl {
            return parse(parser)
        }

        /**
         * JvmStatic lets Java callers invoke MediaFilesImpl.parse without going through the
         * companion instance.
         */
        @JvmStatic
        fun parse(xpp: XmlPullParser): MediaFilesImpl {
            val mediaFile = ArrayList<MediaFileImpl>()
            var mezzanine by ElementValueRef<MezzanineImpl>()
            var interactiveCreativeFile by ElementValueRef<InteractiveCreativeFileImpl>()
            val closedCaptionFiles = ArrayList<ClosedCaptionFileImpl>()

            parseElements(
                xpp,
                TAG_MEDIA_FILE to { mediaFile.add(MediaFileImpl.parse(xpp)) },
                TAG_MEZZANINE to { mezzanine = MezzanineImpl.parse(xpp) },
                TAG_INTERACTIVE_CREATIVE_FILE to { interactiveCreativeFile = InteractiveCreativeFileImpl.parse(xpp) },
                TAG_CLOSED_CAPTION_FILES to {
                    // Each ClosedCaptionFile is nested inside the ClosedCaptionFiles element.
                    parseElements(
                        xpp,
                        TAG_CLOSED_CAPTION_FILE to { closedCaptionFiles.add(ClosedCaptionFileImpl.parse(xpp)) }
                    )
                }
            )
            // Both lists stay empty, not null, when no matching children are handled.
            return MediaFilesImpl(mediaFile, mezzanine, interactiveCreativeFile, closedCaptionFiles)
        }
    }
}
