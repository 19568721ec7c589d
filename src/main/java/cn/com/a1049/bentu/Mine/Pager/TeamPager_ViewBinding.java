/*
 * Binds the two views that TeamPager needs, looking each one up by id in source and assigning it
 * to the matching field. unbind clears both fields, and a second call throws IllegalStateException
 * because target is already null.
 */
package cn.com.a1049.bentu.Mine.Pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class TeamPager_ViewBinding implements Unbinder {
    private TeamPager target;

    public TeamPager_ViewBinding(TeamPager target, View source) {
        this.target = target;

        // A view with this id that is missing from source makes the lookup throw, so the pager's
        // layout must contain both ids.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamPager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
