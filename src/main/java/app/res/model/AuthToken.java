/*
 * Holds token fields that are only read through getters, derives an absolute expiry time, and
 * exposes Gson TypeToken constants for AuthToken and String.
 */
package app.res.model;

import com.google.gson.reflect.TypeToken;

public final class AuthToken {
    private String token;
    private Long expiresIn;
    private long issuedAt;
    private String accessToken;
    private String refreshToken;
    private String scope;

    public String getToken() {
        return token;
    }

    // Issue time plus the lifetime scaled by 1000, or null when no lifetime is set
    public Long getExpiresAt() {
        // Example: issuedAt 5000 and expiresIn 60 give 5000 + 60000 = 65000, computed in long
        // arithmetic.
        return expiresIn == null ? null : issuedAt + expiresIn * 1000L;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getScope() {
        return scope;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * An anonymous subclass keeps the type argument available at runtime.
     */
    public static final TypeToken<AuthToken> TYPE_AUTH_TOKEN =
            new TypeToken<AuthToken>() {
            };

    public static final TypeToken<String> TYPE_STRING =
            new TypeToken<String>() {
            };

    public static final TypeToken<String> TYPE_RAW_STRING =
            new TypeToken<String>() {
            };
}
