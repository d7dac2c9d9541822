/*
 * Starts the Spring Boot application with Feign clients enabled, logs in by password grant with
 * the username and password given as the first two arguments, then prints the token, the result of
 * verifying it and the user context fetched with it; the test class also uses this class as its
 * configuration.
 */
package com.lc.ibps.cloud.oauth.client;

import com.lc.ibps.cloud.oauth.client.service.ContextAllService;
import com.lc.ibps.cloud.oauth.client.service.TokenService;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootApplication
@EnableFeignClients
public class OAuthClientExample {

	public static void main(String[] args) {
		// Try-with-resources closes the context after the three calls, so the process can exit.
		try (ConfigurableApplicationContext context = SpringApplication.run(OAuthClientExample.class, args)) {
			TokenService tokenService = context.getBean(TokenService.class);
			String token = tokenService.accessToken("password", null, null, args[0], args[1], null, null, null).getData().getAccessToken();
			System.out.println("token: " + token);
			System.out.println("verified: " + tokenService.verify(token).getData());
			System.out.println("context: " + context.getBean(ContextAllService.class).context(token, args[0]).getData());
		}
	}

}
