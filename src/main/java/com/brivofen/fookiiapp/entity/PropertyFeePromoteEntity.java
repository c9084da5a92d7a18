/*
 * Plain holder of three string fields, with is_use kept as text, and no logic.
 */
package com.brivofen.fookiiapp.entity;

public class PropertyFeePromoteEntity {

    public String row_id;
    public String url;
    public String is_use;
}
