// API stand-in server: Qiniu-style uploads (multipart file, key, token) and serving the stored files.
package server;

import java.util.Collections;

public class FileApi extends Api {
    @Override
    public void register(ApiServer server) {
        server.route("upload", call -> {
            if (!server.uploadTokens.contains(call.param("token"))) throw new ApiServer.Fail(401, "bad upload token");
            server.files.put(call.param("key"), call.files.get("file"));
            // Only key is answered, unlike Qiniu, which also returns hash.
            return Collections.singletonMap("key", call.param("key"));
        });
        server.route("files/", call -> server.files.get(call.path.substring("files/".length())));
    }
}
