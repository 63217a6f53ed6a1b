/*
 * Declares abstract queries and builders over the marker interfaces, with no implementations. They
 * cover reading constructors, supertypes and arguments, and testing nullability, flexibility and
 * kinds of class. They also build nullable, flexible, captured and intersection types. Every
 * parameter and result is an interface from this package or from TypeSubstitution, so an
 * implementer chooses the concrete type classes.
 */
package app.types.model

import app.types.substitution.TypeSubstitution

interface TypeSystemContext : TypeRelations {
    /**
     * Constructor lookups return TypeRoot, which the class-kind predicates below, such as
     * isClassType, isFinalClass and isInterface, take as input.
     */
    fun getTypeConstructorOf(type: KotlinTypeMarker): TypeRoot
    fun getAllSupertypes(type: KotlinTypeMarker, typeConstructor: TypeRoot): List<KotlinTypeMarker>
    fun getArgumentOf(type: KotlinTypeMarker, index: Int): TypeReference
    fun isError(KotlinType: KotlinTypeMarker): Boolean
    fun getSupertypesCollection(KotlinType: KotlinTypeMarker): Collection<TypeNode>
    fun getArgumentsCount(type: TypeNode): Int
    fun isCapturedType(type: TypeNode): Boolean
    fun isStubType(type: TypeRoot): Boolean
    /**
     * There are two overloads; a KotlinTypeMarker argument resolves to the more specific second
     * one, which keeps KotlinTypeMarker as the result type.
     */
    fun unwrapType(type: TypeNode): TypeNode
    fun unwrapType(type: KotlinTypeMarker): KotlinTypeMarker
    fun hasVarianceMatch(typeParameterOwnerMarker: TypeParameterOwnerMarker, KotlinTypeMarker: TypeRoot): Boolean
    fun getParameterOwner(type: TypeRoot): TypeParameterOwnerMarker
    fun getParameterCount(type: TypeRoot): Int
    fun getParameter(type: TypeRoot, index: Int): TypeParameterOwnerMarker
    fun getParameterOf(type: TypeOwnerMarker): TypeParameterOwnerMarker
    /**
     * Six methods here return nullable results: substitute, createCapturedSubstitution, asRawType,
     * withMarkedNullability, captureAsSimple and typeParameterOf. Callers must handle null.
     */
    fun substitute(type: KotlinTypeMarker, get: TypeParameterRef): KotlinTypeMarker?
    fun isStarProjection(position: TypeReference): Boolean
    /**
     * These three read a TypeReference argument: the star check, the projection variance and the
     * argument type itself.
     */
    fun getProjectionKind(position: TypeReference): TypeVariance
    fun getArgumentType(position: TypeReference): TypeNode
    fun isNotNullable(inCapturedType: TypeNode): Boolean
    fun getVariance(parameterMarker: TypeParameterOwnerMarker): TypeVariance
    fun isClassType(constructor: TypeRoot): Boolean
    /**
     * isFlexible pairs with lowerBoundIfFlexible and upperBoundIfFlexible; the two flexible
     * creators differ in input, taking DefinitelyNotNullMarker or SimpleTypeMarker.
     */
    fun isFlexible(type: TypeNode): Boolean
    fun createCapturedSubstitution(captured: SimpleTypeMarker): CapturedTypeMarker?
    fun asFlexible(type: KotlinTypeMarker): DefinitelyNotNullMarker
    fun typeConstructorOf(type: TypeNode): TypeRoot
    fun makeNullable(type: TypeNode): KotlinTypeMarker
    fun isCapturedStar(position: TypeNode): Boolean
    fun getUpperBounds(parameterMarker: TypeParameterOwnerMarker): List<TypeNode>
    fun lowerBoundIfFlexible(type: TypeNode): KotlinTypeMarker
    fun withNullability(makeNullable: TypeNode, nullable: Boolean): TypeNode
    fun upperBoundIfFlexible(type: TypeNode): KotlinTypeMarker
    fun createFlexibleType(lowerBound: DefinitelyNotNullMarker): KotlinTypeMarker
    fun isInlineClass(effectiveType: TypeNode): Boolean
    fun isInterface(effectiveType: TypeRoot): Boolean
    fun getTypeParameterClassifier(type: KotlinTypeMarker): TypeCollection
    /**
     * Arguments can be reached four ways: by KotlinTypeMarker, by TypeNode, by TypeCollection
     * index, or as a whole list. All of these yield TypeReference, and the counts come from
     * getArgumentsCount or sizeOf.
     */
    fun getArgument(type: TypeNode, index: Int): TypeReference
    fun isAnyType(receiverType: TypeRoot): Boolean
    fun isUnit(upper: KotlinTypeMarker): Boolean
    fun sizeOf(arguments: TypeCollection): Int
    fun asRawType(youtubeType: KotlinTypeMarker): TypeBoundMarker?
    fun getArgumentsList(KotlinType: TypeNode): List<TypeReference>
    fun getTypeArgumentAt(KotlinType: TypeCollection, index: Int): TypeReference
    fun asSimpleType(lower: TypeNode): TypeReference
    fun withMarkedNullability(argType: KotlinTypeMarker, get: Boolean): KotlinTypeMarker?

    fun captureAsSimple(it: TypeNode): SimpleTypeMarker?
    fun createCaptureStatus(it: KotlinTypeMarker): TypeSubstitution.CaptureStatus
    fun isSimpleType(IAB_TYPE: TypeNode): Boolean
    /**
     * Takes a list of TypeNode and returns one TypeNode; what happens on an empty list is left to
     * implementers.
     */
    fun intersectTypes(ETypes: List<TypeNode>): TypeNode
    fun createSimpleType(type: SimpleTypeMarker): KotlinTypeMarker
    fun upperBoundOf(type: SimpleTypeMarker): KotlinTypeMarker
    fun createFlexibleTypeOf(lowerBound: SimpleTypeMarker): FlexibleBoundMarker
    fun isArrayType(type: TypeNode): Boolean
    fun createTypeArgument(getValue: TypeParameterMarker): TypeReference
    fun isPrimitiveType(type: TypeBoundMarker): Boolean
    fun getClassOf(type: TypeBoundMarker): TypeParameterMarker
    fun isFinalClass(typeConstructor: TypeRoot): Boolean
    /**
     * TypeRoot predicates; two roots are compared with areEqualTypeConstructors, while whole types
     * use areEqualTypes from TypeRelations.
     */
    fun areEqualTypeConstructors(require: TypeRoot, next: TypeRoot): Boolean
    fun isAbstractClass(empty: TypeRoot): Boolean
    fun isNothingOrNullable(argType: KotlinTypeMarker): Boolean
    fun getSupertypes(classifier: TypeRoot): Collection<TypeNode>
    fun getLowerBound(subType: TypeBoundMarker): TypeNode
    fun isDynamic(type: KotlinTypeMarker): Boolean
    fun typeParameterOf(type: TypeBoundMarker): TypeParameterRef?
    fun isValueClass(type: TypeRoot): Boolean
    fun isRawType(type: KotlinTypeMarker): Boolean
    fun isNothing(type: KotlinTypeMarker): Boolean
    fun isDenotableType(type: TypeBoundMarker): Boolean
    /**
     * Nullability queries take TypeNode; makeNullable, withNullability and withMarkedNullability
     * produce the altered type.
     */
    fun isNullableType(type: TypeNode): Boolean
    fun isIntersection(type: TypeNode): Boolean
    fun isMarkedNullable(type: TypeNode): Boolean
    fun getTypeParametersOf(type: TypeRoot): List<TypeParameterOwnerMarker>
    fun isBuiltinFunction(type: KotlinTypeMarker): Boolean
}
