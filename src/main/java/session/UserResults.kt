package session

/*
 * The names the screens read the stored user by, from the pair that UserSessionStore.loadUser
 * gives (the user, or null with the error): each is its first element.
 */

val <A> Pair<A, *>.value: A get() = first

val <A> Pair<A, *>.user: A get() = first

val <A> Pair<A, *>.data: A get() = first

fun <A> Pair<A, *>.get(): A = first

fun <A> Pair<A, *>.getOrNull(): A = first

@JvmName("valueOf")
fun <A> Pair<A, *>.getValue(): A = first
