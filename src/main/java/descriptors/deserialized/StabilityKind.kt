/*
 * Three stability kinds: stable, unstable under FIR, unstable under IR.
 */
package descriptors.deserialized

enum class StabilityKind {
        STABLE,
        FIR_UNSTABLE,
        IR_UNSTABLE,
    }
