package app.feature.jobs;

public final class MemberResponseDiscardConsumer<T> implements k2.b.t.c_2 {
    /**
     * The consumer holds no state, so one shared instance serves every subscription.
     */
    public static final MemberResponseDiscardConsumer INSTANCE = new MemberResponseDiscardConsumer<>();

    // The response is ignored.
    @Override
    public void a(Object o) {
        p2.x response = (p2.x) o;
    }
}
