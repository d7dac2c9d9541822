/*
 * Declares a Feign client that posts a username to the configured context URL on the configured
 * service and gets back a result wrapping a string-keyed map; ContextAllFallbackFactory supplies
 * the implementation used when a call fails.
 */
package com.lc.ibps.cloud.oauth.client.service;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.oauth.client.service.fallback.ContextAllFallbackFactory;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name="${authorization.context.service-id}", fallbackFactory=ContextAllFallbackFactory.class)
public interface ContextAllService {

	/**
	 * Sends the access token in the X-Authorization-access_token header along with the username.
	 */
	@RequestMapping(value = "${authorization.context.url}", method = { RequestMethod.POST })
	APIResult<Map<String, Object>> context(@RequestHeader(name = "X-Authorization-access_token", required = true) String access_token, @RequestParam(name = "username", required = true) String username);
	
	/**
	 * Same URL and method as the overload above, but no token header is added.
	 */
	@RequestMapping(value = "${authorization.context.url}", method = { RequestMethod.POST })
	APIResult<Map<String, Object>> context(@RequestParam(name = "username", required = true) String username);
}
