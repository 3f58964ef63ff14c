package it.obsanix.vts.sdk.internal.wallet.enums;

/** Kind of a wallet file; it names the wallet folder the file is kept in. */
public enum VtsWalletFileType {
    /**
     * GENERIC_FILE is the only constant, so every wallet file has this type.
     */
    GENERIC_FILE
}
