package unnamed;

public final class ThemedContent extends it2 implements e22 {
    public final e22<hm0, Integer, em6> $content;
    public final int $flags;

    public ThemedContent(e22<? super hm0, ? super Integer, em6> content, int flags) {
        super(2);
        this.$content = (e22<hm0, Integer, em6>) content;
        this.$flags = flags;
    }

    @Override
    public final Object m0(Object composerArg, Object changedArg) {
        hm0 composer = (hm0) composerArg;
        // 2 under mask 11 means no argument changed. In that case the body is skipped if the
        // composer allows it.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.t()) {
            // (flags >> 3) & 112 moves the caller's bits for $content into the slot y96.a expects
            // for its second argument.
            y96.a(((uj6) composer.z(vj6.a_4)).g, this.$content, composer, (this.$flags >> 3) & 112);
        } else {
            composer.A();
        }
        return em6.a;
    }
}
