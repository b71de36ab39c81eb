/*
 * Delivers a load outcome to a target: an icon outcome sends its drawable to the success callback,
 * a failure sends its drawable to the error callback, and any other outcome is ignored. The
 * factory makes one connector per target and outcome.
 */
package unnamed;

public final class ConnectorImpl implements Connector {
    public final NamedSerializable target;
    public final Outcome outcome;

    public static final class Factory implements Connector.Factory {
        @Override
        public final Connector create(NamedSerializable target, Outcome outcome) {
            return new ConnectorImpl(target, outcome);
        }

        /**
         * The factory holds no state, so all instances are equal and share one hash code.
         */
        @Override
        public final boolean equals(Object obj) {
            return obj instanceof Factory;
        }

        @Override
        public final int hashCode() {
            return Factory.class.hashCode();
        }
    }

    public ConnectorImpl(NamedSerializable target, Outcome outcome) {
        this.target = target;
        this.outcome = outcome;
    }

    @Override
    public final void connect() {
        Outcome outcome2 = this.outcome;
        if (outcome2 instanceof IconDrawableState) {
            this.target.onSuccess(((IconDrawableState) outcome2).drawable);
        } else if (outcome2 instanceof ImageLoadFailure) {
            this.target.onError(outcome2.getDrawable());
        }
    }
}
