// Stand-in for the RxPermissions library's headless fragment: it is not served by any registry here;
// sends the permission request and turns the answer into one Boolean (all granted), then completes.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    private AsyncSubject<Boolean> subject;

    Observable<Boolean> request(String[] permissions) {
        // An AsyncSubject keeps the answer for a subscriber that comes after it (a cancelled request answers at once).
        AsyncSubject<Boolean> answer = AsyncSubject.create();
        // A later request replaces this subject, so an earlier unanswered one never emits; the
        // library tracks each permission.
        subject = answer;
        requestPermissions(permissions, REQUEST_CODE);
        return answer;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || subject == null) {
            return;
        }
        // An empty result means the request was cancelled, which counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        AsyncSubject<Boolean> answer = subject;
        subject = null;
        answer.onNext(granted);
        answer.onComplete();
    }
}
