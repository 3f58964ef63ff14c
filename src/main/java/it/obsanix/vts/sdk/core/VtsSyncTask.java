/*
 * Runs one VToken synchronization pass as a Runnable. It marks the status as in progress and
 * broadcasts the start, then fetches, stores and collects images for VTokens over one connection.
 * It then marks success and broadcasts completion before storing images, optionally downloading
 * them, and flushing the image manager. The outcome goes to the future: null on success, otherwise
 * the exception.
 */
package it.obsanix.vts.sdk.core;

import android.content.Intent;

import it.obsanix.vts.sdk.domain.VtsSynchronization;
import it.obsanix.vts.sdk.dto.domain.VtsVTokenInfoDTO;
import it.obsanix.vts.sdk.utils.DeviceUtils;
import it.obsanix.vts.sdk.utils.ListenableFuture;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class VtsSyncTask implements Runnable {
	public final VtsSynchronizer synchronizer;
	public final ListenableFuture<Throwable> future;

	public VtsSyncTask(final VtsSynchronizer synchronizer, final ListenableFuture<Throwable> future) {
		this.synchronizer = synchronizer;
		this.future = future;
	}

	@Override
	public final void run() {
		boolean synchronizationSuccessful = false;

		final Date synchronizationStartDate = new Date();
		this.synchronizer.updateStatus(VtsSynchronization.Status.IN_PROGRESS, synchronizationStartDate, null, null);
		final Intent syncStartedIntent = new Intent("it.obsanix.vts.nfc.SYNC_STARTED");
		this.synchronizer.context.sendBroadcast(syncStartedIntent);

		VtsConnection conn = null;
		try {
			conn = this.synchronizer.sdk.openConnection();
			final List<VtsVTokenInfoDTO> vTokens = this.synchronizer.fetchVTokens(conn);
			this.synchronizer.storeVTokens(vTokens);
			final ArrayList<String> images = this.synchronizer.collectImages(vTokens, conn);
			// The flag is set only after fetch, store and collect all succeed. A later failure,
			// such as in storeImages or downloadImages, still reaches the future but leaves the
			// SUCCESS status and broadcast in place.
			synchronizationSuccessful = true;
			this.synchronizer.updateStatus(VtsSynchronization.Status.SUCCESS, synchronizationStartDate, new Date(), null);
			final Intent syncCompleteIntent = new Intent("it.obsanix.vts.nfc.SYNC_COMPLETE");
			this.synchronizer.context.sendBroadcast(syncCompleteIntent);
			this.synchronizer.storeImages(images);

			// Pre-fetching of images
			/* Images are downloaded only when the Wi-Fi-only setting is off or the device is on Wi-Fi. */
			final boolean wiFiRequirementSatisfied = !this.synchronizer.sdk.getSdkConfiguration().synchronizeImagesReceiptsOnWiFiOnly() || DeviceUtils.isOnWiFiNetwork(this.synchronizer.sdk.getContext());
			if (wiFiRequirementSatisfied) {
				this.synchronizer.sdk.getImageManager().downloadImages(vTokens);
			}

			// The flush runs even when downloading is skipped.
			this.synchronizer.sdk.getImageManager().flush();
			this.future.setResult(null);
		} catch (final Exception e) {
			/* Failure is notified only if the VToken list could not be retrieved. */
			VtsLog.e(e, "Could not retrieve VToken list.");
			this.future.setResult(e);
			if (!synchronizationSuccessful) {
				this.synchronizer.updateStatus(VtsSynchronization.Status.ERROR, synchronizationStartDate, new Date(), e);
				final Intent syncFailedIntent = new Intent("it.obsanix.vts.nfc.SYNC_FAILED");
				this.synchronizer.context.sendBroadcast(syncFailedIntent);
			}
		} finally {
			// The connection is closed on every path, and errors from closing are swallowed.
			if (conn != null) {
				try {
					conn.closeConnection();
				} catch (final Exception e) {
					/* Do nothing */
				}
			}
		}
	}

}
