package com.jalleza.wpsc.bean;

import java.io.Serializable;

/**
 * One news entry of a WeiPing's list. Serializable: the list hands it to the detail screen as the
 * "news" extra, which loads the full article by Id.
 */
public class MediaNewsBean implements Serializable {
    private String Id;
    private String Name;
    private String DateTime;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getDateTime() {
        return DateTime;
    }
}
