/*
 * Merges two collections into an insertion-ordered set, and filters scopes down to non-null,
 * non-empty ones.
 */
package app.collection2

import lists.ScopeList
import scopes.Scope

fun <T> concat(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
    // An empty second collection returns the first as is, even when it is null.
    if(collection.isEmpty()) return collection1
    if(collection1 == null) return collection

    // 이미 LinkedHashSet이면 새로 만들지 않고 기존 객체에 그대로 추가한다.
    if(collection1 is LinkedHashSet<T>) {
        // Mutates and returns the caller's own set.
        return collection1.apply { addAll(collection) }
    }

    // Duplicates drop out in first-seen order: [1,2] plus [2,3] gives {1,2,3}.
    return LinkedHashSet<T>(collection1).apply { addAll(collection) }
}

fun listOfNonEmptyScopes(scopes: Iterable<Scope?>): ScopeList<Scope> {
    val list = ScopeList<Scope>()
    scopes.forEach {
        // Uses an identity check, so only the EmptyScope instance itself is skipped.
        if (it != null && it !== Scope.EmptyScope) list.add(it)
    }

    return list
}
