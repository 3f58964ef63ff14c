/*
 * Sets up push registration as an SDK extension. The constructor keeps the sender id and the extra
 * device info and records itself in the static instance field. When Play Services is available,
 * init takes one of two paths. If a registration id is already stored, it looks up the matching
 * record in the "devices" collection and sends the id again. Otherwise it starts a background task
 * that registers with the sender id.
 */
package eu.zentetix.mkbaas.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ServiceInfo;

import com.google.gson.JsonObject;

public class MKPushExtension extends MKSdkExtension {

	/**
	 * Set by every constructor call, so it holds the most recently created extension.
	 */
	static MKPushExtension instance = null;
	
	private String senderId;
	private JsonObject extraInfo;

	public MKPushExtension(String senderId, JsonObject extraInfo) {
		this.senderId = senderId;
		this.extraInfo = extraInfo;
		instance = this;
	}

	/**
	 * Reads the service class name stored under this key in MKPushIntentService's manifest
	 * metadata. It returns null when the service is not declared (the stack trace is printed),
	 * when it has no metadata, or when the key is absent.
	 */
	static String getPushIntentServiceName(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			ComponentName compName = new ComponentName(context,
					MKPushIntentService.class);
			ServiceInfo info = pm.getServiceInfo(compName,
					PackageManager.GET_META_DATA);
			if (info.metaData == null) {
				return null;
			}
			return info.metaData
					.getString("eu.zentetix.mkbaas.PUSH_INTENT_SERVICE");
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

    @Override
    public final String getExtensionName() {
        return "MIA-PUSH-EXTENSION";
    }
	
	@Override
	public final void init(Context context) {
		MKPushHelper pushHelper = new MKPushHelper();
		// Without Play Services, nothing is registered or sent.
		if (MKPushHelper.isPlayServicesAvailable(context)) {
			String registrationId = MKPushHelper.getRegistrationId(context);
			// getRegistrationId returns an empty string, not null, when no id is stored or the app
			// version has changed, so both of those cases take the fresh-registration branch.
			if (registrationId != null && registrationId.length() != 0) {
				// Already registered: look up the stored device and send it again
				MKQuery query = new MKQuery("devices");
				JsonObject info = new JsonObject();
				info.addProperty("gcmRegistrationId", MKPushHelper.getRegistrationId(context));
				// Matches device records whose info object equals {"gcmRegistrationId": <stored
				// id>}, the same shape sendRegistrationIdToBackend writes.
				query.whereKeyEqualTo("info", info);
				query.findAll().doAsynchronously(new MKPushHelper.DeviceLookupCallback(pushHelper, context, extraInfo));
			} else {
				new MKPushHelper.RegistrationTask(pushHelper, context, senderId, extraInfo).execute(new Void[0]);
			}
		}
	}

}
