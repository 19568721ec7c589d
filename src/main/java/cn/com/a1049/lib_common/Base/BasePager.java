/*
 * Shows an error layout inside a given content frame by handing the text, button label and
 * callback to CommonDefaultUtils.createErrorLayout.
 */
package cn.com.a1049.lib_common.Base;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import cn.com.a1049.lib_common.View.CommonDefaultUtils;

public class BasePager {


    public void showErrorLayout(Context context,
                                FrameLayout flContent,
                                String tvContent,
                                String tvBtn,
                                CommonDefaultUtils.CommonDefaultUtilsInterface commonDefaultUtilsInterface) {
        // The context must be an Activity instance, because the cast throws a ClassCastException
        // for any other Context.
        CommonDefaultUtils.createErrorLayout((Activity) context, flContent, tvContent, tvBtn, commonDefaultUtilsInterface);
    }

}
