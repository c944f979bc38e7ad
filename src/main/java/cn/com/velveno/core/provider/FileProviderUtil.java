package cn.com.velveno.core.provider;

import cn.com.velveno.core.app.AppConfig;

/**
 * FileProvider 的 authority：应用包名 + ".fileprovider"，须与清单中声明的 provider 一致
 */
public class FileProviderUtil {

    public static final String FILE_PROVIDER = AppConfig.getApplicationContext().getPackageName() + ".fileprovider";
}
