/*
 * Re-initializes the SDK's stored data from the server inside one wallet file-store transaction.
 * The store is opened, server info is fetched over one connection and merged into the stored copy,
 * and the operator list is fetched over a second connection and written. The changes are committed
 * only if every step succeeds; any exception rolls the store back and is rethrown wrapped.
 * initializeBlocking runs the same work on a new thread and waits for it to finish.
 */
package it.obsanix.vts.sdk.core;

import it.obsanix.vts.sdk.domain.enums.VtsObjectType;
import it.obsanix.vts.sdk.dto.server.server_info.VtsServerInfoDTO;
import it.obsanix.vts.sdk.errors.VtsError;
import it.obsanix.vts.sdk.errors.VtsException;
import it.obsanix.vts.sdk.internal.wallet.enums.VtsWalletFileType;
import it.obsanix.vts.sdk.utils.ListenableFuture;
import it.obsanix.vts.sdk.utils.SerializationUtils;

import java.util.concurrent.CountDownLatch;

public final class VtsSdkInitializer {
	public final VtsSdk sdk;
	public final boolean fullInit;

	public VtsSdkInitializer(final VtsSdk sdk, final boolean fullInit) {
		this.sdk = sdk;
		this.fullInit = fullInit;
	}
	
	/**
	 * Failures are logged and rolled back, then rethrown as COULD_NOT_INITIALIZE_SDK.
	 */
	public final void initialize() throws VtsException {
		VtsLog.i("Starting SDK (re-)initialization operation...");
		
		final WalletFileStore fileStore = this.sdk.getWalletFileStore();
		VtsConnection conn = null;
		try {
			fileStore.open();
			// This first connection is used only for saveServerInfo and is closed before the
			// second one opens.
			conn = this.sdk.openConnection();
			this.saveServerInfo(fileStore, conn);
			conn.closeConnection();
			
			// Open a new connection to fetch the operator list after the server info has been saved.
			conn = this.sdk.openConnection();
			
			// The operator list is fetched with argument 0, serialized to XML and written as a
			// generic file in the same uncommitted transaction as the server info.
			fileStore.writeFile("operatorList_${ST}_${SST}.xml", VtsWalletFileType.GENERIC_FILE, VtsObjectType.NONE, 0L, SerializationUtils.serializeToXmlBytes(conn.getOperatorList(0)));
			fileStore.commit();
			
			VtsLog.i("SDK (re-)initialization operation completed successfully.");
		} catch (final Exception e) {
			// Rollback undoes any server-info write already made, so a failure while fetching the
			// operator list leaves neither file changed.
			fileStore.rollback();
			VtsLog.e(e, "Could not complete SDK (re-)initialization operation.");
			throw new VtsException(VtsError.COULD_NOT_INITIALIZE_SDK, e);
		} finally {
			// On success conn holds the second connection; any error while closing it is ignored
			// so that it cannot replace the real outcome.
			if (conn != null) {
				try {
					conn.closeConnection();
				} catch (final Exception e) {
					/* Do nothing */
				}
			}
		}
	}
	
	public final void initializeBlocking() throws VtsException {
		// The latch is counted down in a finally block, so await returns whether initialize
		// succeeds or throws, and the future then holds either null or the caught exception.
		final CountDownLatch latch = new CountDownLatch(1);
		final ListenableFuture<Throwable> future = new ListenableFuture<>();
		Thread thread = new Thread(new Runnable() {
			@Override
			public final void run() {
				try {
					VtsSdkInitializer.this.initialize();
					future.setResult(null);
				} catch (final Exception e) {
					future.setResult(e);
				} finally {
					latch.countDown();
				}
			}
		});
		thread.start();
		try {
			latch.await();
			final Throwable e = future.get();
			if (e != null) {
				// Reached for exceptions that escape initialize.
				throw new VtsException(VtsError.COULD_NOT_INITIALIZE_SDK, e);
			}
 		} catch (final InterruptedException ie) {
			/* Do nothing. */
		}
	}

	public final void saveServerInfo(final WalletFileStore fileStore, final VtsConnection conn) {  
		// Without full init, the connection is configured with nulls, and the same flag negated is
		// passed as the first two arguments of fetchServerInfo.
		if (!this.fullInit) {
			conn.configure(null, null);
		}

		VtsServerInfoDTO newInfo = conn.fetchServerInfo(!this.fullInit, !this.fullInit, true);

		// Only device statistics and SDK parameters are overwritten, and only when the server sent
		// them; every other field keeps its stored value.
		VtsServerInfoDTO currentInfo = fileStore.getServerInfo();

		// Update the parts of the stored server info for which the server sent new values.
		if (newInfo.getDeviceStatistics() != null) {
			currentInfo.setDeviceStatistics(newInfo.getDeviceStatistics());
		}
		if (newInfo.getSdkParameters() != null) {
			currentInfo.setSdkParameters(newInfo.getSdkParameters());
		}
		fileStore.writeFile(WalletFileStore.SERVER_INFO, VtsWalletFileType.GENERIC_FILE, VtsObjectType.NONE, 0L, SerializationUtils.serializeToXmlBytes(currentInfo));

		if (newInfo.getUserData() != null) {
			this.sdk.setUserData(newInfo.getUserData().toUserDataDTO(), false);
		}
		if (newInfo.getUserPhoto() != null) {
			this.sdk.setUserPhoto(newInfo.getUserPhoto(), false);
		}
	}

}
