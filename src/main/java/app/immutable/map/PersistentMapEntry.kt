/*
 * Wraps one key of an ordered hash map builder as a mutable entry; value always reads the current
 * links, and setValue writes back into the builder.
 */
package app.immutable.map

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

class PersistentMapEntry<K, V>(
    mutableMap: PersistentHashMapBuilder<K, LinkedValue<V>>,
    key: K,
    links: LinkedValue<V>
) : MapEntry<K, V>(key, links.value), MutableMap.MutableEntry<K, V> {

    val mutableMap: MutableMap<K, LinkedValue<V>> = mutableMap

    override val value: V
        get() = links.value

    var links: LinkedValue<V> = links

    override fun setValue(newValue: V): V {
        val oldValue: V = links.value
        links = links.withValue(newValue)
        @Suppress("UNCHECKED_CAST")
        mutableMap[key] = links
        return oldValue
    }
}
