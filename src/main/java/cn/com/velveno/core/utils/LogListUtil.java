/*
 * Appends tagged lines to a text file in a package-named folder on external storage and can read
 * that file back or delete it. One shared instance is made by init() and fetched by getInstance(),
 * which throws until init() has run. The file object is bound lazily by createFile(), which
 * writeLog, readLog and deleleFile each call first.
 */
package cn.com.velveno.core.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

/*
 * 功能：
 * 这个类完成了在SDCARD上指定的目录下生成指定文件名的LOG文件
 */
public class LogListUtil {

    private static String MYLOG_PATH_SDCARD_DIR = Environment
            .getExternalStorageDirectory().toString() + "/";// 日志文件在sdcard中的路径
    private static String MYLOGFILEName = "Log.txt";
    private File mFile;
    private String mCode;

    /**
     * Set only by the first init() call; later calls keep the first context's path and code.
     */
    private static LogListUtil sInstance;

    public LogListUtil(Context context, String code) {
        MYLOG_PATH_SDCARD_DIR = MYLOG_PATH_SDCARD_DIR+SystemUtil.getPackageName(context)+"/";
        mCode = code;
        File file = new File(MYLOG_PATH_SDCARD_DIR);
        if(!file.exists()){
            file.mkdirs();
        }
    }

    /**
     * Lazily binds mFile to Log.txt under the log directory and creates the file if absent; a
     * creation failure is only printed, so a later write or read can still fail.
     */
    private void createFile(){
        if(mFile==null){
            mFile = new File(MYLOG_PATH_SDCARD_DIR,MYLOGFILEName);
        }
        if(!mFile.exists()){
            try {
                mFile.createNewFile();// 创建新文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void init(Context context, String code) {
        if (sInstance == null) {
            sInstance = new LogListUtil(context, code);
        }
    }

    public static LogListUtil getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("AccountHelper instances is null, you need call init() method.");
        }
        return sInstance;
    }


    /**
     * 打印日志
     * @param tag
     * @param msg
     */
    public void writeLog(String tag,String msg){
        // Nothing is written without a code and a tag; msg may be null, in which case
        // StringBuilder appends the word null.
        if(TextUtils.isEmpty(mCode)||TextUtils.isEmpty(tag)){
            return;
        }
        try{
            long curTime = System.currentTimeMillis();
            // One line per entry: code, tag, message and Date.toString(), each separated by two
            // spaces.
            String log = new StringBuilder().append(mCode).append("  ").append(tag).append("  ").append(msg).append("  ").append(new Date().toString()).toString();
            createFile();
            // Opened in append mode, so earlier entries are kept across calls.
            FileWriter fileWriter = new FileWriter(mFile,true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(log);
            bufferedWriter.newLine();

            bufferedWriter.close();
            fileWriter.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除日志
     */
    public void deleleFile(){
        createFile();
        if(mFile.exists()){
            mFile.delete();
        }
    }

    public String readLog(){
        createFile();
        StringBuilder stringBuilder = new StringBuilder("");
        try {
            FileInputStream fileInputStream = new FileInputStream(mFile.getPath());
            InputStreamReader reader = new InputStreamReader(fileInputStream);
            char[] buffer = new char[1024];
            // Reads 1024 chars at a time with the platform default charset until read returns -1;
            // on any error the text gathered so far is returned.
            for(int len=reader.read(buffer);len>0;len=reader.read(buffer)){
                stringBuilder.append(new String(buffer,0,len));
            }
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
