/*
 * Groups the main page's promote, hot and banner lists, and each list holds MikigooMainPageEntity
 * items.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import java.util.ArrayList;

public class MikigooMainEntity {
  public ArrayList<MikigooMainPageEntity> promote;
  public ArrayList<MikigooMainPageEntity> hot;
  public ArrayList<MikigooMainPageEntity> banner;


}
