package app.findjob.core.data.config;

/**
 * The API servers the app posts to (their index.php lives under /app/). The system property
 * findjob.server, when set, is the base URL used instead for every host, so that runs and tests
 * reach a server on this machine (the stub server in stubs/), e.g. -Dfindjob.server=http://127.0.0.1:8080/
 */
public final class ServerConfig {
    public static final String SERVER_PROPERTY = "findjob.server";

    public static final class Environment {
        public static final Environment INSTANCE = new Environment();

        public enum Host {
            PRODUCTION("https://app.service.example/app/"),
            STAGING("https://appstage.service.example/app/");

            /** The host the app's API client is built for. */
            public static Host current = PRODUCTION;

            private final String baseUrl;

            Host(String baseUrl) {
                this.baseUrl = baseUrl;
            }

            public String getBaseUrl() {
                String server = System.getProperty(SERVER_PROPERTY);
                if (server == null || server.isEmpty()) {
                    return baseUrl;
                }
                return server.endsWith("/") ? server : server + "/";
            }
        }
    }
}
