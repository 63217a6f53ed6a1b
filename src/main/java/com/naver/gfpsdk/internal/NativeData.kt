/*
 * Holds a native ad's components and moves them between JSON and Android Parcels. parse and
 * parseWithLink read a JSONObject into NativeData, and every component is parsed with the same
 * resolved link. writeToParcel and NativeDataCreator use a shared layout in which each nullable
 * field is a 0/1 presence int followed by its data, so the two must keep the same field order.
 * Link and Extension follow the same scheme with their own creators. Any exception during a
 * top-level parse makes it return null rather than a partial object.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import org.json.JSONObject

/**
 * The extra maps allow null values in their type, and a parcel can carry them, but parseExtraText
 * and parseExtraImage only put non-null components.
 */
data class NativeData(
    val link: Link?,
    val title: AdComponent.Label?,
    val media: AdComponent.Media?,
    val desc: AdComponent.Label?,
    val icon: AdComponent.Image?,
    val sponsor: AdComponent.Label?,
    val cta: AdComponent.Label?,
    val notice: AdComponent.Label?,
    val extraText: Map<String, AdComponent.Label?>,
    val extraImage: Map<String, AdComponent.Image?>,
    val ext: Extension?,
    val videoRequest: VideoRequest? = null,
) : Parcelable {

    /**
     * Writes fields in constructor order: link, title, media, desc, icon, sponsor, cta, notice,
     * extraText, extraImage, ext, videoRequest. NativeDataCreator reads them back blindly in this
     * order, so adding or reordering a field here without the same change there shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            media.writeToParcel(parcel, flags)
        }
        if (desc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            desc.writeToParcel(parcel, flags)
        }
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }
        if (sponsor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sponsor.writeToParcel(parcel, flags)
        }
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
        if (notice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notice.writeToParcel(parcel, flags)
        }
        // Each map is written as its size, then per entry a key, a 0/1 flag and the value if the
        // flag is 1. Order follows the map's iteration, and the reader's mutableMapOf keeps
        // insertion order.
        parcel.writeInt(extraText.size)
        extraText.forEach { (key, value) ->
            parcel.writeString(key)
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                value.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(extraImage.size)
        extraImage.forEach { (key, value) ->
            parcel.writeString(key)
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                value.writeToParcel(parcel, flags)
            }
        }
        if (ext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ext.writeToParcel(parcel, flags)
        }
        // VideoRequest is not Parcelable, so only its boolean is written, as an int after the
        // presence flag. For example, VideoRequest(true) writes 1 then 1, and null writes a single
        // 0.
        if (videoRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (videoRequest.isWidthAuto) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Carries curl, furl and tracker entries shared by the components parsed with it.
     */
    data class Link(
        val curl: String,
        val furl: String,
        val trackers: List<NonProgressEventTracker>
    ) : Parcelable {
        /**
         * Layout is curl, furl, tracker count, then each tracker's own data, matching the reads in
         * LinkCreator.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(curl)
            parcel.writeString(furl)
            parcel.writeInt(trackers.size)
            trackers.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object : JsonParser<Link> {
            const val KEY_CURL = "curl"
            const val KEY_FURL = "furl"
            const val KEY_TRACKERS = "trackers"

            @JvmField
            val CREATOR: Parcelable.Creator<Link> = LinkCreator()

            /**
             * A missing curl or furl becomes an empty string through optString. Every tracker URL
             * is wrapped as NonProgressEventTracker(url, false). Any exception yields null.
             */
            override fun parse(jsonObject: JSONObject?): Link? {
                if (jsonObject == null) return null
                return runCatching {
                    Link(
                        curl = jsonObject.optString(KEY_CURL),
                        furl = jsonObject.optString(KEY_FURL),
                        trackers = jsonObject.optJSONArray(KEY_TRACKERS).parseStringList().map { url ->
                            NonProgressEventTracker(url, false)
                        }.toList(),
                    )
                }.getOrNull()
            }
        }

        class LinkCreator : Parcelable.Creator<Link> {
            /**
             * readString()!! throws if a null string is read, so this relies on writeToParcel
             * having written both non-null strings first.
             */
            override fun createFromParcel(parcel: Parcel): Link {
                return Link(
                    curl = parcel.readString()!!,
                    furl = parcel.readString()!!,
                    trackers = parcel.readInt().let { count ->
                        ArrayList<NonProgressEventTracker>(count).apply {
                            // The tracker count written before the trackers sets both the list
                            // capacity and how many tracker records are consumed.
                            repeat(count) {
                                add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps an optional Style using the same 0/1 presence flag as the other parcelled fields.
     */
    data class Extension(val style: Style?) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (style == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                style.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object : JsonParser<Extension> {
            const val KEY_STYLE = "style"

            @JvmField
            val CREATOR: Parcelable.Creator<Extension> = ExtensionCreator()

            /**
             * The Style is looked up under "style" with optJSONObject, and any exception turns the
             * whole result into null.
             */
            @JvmStatic
            override fun parse(jsonObject: JSONObject?): Extension? {
                if (jsonObject == null) return null
                return runCatching {
                    Extension(
                        style = Style.parse(jsonObject.optJSONObject(KEY_STYLE))
                    )
                }.getOrNull()
            }
        }

        class ExtensionCreator : Parcelable.Creator<Extension> {
            override fun createFromParcel(parcel: Parcel): Extension =
                Extension(
                    style = parcel.takeIf { it.readInt() != 0 }?.run {
                        Style.CREATOR.createFromParcel(this)
                    },
                )

            override fun newArray(size: Int): Array<Extension?> = arrayOfNulls(size)
        }
    }

    /**
     * How the native ad asks for its video: isWidthAuto when the video takes its view's width.
     */
    data class VideoRequest(val isWidthAuto: Boolean) {
        /**
         * A null object gives null. An object without the key gives isWidthAuto false, because
         * optBoolean defaults to false.
         */
        companion object : JsonParser<VideoRequest> {
            const val KEY_IS_WIDTH_AUTO = "isWidthAuto"

            override fun parse(jsonObject: JSONObject?): VideoRequest? =
                jsonObject?.let { VideoRequest(it.optBoolean(KEY_IS_WIDTH_AUTO)) }
        }
    }

    class NativeDataCreator : Parcelable.Creator<NativeData> {
        override fun createFromParcel(parcel: Parcel): NativeData {
            return NativeData(
                link = parcel.takeIf { it.readInt() != 0 }?.run {
                    Link.CREATOR.createFromParcel(this)
                }
                ,
                title = parcel.takeIf { it.readInt() != 0 }?.run {
                    AdComponent.Label.CREATOR.createFromParcel(this)
                }
                ,
                media = parcel.takeIf { it.readInt() != 0 }?.run {
                    AdComponent.Media.CREATOR.createFromParcel(this)
                }
                ,
                desc = parcel.takeIf { it.readInt() != 0 }?.run {
                    AdComponent.Label.CREATOR.createFromParcel(this)
                }
                ,
                icon = parcel.takeIf { it.readInt() != 0 }?.run {
                    AdComponent.Image.CREATOR.createFromParcel(this)
                }
                ,
                sponsor = parcel.takeIf { it.readInt() != 0 }?.run {
                    AdComponent.Label.CREATOR.createFromParcel(this)
                }
                ,
                cta = parcel.takeIf { it.readInt() != 0 }?.run {
                    AdComponent.Label.CREATOR.createFromParcel(this)
                }
                ,
                notice = parcel.takeIf { it.readInt() != 0 }?.run {
                    AdComponent.Label.CREATOR.createFromParcel(this)
                }
                ,
                extraText = mutableMapOf<String, AdComponent.Label?>().also { map ->
                    repeat(parcel.readInt()) {
                        map[parcel.readString()!!] = parcel.takeIf { p ->
                            p.readInt() != 0
                        }?.run {
                            AdComponent.Label.CREATOR.createFromParcel(this)
                        }
                    }
                },
                extraImage = mutableMapOf<String, AdComponent.Image?>().also { map ->
                    repeat(parcel.readInt()) {
                        map[parcel.readString()!!] = parcel.takeIf { p ->
                            p.readInt() != 0
                        }?.run {
                            AdComponent.Image.CREATOR.createFromParcel(this)
                        }
                    }
                },
                ext = parcel.takeIf { it.readInt() != 0 }?.run {
                    Extension.CREATOR.createFromParcel(this)
                }
                ,
                videoRequest = parcel.takeIf { it.readInt() != 0 }?.run { VideoRequest(readInt() != 0) },
            )
        }

        override fun newArray(size: Int): Array<NativeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object : JsonParser<NativeData> {
        const val KEY_LINK = "link"
        const val KEY_TITLE = "title"
        const val KEY_MEDIA = "media"
        const val KEY_DESC = "desc"
        const val KEY_ICON = "icon"
        const val KEY_SPONSOR = "sponsor"
        const val KEY_CTA = "cta"
        const val KEY_NOTICE = "notice"
        const val KEY_EXT = "ext"
        const val KEY_EXTRA_TEXT = "extraText"
        const val KEY_EXTRA_IMAGE = "extraImage"
        const val KEY_VIDEO_REQUEST = "videoRequest"
        /**
         * These top-level keys are gathered into extraText alongside the entries under
         * KEY_EXTRA_TEXT.
         */
        private val DESC_KEYS = arrayOf("desc2", "desc3")

        @JvmField
        val CREATOR: Parcelable.Creator<NativeData> = NativeDataCreator()

        @JvmStatic
        override fun parse(jsonObject: JSONObject?): NativeData? {
            if (jsonObject == null) return null
            // If building any component throws, the whole result is null instead of a partially
            // filled NativeData.
            return runCatching {
                // The link is parsed first because each component parse takes it. A missing or
                // unparsable link passes null to all of them.
                val link = Link.parse(jsonObject.optJSONObject(KEY_LINK))
                NativeData(
                    link = link,
                    title = AdComponent.Label.parse(jsonObject.optJSONObject(KEY_TITLE), link),
                    media = AdComponent.Media.parse(jsonObject.optJSONObject(KEY_MEDIA), link),
                    desc = AdComponent.Label.parse(jsonObject.optJSONObject(KEY_DESC), link),
                    icon = AdComponent.Image.parse(jsonObject.optJSONObject(KEY_ICON), link),
                    sponsor = AdComponent.Label.parse(jsonObject.optJSONObject(KEY_SPONSOR), link),
                    cta = AdComponent.Label.parse(jsonObject.optJSONObject(KEY_CTA), link),
                    notice = AdComponent.Label.parse(jsonObject.optJSONObject(KEY_NOTICE), link),
                    extraText = parseExtraText(jsonObject, link),
                    extraImage = parseExtraImage(jsonObject, link),
                    ext = Extension.parse(jsonObject.optJSONObject(KEY_EXT)),
                    videoRequest = VideoRequest.parse(jsonObject.optJSONObject(KEY_VIDEO_REQUEST))
                )
            }.getOrNull()
        }

        @JvmStatic
        fun parseWithLink(jsonObject: JSONObject?, link: Link?): NativeData? {
            if (jsonObject == null) return null
            return runCatching {
                val nativeLink = Link.parse(jsonObject.optJSONObject(KEY_LINK)) ?: link
                NativeData(
                    link = nativeLink,
                    title = AdComponent.Label.parse(jsonObject.optJSONObject(KEY_TITLE), nativeLink),
                    media = AdComponent.Media.parse(jsonObject.optJSONObject(KEY_MEDIA), nativeLink),
                    desc = AdComponent.Label.parse(jsonObject.optJSONObject(KEY_DESC), nativeLink),
                    icon = AdComponent.Image.parse(jsonObject.optJSONObject(KEY_ICON), nativeLink),
                    sponsor = AdComponent.Label.parse(jsonObject.optJSONObject(KEY_SPONSOR), nativeLink),
                    cta = AdComponent.Label.parse(jsonObject.optJSONObject(KEY_CTA), nativeLink),
                    notice = AdComponent.Label.parse(jsonObject.optJSONObject(KEY_NOTICE), nativeLink),
                    extraText = parseExtraText(jsonObject, nativeLink),
                    extraImage = parseExtraImage(jsonObject, nativeLink),
                    ext = Extension.parse(jsonObject.optJSONObject(KEY_EXT)),
                    videoRequest = VideoRequest.parse(jsonObject.optJSONObject(KEY_VIDEO_REQUEST))
                )
            }.getOrNull()
        }

        fun parseExtraImage(
            jsonObject: JSONObject?,
            link: Link?,
        ): Map<String, AdComponent.Image> {
            return mutableMapOf<String, AdComponent.Image>().apply {
                // Errors are swallowed here, so entries put before an exception stay in the map
                // and the rest are dropped. Keys whose value fails to parse to an image are
                // skipped.
                runCatching {
                    jsonObject?.optJSONObject(KEY_EXTRA_IMAGE)?.let { extraImageJsonObject ->
                        extraImageJsonObject.keys().forEach { key ->
                            AdComponent.Image.parse(extraImageJsonObject.optJSONObject(key), link)?.let {
                                put(key, it)
                            }
                        }
                    }
                }
            }.toMap()
        }

        fun parseExtraText(
            jsonObject: JSONObject?,
            link: Link?,
        ): Map<String, AdComponent.Label> {
            return mutableMapOf<String, AdComponent.Label>().apply {
                // A null jsonObject gives an empty map, and entries added before an exception are
                // kept.
                jsonObject?.let { json ->
                    runCatching {
                        // desc2 and desc3 are put first. An extraText entry with the same key is
                        // put later and replaces it, for example extraText "desc2" wins over a
                        // top-level "desc2" when both parse.
                        DESC_KEYS.forEach { key ->
                            AdComponent.Label.parse(json.optJSONObject(key), link)?.let {
                                put(key, it)
                            }
                        }
                        // Only labels that parse to non-null are stored, so each value in the
                        // result is non-null.
                        json.optJSONObject(KEY_EXTRA_TEXT)?.let { extraTextJsonObject ->
                            extraTextJsonObject.keys().forEach { key ->
                                AdComponent.Label.parse(extraTextJsonObject.optJSONObject(key), link)?.let {
                                    put(key, it)
                                }
                            }
                        }
                    }
                }
            }.toMap()
        }
    }
}
