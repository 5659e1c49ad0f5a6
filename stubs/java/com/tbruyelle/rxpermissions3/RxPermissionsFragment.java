// Part of the RxPermissions stand-in (com.tbruyelle.rxpermissions3, not served): a headless
// fragment that asks for the missing runtime permissions and hands back one answer per permission.
package com.tbruyelle.rxpermissions3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class RxPermissionsFragment extends Fragment {
    interface Answer {
        void onAnswers(List<Permission> answers);
    }

    private static final int REQUEST = 0x5250;

    private final List<String> asked = new ArrayList<>();
    private Answer answer;
    private RxPermissions owner;
    private boolean started;

    static void ask(FragmentActivity activity, List<String> permissions, Answer answer) {
        RxPermissions owner = new RxPermissions(activity);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!owner.isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            answer.onAnswers(owner.answers(permissions));
            return;
        }
        RxPermissionsFragment fragment = new RxPermissionsFragment();
        fragment.asked.addAll(permissions);
        fragment.answer = answer;
        fragment.owner = owner;
        activity.runOnUiThread(() -> activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, "rxpermissions").commitAllowingStateLoss());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (answer == null) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } else if (!started) {
            started = true;
            requestPermissions(asked.toArray(new String[0]), REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST && answer != null) {
            answer.onAnswers(owner.answers(asked));
            answer = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
