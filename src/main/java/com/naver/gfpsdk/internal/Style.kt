/*
 * Holds an optional default style record, an optional dark-mode record and an optional nested rich
 * style, and picks the record to apply for a theme and an ad resolve result. JSON parsing and
 * Parcel reading both recurse through rich, so a rich style can hold its own rich style. The
 * premium-aware resolveStyle moves into rich when that applies and then calls the theme-only
 * overload, which uses dark only in dark mode.
 */
package com.naver.gfpsdk.internal

import ad.mediation.ThemeSetting
import ad.mediation.isDarkMode
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import com.naver.gfpsdk.provider.NativeAdResolveResult
import org.json.JSONObject

/**
 * Native Ad Style Model.
 */
data class Style(
    val default: StyleRecord?,
    val dark: StyleRecord?,
    val rich: Style?
) : Parcelable {

    class StyleCreator : Parcelable.Creator<Style> {
        override fun createFromParcel(source: Parcel): Style {
            // Each field follows an int flag, read in the writeToParcel order of default, dark,
            // rich, and rich recurses into this creator.
            return Style(
                default = if (source.readInt() != 0) StyleRecord.CREATOR.createFromParcel(source) else null,
                dark = if (source.readInt() != 0) StyleRecord.CREATOR.createFromParcel(source) else null,
                rich = if (source.readInt() != 0) Style.CREATOR.createFromParcel(source) else null,
            )
        }

        override fun newArray(size: Int): Array<Style?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (default == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            default.writeToParcel(dest, flags)
        }
        if (dark == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dark.writeToParcel(dest, flags)
        }
        if (rich == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rich.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object : JsonParser<Style> {
        const val KEY_DEFAULT = "default"
        const val KEY_DARK = "dark"
        const val KEY_RICH = "rich"

        @JvmField
        val CREATOR: Parcelable.Creator<Style> = StyleCreator()

        @JvmStatic
        override fun parse(jsonObject: JSONObject?): Style? {
            // Absent or non-object keys give null objects to the nested parsers. An exception
            // thrown anywhere in the recursion makes the whole result null.
            return jsonObject?.runCatching {
                Style(
                    default = StyleRecord.parse(optJSONObject(KEY_DEFAULT)),
                    dark = StyleRecord.parse(optJSONObject(KEY_DARK)),
                    rich = Style.parse(optJSONObject(KEY_RICH)),
                )
            }?.getOrNull()
        }

        @JvmStatic
        fun Style.resolveStyle(context: Context, theme: ThemeSetting): StyleRecord? {
            // In dark mode with dark null, default is returned. The result is null only when
            // default is chosen and is itself null.
            return if (theme.resolve().isDarkMode(context) && this.dark != null) {
                this.dark
            } else {
                this.default
            }
        }

        @JvmStatic
        fun Style.resolveStyle(
            context: Context, theme: ThemeSetting, resolveResult: NativeAdResolveResult
        ): StyleRecord? {
            // Only a PREMIUM result with a non-null rich uses rich. Rich's own dark or default
            // record is then chosen, and rich's nested rich is never used because the theme-only
            // overload is called.
            return if (resolveResult == NativeAdResolveResult.PREMIUM && this.rich != null) {
                this.rich.resolveStyle(context, theme)
            } else {
                this.resolveStyle(context, theme)
            }
        }
    }
}
