/*
 * Declares a single read-only string key for implementing types to expose.
 */
package com.naver.gfpsdk.internal.provider

interface Keyed {

    val key: String

}
