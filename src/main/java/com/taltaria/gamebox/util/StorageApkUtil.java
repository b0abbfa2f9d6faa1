/*
 * Lists and checks APK files in a fixed downloads folder on the SD card, and deletes single files,
 * with a toast for folders or missing files. getFileName does the scan and isApkExit reuses it.
 */
package com.taltaria.gamebox.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorageApkUtil {
    private static final File path = new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS);
    /**
     * 获得sd卡中文件的名字
     */
    public static List<String> getFileName() {

        List<String> filenames = new ArrayList<String>();
        // If storage isn't mounted or the folder can't be listed, the list comes back empty.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 如果SD卡不存在或无法使用，则返回空列表
            return filenames;
        }
        File[] files = path.listFiles();// 读取
        if (files != null) {
            for (File file : files) {

                if (file.isDirectory()) {//跳过目录
                    continue;
                } else {
                    String filename = file.getName();//获取文件名
                    // The check is case-sensitive, so "x.APK" is skipped; only the text after the
                    // last dot is cut, so "game.v2.apk" is listed as "game.v2".
                    if (filename.endsWith(".apk")) { // 判断是否为apk结尾
                        Map<String, Object> map = new HashMap<String, Object>();
                        String name = filename.substring(0, filename.lastIndexOf("."));//去掉.apk结尾，拿到名字
                        Log.i("zeng","文件名:"+name);
                        filenames.add(name);//可直接根据名字安装
                    }
                }
            }
        }
        return filenames;
    }
    /**      * 删除文件，文件夹不删除
     * @param file      */
            public static void deleteFile(File file, Context context){
                // A regular file is deleted without checking the result; a folder is left in place
                // with a toast.
                if(file.exists()){//判断文件是否存在
                    if(file.isFile()){//判断是否是文件
                        file.delete();//删除文件
                    }
                    if(file.isDirectory()){
                        Toast.makeText(context,"不可删除文件夹",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(context,"文件已经被删除了",Toast.LENGTH_SHORT).show();
                }
            }
    public static boolean isApkExit(String apkName){
        // apkName is matched against these extension-less names, so it must be passed without
        // ".apk"; each call rescans the folder.
        List<String> apkList = StorageApkUtil.getFileName();
        boolean isExit = false;
        for (int i = 0; i < apkList.size(); i++) {
            if (apkName.equals(apkList.get(i))) {
                isExit = true;
            }
        }
        return isExit ;
    }
}
