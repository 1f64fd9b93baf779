/*
 * A song record for the nursery rhymes list. ERNurseryRhymesAdapter parses its duration string as
 * whole seconds.
 */
package com.talvitia.mongo.model.model;

public class NurseryRhymes {
    private String number;
    private String title;
    private String duration;

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }
}
