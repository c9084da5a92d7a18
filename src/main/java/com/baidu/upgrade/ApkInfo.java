/*
 * Carries the server's version-check result; a must value of 1 forces the update.
 */
package com.baidu.upgrade;

/**
 * 服务端版本检查返回的信息
 */
public class ApkInfo {
    /**
     * 1：强制更新，其他：可以不更新
     */
    private int must;

    public int getMust() {
        return must;
    }

    public void setMust(int must) {
        this.must = must;
    }
}
