/*
 * Converts objects to JSON files and JSON files back to string maps with Gson, calling through
 * NBSGsonInstrumentation. Text reading and writing is delegated to ReadAndWriteJson.
 */
package com.symerel.consumer.cache;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import oyo.consumer.com.baselibrary.util.LoggerUtil;

/**
 * 对象序列化或者反序列化, 值使用原始java类型(String||Int ...)
 */
@NBSInstrumented
public class JsonSerilizable {

    private JsonSerilizable(){

    }

    //转json
    public static String serializeToFile(Object obj, String path) throws IOException {
        // Writes the JSON to path with a trailing newline and returns the JSON text without it. IO
        // errors propagate to the caller.
        Gson gson = new Gson();
        String content = NBSGsonInstrumentation.toJson(gson,obj);
        ReadAndWriteJson.writeFileText(path, content);

        return content;
    }

    //逆向操作
    public static HashMap<String, String> parseMapFromFile(String cacheFile) throws IOException {

        Map cacheMap = null;

        // A missing file throws an IOException to the caller rather than returning null.
        String json = ReadAndWriteJson.readFileText(cacheFile);


        // Text shorter than 5 characters is not parsed and yields null. An empty map is written as
        // "{}" and read back as "{}\n", which is 3 characters, so it returns null rather than an
        // empty map.
        if (!json.isEmpty() && json.length() >= 5) {//最短也会存在{"":""}
            try {
                Gson gson = new Gson();
                // Parsing into a raw Map means JSON numbers become Double. The copy below into
                // HashMap<String, String> is unchecked, so non-string values are not rejected
                // here.
                cacheMap = NBSGsonInstrumentation.fromJson(gson, json, Map.class);
            }catch (Exception e){//Json格式不标准
                LoggerUtil.error(e.toString());
                // Malformed JSON causes the file to be deleted, and null is returned.
                DeleteFile.deleteFile(cacheFile);//那么这个文件大概率是有问题了,以后也不大可能被使用到
                cacheMap = null;
            }
        }

        return cacheMap == null ? null : new HashMap<String, String>(cacheMap);
    }

}
