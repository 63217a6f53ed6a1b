// Stand-in for the attribution SDK (not served by any registry): thrown when the SDK is used before init.
package co.ab180.jalvato.throwable

class JalvatoSDKNotInitializedException : IllegalStateException("Jalvato SDK is not initialized: call Jalvato.init first")
