/*
 * Connection abstraction whose Factory builds connectors from a NamedSerializable and an Outcome
 * and exposes a shared default instance.
 */
package unnamed;

public interface Connector {

    interface Factory {
        ConnectorFactories.Default instance = new ConnectorFactories.Default();

        Connector create(NamedSerializable namedSerializable, Outcome outcome);
    }

    void connect();
}
