/*
 * Builds, for each failure Feign reports, a ContextAllService whose two context overloads make no
 * remote call and return an APIResult marked UNAVAILABLE_SERVICE with the failure's message in its
 * cause.
 */
package com.lc.ibps.cloud.oauth.client.service.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.oauth.client.service.ContextAllService;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ContextAllFallbackFactory extends BaseFallbackFactory<ContextAllService> {

	@Override
	public ContextAllService create(final Throwable cause) {
		// The anonymous implementation captures cause, so each returned instance reports only the
		// failure it was created for.
		return new ContextAllService(){

			@Override
			public APIResult<Map<String, Object>> context(String access_token, String username) {
				// getClass() here yields the anonymous class, not the factory.
				printLog(getClass(), cause);
				APIResult<Map<String, Object>> result = new APIResult<Map<String,Object>>();
				result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				// No data is set; a null exception message gives the cause text
				// "ibps-oauthserver-provider:null".
				result.setCause("ibps-oauthserver-provider:"+cause.getMessage());
				return result;
			}

			@Override
			public APIResult<Map<String, Object>> context(String username) {
				printLog(getClass(), cause);
				APIResult<Map<String, Object>> result = new APIResult<Map<String,Object>>();
				result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				result.setCause("ibps-oauthserver-provider:"+cause.getMessage());
				return result;
			}
			
		};
	}

}
