/*
 * Wraps a list of HouseKeeperEntity entries together with a list of TypeEntity values.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

public class HouseKeeperListEntity {
    public ArrayList<HouseKeeperEntity> list;
    public ArrayList<TypeEntity> type;
}
