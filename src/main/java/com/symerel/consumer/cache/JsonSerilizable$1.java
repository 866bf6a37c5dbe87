/*
 * A Gson TypeToken subclass that captures the generic type List<String>.
 */
package com.symerel.consumer.cache;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class JsonSerilizable$1 extends TypeToken<List<String>> {
    JsonSerilizable$1() {
    }
}
