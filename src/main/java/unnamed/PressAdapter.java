package unnamed;

/**
 * Presents a PressEvent as an InteractionEvent. press is set once at construction.
 */
public final class PressAdapter implements InteractionEvent {
    public final PressEvent press;

    public PressAdapter(PressEvent press) {
        Intrinsics.f(press, "press");
        this.press = press;
    }
}
