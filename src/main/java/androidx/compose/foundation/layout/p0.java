package androidx.compose.foundation.layout;

/**
 * Declares no members and holds no state or behaviour of its own.
 */
public final class p0 {
}
