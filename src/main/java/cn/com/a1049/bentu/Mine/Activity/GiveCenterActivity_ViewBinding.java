/*
 * Hooks the four clickable rows of GiveCenterActivity to its handlers through ButterKnife's
 * debounced listener. Each row's view is kept in a field so unbind() can detach its listener. No
 * activity fields are assigned; only listeners are set.
 */
package cn.com.a1049.bentu.Mine.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class GiveCenterActivity_ViewBinding implements Unbinder {
    private GiveCenterActivity target;

    private View giveOneView;
    private View giveTwoView;
    private View giveOneListView;
    private View giveTwoListView;

    public GiveCenterActivity_ViewBinding(GiveCenterActivity activity) {
        // The decor view is the search root, so the layout must be set before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each row goes through the same three steps: find it by id, keep the view in a field, then
     * attach a listener that calls the matching handler on target.
     */
    public GiveCenterActivity_ViewBinding(final GiveCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the row id is not in the layout, naming the handler it was
        // meant for.
        view = Utils.findRequiredView(source, R.id.ll_give_1, "method 'll_give_1'");
        giveOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_give_1();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_give_2, "method 'll_give_2'");
        giveTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_give_2();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_give_1_list, "method 'll_give_1_list'");
        giveOneListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_give_1_list();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_give_2_list, "method 'll_give_2_list'");
        giveTwoListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_give_2_list();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second call throw; the four rows are then released in the
        // order they were bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener drops the reference to the activity that the listener captured.
        giveOneView.setOnClickListener(null);
        giveOneView = null;
        giveTwoView.setOnClickListener(null);
        giveTwoView = null;
        giveOneListView.setOnClickListener(null);
        giveOneListView = null;
        giveTwoListView.setOnClickListener(null);
        giveTwoListView = null;
    }
}
