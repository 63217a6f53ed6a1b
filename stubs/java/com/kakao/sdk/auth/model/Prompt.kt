// Stand-in for the Kakao SDK's login prompt option (the SDK is not served).
package com.kakao.sdk.auth.model

enum class Prompt {
    LOGIN
}
