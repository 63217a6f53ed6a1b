/*
 * Turns ad component JSON into typed values and carries them across Android Parcel. Each data
 * class pairs with a Parser and a Creator. The Parser's parse returns null for null input and
 * turns any exception into null through runCatching. The Creator rebuilds the instance from a
 * Parcel in the same field order its writeToParcel used. Label, Image, Media and Badge resolve
 * their click link from their own link plus a parent link passed in by the caller. MediaParser
 * hands its resolved link to MediaExtParser, which passes it on as the parent link of every badge.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import app.json.JsonConverters
import app.nas.common.ColorUtils
import app.nas.common.toTrueOrFalseBoolean
import com.naver.gfpsdk.internal.NativeData.Link as ClickThroughLink
import java.util.Locale
import org.json.JSONObject

/**
 * Only Label, Image, Media and Badge extend this sealed type; every other nested class is a value,
 * parser, creator or enum used inside those four. A nullable member is written as an int flag, 0
 * for absent or 1 followed by the value, and the matching Creator reads the flag first, so adding
 * or reordering a field means changing writeToParcel and createFromParcel together.
 */
sealed class AdComponent {

    /**
     * The constants are the JSON key names read by the parsers below, so renaming one changes
     * which field of the incoming object is read.
     */
    companion object {
        const val BORDER_COLOR = "borderColor"
        const val BORDER_ALPHA = "borderAlpha"
        const val TEXT_COLOR = "textColor"
        const val BOLD = "bold"
        const val SPANNABLE = "spannable"
        const val START_POS = "startPos"
        const val END_POS = "endPos"

        const val UNCLICKABLE = "unclickable"
        const val LINK = "link"

        const val TEXT = "text"

        /**
         * Read into width and height by the Image, Media and Badge parsers; optInt gives 0 when a
         * key is missing.
         */
        const val WIDTH_KEY = "w"
        const val HEIGHT_KEY = "h"

        const val KEY = "key"
        const val VALUE = "value"
        const val CURL = "curl"
        const val TRACKERS = "trackers"

        const val BODY = "body"
        const val SRC = "src"
        const val TSRC = "tsrc"
        const val TYPE = "type"

        const val EXT = "ext"
        /**
         * The rtype value is stored as MediaExt.type, not as the Media type.
         */
        const val RTYPE = "rtype"
        const val ALT = "alt"
        /**
         * The rassets object holds one array per MediaExt.AssetType, keyed by the lowercased enum
         * name.
         */
        const val RASSETS = "rassets"
        const val BADGES = "badges"

        const val STYLE = "style"
        /**
         * The default and dark objects become the two LabelStyleProperties variants of a
         * LabelStyle.
         */
        const val DEFAULT_KEY = "default"
        const val DARK = "dark"
        const val DEFAULT_BG_COLOR = "defaultBgColor"
        const val DEFAULT_BG_ALPHA = "defaultBgAlpha"
        const val BG_COLOR = "bgColor"
        const val BG_COLOR_ALPHA = "bgColorAlpha"

        /**
         * unclickable 이면 link 없음, 아니면 자체 link 또는 상위 link 사용
         */
        private fun parseUnclickableLink(
            jsonObject: JSONObject,
            parentClickThroughLink: ClickThroughLink?
        ): Pair<Boolean, ClickThroughLink?> = runCatching {
            // optBoolean is false when the key is absent or not a boolean, so components are
            // clickable unless told otherwise.
            val unclickable = jsonObject.optBoolean(UNCLICKABLE)
            // The elvis belongs to the else branch, so an unclickable component gets null even
            // when a parent link exists. A clickable one takes its own parsed link and falls back
            // to parentClickThroughLink only when that parse yields null.
            val link = if (unclickable) null else ClickThroughLink.parse(jsonObject.optJSONObject(LINK))
                ?: parentClickThroughLink
            // Any exception ends in getOrElse, giving (false, null), which drops the parent link
            // as well.
            Pair(unclickable, link)
        }.getOrElse { Pair(false, null) }
    }

    /**
     * 라벨 텍스트 일부 구간의 스타일
     *      {text:"",spannable:[{startPos:1,endPos:2,textColor:"000000"}]}
     * startPos 는 1부터 시작하는 값으로 받아 0부터 시작하는 값으로 변환
     */
    data class LabelSpan(
        val startPos: Int,
        val endPos: Int,
        val isBold: Boolean,
        val textColor: Int?
    ) : Parcelable {
        /**
         * No file descriptors are written, so every describeContents here returns 0.
         */
        override fun describeContents(): Int = 0

        /**
         * Fields go out as startPos, endPos, bold as 0 or 1, then a presence flag and the color
         * value when textColor is set.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(startPos)
            dest.writeInt(endPos)
            dest.writeInt(if (isBold) 1 else 0)
            // writeInt returns Unit, not null, so the run block's result is non-null and the elvis
            // write of 0 happens only when textColor itself is null; the same pattern recurs
            // below.
            textColor?.run {
                dest.writeInt(1)
                dest.writeInt(this)
            } ?: dest.writeInt(0)
        }

        companion object {
            /**
             * JvmField exposes PARSER and CREATOR as static fields for Java callers and for the
             * Parcelable lookup of CREATOR.
             */
            @JvmField
            val PARSER = LabelSpanParser()

            @JvmField
            val CREATOR = LabelSpanCreator()
        }
    }

    class LabelSpanParser : JsonConverters {
        fun parse(jsonObject: JSONObject?): LabelSpan? = jsonObject?.run {
            runCatching {
                // Only startPos is shifted: {startPos:1,endPos:2} becomes startPos 0, endPos 2,
                // which as a half-open range covers the same two characters. A missing startPos
                // gives -1, since optInt returns 0.
                val startPos = optInt(START_POS) - 1
                // endPos keeps its value, because a 1-based inclusive end equals a 0-based
                // exclusive end.
                val endPos = optInt(END_POS)
                // A missing or blank textColor gives null rather than reaching ColorUtils.
                val textColor = optString(TEXT_COLOR)
                    .takeIf(String::isNotBlank)
                    ?.let { with(ColorUtils) { it.parseRGBAColor() } }

                val bold = optInt(BOLD).toTrueOrFalseBoolean()
                LabelSpan(startPos, endPos, bold, textColor)
            }.getOrNull()
        }
    }

    class LabelSpanCreator : Parcelable.Creator<LabelSpan> {
        /**
         * Kotlin evaluates arguments left to right, so these reads consume the parcel in the order
         * writeToParcel wrote. In the last argument the flag is read before the optional color.
         */
        override fun createFromParcel(parcel: Parcel) = LabelSpan(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<LabelSpan>(size)
    }

    /**
     * Native Ad의 문구 표시를 위한 스타일을 지정할 수 있는 객체
     */
    data class LabelStyleProperties(
        val isBold: Boolean,
        val defaultBgColor: Int?,
        val bgColor: Int?,
        val textColor: Int?,
        val borderColor: Int?,
        val labelSpans: List<LabelSpan>?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Order is bold, then defaultBgColor, bgColor, textColor and borderColor, each behind its
         * own flag, then the span list.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isBold) 1 else 0)
            defaultBgColor?.run {
                dest.writeInt(1)
                dest.writeInt(this)
            } ?: dest.writeInt(0)
            bgColor?.run {
                dest.writeInt(1)
                dest.writeInt(this)
            } ?: dest.writeInt(0)
            textColor?.run {
                dest.writeInt(1)
                dest.writeInt(this)
            } ?: dest.writeInt(0)
            borderColor?.run {
                dest.writeInt(1)
                dest.writeInt(this)
            } ?: dest.writeInt(0)
            // Spans follow a count with no per-span flag, because list entries are never null; the
            // Creator reads exactly size spans back through LabelSpan.CREATOR.
            labelSpans?.run {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach { span -> span.writeToParcel(dest, flags) }
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val PARSER = LabelStylePropertiesParser()

            @JvmField
            val CREATOR = LabelStylePropertiesCreator()
        }
    }

    class LabelStylePropertiesParser : JsonConverters {
        fun parse(jsonObject: JSONObject?): LabelStyleProperties? = jsonObject?.run {
            runCatching {
                val bold = optInt(BOLD).toTrueOrFalseBoolean()
                // optDouble returns NaN for a missing alpha key, which parseColor treats as "keep
                // the color as parsed".
                val defaultBgColor = parseColor(optString(DEFAULT_BG_COLOR), optDouble(DEFAULT_BG_ALPHA))
                val bgColor = parseColor(optString(BG_COLOR), optDouble(BG_COLOR_ALPHA))
                // textColor has no alpha key, unlike the three background and border colors, so it
                // goes straight to parseRGBAColor.
                val textColor = optString(TEXT_COLOR).takeIf(String::isNotBlank)?.let { with(ColorUtils) { it.parseRGBAColor() } }
                val borderColor = parseColor(optString(BORDER_COLOR), optDouble(BORDER_ALPHA))
                // Entries of the spannable array go through LabelSpan.PARSER, which yields null
                // for any span whose parse throws.
                val labelSpans = optJSONArray(SPANNABLE).parseObjectList(LabelSpan.PARSER::parse)

                LabelStyleProperties(
                    bold, defaultBgColor, bgColor,
                    textColor, borderColor, labelSpans
                )
            }.getOrNull()
        }

        /**
         * 빈 색상은 null, alpha 가 NaN 이 아니면 색상에 alpha 적용
         */
        fun parseColor(colorResponse: String, alphaResponse: Double): Int? {
            // A blank or missing color string makes the whole result null, whatever the alpha
            // says.
            val color = colorResponse.takeIf(String::isNotBlank)?.let { with(ColorUtils) { it.parseRGBAColor() } }
            // Example: alpha 0.5 becomes 0.5f and is applied to the parsed color, while a missing
            // alpha (NaN) becomes null and leaves the color unchanged.
            val alpha = alphaResponse.takeUnless { it.isNaN() }?.toFloat()
            return color?.let { baseColor ->
                alpha?.let { with(ColorUtils) { baseColor.setAlphaComponent(it) } } ?: baseColor
            }
        }

    }

    class LabelStylePropertiesCreator : Parcelable.Creator<LabelStyleProperties> {
        /**
         * Each of the four color arguments reads a flag and then, only when it is non-zero, the
         * int value. This keeps the parcel position in step with the writer.
         */
        override fun createFromParcel(parcel: Parcel): LabelStyleProperties {
            return LabelStyleProperties(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // The count written by writeToParcel sets both the list capacity and how many
                    // spans are read.
                    val size = parcel.readInt()
                    ArrayList<LabelSpan>(size).apply {
                        repeat(size) { add(LabelSpan.CREATOR.createFromParcel(parcel)) }
                    }
                },
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LabelStyleProperties>(size)
    }

    /**
     * Native Ad의 문구 스타일을 지정할 수 있는 객체
     */
    data class LabelStyle(
        val defaultStyle: LabelStyleProperties?,
        val darkStyle: LabelStyleProperties?,
    ): Parcelable {
        override fun describeContents(): Int = 0

        /**
         * defaultStyle is written before darkStyle, each behind its own flag, and the Creator
         * reads them in that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            defaultStyle?.run {
                dest.writeInt(1)
                // Inside run the receiver is the LabelStyleProperties, so this call writes the
                // nested properties, not this LabelStyle again.
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)

            darkStyle?.run {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val PARSER = LabelStyleParser()

            @JvmField
            val CREATOR = LabelStyleCreator()
        }
    }

    class LabelStyleParser : JsonConverters {
        /**
         * A style object lacking both default and dark still yields a LabelStyle, with both
         * members null.
         */
        fun parse(jsonObject: JSONObject?) = jsonObject?.run {
            runCatching {
                LabelStyle(
                    LabelStyleProperties.PARSER.parse(optJSONObject(DEFAULT_KEY)),
                    LabelStyleProperties.PARSER.parse(optJSONObject(DARK))
                )
            }.getOrNull()
        }
    }

    class LabelStyleCreator : Parcelable.Creator<LabelStyle> {
        /**
         * The first flag and object belong to defaultStyle and the second to darkStyle, matching
         * the write order.
         */
        override fun createFromParcel(parcel: Parcel): LabelStyle = LabelStyle(
            if (parcel.readInt() == 0) null else LabelStyleProperties.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else LabelStyleProperties.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<LabelStyle>(size)
    }


    /**
     * - unclickable(bool) : optional, link 사용하지 않는 경우(default : false)
     * - link(object) : optional, (default : wrapper와 동일)
     * - text(string) : 라벨 텍스트
     */
    data class Label constructor(
        val unclickable: Boolean,
        val link: ClickThroughLink?,
        val text: String,
        val ext: LabelExt?
    ) : AdComponent(), Parcelable {

        override fun describeContents() = 0

        /**
         * Order is unclickable, link flag and link, text, ext flag and ext; LabelCreator reads the
         * same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (unclickable) 1 else 0)
            if (link == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                link.writeToParcel(dest, flags)
            }
            // text is non-null by type, which is why the Creator can read it back with !!.
            dest.writeString(text)
            if (ext == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                ext.writeToParcel(dest, flags)
            }
        }

        companion object {

            @JvmField
            val PARSER = LabelParser()

            /**
             * Static entry point for Java that delegates to PARSER with the caller's parent link.
             */
            @JvmStatic
            fun parse(
                jsonObject: JSONObject?,
                parentClickThroughLink: ClickThroughLink?
            ) = PARSER.parse(jsonObject, parentClickThroughLink)

            @JvmField
            val CREATOR = LabelCreator()
        }
    }

    class LabelParser : JsonConverters {
        fun parse(
            jsonObject: JSONObject?,
            parentClickThroughLink: ClickThroughLink?
        ): Label? = jsonObject?.run {
            runCatching {
                // The resolved pair applies the unclickable rule from parseUnclickableLink before
                // the rest of the label is read.
                val (mUnclickable, mLink) = parseUnclickableLink(this, parentClickThroughLink)
                // A missing text key gives an empty string, not null.
                val mText = optString(TEXT)
                // ext is null when there is no ext object or its parse fails.
                val mExt = LabelExt.PARSER.parse(optJSONObject(EXT))
                Label(mUnclickable, mLink, mText, mExt)
            }.getOrNull()
        }
    }

    class LabelCreator : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ClickThroughLink.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else LabelExt.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Label?> = arrayOfNulls(size)
    }

    /**
     * - style(object) : Native Ad의 문구 스타일을 지정할 수 있는 객체, (optional)
     */
    data class LabelExt constructor(
        val style: LabelStyle?
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Only one flag is written, plus the LabelStyle when present.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (style == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                style.writeToParcel(dest, flags)
            }
        }

        companion object {

            @JvmField
            val PARSER = LabelExtParser()

            @JvmField
            val CREATOR = LabelExtCreator()
        }
    }

    class LabelExtParser : JsonConverters {
        fun parse(jsonObject: JSONObject?): LabelExt? = jsonObject?.run {
            runCatching {
                // style is null when the style object is missing or LabelStyle parsing fails; the
                // LabelExt itself is still created.
                val mStyle = LabelStyle.PARSER.parse(optJSONObject(STYLE))
                LabelExt(mStyle)
            }.getOrNull()
        }
    }

    class LabelExtCreator : Parcelable.Creator<LabelExt> {
        override fun createFromParcel(parcel: Parcel): LabelExt {
            // A zero flag means style was null; otherwise the LabelStyle follows directly.
            return LabelExt(
                if (parcel.readInt() == 0) null
                else LabelStyle.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LabelExt?> = arrayOfNulls(size)
    }


    /**
     * - unclickable(bool) : optional, link 사용하지 않는 경우(default : false)
     * - link(object) : optional, (default : wrapper와 동일)
     * - src (string) : img url
     * - w (int) : 해당 이미지의 너비
     * - h (int) : 해당 이미지의 높이
     */
    data class Image constructor(
        val unclickable: Boolean,
        val link: ClickThroughLink?,
        val src: String,
        val width: Int,
        val height: Int,
        val ext: ImageExt?
    ) : AdComponent(), Parcelable {

        override fun describeContents() = 0

        /**
         * Order is unclickable, link flag and link, src, width, height, ext flag and ext.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (unclickable) 1 else 0)
            if (link == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                link.writeToParcel(dest, flags)
            }
            dest.writeString(src)
            dest.writeInt(width)
            dest.writeInt(height)
            if (ext == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                ext.writeToParcel(dest, flags)
            }
        }

        companion object {

            @JvmField
            val PARSER = ImageParser()

            @JvmStatic
            fun parse(
                jsonObject: JSONObject?,
                parentClickThroughLink: ClickThroughLink?
            ) = PARSER.parse(jsonObject, parentClickThroughLink)

            @JvmField
            val CREATOR = ImageCreator()
        }
    }

    class ImageParser : JsonConverters {
        fun parse(
            jsonObject: JSONObject?,
            parentClickThroughLink: ClickThroughLink?
        ): Image? = jsonObject?.run {
            runCatching {
                val (mUnclickable, mLink) = parseUnclickableLink(this, parentClickThroughLink)
                val mSrc = optString(SRC)
                // Missing w or h gives 0.
                val mWidth = optInt(WIDTH_KEY)
                val mHeight = optInt(HEIGHT_KEY)
                val mExt = ImageExt.PARSER.parse(optJSONObject(EXT))
                Image(mUnclickable, mLink, mSrc, mWidth, mHeight, mExt)
            }.getOrNull()
        }
    }

    class ImageCreator : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // Reads mirror the write order; src must be non-null, which holds because the parser
            // uses optString.
            return Image(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ClickThroughLink.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ImageExt.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }

    /**
     * - alt (string) : ALT 텍스트
     */
    data class ImageExt(
        val alt: String
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // alt is the only field, so the parcel holds a single string.
            dest.writeString(alt)
        }

        companion object {

            @JvmField
            val PARSER = ImageExtParser()

            @JvmField
            val CREATOR = ImageExtCreator()
        }
    }

    class ImageExtParser : JsonConverters {
        fun parse(jsonObject: JSONObject?): ImageExt? = jsonObject?.run {
            runCatching {
                // A missing alt key gives an empty string.
                val mAlt = optString(ALT)
                ImageExt(mAlt)
            }.getOrNull()
        }
    }

    class ImageExtCreator : Parcelable.Creator<ImageExt> {
        /**
         * alt is read with !!, which matches the non-null alt written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = ImageExt(parcel.readString()!!)

        override fun newArray(size: Int): Array<ImageExt?> = arrayOfNulls(size)
    }

    /**
     * - unclickable(bool) : optional, link 사용하지 않는 경우(default : false)
     * - link(object) : optional, (default : wrapper와 동일)
     * - type (enum) :
     *  1 (image)
     *  2 (video)
     * - body (string)
     * - src (string)
     * - tsrc (string)
     * - w (int) : optional
     * - h (int) : optional
     */
    data class Media constructor(
        val unclickable: Boolean,
        val link: ClickThroughLink?,
        val type: MediaType2,
        val src: String,
        val body: String,
        val tsrc: String,
        val width: Int,
        val height: Int,
        val ext: MediaExt?
    ) : AdComponent(), Parcelable {

        override fun describeContents() = 0

        /**
         * Order is unclickable, link flag and link, type name, src, body, tsrc, width, height, ext
         * flag and ext.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (unclickable) 1 else 0)
            if (link == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                link.writeToParcel(dest, flags)
            }
            // The enum is written by name and read back with valueOf, so the name must still match
            // a constant when read.
            dest.writeString(type.name)
            dest.writeString(src)
            dest.writeString(body)
            dest.writeString(tsrc)
            dest.writeInt(width)
            dest.writeInt(height)
            if (ext == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                ext.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val PARSER = MediaParser()

            @JvmStatic
            fun parse(
                jsonObject: JSONObject?,
                parentClickThroughLink: ClickThroughLink?
            ) = PARSER.parse(jsonObject, parentClickThroughLink)

            @JvmField
            val CREATOR = MediaCreator()
        }
    }

    class MediaParser : JsonConverters {
        fun parse(
            jsonObject: JSONObject?,
            parentClickThroughLink: ClickThroughLink?
        ): Media? = jsonObject?.run {
            runCatching {
                val (mUnclickable, mLink) = parseUnclickableLink(this, parentClickThroughLink)
                // The numeric type maps through fromCode: a missing type key gives optInt 0, which
                // matches no code and becomes UNKNOWN.
                val mType = MediaType2.fromCode(optInt(TYPE))
                val mSrc = optString(SRC)
                val mBody = optString(BODY)
                val mThumbnailSrc = optString(TSRC)
                val mWidth = optInt(WIDTH_KEY)
                val mHeight = optInt(HEIGHT_KEY)
                // The media's resolved link is passed down so badges inside ext can fall back to
                // it. For an unclickable media it is null, and a clickable badge then keeps only
                // its own link.
                val mExt = MediaExt.PARSER.parse(optJSONObject(EXT), mLink)
                Media(mUnclickable, mLink, mType, mSrc, mBody, mThumbnailSrc, mWidth, mHeight, mExt)
            }.getOrNull()
        }
    }


    class MediaCreator : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ClickThroughLink.CREATOR.createFromParcel(parcel),
                MediaType2.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else MediaExt.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }

    /**
     * code holds the server's numeric value; UNKNOWN uses -1 and also stands in for any code that
     * matches nothing.
     */
    enum class MediaType2(val code: Int) {
        IMAGE(1),
        VIDEO(2),
        UNKNOWN(-1);

        companion object {
            @JvmStatic
            fun fromCode(code: Int?) = values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }

    /**
     * - alt (string) : ALT 텍스트
     * - rtype (int) : 광고 소재를 통한 렌더링 방법의 integer code, type 으로 보관
     * - rassets (object) : 광고 소재 설정 값 (optional)
     * - badges (object) : 선거광고표시 등 배지
     */
    data class MediaExt constructor(
        val alt: String,
        val type: Int,
        val assets: Map<AssetType, List<MediaExtAsset>>,
        val link: ClickThroughLink?,
        val badges: Map<String, Badge>
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The lowercased names (images, vasts, texts, properties, trackings) are the array keys
         * looked up inside rassets.
         */
        enum class AssetType {
            IMAGES,
            VASTS,
            TEXTS,
            PROPERTIES,
            TRACKINGS
        }

        enum class BadgeType {
            ELECTION;

            /**
             * The key is the lowercased name, so ELECTION is looked up and stored under
             * "election".
             */
            val key: String
                get() = name.lowercase()
        }

        /**
         * Order is alt, rtype, asset group count, each group as name, count and assets, then link
         * flag and link, then badge count and each key with its badge.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(alt)
            dest.writeInt(type)
            dest.writeInt(assets.size)
            // The lambda parameters type and assets shadow the properties of the same names only
            // inside this loop.
            assets.forEach { (type, assets) ->
                dest.writeString(type.name)
                dest.writeInt(assets.size)
                assets.forEach { it.writeToParcel(dest, flags) }
            }
            if (link == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                link.writeToParcel(dest, flags)
            }
            // Badges carry no per-entry flag because map values are non-null Badge objects.
            dest.writeInt(badges.size)
            badges.forEach { (type, badge) ->
                dest.writeString(type)
                badge.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val PARSER = MediaExtParser()

            @JvmField
            val CREATOR = MediaExtCreator()
        }
    }

    class MediaExtParser : JsonConverters {
        fun parse(
            jsonObject: JSONObject?,
            link: ClickThroughLink?
        ): MediaExt? = jsonObject?.run {
            runCatching {
                val mAlt = optString(ALT)
                val mType = optInt(RTYPE)
                // A missing rassets object gives an empty map.
                val mAssets = optJSONObject(RASSETS)?.run {
                    MediaExt.AssetType.values()
                        .map {
                            // Each AssetType looks up its lowercased name, using Locale.US so the
                            // key does not depend on the device locale.
                            it to optJSONArray(it.name.lowercase(Locale.US)).parseObjectList(
                                MediaExtAsset.PARSER::parse
                            )
                        }
                        .filter { (_, assets) -> assets.isNotEmpty() }
                        .associate { it }
                } ?: mapOf()
                // Only badge types whose object parses are kept; a missing badges object gives an
                // empty map.
                val mBadges = optJSONObject(BADGES)?.run {
                    MediaExt.BadgeType.values()
                        .mapNotNull { type ->
                            Badge.PARSER.parse(optJSONObject(type.key), link)?.let { type.key to it }
                        }.associate { it }
                } ?: mapOf()
                val mLink = link
                MediaExt(mAlt, mType, mAssets, mLink, mBadges)
            }.getOrNull()
        }
    }

    class MediaExtCreator : Parcelable.Creator<MediaExt> {
        override fun createFromParcel(parcel: Parcel): MediaExt {
            // Reads mirror MediaExt.writeToParcel: alt, rtype, then the asset groups.
            val alt = parcel.readString()!!
            val type = parcel.readInt()
            val assetsSize = parcel.readInt()
            val assets = mutableMapOf<MediaExt.AssetType, List<MediaExtAsset>>()
            for (i in 0 until assetsSize) {
                // This type is the AssetType of the current group and shadows the rtype int only
                // inside the loop; the outer type is used again at the return.
                val type = MediaExt.AssetType.valueOf(parcel.readString()!!)
                val assetSize = parcel.readInt()
                val typeAssets = mutableListOf<MediaExtAsset>()
                for (j in 0 until assetSize) {
                    typeAssets.add(MediaExtAsset.CREATOR.createFromParcel(parcel))
                }
                assets[type] = typeAssets
            }
            // The link flag comes after all asset groups, matching the write order.
            val link = if (parcel.readInt() == 0) null else ClickThroughLink.CREATOR.createFromParcel(parcel)
            val badgesSize = parcel.readInt()
            val badges = mutableMapOf<String, Badge>()
            for (i in 0 until badgesSize) {
                // Each badge is read as its key string followed by the Badge body.
                badges[parcel.readString()!!] = Badge.CREATOR.createFromParcel(parcel)
            }
            return MediaExt(alt, type, assets, link, badges)
        }

        override fun newArray(size: Int) = arrayOfNulls<MediaExt>(size)
    }

    /**
     * Native Ad의 광고표시 표시를 위한 object
     */
    data class Badge constructor(
        val unclickable: Boolean,
        val link: ClickThroughLink?,
        val src: String,
        val width: Int,
        val height: Int,
        val ext: BadgeExt?
    ) : AdComponent(), Parcelable {
        override fun describeContents() = 0

        /**
         * Order is unclickable, link flag and link, src, width, height, ext flag and ext.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (unclickable) 1 else 0)
            // apply returns its non-null receiver, so the elvis writes 0 only when link is null.
            link?.apply {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            dest.writeString(src)
            dest.writeInt(width)
            dest.writeInt(height)
            ext?.apply {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val PARSER = BadgeParser()

            @JvmStatic
            fun parse(
                jsonObject: JSONObject?,
                parentClickThroughLink: ClickThroughLink?
            ) = PARSER.parse(jsonObject, parentClickThroughLink)

            @JvmField
            val CREATOR = BadgeCreator()
        }
    }

    class BadgeParser : JsonConverters {
        fun parse(
            jsonObject: JSONObject?,
            parentClickThroughLink: ClickThroughLink?
        ): Badge? = jsonObject?.run {
            runCatching {
                // The parent link here is the one MediaExtParser received, so badge clicks follow
                // the same unclickable and fallback rule as other components.
                val (mUnclickable, mLink) = parseUnclickableLink(this, parentClickThroughLink)
                val mSrc = optString(SRC)
                val mWidth = optInt(WIDTH_KEY)
                val mHeight = optInt(HEIGHT_KEY)
                // ext is null when there is no ext object or its parse fails.
                val mExt = BadgeExt.PARSER.parse(optJSONObject(EXT))

                Badge(mUnclickable, mLink, mSrc, mWidth, mHeight, mExt)
            }.getOrNull()
        }
    }

    class BadgeCreator: Parcelable.Creator<Badge> {
        /**
         * takeIf keeps a non-zero flag, and only then is the link or ext object read, which keeps
         * later reads aligned.
         */
        override fun createFromParcel(parcel: Parcel): Badge = Badge(
            parcel.readInt() != 0,
            parcel.readInt().takeIf { it != 0 }?.run { ClickThroughLink.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.run{ BadgeExt.CREATOR.createFromParcel(parcel) }
        )
        override fun newArray(size: Int) = arrayOfNulls<Badge>(size)
    }

    /**
     * Native Ad의 광고표시 표시를 위한 object
     */
    data class BadgeExt constructor(
        val alt: String?,
        val style: Style?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // alt may be null; writeString accepts null, and the Creator reads it back without !!.
            dest.writeString(alt)
            // The style flag follows alt, and the Style object follows only when the flag is 1.
            style?.apply {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val PARSER = BadgeExtParser()

            @JvmField
            val CREATOR = BadgeExtCreator()
        }
    }

    class BadgeExtParser : JsonConverters {
        fun parse(jsonObject: JSONObject?): BadgeExt? = jsonObject?.run {
            runCatching {
                // The parser always supplies a string here, empty when the key is missing.
                val mAlt = optString(ALT)
                // The style object, possibly null, is handed to Style.fromJson.
                val mStyle = Style.fromJson(optJSONObject(STYLE))

                BadgeExt(mAlt, mStyle)
            }.getOrNull()
        }
    }

    class BadgeExtCreator : Parcelable.Creator<BadgeExt> {
        /**
         * alt is read first and the style flag second, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): BadgeExt = BadgeExt(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run { Style.CREATOR.createFromParcel(parcel) }
        )
        override fun newArray(size: Int) = arrayOfNulls<BadgeExt>(size)
    }

    /**
     * key, type and value come straight from the asset's JSON strings; curl and trackers are the
     * click data that toLink turns into a link.
     */
    data class MediaExtAsset constructor(
        val key: String,
        val type: String,
        val value: String,
        val curl: String,
        val trackers: List<NonProgressEventTracker>
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Order is key, type, value, curl, tracker count, then each tracker.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeString(type)
            dest.writeString(value)
            dest.writeString(curl)
            dest.writeInt(trackers.size)
            trackers.forEach { it.writeToParcel(dest, flags) }
        }

        /**
         * Besides PARSER and CREATOR, the companion declares toLink as an extension on
         * MediaExtAsset. It returns null only when curl is blank and there are no trackers.
         * Otherwise it builds a link from curl, an empty string and the trackers, so a blank curl
         * with one tracker still gives a link.
         */
        companion object {
            @JvmField
            val PARSER = MediaExtAssetParser()

            @JvmField
            val CREATOR = MediaExtAssetCreator()

            /**
             * curl 이 비어 있고 trackers 도 없으면 link 없음
             */
            @JvmStatic
            fun MediaExtAsset.toLink(): ClickThroughLink? =
                if (curl.isNotBlank() || trackers.isNotEmpty()) ClickThroughLink(curl, "", trackers)
                else null
        }
    }

    class MediaExtAssetParser : JsonConverters {
        fun parse(jsonObject: JSONObject?): MediaExtAsset? = jsonObject?.run {
            runCatching {
                // Each missing string key gives an empty string, so none of the four fields is
                // null.
                val mKey = optString(KEY)
                val mType = optString(TYPE)
                val mValue = optString(VALUE)
                val mCurl = optString(CURL)
                // Every tracker string becomes a NonProgressEventTracker built with false as its
                // second argument.
                val mTrackers = optJSONArray(TRACKERS).parseStringList()
                    .map { NonProgressEventTracker(it, false) }
                MediaExtAsset(mKey, mType, mValue, mCurl, mTrackers)
            }.getOrNull()
        }
    }

    class MediaExtAssetCreator : Parcelable.Creator<MediaExtAsset> {
        override fun createFromParcel(parcel: Parcel): MediaExtAsset {
            // The four strings are read with !!, matching the non-null values the writer always
            // stores.
            val key = parcel.readString()!!
            val type = parcel.readString()!!
            val value = parcel.readString()!!
            val curl = parcel.readString()!!
            // The tracker count read here bounds the loop, so it must match the count
            // writeToParcel wrote before the trackers.
            val trackersSize = parcel.readInt()
            val trackers = mutableListOf<NonProgressEventTracker>()
            for (i in 0 until trackersSize) {
                trackers.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
            }
            return MediaExtAsset(key, type, value, curl, trackers)
        }

        override fun newArray(size: Int) = arrayOfNulls<MediaExtAsset>(size)
    }
}
