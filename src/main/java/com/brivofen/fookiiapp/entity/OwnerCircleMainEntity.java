/*
 * Pairs a list of OwnerCircleTypeEntity types with a list of OwnerCircleEntity posts.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

public class OwnerCircleMainEntity {
    public ArrayList<OwnerCircleTypeEntity> type_list;
    public ArrayList<OwnerCircleEntity> list;
}
