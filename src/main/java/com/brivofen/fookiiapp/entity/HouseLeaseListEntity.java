/*
 * Wraps a list of RentHouseEntity items under the field name list.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

public class HouseLeaseListEntity {
    public ArrayList<RentHouseEntity> list;
}
