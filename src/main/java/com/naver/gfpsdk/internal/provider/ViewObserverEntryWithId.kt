package com.naver.gfpsdk.internal.provider

import visibility.DefaultViewObserverEntry
import visibility.ViewObserverEntry

/**
 * The visibility of one child of an observed view group, with the child's id (its slot number).
 */
data class ViewObserverEntryWithId(val id: Int, val visibility: DefaultViewObserverEntry) : ViewObserverEntry
