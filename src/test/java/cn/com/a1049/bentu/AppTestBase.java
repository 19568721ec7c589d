package cn.com.a1049.bentu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apiserver.ApiServer;

import cn.com.a1049.bentu.Public.Manage.UserDataManage;
import cn.com.a1049.bentu.Public.Model.UserInfoModel;
import cn.com.a1049.bentu.Utils.WechatShareManager;
import cn.com.a1049.lib_common.Event.Event;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/** Shared by the job tests: the API stand-in in-process, a signed-in user, and ways to wait for the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;
    private static final AtomicInteger names = new AtomicInteger();
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for every test class in the JVM, on a free port chosen at start.
        if (server == null) {
            server = ApiServer.start(0);
        }
        // AppUpdateManage reads its API base from this property, and offline() switches it.
        System.setProperty("api.base.url", server.baseUrl());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A fresh user (optionally invited by a uid), signed in the way LoginActivity keeps it. */
    protected static UserInfoModel.DataBean signIn(String invite) throws Exception {
        // The counter makes each name distinct. An empty invite means the user has no inviter.
        JsonObject json = api(null, "v10/user_login", "name", "user" + names.incrementAndGet(), "invite", invite == null ? "" : invite);
        UserInfoModel.DataBean user = new Gson().fromJson(json.get("data"), UserInfoModel.DataBean.class);
        UserDataManage.setUserData(app(), user);
        return user;
    }

    /** One call to the API stand-in as another client would make it; key/value pairs follow the path. */
    protected static JsonObject api(String token, String path, String... kv) throws Exception {
        // Without a token the query starts "?&". kv must have even length or the loop throws.
        // Values are URL-encoded; keys are not.
        StringBuilder url = new StringBuilder(server.baseUrl() + path + "?");
        if (token != null) {
            url.append("token=").append(token);
        }
        for (int i = 0; i < kv.length; i += 2) {
            url.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        // getInputStream throws on an HTTP error status, failing the test.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // With no intent, a plain one for the class is used.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent == null ? new Intent(app(), cls) : intent);
        opened.add(screen);
        return screen.setup().get();
    }

    /** Screens end with their test as the system would end them (leaving EventBus); the singletons that hold the
     *  test's Application (Glide, the WeChat share manager) start anew with the next test's, as in a new process. */
    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> screen : opened) {
            // Destroying each screen runs its onDestroy, so no subscriber or screen leaks into the
            // next test.
            screen.pause().stop().destroy();
        }
        opened.clear();
        offline(false);
        Glide.tearDown();
        // The field name must match WechatShareManager's; clearing it makes the next getInstance
        // use the new Application.
        Field share = WechatShareManager.class.getDeclaredField("instance");
        share.setAccessible(true);
        share.set(null, null);
    }

    /** Runs the main looper until the condition holds (network answers arrive through it). */
    protected static void until(Callable<Boolean> condition) throws Exception {
        // Fails the test after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs what was posted to the main looper, where network answers and toasts arrive.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives OkHttp's threads time to finish the call.
            Thread.sleep(10);
        }
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A pull to refresh as the user's drag ends it (Robolectric draws no drag): the spinner runs until the reload. */
    protected static void refresh(Activity activity) throws Exception {
        SwipeRefreshLayout pull = activity.findViewById(R.id.swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing does not call the listener, so it is invoked directly. The private field
        // name must match the SwipeRefreshLayout in use.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        until(() -> !pull.isRefreshing());
    }

    /** The app's requests go to a port where nothing listens (each one fails), or back to the stand-in. */
    protected static void offline(boolean off) throws Exception {
        String url = server.baseUrl();
        if (off) {
            // The socket closes at once, so nothing listens on that port and each request is
            // refused.
            try (ServerSocket free = new ServerSocket(0)) {
                url = "http://127.0.0.1:" + free.getLocalPort() + "/";
            }
        }
        System.setProperty("api.base.url", url);
    }

    /** A load-more that fails keeps the rows; scrolled up and down to the end again (by way of the middle, so the
     *  last rows are bound anew), the list loads that page. */
    protected static void loadMoreFailsThenLoads(RecyclerView rv) throws Exception {
        int rows = rv.getAdapter().getItemCount();
        offline(true);
        // Cleared so an earlier identical toast cannot end the wait.
        ShadowToast.reset();
        rv.scrollToPosition(rows - 1);
        untilToast("网络请求失败");
        offline(false);
        int[] turn = {0};
        until(() -> {
            boolean loaded = rv.getAdapter().getItemCount() > rows;
            if (!loaded) {
                // Cycles through the first, middle and last rows. For 20 rows that is 0, 9, 19, 0,
                // ... until a new page arrives.
                rv.scrollToPosition(turn[0]++ % 3 * (rows - 1) / 2);
            }
            return loaded;
        });
    }

    protected static void untilToast(final String text) throws Exception {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The EventBus actions posted while it is registered. */
    protected static class Events extends ArrayList<String> {
        Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(Event e) {
            add(e.getAction());
        }
    }

    /** The texts a user sees on the activity, in layout order. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views are skipped along with all of their children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each text ends with " | ", so after trim the string ends in " |".
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
