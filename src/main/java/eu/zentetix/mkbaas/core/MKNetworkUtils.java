package eu.zentetix.mkbaas.core;

/**
 * Holds no state or behavior in this package.
 */
class MKNetworkUtils {
    public MKNetworkUtils() {}
}
