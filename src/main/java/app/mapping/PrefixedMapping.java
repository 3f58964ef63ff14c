package app.mapping;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.params.shadow.com.univocity.parsers.annotations.helpers.FieldMapping;

/**
 * Key-to-field mapping whose keys are scoped by a dotted prefix; child mappings write into their
 * parent's map.
 */
public abstract class PrefixedMapping<K> implements Cloneable
{
    public final String prefix;
    public Map<K,Object> values;

    /**
     * Creates a mapping; with a parent, the parent's values are shared and its prefix is prepended
     */
    public PrefixedMapping(String prefix, PrefixedMapping parent)
    {
        if (parent != null)
        {
            this.values = parent.values;
            // An empty parent prefix adds no leading dot, e.g. parent "a" and prefix "b" give
            // "a.b", parent "" gives "b".
            if (!parent.prefix.isEmpty()) prefix = parent.prefix + '.' + prefix;
        }
        else
        {
            // Linked map keeps insertion order, so collectKeys reports fields in the order they
            // were mapped.
            this.values = new LinkedHashMap<K,Object>();
        }
        this.prefix = prefix;
    }

    /**
     * Performs a clone of this Mapping.
     *
     * @return a clone of this Mapping
     * */
    @Override
    public final PrefixedMapping<K> clone()
    {
        try
        {
            // super.clone copies fields shallowly; values is then replaced so the clone stops
            // sharing the map with this mapping and its children.
            PrefixedMapping<K> out = (PrefixedMapping<K>) super.clone();
            out.values = new LinkedHashMap<K, Object>(values);
            return out;
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public abstract Object toMapKey(Object key, String prefix);
    public abstract String toFieldName(Object key, String prefix);

    /**
     * Adds the field name for every stored key; keys whose toFieldName returns null are skipped.
     */
    public final void collectKeys(HashSet set)
    {
        for (K key : this.values.keySet())
        {
            String fieldName = toFieldName(key, this.prefix);
            if (fieldName != null)
            {
                set.add(fieldName);
            }
        }
    }


    /**
     * Checks if this mapping holds a value for a given key
     *
     * @param key the key to evaluate
     * @return <code>true</code> if the key is mapped to either a value or a position, <code>false</code> otherwise.
     */
    public final boolean containsKey(K key)
    {
        // A key mapped to null counts as absent; a null key is looked up directly without
        // conversion.
        return values.get(key == null ? null : toMapKey(key, prefix)) != null;
    }

    /**
     * If <code>key</code> is mapped to a field index or name, that field will be set with the
     * respective mapping.
     *
     * @param output the field mapping that will be manipulated. If the key matches a value in this field mapping,
     *               {@link FieldMapping#setIndex(int)} or {@link FieldMapping#setFieldName(String)} will be called with the
     *               corresponding value
     * @param key    the key to be mapped against information contained in the {@link FieldMapping}
     *
     * @return <code>true</code> if this mapping holds an index or name reference for the given key, <code>false</code> otherwise
     */
    public final boolean applyMapping(FieldMapping output, K key)
    {
        // Keys are translated with toMapKey using this mapping's prefix before lookup.
        Object value = values.get(key == null ? null : toMapKey(key, prefix));
        if (value != null)
        {
            if (value instanceof Enum)
            {
                // Enum values map by constant name, then take the String branch below.
                value = ((Enum) value).name();
            }

            if (value instanceof String)
            {
                output.setFieldName((String) value);
                // A name mapping clears any index by setting -1, so only the name is used.
                output.setIndex(-1);
                return true;
            }

            if (value instanceof Integer)
            {
                output.setIndex((Integer) value);
                return true;
            }
            // Only String, Integer or Enum values are allowed; anything else fails here.
            throw new IllegalStateException("Unexpected mapping of '" + key + "' to " + value);
        }
        return false;
    }


}
