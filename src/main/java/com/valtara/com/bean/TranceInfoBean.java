/*
 * Holds a tracking result as plain fields: four text fields, a success flag and a list of trace
 * entries, each with a time and a station text. Getters return stored values, setters overwrite
 * them, and nothing is validated.
 */
package com.valtara.com.bean;

import java.util.ArrayList;

public class TranceInfoBean {

    /**
     * Field names start with a capital letter while the accessors follow get/set naming, so
     * bean-style property names such as logisticCode differ in case from the fields.
     */
    private String LogisticCode;
    private String ShipperCode;
    private String State;
    private String EBusinessID;
    private boolean Success;

    /**
     * Typed as ArrayList rather than List, so setTraces accepts only an ArrayList; it is null
     * until set.
     */
    private ArrayList<TracesEntity> Traces;

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public ArrayList<TracesEntity> getTraces() {
        return Traces;
    }

    public void setTraces(ArrayList<TracesEntity> Traces) {
        this.Traces = Traces;
    }

    public static class TracesEntity {
        private String AcceptTime;
        private String AcceptStation;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }
    }
}
