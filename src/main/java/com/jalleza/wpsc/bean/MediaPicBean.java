package com.jalleza.wpsc.bean;

import java.io.Serializable;

/**
 * One photo of a WeiPing's album. Serializable: the whole list goes to the photo screen as the
 * "list" extra. A photo is shared as ShareUrl followed by its Id.
 */
public class MediaPicBean implements Serializable {
    private String Id;
    private String ImgUrl;
    /**
     * The small image the album grid shows; ImgUrl is the full-size one.
     */
    private String Url;
    private String ShareUrl;

    public String getId() {
        return Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getUrl() {
        return Url;
    }

    public String getShareUrl() {
        return ShareUrl;
    }
}
