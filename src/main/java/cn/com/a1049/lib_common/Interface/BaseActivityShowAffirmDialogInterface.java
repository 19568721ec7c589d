/*
 * Single callback that reports a click with one boolean, isAffirm.
 */
package cn.com.a1049.lib_common.Interface;

public interface BaseActivityShowAffirmDialogInterface {
    void click(boolean isAffirm);
}
