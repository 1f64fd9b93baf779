/*
 * A login reply holding the access token, refresh token, lifetime in seconds and mobile. Only the
 * token can be replaced after creation, through setToken.
 */
package com.talvitia.mongo.model.VO;

public class LoginResData {
    private String token;
    private String refreshToken;
    // seconds
    private long expiresIn;
    private String mobile;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
