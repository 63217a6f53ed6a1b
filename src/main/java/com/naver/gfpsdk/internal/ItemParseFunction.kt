/*
 * Wraps MediaExtAsset's parser as a function value that turns a JSONObject into a nullable
 * MediaExtAsset.
 */
package com.naver.gfpsdk.internal

import org.json.JSONObject

object ItemParseFunction : (JSONObject) -> AdComponent.MediaExtAsset? {

    override fun invoke(jsonObject: JSONObject): AdComponent.MediaExtAsset? {
        return AdComponent.MediaExtAsset.PARSER.parse(jsonObject)
    }
}
