/*
 * States the interview screens post to their views: the Loading, Finished and Success singletons,
 * an Error carrying a message, and TemplatesLoaded carrying the fetched templates. The singletons
 * are compared by reference through their INSTANCE fields, while Error and TemplatesLoaded compare
 * by their payload.
 */
package app.interview.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * different state will notify to view.
 */
public abstract class InterviewState {
    public InterviewState() {
    }

    /**
     * notify if call repository
     */
    public static final class Loading extends InterviewState {
        /**
         * Loading does not override equals, so an identity check against INSTANCE fails for any
         * separately constructed Loading object.
         */
        public static final Loading INSTANCE;

        static {
            Loading loading = new Loading();
            INSTANCE = loading;
        }

        public Loading() {
            super();
        }
    }

    public static final class Error extends InterviewState {
        public final String message;

        public Error(String message) {
            // A null message throws a NullPointerException naming message, so message is never
            // null once constructed.
            if (message != null) {
                this.message = message;
            } else {
                Intrinsics.checkNotNullParameter(message, "message");
                throw null;
            }
        }

        @Override
        public boolean equals(Object other) {
            // Equal when it is the same object or another Error with an equal message.
            if (this != other) {
                if (other instanceof Error) {
                    if (Intrinsics.areEqual(this.message, ((Error) other).message)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.message;
            // Hashes the message alone, consistent with equals; for example two Error instances
            // with the same text share a hash.
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ERROR(message=" + this.message + ")";
        }
    }

    public static final class Finished extends InterviewState {
        public static final Finished INSTANCE;

        static {
            Finished finished = new Finished();
            INSTANCE = finished;
        }

        public Finished() {
            super();
        }
    }

    public static final class Success extends InterviewState {
        public static final Success INSTANCE;

        static {
            Success success = new Success();
            INSTANCE = success;
        }

        public Success() {
            super();
        }
    }

    public static final class TemplatesLoaded<T> extends InterviewState {
        public final T temples;

        /**
         * temples may be null; equals and hashCode treat two null payloads as equal with hash 0.
         */
        public TemplatesLoaded(T temples) {
            this.temples = temples;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof TemplatesLoaded) {
                    // The comparison is null-safe and otherwise relies on the payload type's own
                    // equals.
                    if (Intrinsics.areEqual(this.temples, ((TemplatesLoaded) other).temples)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T t = this.temples;
            return t != null ? t.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "LOADING_FINISH_WITH_TEMPLE(temples=" + this.temples + ")";
        }
    }
}
