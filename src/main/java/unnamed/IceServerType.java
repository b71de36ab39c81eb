package unnamed;

/**
 * Which ICE servers a connection uses, from all of them to TURN only. After an ICE failure,
 * IceServerMigrator steps a connection to the next, narrower type in this order (and back to ALL
 * after RELAY_ONLY_TURN).
 */
public enum IceServerType {
    ALL,
    /** Relayed candidates only. */
    RELAY,
    /** Relayed, without the STUN server. */
    RELAY_EXCEPT_STUN,
    /** Relayed, without the STUN and UDP servers. */
    RELAY_EXCEPT_STUN_UDP,
    /** Relayed through the TCP TURN server only. */
    RELAY_ONLY_TURN
}
