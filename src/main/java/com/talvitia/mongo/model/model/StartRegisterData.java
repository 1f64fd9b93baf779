/*
 * Holds a reply message and a nested Data. code has no getter, so callers can only read msg and
 * data.
 */
package com.talvitia.mongo.model.model;

/**
 * A reply envelope whose data carries tokens (register, token refresh).
 */
public class StartRegisterData {
    private int code;
    private String msg;
    private Data data;

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Holds the same token, refreshToken and expiresIn trio as LoginResData, but without mobile
     * and with no setters.
     */
    public static class Data {
        private String token;
        private String refreshToken;
        // seconds
        private long expiresIn;

        public String getToken() {
            return token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public long getExpiresIn() {
            return expiresIn;
        }
    }
}
