package unnamed

/** Why a connection went into reconnecting, as its listeners receive it. */
interface ReconnectionCause : ConnectionStateCause
