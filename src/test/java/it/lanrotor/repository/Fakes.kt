package it.lanrotor.repository

import java.lang.reflect.Proxy

/**
 * An implementation of interface T whose methods answer through [answer] (method name and
 * arguments, a suspend method's continuation last); methods it does not answer throw.
 */
inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> throw UnsupportedOperationException(name) }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "fake ${T::class.java.simpleName}"
            else -> answer(method.name, args ?: emptyArray())
        }
    } as T
