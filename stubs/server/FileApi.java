// API stand-in server: Qiniu-style uploads (multipart file, key, token) and serving the stored files.
package server;

import java.util.Collections;

public class FileApi implements Api {
    @Override
    public void register(ApiServer server) {
        server.route("upload", call -> {
            byte[] file = call.files.get("file");
            String key = call.param("key");
            if (file == null || key == null) throw new ApiServer.Fail(400, "file and key are needed");
            if (!server.isUploadToken(call.param("token"))) throw new ApiServer.Fail(401, "bad upload token");
            server.files.put(key, file);
            return Collections.singletonMap("key", key);
        });
        server.route("files/", call -> server.files.get(call.path.substring("files/".length())));
    }
}
