/*
 * Callback interface whose implementer receives a string id through click.
 */
package cn.com.a1049.bentu.Mine.Interface;

public interface WalletActivityInterface {
    void click(String id);
}
