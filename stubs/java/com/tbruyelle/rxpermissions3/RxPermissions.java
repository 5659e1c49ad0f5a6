// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, not served), over Android's
// runtime-permission API: the missing permissions are asked through a headless fragment and the
// answer comes as an rxjava3 Observable.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /** One answer for all permissions together. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.<List<Permission>>create(emitter ->
                        RxPermissionsFragment.ask(activity, Arrays.asList(permissions), answers -> {
                            emitter.onNext(answers);
                            emitter.onComplete();
                        }))
                .map(RxPermissions::combine);
    }

    List<Permission> answers(List<String> permissions) {
        List<Permission> answers = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = isGranted(name);
            answers.add(new Permission(name, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
        }
        return answers;
    }

    private static Permission combine(List<Permission> answers) {
        List<String> names = new ArrayList<>();
        boolean granted = true;
        boolean rationale = false;
        for (Permission answer : answers) {
            names.add(answer.name);
            granted &= answer.granted;
            rationale |= answer.shouldShowRequestPermissionRationale;
        }
        return new Permission(TextUtils.join(", ", names), granted, rationale);
    }
}
