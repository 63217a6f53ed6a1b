/*
 * Adds no members to TypeSystemContext; implementers supply all of its methods.
 */
package app.types.model

interface TypeCheckingContext : TypeSystemContext
