/*
 * Drives the start, login and task-tab flows through real activities, checking permission
 * handling, toasts, started intents and server records. Tests that depend on the lifecycle build
 * activities with Robolectric controllers, so they can pause, restart and destroy them. watch and
 * share run one video task or share task end to end. adColor reads which ad placeholder is
 * showing, and idle moves the main looper clock by whole seconds to step the splash countdown and
 * the ad.
 */
package cn.com.a1049.bentu;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.a1049.bentu.Login.Activity.LoginActivity;
import cn.com.a1049.bentu.Main.Activity.MainActivity;
import cn.com.a1049.bentu.Mine.Activity.BindPhoneActivity;
import cn.com.a1049.bentu.Mine.Activity.PosterActivity;
import cn.com.a1049.bentu.Splash.Activity.SplashActivity;
import cn.com.a1049.bentu.Task.Fragment.TaskFragment;
import cn.com.a1049.bentu.wxapi.WXEntryActivity;
import cn.com.a1049.lib_common.Event.Event;
import cn.com.a1049.lib_common.Utils.CacheUtils;
import cn.com.a1049.lib_common.Utils.EventBusUtils;
import cn.com.a1049.lib_common.Utils.MD5Utils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Start, sign-in, tasks, video rewards, bind phone and share tasks, as a user runs them. */
public class TaskJobsTest extends AppTestBase {
    /**
     * The order matches the splash's request, which assertArrayEquals checks element by element.
     */
    private static final String[] PERMS = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION};

    @Test
    public void startAsksPermissionsPlaysSplashAndOpensLoginOrMain() throws Exception {
        SplashActivity splash = open(SplashActivity.class, null);
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PERMS, asked.requestedPermissions);
        // Denying only the second entry, WRITE_EXTERNAL_STORAGE, is enough to bring the
        // missing-permission toast, a jump to this app's details settings page and a finished
        // splash.
        splash.onRequestPermissionsResult(asked.requestCode, PERMS, new int[]{0, -1, 0});
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = nextStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:cn.com.a1049.bentu", settings.getDataString());
        assertTrue(splash.isFinishing());

        splash = open(SplashActivity.class, null);
        asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(PERMS);
        // new int[3] is all zeros, which is PERMISSION_GRANTED for each entry.
        splash.onRequestPermissionsResult(asked.requestCode, PERMS, new int[3]);
        TextView skip = splash.findViewById(R.id.skip_view);
        // idle(0) runs due tasks without moving the clock, so the ad and countdown 5 show. One
        // second later it reads 4, and five more seconds (6 in all) end the splash.
        idle(0);
        assertTrue(texts(splash).startsWith("广告 |"));
        assertEquals("点击跳过 5", skip.getText().toString());
        idle(1);
        assertEquals("点击跳过 4", skip.getText().toString());
        idle(5);
        assertTrue(splash.isFinishing());
        // With no user stored the splash opens login; after signIn, the same six seconds lead to
        // main.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn(null);
        splash = open(SplashActivity.class, null);
        idle(6);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signInKeepsTheUserAndOpensMain() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.public_btn).performClick();
        // An empty name is refused with a toast, and login stays open.
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.et_name)).setText("login_job");
        login.findViewById(R.id.public_btn).performClick();
        until(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The token stored by login fetches the user whose nickname is the entered name.
        JsonObject me = api(CacheUtils.getString(app(), "user_token"), "v10/user_info").getAsJsonObject("data");
        assertEquals("login_job", me.get("nickname").getAsString());
    }

    @Test
    public void tasksShowAndLoadAgainOnPullShowAndEvent() throws Exception {
        String token = signIn(null).getToken();
        // Built with a controller rather than open, so the test itself can drive pause, restart
        // and destroy.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        TextView state4 = main.findViewById(R.id.tv_state4);
        until(() -> state4.length() > 0);
        // The starting rows are two video tasks worth 20 at 0/5 and two share tasks worth 50 at
        // 0/1; tv_state4 is the WeChat-friend share count.
        assertTrue(texts(main).startsWith("任务 | 观看视频(一) | 奖励:  | 20 | 0/5 | 观看视频(二) | 奖励:  | 20 | 0/5 | "
                + "分享到朋友圈 | 奖励:  | 50 | 0/1 | 分享给微信好友 | 奖励:  | 50 | 0/1 |"));
        api(token, "v10/task_request_success", "type", "share_wx");
        refresh(main);
        assertEquals("1/1", state4.getText().toString());
        // The refresh while offline has no assertion; the screen only has to survive it and keep
        // working.
        offline(true);
        refresh(main);
        offline(false);

        // The wallet tab hides the task fragment, and clearing state4 shows whether the restart
        // reloads the tasks.
        click(main, R.id.tv_main_wallet);
        Fragment tasks = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        assertTrue(tasks.isHidden());
        state4.setText("");
        screen.pause().stop().restart().start().resume();
        until(() -> state4.length() > 0 && tasks.isVisible());
        state4.setText("");
        // The same reload check, made for the UpdateTaskInfo event.
        EventBusUtils.sendEvent(new Event<String>("UpdateTaskInfo"));
        until(() -> state4.length() > 0);
        screen.pause().stop().destroy();
    }

    @Test
    public void bindPhoneWhenAVideoAsksThenTheAdPlays() throws Exception {
        signIn(null);
        MainActivity main = open(MainActivity.class, null);
        // Without a bound phone, the video row asks for one and opens the bind screen.
        click(main, R.id.ll_video1);
        untilToast("请先绑定手机号码");
        BindPhoneActivity bind = open(BindPhoneActivity.class, nextStarted());
        click(bind, R.id.public_btn);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        EditText phone = bind.findViewById(R.id.et_name);
        // A 10-digit number is refused; the 11-digit one below binds the phone and closes the
        // screen.
        phone.setText("1380013800");
        click(bind, R.id.public_btn);
        untilToast("请输入11位手机号码");
        assertFalse(bind.isFinishing());
        phone.setText("13800138000");
        click(bind, R.id.public_btn);
        until(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        click(main, R.id.ll_video1);
        // With a phone bound, the second tap plays the ad dialog in place and starts no activity.
        until(() -> adColor() != 0);
        assertNull(nextStarted());
    }

    @Test
    public void videosPlayTheirAdAndRewardOncePerToken() throws Exception {
        String token = signIn(null).getToken();
        // The phone is bound through the API so that both video rows go straight to their ads.
        api(token, "v10/user_bind_phone", "phone", "13800138000");
        MainActivity main = open(MainActivity.class, null);
        watch(main, R.id.ll_video1, R.id.tv_state1, 0xFF1565C0);
        watch(main, R.id.ll_video2, R.id.tv_state2, 0xFF6A1B9A);
        // Rewards come newest first, and the regex strips the date fields, which change from run
        // to run.
        assertEquals("[{\"count\":20,\"content\":\"观看视频(二)奖励\"},{\"count\":20,\"content\":\"观看视频(一)奖励\"}]",
                api(token, "v10/user_bamboo_list").get("data").toString().replaceAll(",\"date\":\"[^\"]*\"", ""));

        // ad_token comes from task_is_show_ad, and ad_token2 is the MD5 of it with a fixed suffix
        // appended. The same pair is accepted once (code 200) and refused as an invalid voucher
        // the second time.
        String ad = api(token, "v10/task_is_show_ad", "type", "look_video1").getAsJsonObject("data").get("data").getAsString();
        String[] kv = {"type", "look_video1", "handle_type", "look", "ad_token", ad,
                "ad_token2", MD5Utils.stringToMD5(ad + "YOUR_AD_TOKEN_SALT")};
        assertEquals(200, api(token, "v10/task_look_video_do", kv).get("code").getAsInt());
        assertEquals("广告凭证无效", api(token, "v10/task_look_video_do", kv).get("message").getAsString());
    }

    @Test
    public void sharesGoThroughWeChatAndRewardOnceADay() throws Exception {
        // Signed out, the poster asks for login, and its WeChat button fails with a toast and
        // closes the screen.
        ActivityController<PosterActivity> signedOut = Robolectric.buildActivity(PosterActivity.class).setup();
        untilToast("请先登录");
        click(signedOut.get(), R.id.ll_wx);
        assertEquals("海报获取失败, 请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(signedOut.get().isFinishing());
        signedOut.destroy();

        String token = signIn(null).getToken();
        MainActivity main = open(MainActivity.class, null);
        until(() -> texts(main).contains("0/1 | 分享给微信好友 | 奖励:  | 50 | 0/1"));
        // Each share row rewards 50 once, so both rows then read 1/1 and the bamboo list holds 2
        // entries.
        share(main, R.id.ll_share_wx, "wx", R.id.ll_wx, "获得50竹子");
        share(main, R.id.ll_share_pyq, "pyq", R.id.ll_pqy, "获得50竹子");
        until(() -> texts(main).contains("1/1 | 分享给微信好友 | 奖励:  | 50 | 1/1"));
        assertEquals(2, api(token, "v10/user_bamboo_list").getAsJsonArray("data").size());
        // A second WeChat-friend share on the same day is refused, so the poster stays open.
        share(main, R.id.ll_share_wx, "wx", R.id.ll_wx, "今日分享给微信好友次数已用完");
    }

    private static void watch(MainActivity main, int row, int state, int color) throws Exception {
        TextView st = main.findViewById(state);
        // The row must read 0/5 before the tap, so the 1/5 below comes from this watch.
        until(() -> st.getText().toString().equals("0/5"));
        // Reset so that untilToast cannot match a toast from an earlier step.
        ShadowToast.reset();
        click(main, row);
        // The colour picks out this video's ad among the dialogs; 16 seconds of looper time let it
        // run out.
        until(() -> adColor() == color);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        untilToast("获得20竹子");
        until(() -> st.getText().toString().equals("1/5"));
        assertEquals(0, adColor());
        // After the reward no dialog is showing, and no thread is running TaskFragment code.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertFalse(Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(frame -> frame.getClassName().startsWith(TaskFragment.class.getName())));
    }

    /** Shares from a task row; the poster closes only when the API rewards the share. Closed posters are
     *  destroyed as the system would, so they leave EventBus before the next "shareAfter". */
    private static void share(MainActivity main, int row, String type, int button, String toast) throws Exception {
        ShadowToast.reset();
        click(main, row);
        Intent intent = nextStarted();
        // The type extra names the share row, "wx" or "pyq".
        assertEquals(type, intent.getStringExtra("type"));
        // The controller is kept so that screen.destroy() can end the poster.
        ActivityController<PosterActivity> screen = Robolectric.buildActivity(PosterActivity.class, intent).setup();
        PosterActivity poster = screen.get();
        ImageView iv = poster.findViewById(R.id.iv);
        until(() -> iv.getDrawable() != null);
        click(poster, button);
        Intent[] wx = new Intent[1];
        until(() -> (wx[0] = nextStarted()) != null);
        open(WXEntryActivity.class, wx[0]);
        untilToast(toast);
        // The poster is finishing exactly when the toast is a reward.
        assertEquals(toast.startsWith("获得"), poster.isFinishing());
        screen.destroy();
    }

    /** The colour of the ad placeholder on show (the loading dialog has none), 0 when none is. */
    private static int adColor() {
        // Iterates an array copy of the shown dialogs.
        for (Dialog d : ShadowDialog.getShownDialogs().toArray(new Dialog[0])) {
            // The placeholder colour sits on the content view's first child; only a showing dialog
            // with a ColorDrawable there counts.
            Drawable bg = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0).getBackground();
            if (d.isShowing() && bg instanceof ColorDrawable) {
                return ((ColorDrawable) bg).getColor();
            }
        }
        return 0;
    }

    private static void idle(int seconds) {
        // Moves the main looper clock ahead and runs the tasks that fall due; 0 runs only those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
