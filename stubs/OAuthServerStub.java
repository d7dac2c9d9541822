// Stand-in for the OAuth server ibps-oauthserver-provider, not a real one: java stubs/OAuthServerStub.java <port>
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OAuthServerStub {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException {
		Map<String, String> users = new HashMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/oauth2/", exchange -> {
			Map<String, String> params = new HashMap<>();
			for (String pair : exchange.getRequestURI().getQuery().split("&")) {
				params.put(pair.split("=")[0], pair.split("=")[1]);
			}
			String username = params.get("username"), token = UUID.randomUUID().toString();
			String state = switch (exchange.getRequestURI().getPath()) {
			case "/oauth2/token" -> {
				users.put(token, username);
				yield "200,\"data\":{\"accessToken\":\"" + token + "\",\"refreshToken\":\"" + UUID.randomUUID() + "\",\"expiresIn\":7200}";
			}
			case "/oauth2/verify" -> users.containsKey(params.get("access_token")) ? "200,\"data\":\"" + users.get(params.get("access_token")) + "\"" : "401,\"cause\":\"unknown access_token\"";
			default -> "200,\"data\":{\"username\":\"" + username + "\",\"authenticated\":" + username.equals(users.get(exchange.getRequestHeaders().getFirst("X-Authorization-access_token"))) + "}";
			};
			byte[] body = ("{\"state\":" + state + "}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

}
