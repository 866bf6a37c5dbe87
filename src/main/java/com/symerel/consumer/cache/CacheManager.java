/*
 * Keeps a file-backed string cache under one directory, with an in-memory layer in the static
 * memoryCache. memoryCache maps each key to its HashMap of tag to value, and under indexKey it
 * holds the index map from each key to its file path; the index also stores its own file path
 * under indexKey. initCache must succeed before anything else, and until then the other calls
 * return false or an empty string. Tag maps are stored as JSON through JsonSerilizable, while
 * whole-content entries are plain text through ReadAndWriteJson. One static read-write lock guards
 * every access to the map and the files.
 */
package com.symerel.consumer.cache;

import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 缓存的增删改查
 *
 * cacheManager初始化
 * 如果得到return false请静心等待后重试
 */

public class CacheManager {

    /**
     * This single lock is shared by every method. Reads that may populate memoryCache take the
     * write side.
     */
    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private static String cacheDir;
    private static String cacheDirName = "OYOHotelCache";
    private static String indexKey = "indexKey";

    /**
     * Stays null until initCache runs; the other methods check this to tell whether initialisation
     * happened.
     */
    private static HashMap<String, Object> memoryCache;

    private CacheManager() {
    }

    //上层调用者必须保证,key不为null,初始化完成
    public static String getCacheValue(String key, String tag) {
        // A null key or tag returns an empty string before the lock is taken.
        if (key == null || tag == null) {
            return "";
        }
        String res = "";
        try {
            lock.writeLock().lock();
            // On a miss, the tag map is loaded from the file recorded in the index and kept in
            // memory for later calls.
            HashMap<String, String> jsonCache = (HashMap<String, String>)memoryCache.get(key);
            if (jsonCache == null) {
                HashMap<String, String> indexMap = (HashMap<String, String>)memoryCache.get(indexKey);
                if (indexMap == null) {
                    // Returning inside try still runs finally, so the lock is released.
                    return "";
                }
                String indexCacheFile = indexMap.get(key);
                // An unindexed key (null path) or an unparseable file leads to an exception that
                // is caught below, leaving res as an empty string.
                jsonCache = JsonSerilizable.parseMapFromFile(indexCacheFile);
                // This writes to memoryCache, so the write lock is held for this call.
                memoryCache.put(key, jsonCache);
            }
            res = jsonCache.get(tag);
        }catch (Exception e){
            Log.e("CacheManager", e.toString());
        } finally {
            lock.writeLock().unlock();
        }
        // A tag that is absent from the map also comes back as an empty string.
        if(res == null){
            res = "";
        }
        return res;
    }



    //上层调用者必须保证,文件存储的地址是app里面的
    public static boolean initCache(String fileStorePath) {
        //初始化缓存缓存目录
        if (memoryCache == null) {
            // This only runs while memoryCache is null, so repeated calls return true without
            // reloading. If the directory cannot be created, memoryCache stays null and a later
            // call can retry.
            cacheDir = fileStorePath + "/" + cacheDirName;
            File dir = new File(cacheDir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            memoryCache = new HashMap<String, Object>();
            // The index file lives at cacheDir/indexKey.
            loadIndexMap(cacheDir + "/" + indexKey);
        }
        return true;
    }


    //上层调用者必须保证,key不为null,目录初始化完成
    public static boolean putCacheValue(String key, String tag, String value){

        // An empty key or tag, or a null value, is rejected. A null key or tag would throw here,
        // outside the try.
        if(key.isEmpty() || tag.isEmpty() || value == null ){
            return false;
        }
        if (memoryCache == null) {
            return false;
        }

        try {
            lock.writeLock().lock();
            // Without the index loaded by initCache, nothing can be written.
            HashMap<String, String> indexMap = (HashMap<String, String>) memoryCache.get(indexKey);
            if(indexMap == null){
                return false;
            }
            HashMap<String, String> jsonCache = (HashMap<String, String>)memoryCache.get(key);
            String cacheCacheFile;
            if (jsonCache == null) { //去检查是否已经创建
                cacheCacheFile = indexMap.get(key);
                // For a brand-new key, an empty map is created with path cacheDir/key, and the key
                // is registered in the index. The index is then saved to the path it stores for
                // itself.
                if (cacheCacheFile == null) { //代表真的没有创建
                    jsonCache = new HashMap<String, String>();
                    cacheCacheFile = cacheDir + "/" + key;
                    //写入
                    memoryCache.put(key, jsonCache);
                    indexMap.put(key, cacheCacheFile);//更新索引
                    JsonSerilizable.serializeToFile(indexMap, indexMap.get(indexKey)); //更新索引
                } else { //文件已经存在
                    try {
                         // If the key already has a file, it is reloaded into memory before the
                         // new tag is added.
                         jsonCache = JsonSerilizable.parseMapFromFile(cacheCacheFile); //可能为null
                         memoryCache.put(key,jsonCache);
                    }catch (
                            Exception e){
                        Log.e("CacheManager", "文件解析失败,大概率文件内容有问题");
                    }
                    // If reloading fails, the bad file is deleted and the key restarts from an
                    // empty map at cacheDir/key.
                    if(jsonCache == null){//可能是之前文件格式有问题或者反序列化错误,所以重新再来一遍最简单
                        DeleteFile.deleteFile(cacheCacheFile);
                        jsonCache = new HashMap<String, String>();
                        cacheCacheFile = cacheDir + "/" + key;
                    }
                }
            } else {
                cacheCacheFile = indexMap.get(key);
                // The key is in memory but missing from the index, so it starts over with a fresh
                // empty map.
                if(cacheCacheFile == null){
                    jsonCache = new HashMap<String, String>();
                    cacheCacheFile = cacheDir + "/" + key;
                    memoryCache.put(key, jsonCache);
                }
            }
            // Each put rewrites the key's entire tag map to its file, so the cost grows with the
            // number of tags stored.
            jsonCache.put(tag, value); //写入
            JsonSerilizable.serializeToFile(jsonCache, cacheCacheFile); //直接写文件

        } catch (Exception e) {
            Log.e("CacheManager", e.toString());
            return false;
        } finally {
            lock.writeLock().unlock();
        }
        return true;
    }



/*************************************************************************
 *
 *  以下是统一缓存文件读取，存储的API
 *
 **************************************************************************/

    //上层调用者必须保证,key不为null,
    public static String readCacheContent(String key) {
        // Reads the raw text stored for a key, taking its path from the index or falling back to
        // cacheDir/key. A missing file, or a call made before initCache, is caught and yields an
        // empty string.
        StringBuilder res = new StringBuilder();
        if (key == null) {
            return "";
        }
        try {
            lock.readLock().lock();
            HashMap<String, String> indexMap = (HashMap<String, String>)memoryCache.get(indexKey);
            String path = indexMap.get(key);//要是索引里没有默认根据key创建路径
            if(path == null){
                path = cacheDir + "/" + key;
            }
            // Every line comes back followed by "\n", so content saved as "abc" is read as
            // "abc\n".
            ReadAndWriteJson.readFileInto(res, path);
        } catch (Exception e) {
            Log.e("CacheManager", e.toString());
        }
        finally {
            lock.readLock().unlock();
        }

        return res.toString();
    }

    //上层调用者必须保证,key不为null,目录初始化完成
    public static boolean saveCacheContent(String key, String content) {
        // Writes raw content to cacheDir/key and only then records the path in the index. That
        // way, an entry is indexed only after its file write succeeded.
        if(key.isEmpty() || content == null ){
            return false;
        }
        if (memoryCache == null) {
            return false;
        }
        try {
            lock.writeLock().lock();
            HashMap<String, String> indexMap = (HashMap<String, String>) memoryCache.get(indexKey);
            if(indexMap == null){
                return false;
            }

             String cacheCacheFile =  cacheDir + "/" + key;
             ReadAndWriteJson.writeFileText(cacheCacheFile, content);
             indexMap.put(key, cacheCacheFile);
             String indexCacheFile = indexMap.get(indexKey);//保存成功，更新索引
             // If the index lacks its own path, it falls back to cacheDir/indexKey.
             JsonSerilizable.serializeToFile(indexMap, indexCacheFile == null ? cacheDir + "/" + indexKey : indexCacheFile); //更新索引

        } catch (Exception e) {
            Log.e("CacheManager", e.toString());
            return false;
        } finally {
            lock.writeLock().unlock();
        }
        return true;
    }


    //上层保证路径完全正确,不为null && path缓存目录初始化
    private static boolean loadIndexMap( String path) {
       //初始化INDEX文件+reset缓存
        if (path.isEmpty()) {
            return false;
        }
        // An existing index file is parsed, and a missing one is created empty. If the file is
        // missing, empty or unparseable, the index resets to a map holding only its own path under
        // indexKey.
        HashMap<String, String> cacheMap = null;
        try {
            lock.writeLock().lock();
            File indexFile = new File(path);
            if (!indexFile.exists()) {
                if(!indexFile.createNewFile()){
                    Log.e("CacheManager", "initIndexMap: create file fail");
                }
            } else {
                cacheMap = JsonSerilizable.parseMapFromFile(path);
            }

        } catch (Exception e) {
            Log.e("CacheManager", e.toString());
        } finally {
            lock.writeLock().unlock();
        }
        if (cacheMap == null) { //reset
            cacheMap = new HashMap<String, String>();
            cacheMap.put(indexKey, path);//索引文件自身的路径
        }
        memoryCache.put(indexKey, cacheMap);
        return true;
    }

}
