/*
 * Callbacks for a login attempt: one for success, one with an error code and message.
 */
package cn.com.velveno.im;

public interface TIMLoginListener {
    void loginSuccess();

    void loginFail(int code, String msg);
}
