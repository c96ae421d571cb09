/*
 * A read-only holder for a single token string, exposed by getToken.
 */
package top.torrovio.feature.login.entity;

public class TokenEntity {

    private String token;

    public String getToken() {
        return token;
    }
}
