/*
 * Walks the start-up path one main-looper second at a time. The splash's permission request is
 * answered as granted, and the login form is filled with the name visitor. The main screen is
 * printed once its first task title has text.
 */
package cn.com.a1049.bentu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.a1049.bentu.Login.Activity.LoginActivity;
import cn.com.a1049.bentu.Main.Activity.MainActivity;
import cn.com.a1049.bentu.Splash.Activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;

/**
 * The README's start command (not one of the tests): the API stand-in on 127.0.0.1, then the app in Robolectric
 * from its launcher, granting what it asks for and printing each screen it reaches.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        System.out.println("API stand-in: " + server.baseUrl());
        SplashActivity splash = open(SplashActivity.class, null);
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        // The zero-filled results mean PERMISSION_GRANTED for each requested permission, matching
        // the grant already given on the shadow app.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show(splash);
        // The splash finishes only after its countdown, so the looper clock is advanced one second
        // per pass.
        while (!splash.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        LoginActivity login = open(LoginActivity.class, nextStarted());
        show(login);
        ((EditText) login.findViewById(R.id.et_name)).setText("visitor");
        login.findViewById(R.id.public_btn).performClick();
        until(login::isFinishing);
        MainActivity main = open(MainActivity.class, nextStarted());
        TextView firstTitle = main.findViewById(R.id.tv_title1);
        // A filled first task title shows that main's data has loaded before the screen is
        // printed.
        until(() -> firstTitle.getText().length() > 0);
        show(main);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity));
    }
}
