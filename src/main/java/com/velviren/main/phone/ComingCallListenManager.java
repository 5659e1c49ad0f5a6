/*
 * Binds to ComingCallListenService12 in the same process and relays calls to it, so callers reach
 * phone-state listening through one shared manager. getInstance makes the singleton and connect
 * starts the bind. The ServiceConnection then stores the service and tells the ManagerListener
 * when the bind completes or drops. Until that callback has run, service is null and every relay
 * method returns false without acting. destroy unbinds and clears the singleton, so the next
 * getInstance builds a new manager.
 */
package com.velviren.main.phone;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import phonestate.CallStateListener;

public class ComingCallListenManager {
    public static final String TAG = "ComingCallListenManager";

    /**
     * Holds the context passed to the first getInstance call; later calls ignore their context
     * argument while the instance lives.
     */
    public Context context;
    public boolean bound;
    public ServiceConnection serviceConnection;
    public ComingCallListenService12 service = null;
    public ManagerListener listener;
    public static volatile ComingCallListenManager instance;

    public ComingCallListenManager(Context context) {
        Log.d(TAG, "ComingCallListenManager()-->");
        this.context = context;
        this.bound = false;

    }

    /**
     * Creation happens under the class lock, so concurrent first calls still end with a single
     * manager.
     */
    public static ComingCallListenManager getInstance(Context context) {
        synchronized (ComingCallListenManager.class) {
            if (instance == null) {
                synchronized (ComingCallListenManager.class) {
                    if (instance == null) {
                        instance = new ComingCallListenManager(context);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Callbacks from the binding: onConnectionChanged after connect or a completed bind, and
     * onDisconnected when the service drops without an unbind.
     */
    public interface ManagerListener {
        void onConnectionChanged(boolean connected);

        void onDisconnected();
    }

    /**
     * If already bound, the listener is told at once. Otherwise it hears through
     * onServiceConnected once binding completes. bound turns true only there, so a repeat call
     * before then waits on the pending connection.
     */
    public void connect(ManagerListener listener) {
        this.listener = listener;
        if (bound) {
            Log.d(TAG, "服务已绑定");
            listener.onConnectionChanged(true);
        } else {
            Log.d(TAG, "去绑定服务...");
            // A non-null connection while bound is false means a bind is already pending, so no
            // second bind is issued.
            if (serviceConnection == null) {
                createServiceConnection();
                Intent intent = new Intent(context, ComingCallListenService12.class);
                if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                    // Clearing the connection after a refused bind lets the next connect() try
                    // again.
                    serviceConnection = null;
                }
            }
        }

    }

    public final void createServiceConnection() {
        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast holds because ComingCallListenService12.onBind hands out a LocalBinder.
                ComingCallListenService12.LocalBinder boundService = (ComingCallListenService12.LocalBinder) service;
                Log.d(TAG, "onServiceConnected()-->" + boundService.getService().getClass().getName());
                ComingCallListenManager.this.service = boundService.getService();
                ComingCallListenManager.this.bound = ComingCallListenManager.this.service != null;
                if (ComingCallListenManager.this.listener != null) {
                    if (ComingCallListenManager.this.service == null) {
                        ComingCallListenManager.this.listener.onConnectionChanged(bound);
                    } else {
                        ComingCallListenManager.this.listener.onConnectionChanged(bound);

                    }
                } else {
                    Log.e(TAG, "managerListener == null!");
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d(TAG, "onServiceDisconnected()-->" + "服务异常断开：" + name.getClassName());
                // Dropping the connection lets a later connect() bind afresh instead of waiting on
                // the dead one.
                ComingCallListenManager.this.serviceConnection = null;
                ComingCallListenManager.this.bound = false;
                if (listener != null) {
                    listener.onDisconnected();
                } else {
                    Log.e(TAG, "managerListener == null!");
                }
            }
        };
    }

    public final boolean unregisterPhoneReceiver() {
        boolean result = false;
        if (service != null) {
            result = service.unregisterPhoneReceiver();
        }
        return result;
    }

    public void destroy() {
        Log.d(TAG, "destroyManager()---> = " + bound);
        // The singleton reference is cleared even when nothing was bound.
        instance = null;
        if (bound) {
            // The receiver is unregistered through the service before the unbind.
            unregisterPhoneReceiver();
            context.unbindService(serviceConnection);
            serviceConnection = null;
            bound = false;
        }
    }

    public boolean startPhoneStateListening() {
        boolean result = false;
        if (service != null) {
            result = service.startPhoneStateListening();
        }
        return result;
    }

    public boolean stopPhoneListening() {
        boolean result = false;
        if (service != null) {
            result = service.stopPhoneStateListening();
        }
        return result;
    }

    /**
     * Returns true only when a service was already present to take the listener; nothing is kept
     * for a later connection.
     */
    public boolean setListener(CallStateListener mListener) {
        boolean result = false;
        if (service != null) {
            service.setListener(mListener);
            result = true;
        }
        return result;
    }

    public boolean registerPhoneReceiver() {
        boolean result = false;
        if (service != null) {
            result = service.registerPhoneReceiver();
        }
        return result;
    }
}
