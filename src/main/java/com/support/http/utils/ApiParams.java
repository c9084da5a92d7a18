/*
 * HashMap of request parameters with a chainable append. Iteration order is unspecified, and a
 * repeated name replaces the earlier value.
 */
package com.support.http.utils;

import java.util.HashMap;

public class ApiParams extends HashMap<String, String> {

    public ApiParams() {

    }

    public ApiParams append(String name, String value) {
        super.put(name, value);
        return this;
    }
}
