/*
 * Integration tests that run the Feign clients against the in-process OAuth server stub, started
 * on a free port and wired in by overriding the provider URL before the context starts. They check
 * that each login gets its own token, that verify maps a token back to its user and answers 401
 * for an unknown one, that the context call reports authenticated only when a matching token is
 * sent, and that every call falls back to a 503 result when the server cannot be reached.
 */
package com.lc.ibps.cloud.oauth.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.oauth.client.service.ContextAllService;
import com.lc.ibps.cloud.oauth.client.service.TokenService;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import stubs.OAuthServerStub;

@SpringBootTest(classes = OAuthClientExample.class)
class OAuthClientTest {

	private static final String URL = "spring.cloud.openfeign.client.config.ibps-oauthserver-provider.url";

	@Autowired
	private TokenService tokenService;
	@Autowired
	private ContextAllService contextAllService;

	@DynamicPropertySource
	static void stub(DynamicPropertyRegistry registry) throws IOException {
		// Port 0 lets the system pick a free port; the bound port is then read back from the
		// server address.
		int port = OAuthServerStub.start(0).getAddress().getPort();
		// Registered before the application context is built, so the client configured as
		// ibps-oauthserver-provider targets the stub instead of a configured server.
		registry.add(URL, () -> "http://localhost:" + port);
	}

	/**
	 * Every user logs in with the same password; the stub does not check it.
	 */
	private String token(String username) {
		return tokenService.accessToken("password", null, null, username, "secret", null, null, null).getData().getAccessToken();
	}

	@Test
	void accessTokenIssuesEachUserATokenOfItsOwn() {
		assertNotEquals(token("alice"), token("bob"));
	}

	@Test
	void verifyAnswersTheUserBehindAToken() {
		assertEquals("bob", tokenService.verify(token("bob")).getData());
		// The stub reports an unknown token as state 401 inside a body sent with HTTP status 200,
		// so the result carries the 401 rather than the call failing.
		assertEquals(401, tokenService.verify("unknown").getState());
	}

	@Test
	void contextWithTokenSeesTheToken() {
		assertEquals(Map.of("username", "alice", "authenticated", true), contextAllService.context(token("alice"), "alice").getData());
	}

	@Test
	void contextWithoutToken() {
		assertEquals(Map.of("username", "alice", "authenticated", false), contextAllService.context("alice").getData());
	}

	@Test
	void unreachableServerFallsBack() {
		// Starts a second, separate context with the URL pointed at port 1 on localhost, where
		// nothing is expected to listen, so each call fails and is answered by the fallback.
		try (var context = SpringApplication.run(OAuthClientExample.class, "--" + URL + "=http://localhost:1")) {
			var tokens = context.getBean(TokenService.class);
			var contexts = context.getBean(ContextAllService.class);
			for (var result : List.of(tokens.accessToken("password", null, null, "alice", "secret", null, null, null), tokens.verify("token"), contexts.context("token", "alice"), contexts.context("alice"))) {
				assertEquals(StateEnum.UNAVAILABLE_SERVICE.getCode(), result.getState());
				// The cause must be prefixed with the client name; the cause itself is passed as
				// the message shown if the assertion fails.
				assertTrue(result.getCause().startsWith("ibps-oauthserver-provider:"), result.getCause());
			}
		}
	}

}
