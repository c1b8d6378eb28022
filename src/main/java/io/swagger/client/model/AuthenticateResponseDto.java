package io.swagger.client.model;

/**
 * The answer of /authenticate: the bearer token for the later calls.
 */
public class AuthenticateResponseDto {
    /**
     * May be null when the answer carries no token.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
