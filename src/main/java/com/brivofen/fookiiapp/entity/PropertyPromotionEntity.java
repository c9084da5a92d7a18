/*
 * Plain holder of eleven string fields for one promotion, with discount and is_use included, and
 * no logic or parceling.
 */
package com.brivofen.fookiiapp.entity;

public class PropertyPromotionEntity {

    public String row_id;
    public String type;
    public String name;
    public String title;
    public String prompt;
    public String url;
    public String discount;
    public String is_use;
    public String banner_url;
    public String banner_path;
    public String act_id;
}
