/*
 * Receives door-opening outcomes: a message with a status code, or several matching keys.
 */
package com.belmenix;

import com.brivofen.fookiiapp.entity.KeysEntity;

import java.util.ArrayList;

public interface IOpenDoorsResult {
    void showResultForOpenDoors(String msg,int status);
    void stepToDoorsListView(ArrayList<KeysEntity> entities);
}
