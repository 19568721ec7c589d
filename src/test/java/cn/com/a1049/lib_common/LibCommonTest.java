/*
 * Robolectric tests of the library's location lookup, its date and JSON helpers, its default
 * location option, and two dialog fragments, all hosted by one set-up activity per test. The
 * location test starts AMapService by hand from the intent that LocationUtils.getLocation sends.
 * It drives GPS through the shadow LocationManager, with Geo answering geocoder lookups, and reads
 * the results from got. The dialog tests show each fragment through show(), read its texts with
 * text(), and then touch or click its views.
 */
package cn.com.a1049.lib_common;

import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.a1049.bentu.Mine.Activity.GiveCenterActivity;
import cn.com.a1049.lib_common.Dialog.MessageFragmentDialog;
import cn.com.a1049.lib_common.Dialog.PrivacyFragmentDialog;
import cn.com.a1049.lib_common.GdLocation.AMapService;
import cn.com.a1049.lib_common.GdLocation.GdLocationUtils;
import cn.com.a1049.lib_common.GdLocation.LocationUtils;
import cn.com.a1049.lib_common.Interface.PrivacyFragmentDialogInterface;

import com.amap.api.location.AMapLocationClientOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LibCommonTest {
    /**
     * Holds each callback result in call order. JUnit builds a new test instance per test method,
     * so the list starts empty every time.
     */
    private final List<String> got = new ArrayList<>();
    /**
     * Created, started and resumed by setup(). It is the context for location requests and owns
     * the fragment manager the dialogs are shown in.
     */
    private final Activity a = Robolectric.buildActivity(GiveCenterActivity.class).setup().get();

    /** The device's geocoder knows one address. */
    @Implements(Geocoder.class)
    public static class Geo {
        /**
         * Ignores the coordinates and the count, so every fix geocodes to this one address. The
         * location test gets the parts back as admin area, sub-locality, locality, address line,
         * which is why 东城区 comes second in its expected string.
         */
        @Implementation
        protected List<Address> getFromLocation(double la, double lo, int n) {
            Address ad = new Address(Locale.CHINA);
            ad.setAdminArea("北京市");
            ad.setLocality("北京城区");
            ad.setSubLocality("东城区");
            ad.setAddressLine(0, "东长安街1号");
            return Collections.singletonList(ad);
        }
    }

    /**
     * Runs every task queued on the main looper, including Handler posts and location deliveries,
     * so their effects are visible to the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the tree depth-first: each TextView adds its text plus a bar, and other views add
     * nothing. A frame holding TextViews 提示 and 已保存 gives 提示|已保存|.
     */
    private static String text(View v) {
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += text(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /**
     * Registers a callback that joins the six strings into got, then takes the service intent that
     * the call started. Robolectric only records started services, so the caller must build
     * AMapService from this intent itself.
     */
    private Intent locate() {
        LocationUtils.getLocation(a, (p, d, c, ad, lo, la) -> got.add(String.join("|", p, d, c, ad, lo, la)));
        Intent i = shadowOf(a.getApplication()).getNextStartedService();
        // Fails unless the intent resolves through the manifest to AMapService.
        assertEquals(AMapService.class.getName(), a.getPackageManager().resolveService(i, 0).serviceInfo.name);
        return i;
    }

    @Test
    @Config(shadows = Geo.class)
    public void oneLocationFixReachesTheCallerThenStops() {
        ShadowLocationManager lm = shadowOf(a.getSystemService(LocationManager.class));
        // The stub client asks GPS for fixes in every mode except Battery_Saving, so disabling GPS
        // makes this first start fail. The empty got after idling shows that an error result does
        // not reach the callback.
        lm.setProviderEnabled(GPS_PROVIDER, false);
        ServiceController<AMapService> s = Robolectric.buildService(AMapService.class, locate()).create().startCommand(0, 1);
        idle();
        assertEquals(0, got.size());
        lm.setProviderEnabled(GPS_PROVIDER, true);
        // A second request, now with GPS on, goes to the same service instance with start id 2.
        s.withIntent(locate()).startCommand(0, 2);
        Location fix = new Location(GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        lm.simulateLocation(fix);
        idle();
        // Expects one entry for one fix, even after two requests, with longitude before latitude:
        // 116.4 then 39.9.
        assertEquals(Arrays.asList("北京市|东城区|北京城区|东长安街1号|116.4|39.9"), got);
        // No listener is left registered, so updates stopped after the single fix.
        assertEquals(0, lm.getLocationUpdateListeners().size());
    }

    @Test
    public void locationHelpers() throws Exception {
        // Far from any year boundary, so the year check below holds in every time zone.
        long ts = 1600000000000L;
        assertEquals("2020", GdLocationUtils.formatUTC(ts, "yyyy"));
        // An empty pattern is expected to fall back to yyyy-MM-dd HH:mm:ss, formatted in the JVM's
        // default zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ts), GdLocationUtils.formatUTC(ts, ""));
        // Compared as one string, so the key order and the quoted code 0 are part of what is
        // checked.
        assertEquals("{\"message\":\"deviceId\",\"content\":{\"registrationId\":\"r1\"},\"code\":\"0\"}",
                GdLocationUtils.changeUUIDToJson("r1"));
        AMapLocationClientOption o = GdLocationUtils.getDefaultOption();
        // All six settings go into one string, so a single failure shows every mismatch together.
        assertEquals("Hight_Accuracy false 30000 2000 true false", o.getLocationMode() + " " + o.isGpsFirst() + " "
                + o.getHttpTimeOut() + " " + o.getInterval() + " " + o.isNeedAddress() + " " + o.isOnceLocation());
    }

    /**
     * show() only schedules the fragment transaction; idling runs it, so getDialog() is set
     * afterwards.
     */
    private Dialog show(android.app.DialogFragment f) {
        f.show(a.getFragmentManager(), "d");
        idle();
        assertTrue(f.getDialog().isShowing());
        return f.getDialog();
    }

    private static void touchOutside(Dialog d) {
        // An up event at -50,-50 lies outside the dialog's window, which is what Dialog treats as
        // a touch outside.
        d.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -50, -50, 0));
    }

    @Test
    public void messageDialogShowsItsTextsAndClosesOnOutsideTouch() {
        MessageFragmentDialog first = MessageFragmentDialog.newInstance(a, "提示", "已保存");
        // A second instance that is never shown; it checks that creating it leaves the first one's
        // title and message unchanged.
        MessageFragmentDialog.newInstance(a, "错误", "未保存");
        Dialog d = show(first);
        // The content frame holds every view of the dialog, so exactly the title and message texts
        // are expected.
        assertEquals("提示|已保存|", text(d.findViewById(android.R.id.content)));
        touchOutside(d);
        assertFalse(d.isShowing());
    }

    @Test
    public void privacyDialogAnswersAndLinks() {
        PrivacyFragmentDialogInterface l = new PrivacyFragmentDialogInterface() {
            public void click(String url) { got.add(url); }
            public void agree() { got.add("agree"); }
            public void disagree() { got.add("disagree"); }
        };
        PrivacyFragmentDialog first = PrivacyFragmentDialog.newInstance(a, l);
        // A second instance with no listener; the first one must still report to l.
        PrivacyFragmentDialog.newInstance(a, null);
        Dialog d = show(first);
        assertEquals("不同意|同意|《用户协议》|《隐私政策》|", text(d.findViewById(R.id.fl_un_success))
                + text(d.findViewById(R.id.fl_success)) + text(d.findViewById(R.id.tv_agreement)) + text(d.findViewById(R.id.tv_privacy)));
        // The two links pass agreement and privacy to click, as the expected list at the end
        // shows.
        d.findViewById(R.id.tv_agreement).performClick();
        d.findViewById(R.id.tv_privacy).performClick();
        // Back and an outside touch must both leave the dialog up; only the two buttons close it.
        d.onBackPressed();
        touchOutside(d);
        idle();
        assertTrue(d.isShowing());
        // Agree closes the dialog, so a fresh instance is shown for the disagree path.
        d.findViewById(R.id.fl_success).performClick();
        assertFalse(d.isShowing());
        d = show(PrivacyFragmentDialog.newInstance(a, l));
        d.findViewById(R.id.fl_un_success).performClick();
        assertFalse(d.isShowing());
        // Each link and answer reaches the listener once, in click order.
        assertEquals(Arrays.asList("agreement", "privacy", "agree", "disagree"), got);
    }
}
