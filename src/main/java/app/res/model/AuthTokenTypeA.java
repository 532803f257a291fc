/*
 * Package-private final subclass that fixes TypeReference's type argument to Payload.
 */
package app.res.model;

import app.data.model.reflect.TypeReference;

final class AuthTokenTypeA
        extends TypeReference<Payload> {
}
