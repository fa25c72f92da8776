package com.jalleza.wpsc.bean;

/**
 * Envelope of every server answer: Status 1 means success, any other value comes with a message
 * in Mssage (the server's spelling). Data holds the payload, typed by T; a raw M_Base gets the
 * payload as Gson's plain object (String, Double, Boolean or a map).
 */
public class M_Base<T> {
    private int Status;
    private String Mssage;
    private T Data;

    public int getStatus() {
        return Status;
    }

    public String getMssage() {
        return Mssage;
    }

    public T getData() {
        return Data;
    }
}
