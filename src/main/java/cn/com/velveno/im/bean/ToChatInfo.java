/*
 * Data needed to open a chat: a type code, an identifier, a nickname and an optional replacement
 * name.
 */
package cn.com.velveno.im.bean;

public class ToChatInfo {
    public int type;
    public String identify;
    public String nikeName;
    public String replaceName;
    public ToChatInfo(int type,String identify,String nikeName,String replaceName){
        this.type = type;
        this.identify = identify;
        this.nikeName = nikeName;
        this.replaceName = replaceName;
    }
    /**
     * This constructor leaves replaceName null.
     */
    public ToChatInfo(int type,String identify,String nikeName){
        this.type = type;
        this.identify = identify;
        this.nikeName = nikeName;
    }
}
