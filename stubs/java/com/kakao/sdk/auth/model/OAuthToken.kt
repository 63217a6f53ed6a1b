// Stand-in for the Kakao SDK's token model (the SDK is not served).
package com.kakao.sdk.auth.model

class OAuthToken(val accessToken: String, val refreshToken: String)
