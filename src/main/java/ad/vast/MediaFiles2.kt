/*
 * Groups a linear ad's media: lists of media and closed-caption files, plus at most one mezzanine
 * and one interactive creative file.
 */
package ad.vast

import com.naver.ads.video.vast.raw.ClosedCaptionFile
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Mezzanine

interface MediaFiles2 {
    val mediaFile: List<MediaFile>
    val mezzanine: Mezzanine?
    val closedCaptionFiles: List<ClosedCaptionFile>
    val interactiveCreativeFile: InteractiveCreativeFile?
}
