/*
 * Immutable holder for a single Token reference.
 */
package unnamed;

public final class TokenHolder {
    public final Token token;

    public TokenHolder(Token token) {
        this.token = token;
    }
}
