/*
 * Keeps the logged-in user's data in a static field and copies token, uid, head image, nickname
 * and count into cached strings under fixed keys. getUserInfo returns only the field, which stays
 * null until setUserData runs, and cleanUserData removes the cached keys without clearing the
 * field.
 */
package cn.com.a1049.bentu.Public.Manage;

import android.content.Context;

import cn.com.a1049.bentu.Public.Model.UserInfoModel;
import cn.com.a1049.lib_common.Utils.CacheUtils;

public class UserDataManage {

    private static UserInfoModel.DataBean userInfoModel;


    public static void setUserData(Context context, UserInfoModel.DataBean mInfo) {
        userInfoModel = mInfo;
        // mInfo must be non-null, since its getters are called directly.
        CacheUtils.setString(context, "user_token", mInfo.getToken());
        CacheUtils.setString(context, "user_uid", "" + mInfo.getUid());
        CacheUtils.setString(context, "user_head_img", mInfo.getHeadimg());
        // String concatenation turns a null nickname into the text "null".
        CacheUtils.setString(context, "user_name", "" + mInfo.getNickname());
        CacheUtils.setString(context, "user_count", "" + mInfo.getCount());
    }


    public static void cleanUserData(Context context) {
        CacheUtils.removeString(context, "user_token");
        CacheUtils.removeString(context, "user_uid");
        CacheUtils.removeString(context, "user_head_img");
        CacheUtils.removeString(context, "user_name");
        CacheUtils.removeString(context, "user_count");
    }

    public static UserInfoModel.DataBean getUserInfo() {
        return userInfoModel;
    }


}
