package app.resume.state;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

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
            if (resumeSetting == null) Intrinsics.checkNotNullParameter(null, "resumeSetting");
            this.resumeSetting = resumeSetting;
        }
        @Override
        public boolean equals(@Nullable Object other) {
            return (this == other) || ((other instanceof Success) && Intrinsics.areEqual(resumeSetting, ((Success) other).resumeSetting));
        }
        @Override
        public int hashCode() {
            return resumeSetting != null ? resumeSetting.hashCode() : 0;
        }
        @Override
        public String toString() {
            return new StringBuilder("Success(resumeSetting=").append(resumeSetting).append(")").toString();
        }
    }

    /*
        失敗
     */
    public static final class Failure extends ResumeSettingState {
        public final String message;
        public Failure(String message) {
            super();
            if (message == null) Intrinsics.checkNotNullParameter(null, "message");
            this.message = message;
        }
        @Override
        public boolean equals(@Nullable Object other) {
            return (this == other) || ((other instanceof Failure) && Intrinsics.areEqual(message, ((Failure) other).message));
        }
        @Override
        public int hashCode() {
            return message != null ? message.hashCode() : 0;
        }
        @Override
        public String toString() {
            return new StringBuilder("Failure(message=").append(message).append(")").toString();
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
            if (message == null) Intrinsics.checkNotNullParameter(null, "message");
            this.message = message;
        }
        @Override
        public boolean equals(@Nullable Object other) {
            return (this == other) || ((other instanceof Timeout) && Intrinsics.areEqual(message, ((Timeout) other).message));
        }
        @Override
        public int hashCode() {
            return message != null ? message.hashCode() : 0;
        }
        @Override
        public String toString() {
            return new StringBuilder("Timeout(message=").append(message).append(")").toString();
        }
    }
}
