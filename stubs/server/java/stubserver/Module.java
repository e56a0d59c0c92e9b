package stubserver;

import java.util.Map;

/** The handler of one module of index.php; answers null for an action it does not know. */
public interface Module {
    Map<String, Object> handle(String action, Request req);
}
