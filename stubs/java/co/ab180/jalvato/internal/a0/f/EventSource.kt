// Stand-in for the attribution SDK's internals (not served by any registry): where a tracked event came from.
package co.ab180.jalvato.internal.a0.f

enum class f_2 { UNDEFINED }

enum class e_2 { USER }
