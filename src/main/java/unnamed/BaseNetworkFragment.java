/*
 * Base fragment that listens for connectivity broadcasts, passes connect and disconnect events to
 * registered NetworkListeners, and reports screen views to Analytics. addNetworkListener adds a
 * listener and registers the receiver with the host activity the first time an activity is
 * available. onDestroy clears the listeners and jobs and unregisters the receiver. The receiver
 * and the listener list share the networkDisconnected flag, so availability callbacks fire only
 * after a disconnect has been seen.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Handles offline scenarios. Handles network events and makes callbacks to registered
 * NetworkListeners.
 */
public abstract class BaseNetworkFragment extends ProgressLayoutFragment {
	public static final String TAG = BaseNetworkFragment.class.getSimpleName();

	public final CompositeDisposable jobs = new CompositeDisposable();
	public final ArrayList<NetworkListener> networkListeners = new ArrayList<>();
	/**
	 * Prevents registering the receiver twice; addNetworkListener sets it and onDestroy resets it
	 * after trying to unregister.
	 */
	public boolean receiverRegistered = false;
	public Handler handler = new Handler();

	public final NetworkStateReceiver networkReceiver = new NetworkStateReceiver();
	/**
	 * Set on DISCONNECTED and cleared on the next CONNECTED, so a CONNECTED broadcast with no
	 * earlier disconnect notifies no listener.
	 */
	public boolean networkDisconnected = false;

	public final class NetworkStateReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			Bundle extras = intent.getExtras();
			NetworkInfo info = extras.getParcelable("networkInfo");
			NetworkInfo.State state = info.getState();
			DebugFlags.info(TAG, "NetworkInfo.State :: " + state + ", networkDisconnected = " + networkDisconnected);
			if (state == NetworkInfo.State.CONNECTED && networkDisconnected) {
				networkDisconnected = false;
				DebugFlags.info(TAG, "onNetworkAvailable networkListeners :: " + networkListeners);
				if (networkListeners.size() > 0) {
					DebugFlags.info(TAG, "onNetworkAvailable :: size=" + networkListeners.size());
					for (NetworkListener listener: networkListeners) {
						DebugFlags.verbose(TAG, "Calling onNetworkAvailable :: " + listener);
						listener.onNetworkAvailable();
					}
				}
			} else if (state == NetworkInfo.State.DISCONNECTED) {
				networkDisconnected = true;
				// The subclass hook runs before any listener is told about the lost network.
				onNetworkLost();
				DebugFlags.info(TAG, "onNetworkUnavailable networkListeners :: " + networkListeners);
				if (networkListeners.size() > 0) {
					DebugFlags.info(TAG, "onNetworkUnavailable :: size=" + networkListeners.size());
					for (NetworkListener listener: networkListeners) {
						DebugFlags.verbose(TAG, "Calling updateUIForNetworkUnavailability :: " + listener);
						listener.updateUIForNetworkUnavailability();
					}
				}
			}
		}
	}

	public abstract String getSubscriberKey();

	public void onNetworkLost() {
	}

	@Override
	public void onDestroy() {
		Analytics.getInstance().trackScreenView(getSubscriberKey());
		// the Fragment's own teardown, which it requires
		super.onDestroy();
		jobs.clear();
        networkListeners.clear();
		// Unregister only if this fragment registered the receiver and an activity is still
		// attached. A failed unregister is logged rather than thrown, and the flag is reset either
		// way.
		if (receiverRegistered && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(networkReceiver);
            } catch (Exception e) {
                DebugFlags.error(TAG, "---deRegisterReceiver---", e);
            }
			receiverRegistered = false;
		}
		DebugFlags.debug(TAG, "------------------------------------------------------- deRegisterNetworkReceiver " + TAG + "  -------------------------------------------------------");
	}

	@Override
	public void onHiddenChanged(boolean isPrepared) {
		// True leads to trackScreenView and false to trackScreen, both with the subscriber key.
		if (isPrepared) {
			Analytics.getInstance().trackScreenView(getSubscriberKey());
		}
		else {
			Analytics.getInstance().trackScreen(getSubscriberKey());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Analytics.getInstance().trackScreen(getSubscriberKey());
		// Returns no view; a subclass that calls super gets only the trackScreen call.
		return null;
	}

	public final SessionBaseActivity getHostActivity() {
		return (SessionBaseActivity) getHost();
	}

	public final void addNetworkListener(NetworkListener networkListener) {
		// Null and duplicate listeners are not added, but a null argument still registers the
		// receiver below.
		if (networkListener != null && !networkListeners.contains(networkListener)) {
            networkListeners.add(networkListener);
		}

		if (!receiverRegistered && getActivity() != null) {
			IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
			getActivity().registerReceiver(networkReceiver, intentFilter);
			receiverRegistered = true;
		}

		// Only the newly added listener is checked against the current state, so it is told at
		// once when the network is already down instead of waiting for a broadcast.
		if (networkListener != null && !ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
			networkListener.updateUIForNetworkUnavailability();
		}
	}
}
