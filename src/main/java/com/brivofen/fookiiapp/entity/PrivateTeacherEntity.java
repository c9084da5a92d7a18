/*
 * Wraps a single list of FamilyEducationEntity items under the field name list.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

public class PrivateTeacherEntity {
    public ArrayList<FamilyEducationEntity> list;
}
