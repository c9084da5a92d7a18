/*
 * Carries mall account data: five order counts, one for each order state, and three
 * customer-service contact fields. Every value, the counts included, is stored as a string, so a
 * count must be parsed before it is compared or added. The class is Serializable, so it can be
 * passed whole in an Intent.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;

/**
 * 商城账户信息：state1 至 state5 为各状态的订单数量，name, type, num 为客服联系方式
 */
public class UserInfoEntity implements Serializable {

    private String name;
    private String type;
    private String num;
    /**
     * state1 to state5 are told apart only by their number; nothing in this class ties a number to
     * a named order state, so the meaning of each is set wherever the data is read.
     */
    private String state1;
    private String state2;
    private String state3;
    private String state4;
    private String state5;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getState1() {
        return state1;
    }

    public void setState1(String state1) {
        this.state1 = state1;
    }

    public String getState2() {
        return state2;
    }

    public void setState2(String state2) {
        this.state2 = state2;
    }

    public String getState3() {
        return state3;
    }

    public void setState3(String state3) {
        this.state3 = state3;
    }

    public String getState4() {
        return state4;
    }

    public void setState4(String state4) {
        this.state4 = state4;
    }

    public String getState5() {
        return state5;
    }

    public void setState5(String state5) {
        this.state5 = state5;
    }
}
