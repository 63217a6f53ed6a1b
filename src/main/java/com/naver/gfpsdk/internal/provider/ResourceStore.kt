/*
 * Declares keyed lookups for text, image, link, media and video resources, each possibly null,
 * plus destroy.
 */
package com.naver.gfpsdk.internal.provider

interface ResourceStore {
    fun getTextResource(key: String): MarkupResource?
    fun getImageResource(key: String): ImageResource?
    fun getLinkResource(key: String): LabelResource?
    fun getMediaResource(key: String): VideoResource?
    fun getVideoResource(key: String): TrackingResource?
    fun destroy()
}
