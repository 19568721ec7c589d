/*
 * Robolectric tests for the user-centre screens, each run against the test server from
 * AppTestBase. A test signs users in, seeds server data through api calls, opens an activity, then
 * checks its rendered text, dialogs, toasts, clipboard and started intents. Wherever a result
 * depends on a day passing, the test moves server time on with server.advanceClock(DAY). The
 * static helpers work as a set: dialog fetches the newest AlertDialog, and press clicks one of its
 * buttons and clears it, so the next dialog call sees a fresh one. scroll pushes paged lists to
 * their end, and as makes a given user the stored one.
 */
package cn.com.a1049.bentu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.a1049.bentu.Login.Activity.LoginActivity;
import cn.com.a1049.bentu.Main.Activity.MainActivity;
import cn.com.a1049.bentu.Mine.Activity.*;
import cn.com.a1049.bentu.Public.AgentWeb.AgentWebActivity;
import cn.com.a1049.bentu.Public.Manage.UserDataManage;
import cn.com.a1049.bentu.Public.Model.UserInfoModel.DataBean;
import cn.com.a1049.bentu.wxapi.WXEntryActivity;
import cn.com.a1049.lib_common.Utils.CacheUtils;

import com.flyco.tablayout.SlidingTabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MineJobsTest extends AppTestBase {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000 = 86,400,000), the step given to
     * server.advanceClock.
     */
    static final long DAY = 86400000L;

    /**
     * Waits until Robolectric has recorded a shown AlertDialog, then returns the newest one; press
     * relies on this before clicking.
     */
    static AlertDialog dialog() throws Exception {
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) throws Exception {
        dialog().getButton(button).performClick();
        // Clearing the record makes the next dialog() call wait for a newly shown dialog instead
        // of returning this one again.
        ShadowAlertDialog.reset();
        // Runs the work the click posted to the main looper, such as a started activity or a
        // toast, before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Scrolls every child page that holds a recyclerView 9999 px down, far enough to reach its
     * last row; pages without that id are skipped.
     */
    static void scroll(ViewGroup pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View list = pages.getChildAt(i).findViewById(R.id.recyclerView);
            if (list != null) {
                list.scrollBy(0, 9999);
            }
        }
    }

    /**
     * Stores u as the app's user data, so screens opened afterwards act as u even when other users
     * were signed in after it.
     */
    static void as(DataBean u) {
        UserDataManage.setUserData(app(), u);
    }

    /**
     * Returns the response as text, for substring checks such as a 401 code or a JSON fragment.
     */
    static String has(String token, String path, String... kv) throws Exception {
        return api(token, path, kv).toString();
    }

    @Test
    public void messages() throws Exception {
        // Two fresh users with no inviter; from gives bamboo to me.
        DataBean from = signIn(null), me = signIn(null);
        MessageActivity a = open(MessageActivity.class, null);
        until(() -> texts(a).contains("暂无内容"));
        // The share task reward (50 bamboo, as TaskJobsTest shows) gives from more than the 22
        // given below: 2 + 20 × 1.
        api(from.getToken(), "v10/task_request_success", "type", "share_wx");
        // 21 gifts are one more than a page of 20, so the oldest gift, the one of 2 bamboo, sits
        // on the second page.
        for (int i = 0; i < 21; i++) {
            api(from.getToken(), "v10/user_give_do", "uid", me.getUid(), "number", i == 0 ? "2" : "1", "type", "1");
        }
        refresh(a);
        // The newest gift, 1 bamboo with zero fee, heads the list, and the first row's text begins
        // with "20".
        until(() -> texts(a).startsWith("返回 | 消息 | 20") && texts(a).contains("收到" + from.getNickname() + "(" + from.getUid() + ")赠送的竹子1（手续费0）"));
        assertFalse(texts(a).contains("暂无内容"));
        loadMoreFailsThenLoads(a.findViewById(R.id.recyclerView));
        // Scrolls again on each check because the second page loads only once the list reaches its
        // end; the 2-bamboo gift shows that page arrived.
        until(() -> {
            scroll(a.findViewById(R.id.swipeRefreshLayout));
            return texts(a).contains("竹子2");
        });
    }

    @Test
    public void settings() throws Exception {
        signIn(null);
        // The main screen is opened here so that logout can later be checked to finish it.
        MainActivity main = open(MainActivity.class, null);
        SetActivity s = open(SetActivity.class, null);
        assertEquals("1.0.0", text(s, R.id.tv_version));
        // Row ids pair with t: row i has title t[2i] and help page path t[2i+1]. For example,
        // ll_service gives "关于我们" and the path about.
        int[] ids = {R.id.ll_protocol, R.id.ll_service, R.id.ll_privacy};
        String[] t = {"用户协议", "agreement", "关于我们", "about", "隐私政策", "privacy"};
        for (int i = 0; i < 3; i++) {
            click(s, ids[i]);
            AgentWebActivity w = open(AgentWebActivity.class, nextStarted());
            assertEquals(t[2 * i], text(w, R.id.tv_navigator_title));
            // The WebView is the first child of the first child of linearLayout.
            ViewGroup frame = (ViewGroup) ((ViewGroup) w.findViewById(R.id.linearLayout)).getChildAt(0);
            assertEquals("https://app-host.example/help/" + t[2 * i + 1], shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl());
        }
        // With the installed version below the server's, the check offers 1.1.0, and the positive
        // button starts a view of download/app.apk under the server base URL.
        click(s, R.id.ll_update);
        assertEquals("发现新版本 1.1.0", shadowOf(dialog()).getTitle());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(server.baseUrl() + "download/app.apk", nextStarted().getDataString());
        // Raising the installed versionCode to 2 makes the same check answer with the up-to-date
        // toast instead of a dialog.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 2;
        click(s, R.id.ll_update);
        untilToast("已是最新版本");

        // A confirmed logout clears the stored token to "", starts LoginActivity and finishes the
        // main screen.
        click(s, R.id.public_btn);
        assertEquals("是否确认退出？", shadowOf(dialog()).getMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", CacheUtils.getString(app(), "user_token"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // A new user and a new main screen are needed, since the first main screen is finishing.
        DataBean gone = signIn(null);
        MainActivity main2 = open(MainActivity.class, null);
        click(s, R.id.ll_cancellation);
        assertEquals("是否要注销账号，注销后无法恢复？", shadowOf(dialog()).getMessage());
        // A confirmed account deletion also finishes main and clears the token; the deleted user's
        // token then gets a 401 from user_info.
        press(AlertDialog.BUTTON_POSITIVE);
        until(main2::isFinishing);
        assertEquals("", CacheUtils.getString(app(), "user_token"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(has(gone.getToken(), "v10/user_info").contains("401"));
    }

    @Test
    public void team() throws Exception {
        DataBean me = signIn(null);
        InviActivity a = open(InviActivity.class, null);
        // The list shows its empty text before any invitees exist.
        until(() -> texts(a).contains("暂无内容"));
        List<DataBean> d = new ArrayList<>();
        // The 21 users invited by me are its direct friends; second, invited by d[0], is a
        // second-level friend.
        for (int i = 0; i < 21; i++) {
            d.add(signIn(me.getUid()));
        }
        DataBean second = signIn(d.get(0).getUid()), last = d.get(20);
        // Only last completes a task and sets a WeChat id, so only last shows as a valid user;
        // d[0] to d[19] are checked in the invalid tab at the end.
        api(last.getToken(), "v10/task_request_success", "type", "share_wx");
        api(last.getToken(), "v10/user_set_user_info", "wx", "wx20");
        // The signIn calls above changed the stored user, so this switches back to me.
        as(me);
        SlidingTabLayout tabs = a.findViewById(R.id.stl);
        ViewPager vp = a.findViewById(R.id.content_view_pager);
        assertTrue(texts(a).contains("我的团队 | 直邀好友 | 二级好友 | 无效好友 |"));
        ((View) tabs.getTitleView(1).getParent()).performClick();
        // Clicking the title's parent selected tab 1, whose list holds second, the second-level
        // friend.
        until(() -> texts(a).contains("昵称: " + second.getNickname() + "(" + second.getUid() + ") | 加入时间: 20") && !texts(a).contains("暂无内容"));
        ((View) tabs.getTitleView(0).getParent()).performClick();
        // Tab 0 lists the newest direct friend, last, first, with its WeChat id, its valid status
        // and a loaded avatar.
        until(() -> texts(a).contains("(" + last.getUid() + ") | 加入时间: 20") && texts(a).contains("微信: wx20    状态: 有效用户")
                && ((ImageView) vp.findViewById(R.id.iv_headimg)).getDrawable() != null);
        // Takes the last page whose list holds exactly 20 rows, a full first page, as the direct
        // list; direct stays null if none matches.
        RecyclerView direct = null;
        for (int i = 0; i < vp.getChildCount(); i++) {
            RecyclerView list = vp.getChildAt(i).findViewById(R.id.recyclerView);
            direct = list.getAdapter() != null && list.getAdapter().getItemCount() == 20 ? list : direct;
        }
        loadMoreFailsThenLoads(direct);
        // Scrolls until d[0] appears: it is the oldest of the 21 direct friends and so sits on the
        // second page.
        until(() -> {
            scroll(vp);
            return texts(a).contains("(" + d.get(0).getUid() + ")");
        });
        ((View) tabs.getTitleView(2).getParent()).performClick();
        // The invalid tab shows d[19] but not last, whose completed task made it valid.
        until(() -> texts(a).contains("(" + d.get(19).getUid() + ")") && !texts(a).contains("(" + last.getUid() + ")"));
    }

    @Test
    public void leader() throws Exception {
        // up is the leader, with WeChat id upwx and no phone; me is invited by up and sets its own
        // contacts.
        DataBean up = signIn(null);
        api(up.getToken(), "v10/user_set_user_info", "wx", "upwx");
        DataBean me = signIn(up.getUid());
        api(me.getToken(), "v10/user_set_user_info", "wx", "w1", "phone", "13900000001");
        LeaderActivity a = open(LeaderActivity.class, null);
        // me's leader screen shows up's name and WeChat id, with an empty phone field.
        until(() -> texts(a).contains(up.getNickname() + " | 微信:  | upwx | 复制 | 手机:  | 复制")
                && ((ImageView) a.findViewById(R.id.iv_headimg)).getDrawable() != null);
        click(a, R.id.fl_copy_wx);
        assertEquals("upwx", clip());
        assertEquals("微信号已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        // Copying an empty phone gives the empty-phone toast instead of a copy.
        click(a, R.id.fl_copy_phone);
        assertEquals("手机号码为空", ShadowToast.getTextOfLatestToast());
        // public_btn opens the form for me's own contact details, filled from the server.
        click(a, R.id.public_btn);
        SetLeaderInfoActivity s = open(SetLeaderInfoActivity.class, nextStarted());
        until(() -> text(s, R.id.et_wx).equals("w1") && text(s, R.id.et_phone).equals("13900000001"));
        ((EditText) s.findViewById(R.id.et_wx)).setText("w2");
        ((EditText) s.findViewById(R.id.et_phone)).setText("13900000002");
        click(s, R.id.public_btn);
        untilToast("提交成功");
        // A new user invited by me, so the new leader screen shows me's updated WeChat id and
        // phone.
        signIn(me.getUid());
        LeaderActivity b = open(LeaderActivity.class, null);
        until(() -> texts(b).contains(me.getNickname() + " | 微信:  | w2 | 复制 | 手机:  | 13900000002"));
        click(b, R.id.fl_copy_phone);
        assertEquals("13900000002", clip());
        assertEquals("手机号码已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        click(b, R.id.fl_copy_wx);
        assertEquals("w2", clip());
    }

    /**
     * Reads the text of the first item on the primary clip.
     */
    static String clip() {
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void bonus() throws Exception {
        // The tree under me: b1 and b2 are direct, c is under b1 and d is under c, so the level
        // counts are 2, 1 and 1.
        DataBean me = signIn(null), b1 = signIn(me.getUid()), b2 = signIn(me.getUid()), c = signIn(b1.getUid()), d = signIn(c.getUid());
        // d's task falls on the earlier server day; c's and b1's tasks fall on the day after the
        // clock moves on.
        api(d.getToken(), "v10/task_request_success", "type", "share_wx");
        server.advanceClock(DAY);
        api(c.getToken(), "v10/task_request_success", "type", "share_wx");
        api(b1.getToken(), "v10/task_request_success", "type", "share_wx");
        as(me);
        UserBonusActivity a = open(UserBonusActivity.class, null);
        until(a.findViewById(R.id.right_btn)::isShown);
        // Worked figures: today's 0.15 = level-one 0.10 + level-two 0.05, and the cumulative 0.17
        // adds d's level-three 0.02 from the day before. On failure the assertion message prints
        // the screen text.
        assertTrue(texts(a), texts(a).contains("今日分红 | 0.15 | 累计分红 | 0.17 | 一级人数 | 2 | 二级人数 | 1 | 三级人数 | 1 | 一级分红 | 0.10 | 二级分红 | 0.05 | 三级分红 | 0.02"));
        click(a, R.id.right_btn);
        AlertDialog dl = dialog();
        assertEquals("请选择升级方式？", shadowOf(dl).getMessage());
        assertEquals("邀请好友+熊猫票兑换升级", dl.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("熊猫票直接兑换升级", dl.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // The negative button is the direct-exchange upgrade, which is answered with a
        // paused-upgrade toast.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("测试期暂停升级", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zoo() throws Exception {
        DataBean me = signIn(null);
        // Registered before the actions, so it captures the updateMineUserInfo event sent when the
        // reward is collected.
        Events events = new Events();
        ZooActivity z = open(ZooActivity.class, null);
        until(() -> texts(z).contains("暂无内容"));
        click(z, R.id.right_btn);
        ZooAddActivity add = open(ZooAddActivity.class, nextStarted());
        // Submitting before choosing an option is refused with a toast.
        click(add, R.id.public_btn);
        assertEquals("请选择人物列表", ShadowToast.getTextOfLatestToast());
        // Clicks the field again on each check until the option dialog appears.
        until(() -> {
            click(add, R.id.et_name);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        AlertDialog p = dialog();
        assertEquals(3, shadowOf(p).getItems().length);
        // Option 0 is 1 day, costing 5 tickets and yielding 6.
        shadowOf(p).clickOnItem(0);
        assertEquals("1天 消耗5张熊猫票 收益6张", text(add, R.id.et_name));
        click(add, R.id.public_btn);
        untilToast("熊猫票不足");
        // Tickets from user_ticket_get let the second submit succeed, which closes the form.
        api(me.getToken(), "v10/user_ticket_get");
        click(add, R.id.public_btn);
        untilToast("新增成功");
        assertTrue(add.isFinishing());
        until(() -> texts(z).contains("任务天数: 1 | 消耗熊猫票: 5张 | 到期收益熊猫票: 6张 | 开始时间: 20"));
        // Within the same day the task is not due, so the collect button stays hidden until the
        // clock moves a day and the list reloads.
        assertTrue(texts(z).contains("状态: 未领取收益") && !z.findViewById(R.id.public_btn).isShown());
        server.advanceClock(DAY);
        refresh(z);
        until(() -> z.findViewById(R.id.public_btn).isShown());
        z.findViewById(R.id.public_btn).performClick();
        untilToast("领取成功");
        until(() -> texts(z).contains("状态: 已领取收益"));
        assertTrue(events.contains("updateMineUserInfo"));
        String tickets = has(me.getToken(), "v10/user_ticket_list");
        // The ledger holds the +6 income and the -5 cost.
        assertTrue(tickets.contains("\"count\":6,\"content\":\"动物园任务收益\"") && tickets.contains("\"count\":-5"));
        // 20 more tasks, each with fresh tickets and a day apart, make 21 in all: one full page of
        // 20, then one more after load-more.
        for (int i = 0; i < 20; i++) {
            api(me.getToken(), "v10/user_ticket_get");
            api(me.getToken(), "v10/user_add_zoo_task", "index", "0");
            server.advanceClock(DAY);
        }
        refresh(z);
        RecyclerView rv = z.findViewById(R.id.recyclerView);
        assertEquals(20, rv.getAdapter().getItemCount());
        loadMoreFailsThenLoads(rv);
        assertEquals(21, rv.getAdapter().getItemCount());
        // Leaves the default EventBus so later tests do not feed this recorder.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void poster() throws Exception {
        DataBean me = signIn(null);
        PosterActivity p = open(PosterActivity.class, null);
        until(() -> ((ImageView) p.findViewById(R.id.iv)).getDrawable() != null);
        click(p, R.id.ll_download);
        ((Fragment) p.getSupportFragmentManager().findFragmentByTag("RxPermissions")).onRequestPermissionsResult(42, new String[2], new int[]{-1, -1});
        untilToast("请打开权限");
        // Granting both storage permissions lets the second download save <token>.jpg in Pictures.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(p, R.id.ll_download);
        untilToast("已保存到相册");
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), me.getToken() + ".jpg").exists());
        click(p, R.id.ll_wx);
        // A one-slot array lets the lambda keep the intent it found.
        Intent[] wx = {null};
        until(() -> (wx[0] = nextStarted()) != null);
        // Opening WXEntryActivity with the started intent plays WeChat's return to the app.
        open(WXEntryActivity.class, wx[0]);
        untilToast("已分享");
        // This poster was opened without extras, and its share leaves share_wx_state at 0/1 and
        // the poster open.
        assertTrue(has(me.getToken(), "v10/task_data").contains("\"share_wx_state\":\"0/1\""));
        assertFalse(p.isFinishing());
    }
}
