package com.belvabex.happinesscommunity.net;

import java.io.Serializable;

/**
 * The envelope of every answer of the backend: a status ("0" is success) and a message.
 */
public class BaseEntity implements Serializable {

    String status;
    String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
