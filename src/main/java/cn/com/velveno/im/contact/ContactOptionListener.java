/*
 * Callback the contact screen fires when the user taps the group entry.
 */
package cn.com.velveno.im.contact;

public interface ContactOptionListener {
    void toGroup();
}
