/*
 * Treats a null map and a map with no entries alike as empty.
 */
package com.utils.tools;

import java.util.Map;

/**
 * Map 判空
 */
public class MapUtils {

    private MapUtils() {
    }

    public static <K, V> boolean isEmpty(Map<K, V> sourceMap) {
        return sourceMap == null || sourceMap.size() == 0;
    }
}
