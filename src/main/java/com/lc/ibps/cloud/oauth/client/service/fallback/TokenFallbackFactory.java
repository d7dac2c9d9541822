/*
 * Creates, for a given failure, a TokenService whose accessToken and verify ignore their arguments
 * and return an APIResult with the UNAVAILABLE_SERVICE code and a cause joining the prefix
 * "ibps-oauthserver-provider:" to the exception message.
 */
package com.lc.ibps.cloud.oauth.client.service.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.oauth.client.service.TokenService;
import com.lc.ibps.cloud.oauth.entity.TokenEntity;

import org.springframework.stereotype.Component;

@Component
public class TokenFallbackFactory extends BaseFallbackFactory<TokenService> {

	@Override
	public TokenService create(final Throwable cause) {
		return new TokenService(){

			@Override
			public APIResult<TokenEntity> accessToken(String grant_type, String client_id, String client_secret,
					String username, String password, String refresh_token, String authorize_code,
					String redirect_uri) {
				// Passes the anonymous class, not the factory, and the captured cause to the
				// inherited printLog before the result is built.
				printLog(getClass(), cause);
				APIResult<TokenEntity> result = new APIResult<TokenEntity>();
				result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				// No token entity is set, so callers must check the state before reading data; a
				// null message leaves "null" after the prefix.
				result.setCause("ibps-oauthserver-provider:"+cause.getMessage());
				return result;
			}

			@Override
			public APIResult<String> verify(String access_token) {
				printLog(getClass(), cause);
				APIResult<String> result = new APIResult<String>();
				result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				result.setCause("ibps-oauthserver-provider:"+cause.getMessage());
				return result;
			}
		};
	}

}
