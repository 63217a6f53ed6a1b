/*
 * An ArrayList of TypeReference with the given initial capacity, usable as a TypeCollection.
 */
package app.types.model

class TypeArrayList(capacity: Int) : ArrayList<TypeReference>(capacity), TypeCollection
