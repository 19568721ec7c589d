/*
 * Binds AgentWebActivity's linearLayout field by id and clears it again on unbind; a second unbind
 * throws IllegalStateException.
 */
package cn.com.a1049.bentu.Public.AgentWeb;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.a1049.bentu.R;

public class AgentWebActivity_ViewBinding implements Unbinder {
    private AgentWebActivity target;

    public AgentWebActivity_ViewBinding(AgentWebActivity target) {
        // With no root given, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AgentWebActivity_ViewBinding(AgentWebActivity target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AgentWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
    }
}
