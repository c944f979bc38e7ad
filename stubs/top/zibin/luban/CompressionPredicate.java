/*
 * Stand-in for Luban (top.zibin.luban.CompressionPredicate): says whether a path is to be
 * compressed; a path it turns down is handed back as it is.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
