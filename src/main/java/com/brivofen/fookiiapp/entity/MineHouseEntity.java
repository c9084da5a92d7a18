/*
 * Splits CorpEntity records into an approved list and a refused list.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

public class MineHouseEntity {
    public ArrayList<CorpEntity> approve_list;
    public ArrayList<CorpEntity> refuse_list;
}
