/*
 * Label style that carries only its text. Bold is always false because nothing here sets it, and
 * every color getter returns null for any context.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import ad.mediation.TextStyle

data class DefaultLabelOption(override val text: String) : TextStyle {
    private var bold = false

    override fun isBold(): Boolean {
        return bold
    }

    override fun getBgColor(context: Context): Int? {
        return null
    }

    override fun getBorderColor(context: Context): Int? {
        return null
    }

    override fun getTextColor(context: Context): Int? {
        return null
    }
}
