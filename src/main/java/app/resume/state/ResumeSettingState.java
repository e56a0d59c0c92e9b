package app.resume.state;

import androidx.annotation.Nullable;

import l2.r.b.d;

import tw.com.ixralor.model.data.responseData.ResumeSettingResponse;

/**
 * 履歷設定狀態
 */
public abstract class ResumeSettingState {
    /**
     * Only the three nested subclasses below extend this state.
     */
    public ResumeSettingState() {
    }
    /*
        成功
     */
    public static final class Success extends ResumeSettingState {
        public final ResumeSettingResponse resumeSetting;
        public Success(ResumeSettingResponse resumeSetting) {
            super();
            if (resumeSetting == null) d.a("resumeSetting");
            this.resumeSetting = resumeSetting;
        }
        @Override
        public boolean equals(@Nullable Object other) {
            return (this == other) || ((other instanceof Success) && d.a(resumeSetting, ((Success) other).resumeSetting));
        }
        @Override
        public int hashCode() {
            return resumeSetting != null ? resumeSetting.hashCode() : 0;
        }
        @Override
        public String toString() {
            return i2.a.a.a.a.a("Success(resumeSetting=").append(resumeSetting).append(")").toString();
        }
    }

    /*
        失敗
     */
    public static final class Failure extends ResumeSettingState {
        public final String message;
        public Failure(String message) {
            super();
            if (message == null) d.a("message");
            this.message = message;
        }
        @Override
        public boolean equals(@Nullable Object other) {
            return (this == other) || ((other instanceof Failure) && d.a((Object) message, (Object) ((Failure) other).message));
        }
        @Override
        public int hashCode() {
            return message != null ? message.hashCode() : 0;
        }
        @Override
        public String toString() {
            return i2.a.a.a.a.a(i2.a.a.a.a.a("Failure(message="), message, ")");
        }
    }

    /**
     * Shaped like Failure but a separate type, so observers can tell a timeout apart from other
     * failures.
     */
    public static final class Timeout extends ResumeSettingState{
        public final String message;
        public Timeout(String message) {
            super();
            if (message == null) d.a("message");
            this.message = message;
        }
        @Override
        public boolean equals(@Nullable Object other) {
            return (this == other) || ((other instanceof Timeout) && d.a((Object) message, (Object) ((Timeout) other).message));
        }
        @Override
        public int hashCode() {
            return message != null ? message.hashCode() : 0;
        }
        @Override
        public String toString() {
            return i2.a.a.a.a.a(i2.a.a.a.a.a("Timeout(message="), message, ")");
        }
    }
}
