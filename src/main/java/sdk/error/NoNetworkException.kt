/*
 * An IOException with a fixed message, so handlers for IO errors also catch it.
 */
package sdk.error

import java.io.IOException

class NoNetworkException : IOException() {
    override val message: String
        get() = "No Internet Connection"
}
