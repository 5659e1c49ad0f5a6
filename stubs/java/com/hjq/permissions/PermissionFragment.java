// Part of the XXPermissions stand-in (com.hjq.permissions, not served): a headless fragment that
// asks for the special permissions on their settings pages, then for the runtime ones (background
// location in a second round, once foreground location is held, as Android asks), and hands the
// outcome to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_SPECIAL = 0x5350;
    private static final int REQUEST_RUNTIME = 0x5251;
    private static final String BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    private final List<String> asked = new ArrayList<>();
    private final List<String> specialsLeft = new ArrayList<>();
    private OnPermissionCallback callback;
    private boolean started;
    private boolean backgroundLeft;

    static void start(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.asked.addAll(permissions);
        for (String permission : permissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGrantedOne(activity, permission)) {
                fragment.specialsLeft.add(permission);
            }
        }
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "xxpermissions").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Re-created by the system after the callback was lost: nothing to report to.
            remove();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            next();
        }
    }

    private void next() {
        if (!specialsLeft.isEmpty()) {
            String special = specialsLeft.remove(0);
            try {
                startActivityForResult(XXPermissions.settingsIntent(requireContext(), special), REQUEST_SPECIAL);
            } catch (RuntimeException e) {
                next();
            }
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : asked) {
            if (!XXPermissions.isSpecial(permission) && !XXPermissions.isGrantedOne(requireContext(), permission)) {
                runtime.add(permission);
            }
        }
        if (runtime.size() > 1 && runtime.remove(BACKGROUND_LOCATION)) {
            // Asked again after this round, once foreground location is held.
            backgroundLeft = true;
        } else if (runtime.contains(BACKGROUND_LOCATION) && !foregroundLocationHeld()) {
            runtime.clear();
        }
        if (runtime.isEmpty()) {
            finish();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPECIAL) {
            next();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_RUNTIME) {
            return;
        }
        if (backgroundLeft && foregroundLocationHeld()) {
            backgroundLeft = false;
            requestPermissions(new String[]{BACKGROUND_LOCATION}, REQUEST_RUNTIME);
        } else {
            finish();
        }
    }

    private boolean foregroundLocationHeld() {
        return XXPermissions.isGrantedOne(requireContext(), "android.permission.ACCESS_FINE_LOCATION")
                || XXPermissions.isGrantedOne(requireContext(), "android.permission.ACCESS_COARSE_LOCATION");
    }

    private void finish() {
        report(requireContext(), asked, callback, requireActivity());
        remove();
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Tells the callback which permissions are held and which are not. */
    static void report(Context context, List<String> asked, OnPermissionCallback callback, Activity activity) {
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : asked) {
            (XXPermissions.isGrantedOne(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            if (activity != null) {
                for (String permission : denied) {
                    if (!XXPermissions.isSpecial(permission)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        doNotAskAgain = true;
                    }
                }
            }
            callback.onDenied(denied, doNotAskAgain);
        }
    }
}
