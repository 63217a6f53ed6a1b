/*
 * Lets parser code call the XmlElementParser helpers directly on an XmlPullParser, as in
 * xpp.getContent(), by forwarding each call to a private object that implements that interface and
 * passing the parser as the first argument. The overloads that take a default value return it
 * whenever the helper returns null.
 */
package com.naver.ads.internal.video

import org.xmlpull.v1.XmlPullParser
import xml.XmlElementParser

/** The XmlElementParser helpers called on the parser itself (xpp.getContent(), ...). */
private object XmlHelpers : XmlElementParser

internal fun XmlPullParser.getStringAttributeValue(name: String): String? = XmlHelpers.getStringAttributeValue(this, name)

internal fun XmlPullParser.getBooleanAttributeValue(name: String): Boolean? = XmlHelpers.getBooleanAttributeValue(this, name)

/**
 * A null from the helper, for whatever reason, becomes defaultValue, so callers never see null.
 */
internal fun XmlPullParser.getBooleanAttributeValue(name: String, defaultValue: Boolean): Boolean =
    XmlHelpers.getBooleanAttributeValue(this, name) ?: defaultValue

internal fun XmlPullParser.getIntegerAttributeValue(name: String): Int? = XmlHelpers.getIntegerAttributeValue(this, name)

internal fun XmlPullParser.getIntegerAttributeValue(name: String, defaultValue: Int): Int =
    XmlHelpers.getIntegerAttributeValue(this, name) ?: defaultValue

internal fun XmlPullParser.getContent(): String? = XmlHelpers.getContent(this)

/**
 * The spread operator passes the vararg pairs through to the helper unchanged and in order.
 */
internal fun XmlPullParser.parseElements(vararg elements: Pair<String, () -> Unit>) = XmlHelpers.parseElements(this, *elements)

internal fun XmlPullParser.skip() = XmlHelpers.skip(this)

/** The element's text, as getContent() reads it. */
@get:JvmName("contentOf")
internal val XmlPullParser.content: String? get() = XmlHelpers.getContent(this)
