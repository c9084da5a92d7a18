/*
 * List helpers that accept null: a null list has size 0 and counts as empty.
 */
package com.utils.tools;

import java.util.List;

/**
 * List 判空与长度
 */
public class ListUtils {

    private ListUtils() {
    }

    /**
     * null 的长度为 0
     */
    public static <V> int getSize(List<V> sourceList) {
        return sourceList == null ? 0 : sourceList.size();
    }

    public static <V> boolean isEmpty(List<V> sourceList) {
        // The null check comes first, so size() is never called on null.
        return sourceList == null || sourceList.size() == 0;
    }
}
