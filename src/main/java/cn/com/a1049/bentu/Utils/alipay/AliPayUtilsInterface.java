package cn.com.a1049.bentu.Utils.alipay;

/**
 * Results of the Alipay calls.
 */
public interface AliPayUtilsInterface {
    /**
     * Called only after the API has accepted the auth code.
     */
    void loginSuccess();

    /**
     * msg is Alipay's memo when it has one, otherwise the fixed failure text.
     */
    void loginFail(String msg);

    void paySuccess();

    void payFail();
}
