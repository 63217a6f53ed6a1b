/*
 * Exception whose message is fixed and whose constructor takes neither text nor cause.
 */
package sdk.error

class SdkInitException : Exception() {
    override val message: String
        get() = "SDK 초기화가 필요합니다."
}
