package it.obsanix.vts.sdk.domain.enums;

/** The domain object that a wallet file belongs to; NONE for SDK-wide files. */
public enum VtsObjectType {
    /**
     * With NONE, wallet file names get no object type and ID prefix.
     */
    NONE
}
