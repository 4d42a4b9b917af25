/*
 * Holds an action name, an int openType and a map of string parameters in public mutable fields.
 * With no constructor, params starts null until setParams or a direct assignment fills it.
 */
package com.dn.cpyr.yxhj.hlyxc.model.event;

import java.util.HashMap;

public class UMDataEvent {
    public String action;

    public int openType;
    public HashMap<String, String> params;

    public String getAction() {
        return action;
    }

    public int getOpenType() {
        return openType;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
