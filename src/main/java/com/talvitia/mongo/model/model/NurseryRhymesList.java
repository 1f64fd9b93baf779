/*
 * Holds a reply code and a Data object whose records list contains NurseryRhymes rows. msg and
 * total are stored but have no getters.
 */
package com.talvitia.mongo.model.model;

import java.util.List;

/**
 * The album song list reply envelope.
 */
public class NurseryRhymesList {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * Data.getRecords returns the list as it is stored, so it is null if the reply held no
     * records.
     */
    public static class Data {
        private List<NurseryRhymes> records;
        private int total;

        public List<NurseryRhymes> getRecords() {
            return records;
        }
    }
}
