// Stand-in for RxPermissions' headless fragment: sends the request and answers from the grant state it returns with.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<String[]> pendingPermissions = new SparseArray<>();
    private final SparseArray<AsyncSubject<Boolean>> pendingResults = new SparseArray<>();
    private int nextRequestCode = 1;

    /** result keeps its answer for a late subscriber, as Activity may answer during the request. */
    void ask(String[] permissions, AsyncSubject<Boolean> result) {
        int requestCode = nextRequestCode++ & 0xffff;
        pendingPermissions.put(requestCode, permissions);
        pendingResults.put(requestCode, result);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AsyncSubject<Boolean> result = pendingResults.get(requestCode);
        if (result == null) {
            return;
        }
        boolean granted = true;
        for (String permission : pendingPermissions.get(requestCode)) {
            granted &= ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }
        pendingPermissions.remove(requestCode);
        pendingResults.remove(requestCode);
        result.onNext(granted);
        result.onComplete();
    }
}
