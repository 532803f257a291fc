/*
 * Package-private final subclass that fixes TypeHolder's type argument to Payload.
 */
package app.res.model;

import app.data.model.reflect.TypeHolder;

final class AuthTokenTypeB
        extends TypeHolder<Payload> {
}
