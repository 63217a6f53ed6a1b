/*
 * Service kinds, of which only an audio type is defined.
 */
package app.shared

enum class ServiceType {
    SERVICE_TYPE_AUDIO
}
