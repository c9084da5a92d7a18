package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

/**
 * 米奇在线客服
 */

public class OnlineServiceEntity   {
  /**
   * 以逗号分隔的客服QQ号码
   */
  public String qq;
  /**
   * Passed to the view as the hotline number that callTelphone later dials.
   */
  public String tel;
  public String service_time;

}
