/*
 * Wraps a list of ConvenientEntity items in a public field named list.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

public class CommonTelEntity {

    public ArrayList<ConvenientEntity> list;

}
