package com.jalleza.wpsc.bean;

import java.io.Serializable;

/**
 * One video of a WeiPing's list. Serializable: the list hands it to the player screen as the
 * "video" extra. Url is the video's address, CoverUrl its cover image, ShareUrl the page that
 * shares it.
 */
public class MediaVideoBean implements Serializable {
    private String Id;
    private String Name;
    private String DateTime;
    private String CoverUrl;
    private String Url;
    private String ShareUrl;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public String getUrl() {
        return Url;
    }

    public String getShareUrl() {
        return ShareUrl;
    }
}
