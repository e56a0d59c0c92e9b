// Stand-in for Google App Indexing's Action (com.google.android.gms.appindexing, not served by Maven
// Central; see AppIndex): a schema.org action type on a Thing, with its status.
package com.google.android.gms.appindexing;

public final class Action {
    public final String type;
    public final Thing object;
    public final String actionStatus;

    Action(String type, Thing object, String actionStatus) {
        this.type = type;
        this.object = object;
        this.actionStatus = actionStatus;
    }

    public static final class Builder {
        private final String type;
        private Thing object;
        private String actionStatus;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setObject(Thing object) {
            this.object = object;
            return this;
        }

        public Builder setActionStatus(String actionStatus) {
            this.actionStatus = actionStatus;
            return this;
        }

        public Action build() {
            return new Action(type, object, actionStatus);
        }
    }
}
