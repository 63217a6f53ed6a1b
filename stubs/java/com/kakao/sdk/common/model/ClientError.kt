// Stand-in for the Kakao SDK's client-side error (the SDK is not served).
package com.kakao.sdk.common.model

class ClientError(val msg: String) : RuntimeException(msg)
