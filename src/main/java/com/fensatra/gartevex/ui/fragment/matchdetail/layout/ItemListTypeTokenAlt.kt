package com.fensatra.gartevex.ui.fragment.matchdetail.layout

import broadcast.BroadcastChannel
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken for an ArrayList of BroadcastChannel.
 */
class ItemListTypeTokenAlt internal constructor() : TypeToken<ArrayList<BroadcastChannel>>()
