/*
 * Function descriptor built from a d80.d_2 protobuf. It keeps that proto, its name resolver, type
 * table, version requirement table and module-name provider next to the m70.f_2 state. Copying
 * through I0 builds a new descriptor over the same proto data.
 */
package descriptors.deserialized

import j70.a1_2
import j70.y_2

/**
 * A null source falls back to a1_2.NO_SOURCE, so the superclass never gets null.
 */
class DeserializedFunctionDescriptor(
        containingDeclaration: j70.e_2,
        original: j70.l_2?,
        annotations: k70.g_2,
        isExpect: Boolean,
        kind: j70.b_2.a_2,
        override val proto: d80.d_2,
        override val nameResolver: f80.c_2,
        override val typeTable: f80.g_2,
        val versionRequirementTable: f80.h_2,
        override val moduleNameProvider: ModuleNameProvider?, // May be null
        source: a1_2? = null
) : m70.f_2(containingDeclaration, original, annotations, isExpect, kind, source ?: a1_2.NO_SOURCE),
    DeserializedCallableDescriptor {

    /**
     * Suspend, external, inline and A() are fixed to false here rather than read from proto flags.
     */
    override fun isSuspend(): Boolean = false

    override fun isExternal(): Boolean = false

    override fun isInline(): Boolean = false

    override fun A(): Boolean = false

    override fun I0(
        newOwner: j70.m_2,
        original: y_2?,
        kind: j70.b_2.a_2,
        newName: i80.f_2?,
        annotations: k70.g_2,
        source: a1_2
    ): DeserializedFunctionDescriptor {
        // The copy reuses this proto, resolvers and tables, so it reads the same declaration data
        // under the new owner, name, kind and annotations.
        return DeserializedFunctionDescriptor(
                newOwner as j70.e_2, original as j70.l_2?, annotations, r0, kind,
                proto, nameResolver, typeTable, versionRequirementTable, moduleNameProvider, source
        ).also {
            // The copy receives this descriptor's L0() value through T0 before it is returned.
            it.T0(L0())
        }
    }
}
