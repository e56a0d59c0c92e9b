package app.subscribers;

/**
 * 印出錯誤堆疊的 Consumer
 */
public final class PageErrorLogConsumer<T> implements k2.b.t.c_2 {
    /**
     * Shared stateless instance that prints the stack trace and never rethrows.
     */
    public static final PageErrorLogConsumer INSTANCE = new PageErrorLogConsumer<>();

    @Override
    public void a(Object o) {

        ((Throwable) o).printStackTrace();
    }
}
