package com.solretor.garbaso.utility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the drawer-menu endpoint: the list of extra drawer entries. Null when "data" is absent.
 */
public class ApiData {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
