package util.counter

// No-op: the condition is not checked.
fun assert_(condition: Boolean) {
}
