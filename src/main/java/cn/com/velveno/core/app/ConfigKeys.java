package cn.com.velveno.core.app;

/**
 * AppConfig 的配置项
 */
public enum ConfigKeys {
    /**
     * 网页加载完成后的延时（毫秒，Long）
     */
    LOADER_DELAYED
}
