/*
 * Groups the three lists type, list and banner into one holder with no logic, and each list starts
 * as null.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

public class PropertyBusinessEntity {
    public ArrayList<TypeEntity> type;
    public ArrayList<BusinessEntity> list;
    public ArrayList<BannerEntity> banner;
}
