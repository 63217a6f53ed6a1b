package security

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import javax.crypto.Cipher

/**
 * RSA for the /sys/go key exchange: reads the server's public key, encrypts with it
 * (RSA/ECB/PKCS1Padding, base64), and names this installation.
 */
object RsaHelper {
    private val installId: String by lazy { UUID.randomUUID().toString() }

    /** A base64 X.509 public key, with or without PEM armour; null when it can't be read. */
    @JvmStatic
    fun parsePublicKey(encoded: String): PublicKey? = try {
        val body = encoded
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\\s".toRegex(), "")
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)))
    } catch (e: Exception) {
        null
    }

    /** The base64 ciphertext of [text]; empty when encryption fails. */
    @JvmStatic
    fun encrypt(text: String, key: PublicKey): String = try {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: Exception) {
        ""
    }

    /** One id per process run, sent with each encrypted request. */
    @JvmStatic
    fun getIdentifier(): String = installId
}
