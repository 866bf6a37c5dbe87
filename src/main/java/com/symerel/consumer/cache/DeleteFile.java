/*
 * Deletes a single regular file and reports whether the deletion happened.
 */
package com.symerel.consumer.cache;

import java.io.File;

import oyo.consumer.com.baselibrary.util.LoggerUtil;

public class DeleteFile {

    private DeleteFile() {

    }

    /*
    删除单个文件

    @param filePath 要删除文件的文件名
    @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath){
        // A null path throws from the File constructor before any check.
        File file = new File(filePath);
        Boolean flag = false;
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()){
            try {
                flag = file.delete();
            }catch (Exception e){
                LoggerUtil.error(e.toString());
            }
        }else {
            flag = false;
        }

        return flag;
    }



}
