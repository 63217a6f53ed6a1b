// Stand-in for the Kakao SDK's authorization error (the SDK is not served).
package com.kakao.sdk.common.model

class AuthError(val statusCode: Int, val msg: String) : RuntimeException(msg)
