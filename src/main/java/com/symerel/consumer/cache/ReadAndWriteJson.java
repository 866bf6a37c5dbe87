/*
 * Static helpers that read and write whole text files line by line, using the platform default
 * charset.
 */
package com.symerel.consumer.cache;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class ReadAndWriteJson {


    private ReadAndWriteJson(){
        // Throwing here also blocks instantiation through reflection.
        throw new IllegalStateException("ReadAndWriteJson class ");
    }


    public static  String readFileText(String cacheFile) throws IOException {
        StringBuilder json = new StringBuilder();
        readFileInto(json, cacheFile);
        return json.toString();
    }

    public static  void writeFileText(String cacheFile, String content) throws IOException {
        FileWriter fw =null;
        PrintWriter pw = null;
        try {
            // Opening with FileWriter overwrites the file instead of appending to it.
            fw = new FileWriter(cacheFile);
            pw = new PrintWriter(fw);
            pw.write(content);
            // A line separator is always appended after the content.
            pw.println();
        }finally {
            //确保流在异常情况下任然被关闭
            if(fw != null) {
                 fw.close();
            }
            if (pw != null) {
                pw.close();
            }
        }
    }

    public static void readFileInto(StringBuilder json,String cacheFile) throws IOException{
        /*
        当文件路径不存在,捕获到exception==>上抛
         */
        InputStream is=null;
        BufferedReader br=null;
        try {
            is = new FileInputStream(cacheFile);
            br = new BufferedReader(new InputStreamReader(is));
            // Appends each line followed by "\n", so "\r\n" endings become "\n" and non-empty
            // output always ends with "\n". A missing file throws FileNotFoundException to the
            // caller.
            String temp = br.readLine();
            while (temp != null) {
                json.append(temp).append("\n");
                temp = br.readLine();
            }
        }finally {
            if(is != null){
                 is.close();
            }
            if(br != null){
                br.close();
            }
        }
    }
}
