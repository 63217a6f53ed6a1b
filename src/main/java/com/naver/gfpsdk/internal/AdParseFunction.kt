/*
 * Adapts LabelSpan's parser into a plain function from a JSONObject to a nullable LabelSpan.
 */
package com.naver.gfpsdk.internal

import org.json.JSONObject

object AdParseFunction : (JSONObject) -> AdComponent.LabelSpan? {

    override fun invoke(jsonObject: JSONObject): AdComponent.LabelSpan? {
        return AdComponent.LabelSpan.PARSER.parse(jsonObject)
    }
}
