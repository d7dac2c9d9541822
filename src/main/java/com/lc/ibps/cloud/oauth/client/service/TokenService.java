/*
 * Declares a Feign client for the configured token service with two POST calls, one that exchanges
 * grant parameters for a TokenEntity and one that checks an access token, each on its own
 * configured URL; TokenFallbackFactory provides the implementation used when a call fails.
 */
package com.lc.ibps.cloud.oauth.client.service;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.oauth.client.service.fallback.TokenFallbackFactory;
import com.lc.ibps.cloud.oauth.entity.TokenEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name="${authorization.token.service-id}", fallbackFactory=TokenFallbackFactory.class)
public interface TokenService {

	/**
	 * Only grant_type is marked required; the rest are optional request parameters under the names
	 * shown, so a caller passes null for any that its grant does not use.
	 */
	@RequestMapping(value = "${authorization.token.url}", method = { RequestMethod.POST })
	APIResult<TokenEntity> accessToken(@RequestParam(name = "grant_type", required = true) String grant_type,
			@RequestParam(name = "client_id", required = false) String client_id,
			@RequestParam(name = "client_secret", required = false) String client_secret,
			@RequestParam(name = "username", required = false) String username,
			@RequestParam(name = "password", required = false) String password,
			@RequestParam(name = "refresh_token", required = false) String refresh_token,
			@RequestParam(name = "authorize_code", required = false) String authorize_code,
			@RequestParam(name = "redirect_uri", required = false) String redirect_uri);

	/**
	 * The token travels as a request parameter here, not in a header as in ContextAllService.
	 */
	@RequestMapping(value = "${authorization.token.verify-url}", method = { RequestMethod.POST })
	APIResult<String> verify(@RequestParam(name = "access_token", required = true) String access_token);

}
