/*
 * Callbacks for a URL click and for the agree and disagree choices.
 */
package cn.com.a1049.lib_common.Interface;

public interface PrivacyFragmentDialogInterface {
    void click(String url);
    void agree();
    void disagree();
}
