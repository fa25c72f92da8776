package com.jalleza.wpsc.fragment.board;

import com.amap.api.maps.model.LatLng;

/**
 * Map values of the board.
 */
public class Constants {
    /**
     * Middle of the country; at zoom 3.8 the whole country is in view.
     */
    public static final LatLng CENTER = new LatLng(35.86, 104.19);
}
