package app.inspection

interface a_2 {

	fun d(): Iterable<b_2>

	/**
	 * Returns null unless an implementation overrides it with its own lookup.
	 */
	fun a(identityToFind: Any): b_2? = null
}
