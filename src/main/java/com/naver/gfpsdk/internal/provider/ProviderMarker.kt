/*
 * Declares ProviderMarker, an empty interface that adds no members to its implementers.
 */
package com.naver.gfpsdk.internal.provider

interface ProviderMarker
