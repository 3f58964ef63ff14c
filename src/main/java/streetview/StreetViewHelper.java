package streetview;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

/**
 * Creates the Street View panorama delegate for a fragment once both an activity and a
 * delegate listener are set.
 */
@VisibleForTesting
public final class StreetViewHelper extends DeferredLifecycleHelper<StreetViewPanoramaWrapper> {

  /**
   * Passed into every StreetViewPanoramaWrapper this helper creates.
   */
  public final Fragment fragment;
  public Activity activity;
  public OnDelegateCreatedListener<StreetViewPanoramaWrapper> delegateListener;

  /**
   * Callbacks queued while no delegate exists. They are forwarded, then cleared, once a delegate
   * is created.
   */
  public final ArrayList<OnStreetViewPanoramaReadyCallback> pendingCallbacks =
    new ArrayList<>();

  @VisibleForTesting
  public StreetViewHelper(Fragment fragment) {
    this.fragment = fragment;
  }

  // Initialize this.delegate if the delegate listener and activity are both set, but the delegate
  // itself has not yet been initialized.
  public final void completeInitialization() {
    // Both the activity and the listener must be set. Whichever arrives second triggers creation
    // through this method; an earlier call returns without doing anything.
    if (activity == null || delegateListener == null) {
      return;
    }

    // Once a delegate exists, repeated calls do nothing, so it is created at most once.
    if (getDelegate() == null) {
      try {
        // Maps must be initialized before the remote delegate is requested.
        MapsInitializer.initialize(activity);
        IStreetViewPanoramaFragmentDelegate delegate =
          zzcb.zza(activity, null)
            .zzh(ObjectWrapper.wrap(activity));
        // The loop below runs only after the listener has been told, so getDelegate() is expected
        // to return this new wrapper.
        delegateListener.onDelegateCreated(new StreetViewPanoramaWrapper(fragment, delegate));

        // Honor the requests added to the callback while the delegate was being created.
        for (OnStreetViewPanoramaReadyCallback callback : pendingCallbacks) {
          ((StreetViewPanoramaWrapper) getDelegate()).getStreetViewPanoramaAsync(callback);
        }
        // Clearing stops the same callbacks from being forwarded again on a later call.
        pendingCallbacks.clear();

      } catch (RemoteException e) {
        // RemoteException is checked, so it is rethrown as the unchecked RuntimeRemoteException.
        throw new RuntimeRemoteException(e);
      } catch (GooglePlayServicesNotAvailableException e) {
        // Google Play services is not available; this helper remains uninitialized.
      }
    }
  }

  @Override
  public final void createDelegate(
    OnDelegateCreatedListener<StreetViewPanoramaWrapper> listener) {
    // The listener is stored first. If the activity is not set yet, creation waits until
    // completeInitialization runs again.
    delegateListener = listener;
    completeInitialization();
  }

}
