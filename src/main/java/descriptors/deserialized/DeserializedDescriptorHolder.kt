package descriptors.deserialized

/**
 * proto, nameResolver and typeTable belong together. Copies in this package pass all three on
 * unchanged.
 */
interface DeserializedDescriptorHolder : j70.m_2, j70.d0_2 {
    /**
     * The protobuf describing this declaration
     */
    val proto: k80.q_2

    /**
     * The name resolver used to resolve names used within [proto]
     */
    val nameResolver: f80.c_2

    /**
     * The type table used to resolve the types used within [proto]
     */
    val typeTable: f80.g_2

    /**
     * The provider of the module name, may be null.
     */
    val moduleNameProvider: ModuleNameProvider?
}
