package com.jalleza.wpsc;

/**
 * App-wide keys.
 */
public class Config {
    /**
     * ACache key of the flat area list (province, city, district), shared by every screen that
     * picks an address.
     */
    public static final String ACACHE_KEY_ADDRS = "address";
}
