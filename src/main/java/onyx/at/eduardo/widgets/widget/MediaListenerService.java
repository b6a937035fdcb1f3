/*
 * Notification-listener service that tracks media sessions and system state for the widgets. On
 * connect it registers a shared playback callback on every active session, listens for
 * session-list changes, registers a torch callback once per process and registers a state
 * broadcast receiver. Every trigger funnels into scheduleRefresh, which debounces refreshes
 * through the main-thread handler. Disconnect and destroy undo the registrations, guarded by
 * receiverRegistered and the static torch flag, so repeated connects do not stack listeners.
 */
package onyx.at.eduardo.widgets.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;

import java.util.ArrayList;
import java.util.List;

import app.render.ComposeSetKt;
import app.ControllerCallback;
import app.ListenerCallback;
import app.render.GlassPrefs;
import app.RefreshTask;
import app.render.RegexUtils;
import app.SessionsChangedListener;
import app.StateReceiver;
import app.TorchCallback;

/**
 * Notification-listener service. It gives access to the active media sessions,
 * observes them via playback callbacks and listens for system state broadcasts
 * so the widgets can be refreshed.
 */
public final class MediaListenerService extends NotificationListenerService {
	
	/**
	 * Kept so onListenerDisconnected can remove the sessions listener it added.
	 */
	public MediaSessionManager sessionManager;
	
	/**
	 * Guards against registering the state receiver twice and against unregistering one that was
	 * never registered.
	 */
	public boolean receiverRegistered;
	
	/**
	 * Main-looper handler used both for session callbacks and for the debounced refresh, so all
	 * run on one thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	
	/**
	 * Holds only the controllers whose callback registration succeeded, so unregisterControllers
	 * touches exactly those.
	 */
	public final ArrayList<MediaController> controllers = new ArrayList<MediaController>();
	
	public int lastState = -1;
	
	public int previousState = -1;
	
	public final RefreshTask refreshTaskZero = new RefreshTask(this, 0);
	
	public final RefreshTask refreshTaskOne = new RefreshTask(this, 1);
	
	public final RefreshTask refreshTaskTwo = new RefreshTask(this, 2);
	
	/**
	 * One shared instance, so unregisterCallback can remove it from each controller.
	 */
	public final ControllerCallback controllerCallback = new ControllerCallback(this);
	
	// Notified when the set of active media sessions changes.
	
	public final SessionsChangedListener sessionsListener = new SessionsChangedListener(this);
	
	// Receives the system state broadcasts registered in onListenerConnected.
	
	public final StateReceiver stateReceiver = new StateReceiver(1, this);
	
	// Torch callback registered by this instance, or null.
	private TorchCallback torchCallback;
	
	/** Attach a playback callback to every active session. */
	public final void registerControllers(List<MediaController> sessions) {

		// Clearing first keeps a session-list change from leaving a second callback on a
		// controller.
		unregisterControllers();
		for (MediaController mc : sessions) {
			try {
				mc.registerCallback(this.controllerCallback, this.handler);
				this.controllers.add(mc);

			} catch (Exception ignored) {

			}

		}

		// One refresh after re-registering, even when the session list is empty.
		scheduleRefresh();
	}

	public final void unregisterControllers() {

		for (MediaController mc : this.controllers) {
			try {
				mc.unregisterCallback(this.controllerCallback);

			} catch (Exception ignored) {

			}

		}

		this.controllers.clear();
	}

	public final void scheduleRefresh() {

		this.handler.removeCallbacks(this.refreshTaskZero);
		// Debounce: every call cancels the pending run, so a burst of calls within 350 ms yields
		// one refresh, 350 ms after the last call.
		this.handler.postDelayed(this.refreshTaskZero, 350L);
	}

	@Override
	public void onDestroy() {

		unregisterControllers();

		if (this.receiverRegistered) {
			try {
				unregisterReceiver(this.stateReceiver);

			} catch (Exception ignored) {

			}

			this.receiverRegistered = false;
		}

		if (this.torchCallback != null) {
			try {
				((CameraManager) getSystemService(Context.CAMERA_SERVICE)).unregisterTorchCallback(this.torchCallback);

			} catch (Exception ignored) {

			}

			this.torchCallback = null;
			// The static flag is shared across instances; resetting it lets the next connection
			// register a torch callback again.
			RegexUtils.torchRegistered = false;
		}

		// Drops pending debounced refreshes so none fire after the service is gone.
		this.handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onListenerConnected() {
		super.onListenerConnected();
		
		GlassPrefs.init(this);
		
		try {

			MediaSessionManager manager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
			ComponentName component = new ComponentName(this, MediaListenerService.class);
			
			this.sessionManager = manager;
			// Passing this listener's component is what grants access to other apps' sessions; any
			// exception here skips session tracking but the receiver setup below still runs.
			manager.addOnActiveSessionsChangedListener(this.sessionsListener, component, this.handler);
			List<MediaController> activeSessions = manager.getActiveSessions(component);

			registerControllers(activeSessions);

		} catch (Exception ignored) {

		}

		// A reconnect without a destroy finds the receiver already registered and only schedules a
		// refresh.
		if (receiverRegistered) {
		    scheduleRefresh();
		    return;
		}
		
		IntentFilter filter = new IntentFilter ();
		
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		// TIME_TICK is delivered only to receivers registered at runtime, as here.
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
		filter.addAction("android.media.RINGER_MODE_CHANGED");
		filter.addAction("android.media.VOLUME_CHANGED_ACTION");
		
		ListenerCallback cb = new ListenerCallback(11, this);

		// The static flag keeps each process to one torch callback, even with several service
		// instances.
		if (!RegexUtils.torchRegistered) {

			Object svc = getSystemService(Context.CAMERA_SERVICE);

			// Any service that is not a CameraManager is treated as absent, so no torch callback
			// is registered.
			if (!(svc instanceof CameraManager)) {
			    svc = null;
			}

			CameraManager cm = (CameraManager) svc;

			if (cm != null) {

			    try {
			        Handler h = new Handler(Looper.getMainLooper());
			        TorchCallback tc = new TorchCallback(cb);
			        cm.registerTorchCallback(tc, h);
			        this.torchCallback = tc;
			        RegexUtils.torchRegistered = true;

			    } catch (Exception ignored) {

			    }

			}

		}
		
		if (Build.VERSION.SDK_INT >= 33) {
			// Since API 33 a runtime receiver must declare whether it is exported; not exported
			// limits senders to the system and this app.
			registerReceiver(this.stateReceiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED);

		} else {
			
			String permission = getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
			String str;
			
			// A result of 0 means granted; the receiver is then protected by the package-name
			// permission.
			if (ComposeSetKt.checkSelfPermission(this, permission) != 0) {
				str = Build.VERSION.SDK_INT >= 29
						? getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
						: permission;

				// From API 29 the op-package-name variant is tried as well; if neither is held the
				// exception stops the connection setup.
				if (Build.VERSION.SDK_INT < 29 || ComposeSetKt.checkSelfPermission(this, str) != 0) {
					throw new RuntimeException("Permission " + str + " is required by your application to receive broadcasts, please add it to your manifest");
				}

			} else {
				str = permission;
			}

			registerReceiver(this.stateReceiver, filter, str, null);
			
		}

		// Set only after registration succeeded; an exception above leaves it false.
		this.receiverRegistered = true;
		
		scheduleRefresh();
	}

	// Drop the session callbacks and the receiver, then ask for a rebind.
	
	@Override
	public void onListenerDisconnected() {
		
		// Callbacks go first so no playback event can schedule a refresh while the rest is being
		// removed.
		unregisterControllers();
		
		try {
			MediaSessionManager mediaSessionManager = this.sessionManager;
			
			if (mediaSessionManager != null) {
				mediaSessionManager.removeOnActiveSessionsChangedListener(this.sessionsListener);
			}

		} catch (Exception ignored) {

		}

		// Stop listening to events
		
		if (receiverRegistered) {

		    try {
		        unregisterReceiver(stateReceiver);

		    } catch (Exception ignored) {}

		    receiverRegistered = false;

		}
		
		try {

			// Asks the system to reconnect this listener, which runs onListenerConnected again.
			NotificationListenerService.requestRebind(new ComponentName(this, MediaListenerService.class));

		} catch (Exception unused) {
		}
		
		super.onListenerDisconnected();
		
	}
	
	public static final int DEFAULT_VALUE = 0;
}
