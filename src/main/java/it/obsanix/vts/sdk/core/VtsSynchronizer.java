/*
 * Records each synchronization phase and runs its wallet steps. updateStatus replaces
 * lastSynchronization with a new immutable VtsSynchronization, so another thread reading it sees a
 * whole snapshot. fetchVTokens reads the list over a connection the caller supplies, and
 * storeVTokens writes it as one wallet file in a single transaction. collectImages and storeImages
 * pass the distinct image URLs to the image manager.
 */
package it.obsanix.vts.sdk.core;

import android.content.Context;

import it.obsanix.vts.sdk.domain.VtsSynchronization;
import it.obsanix.vts.sdk.domain.enums.VtsObjectType;
import it.obsanix.vts.sdk.dto.domain.VtsVTokenInfoDTO;
import it.obsanix.vts.sdk.internal.wallet.enums.VtsWalletFileType;
import it.obsanix.vts.sdk.utils.SerializationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The steps of a wallet synchronization (run by VtsSyncTask): read the device's VTokens from the
 * server, store them in the wallet, and keep the receipt images they use.
 */
public class VtsSynchronizer {

    public final VtsSdk sdk;
    public final Context context;
    /**
     * Volatile, so a status set on the syncing thread is seen by any reader thread; each update
     * swaps in a new object whose fields are final.
     */
    public volatile VtsSynchronization lastSynchronization;

    public VtsSynchronizer(VtsSdk sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    public void updateStatus(VtsSynchronization.Status status, Date startDate, Date endDate, Throwable error) {
        lastSynchronization = new VtsSynchronization(status, startDate, endDate, error);
        VtsLog.i("Synchronization " + status);
    }

    public List<VtsVTokenInfoDTO> fetchVTokens(VtsConnection connection) {
        return connection.getVTokens();
    }

    public void storeVTokens(List<VtsVTokenInfoDTO> vTokens) throws Exception {
        WalletFileStore fileStore = sdk.getWalletFileStore();
        // open blocks while another thread holds the store's transaction, so every path after it
        // must reach commit or rollback to release the lock.
        fileStore.open();
        try {
            // The whole list replaces the VTokens file in one write; NONE with objectId 0 adds no
            // object prefix to the file name.
            fileStore.writeFile(VtsSdk.VTOKENS, VtsWalletFileType.GENERIC_FILE, VtsObjectType.NONE, 0L,
                    SerializationUtils.serializeToXmlBytes(new VtsVTokenInfoDTO.VTokenList(vTokens)));
            fileStore.commit();
        } catch (Exception e) {
            fileStore.rollback();
            throw e;
        }
    }

    /** @return the distinct image URLs of the VTokens, in their order */
    public ArrayList<String> collectImages(List<VtsVTokenInfoDTO> vTokens, VtsConnection connection) {
        // A LinkedHashSet drops repeats but keeps first-seen order, so URLs A, B, A and a null
        // give [A, B].
        Set<String> images = new LinkedHashSet<>();
        for (VtsVTokenInfoDTO vToken : vTokens) {
            if (vToken.getImageURL() != null) {
                images.add(vToken.getImageURL());
            }
        }
        return new ArrayList<>(images);
    }

    public void storeImages(ArrayList<String> images) {
        sdk.getImageManager().keep(images);
    }
}
