/*
 * Watches the phone's call state in two independent ways and reports both to one CallStateListener
 * as a code and a label: 0 for idle, 1 for off-hook, 2 for ringing. startPhoneStateListening
 * registers a PhoneStateListener with TelephonyManager, while registerPhoneReceiver subscribes
 * phoneStateReceiver to the PHONE_STATE broadcast; each path has its own stop method. Clients
 * reach the instance through the LocalBinder from onBind, then call setListener and a start
 * method. When both paths run at once, idle and off-hook changes can reach the listener twice.
 */
package com.velviren.main.phone;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import phonestate.CallStateListener;

public class ComingCallListenService12 extends Service {
    public static final String TAG = "ComingCallListen";




    /**
     * Hands the service object itself to a client in the same process, which is how
     * ComingCallListenManager gets direct access.
     */
    public class LocalBinder extends Binder {
        public ComingCallListenService12 service;

        public LocalBinder(ComingCallListenService12 localBoundService) {
            service = localBoundService;
        }

        public ComingCallListenService12 getService() {
            return service;
        }
    }

    public TelephonyManager telephonyManager;
    public PhoneStateListener phoneStateListener;
    /**
     * Null until setListener is called; each report checks it and is dropped while it is null.
     */
    public CallStateListener listener;

    @Override
    public IBinder onBind(Intent intent) {
        // A null intent yields no binder, so the client's onServiceConnected is not called.
        if (intent == null) {
            Log.e(TAG, "onBind():intent == null");
            return null;
        }
        Log.d(TAG, "onBind():return * IBinder");
        return new LocalBinder(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();

    }

    public void setListener(CallStateListener listener) {
        this.listener = listener;
    }

    /**
     * 开始监听电话状态
     */

    public boolean startPhoneStateListening() {
        // Each call builds a new PhoneStateListener and overwrites the field, so
        // stopPhoneStateListening reaches only the most recent one.
        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingid) {

                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        // 没通话,可能是啥 也可能是来电拒接
                        Log.d(TAG, "onCallStateChanged(): 电话挂断  ");
                        if (listener != null) listener.onStateChanged(0, "电话挂断");
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        // Ringing is reported here only when the number is absent; with a number
                        // it is only logged. phoneStateReceiver does the opposite and reports
                        // ringing only when a number is present.
                        if (incomingid == null || incomingid.isEmpty()) {

                            if (listener != null) listener.onStateChanged(2, "RINGING");
                        } else {
                            //来电，来电号码
                            Log.d(TAG, "onCallStateChanged(): 来电号码 = " + incomingid);

                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Log.d(TAG, "onCallStateChanged(): 正在通话 ");
                        if (listener != null) listener.onStateChanged(1, "正在通话");
                        break;
                }


            }
        };
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        return true;
    }

    /**
     * 结束监听电话状态
     */

    public boolean stopPhoneStateListening() {
        // Returns false when start was never called, because both fields are then null.
        if (telephonyManager != null && phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            return true;
        }
        return false;
    }

    public final String phoneStateAction = "android.intent.action.PHONE_STATE";

    /**
     * 注册电话广播接收者
     */

    public boolean registerPhoneReceiver() {
        IntentFilter phoneStateFilter = new IntentFilter();
        phoneStateFilter.addAction(phoneStateAction);
        // The receiver is registered on the service's own context and stays active until
        // unregisterPhoneReceiver is called.
        registerReceiver(phoneStateReceiver, phoneStateFilter);
        return true;
    }

    /**
     * 解注册电话广播接收者
     */

    public boolean unregisterPhoneReceiver() {
        // Must follow registerPhoneReceiver, because Android throws IllegalArgumentException for a
        // receiver that is not registered.
        unregisterReceiver(phoneStateReceiver);
        return true;
    }


    /**
     * 接受电话状态变化广播
     */

    public BroadcastReceiver phoneStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive(): action = " + intent.getAction());
            // Broadcasts without an action are ignored before any comparison.
            if (intent.getAction() == null) return;
            if (intent.getAction().equals(phoneStateAction)) {
                String phoneState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                Log.d(TAG, "onReceive(): phone state = " + phoneState);
                // The state extra is compared, ignoring case, against the TelephonyManager
                // constants; a state that matches none of the three reports nothing.
                if (phoneState.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {
                    String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    // A ringing broadcast without a number reports nothing on this path.
                    if (phoneNumber == null || phoneNumber.isEmpty()) return;

                    Log.d(TAG, "onReceive(): 来电号码 = " + phoneNumber);
                    if (listener != null) listener.onStateChanged(2, "来电号码");

                }
                else if (phoneState.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    Log.d(TAG, "onReceive():  = 正在通话");
                    if (listener != null) listener.onStateChanged(1, "正在通话");

                } else if (phoneState.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {
                    Log.d(TAG, "onReceive():  = 电话挂断 ");
                    if (listener != null) listener.onStateChanged(0, "电话挂断");

                }
            }
        }
    };
}
