/*
 * Bean for an issued access token, its refresh token and its expiry value; the client example and
 * the tests read only the access token from it.
 */
package com.lc.ibps.cloud.oauth.entity;

public class TokenEntity {

	private String accessToken;
	private String refreshToken;
	private long expiresIn;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public long getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(long expiresIn) {
		this.expiresIn = expiresIn;
	}

}
