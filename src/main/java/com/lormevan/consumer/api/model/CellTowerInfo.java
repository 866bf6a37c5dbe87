/*
 * Holds one cell tower's radio readings as model state. Each setter stores its argument unchanged,
 * with no range or null checks, so zero values and a null operator or radio type are kept as
 * given. The class itself declares only setters, no getters.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class CellTowerInfo extends BaseModel {

    private int cellId;
    private int dbm;
    private int lac;
    private int networkType;
    private int psc;
    private int rssi;
    private int tac;
    private String operator;
    private String radioType;

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    public void setDbm(int dbm) {
        this.dbm = dbm;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPsc(int psc) {
        this.psc = psc;
    }

    public void setRadioType(String radioType) {
        this.radioType = radioType;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setTac(int tac) {
        this.tac = tac;
    }

}
