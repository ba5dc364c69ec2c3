/*
 * Declares an empty generic interface with one type parameter.
 */
package kotlinx.coroutines.w1

/**
 * Q has no bound, so nullable type arguments are allowed too.
 */
interface b_2<Q>
