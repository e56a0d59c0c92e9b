package app.chat.update;

/**
 * Logs a timer failure and prints its stack trace. It keeps no state, so it is shared.
 */
public final class TimerErrorLogger<T> implements k2.b.t.c_2 {
    public static final TimerErrorLogger INSTANCE = new TimerErrorLogger();

    @Override
    public void a(Object obj) {
        // The cast is unchecked, so a non-Throwable argument throws ClassCastException.
        Throwable t = (Throwable) obj;
        q2.a.a.d.a("timer exp " + t, new Object[0]);
        t.printStackTrace();
    }
}
