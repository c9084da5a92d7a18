/*
 * Groups a Class with two int ids, text and image, for one tab.
 */
package com.brivofen.fookiiapp.entity;

public class TabsDataEntity {

    public Class cls;
    public int textId;
    public int imageId;
}
