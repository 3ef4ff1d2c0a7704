@file:JvmName("TouchListenersKt")

package cz.garrolix.android.ui

/**
 * Invokes [action] on every element (without short-circuiting) and returns true
 * if it returned true for at least one of them.
 */
inline fun <T> Iterable<T>.forEachAny(action: (T) -> Boolean): Boolean {
    // Stays false for an empty iterable.
    var result = false
    for (item in this) {
        if (action(item)) {
            result = true
        }
    }
    return result
}
