/*
 * Static helpers for screens built on the shared layout: the top bar's back button and title,
 * showing and hiding the soft keyboard, a random integer in a closed range, and a vertical list
 * whose pull-to-refresh starts only from the top. Each helper acts on the views or window passed
 * in. The only state kept is one shared Random.
 */
package cn.com.a1049.lib_common.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Random;

import cn.com.a1049.lib_common.R;

/**
 * Helpers for the shared top bar, the soft keyboard and list screens.
 */
public class CommonUtils {

    private static final Random RANDOM = new Random();

    public static void showNavigatorAndBack(final Activity activity) {
        // The activity's layout must include the shared top bar with tv_navigator_back and
        // tv_navigator_title.
        View back = activity.findViewById(R.id.tv_navigator_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public static void setNavigatorTitle(Activity activity, String title) {
        TextView tvTitle = activity.findViewById(R.id.tv_navigator_title);
        tvTitle.setText(title);
    }

    public static void showSoftKeyboard(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void hideSoftKeyboard(Activity activity, Window window) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
    }

    /**
     * A random number from min to max, both included.
     */
    public static int random(int min, int max) {
        // Adding one makes both ends reachable: random(3, 5) calls nextInt(3) for 0 to 2, giving
        // 3, 4 or 5. max must not be below min.
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static void setSingleRecyclerViewManage(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    /**
     * Pull-to-refresh only works while the list is scrolled to its top.
     */
    public static void setRecyclerViewAndswipeRefreshLayoutConflict(RecyclerView recyclerView,
                                                                   final SwipeRefreshLayout swipeRefreshLayout) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is true while the list can still scroll up, so refresh
                // stays disabled until the first row reaches the top.
                swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
            }
        });
    }
}
