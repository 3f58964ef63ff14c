/*
 * Fetches the entry stored under the class T and casts it to T.
 */
package it.lanrotor.navigation

inline fun <reified T : IFeatureNavigation> Map<Class<out IFeatureNavigation>, IFeatureNavigation>.find(): T {
    return this[T::class.java] as T
}
