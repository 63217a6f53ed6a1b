/*
 * Property descriptor built from a d80.n_2 protobuf. Modality, visibility and the boolean flags
 * come in through the constructor and are stored by c0_2. The proto, name resolver, type table,
 * version table and module-name provider ride alongside. L0 copies it with the same proto data.
 */
package descriptors.deserialized

import j70.a1_2
import j70.e0_2
import j70.u0_2
import j70.u_2
import m70.c0_2

/**
 * The superclass always gets a1_2.NO_SOURCE and a fixed false for its fourteenth argument.
 */
class DeserializedPropertyDescriptor(
        containingDeclaration: j70.m_2,
        original: u0_2?,
        annotations: k70.g_2,
        modality: e0_2,
        visibility: u_2,
        isVar: Boolean,
        name: i80.f_2,
        kind: j70.b_2.a_2,
        isLateInit: Boolean,
        isConst: Boolean,
        isExternal: Boolean,
        isDelegated: Boolean,
        isExpect: Boolean,
        override val proto: d80.n_2,
        override val nameResolver: f80.c_2,
        override val typeTable: f80.g_2,
        val versionRequirementTable: f80.h_2,
        override val moduleNameProvider: ModuleNameProvider? // May be null
) : c0_2(
        containingDeclaration, original, annotations,
        modality,
        visibility, isVar, name, kind, a1_2.NO_SOURCE,
        isLateInit, isConst, isExpect, false, isExternal, isDelegated
), DeserializedCallableDescriptor {


    /**
     * The external flag is decoded from proto.Y() with IS_EXTERNAL_PROPERTY, not taken from the
     * isExternal constructor argument.
     */
    override fun isExternal(): Boolean = f80.b_2.IS_EXTERNAL_PROPERTY.a(proto.Y())

    override fun L0(
        newOwner: j70.m_2,
        newModality: e0_2,
        newVisibility: u_2,
        original: u0_2?,
        kind: j70.b_2.a_2,
        newName: i80.f_2,
        source: a1_2
    ): c0_2 {
        // Var, lateinit, const, external, delegated and expect are read back from this instance,
        // so the copy keeps them. Only owner, modality, visibility, original, kind and name
        // change.
        return DeserializedPropertyDescriptor(
                newOwner, original, annotations,
                newModality, newVisibility, L(), newName, kind,
                x0(), isConst(), isExternal(), z(),
                j0(), proto, nameResolver, typeTable, versionRequirementTable, moduleNameProvider
        )
    }
}
