/*
 * Pairs two int values, a text and an image, for one chat option.
 */
package cn.com.velveno.im.bean;

public class ChatOptionBean {
    public int text;
    public int image;

    public ChatOptionBean(int text, int image) {
        this.text = text;
        this.image = image;
    }
}
