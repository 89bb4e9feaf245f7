// API stand-in server: one screen area's endpoints (each area is one class, registered in ApiServer.AREAS).
package server;

public interface Api {
    /** Adds this area's routes with server.route(path, route). */
    void register(ApiServer server);

    /** Answers one request: the object is sent as JSON, a byte[] as it is, null as 404. */
    interface Route {
        Object answer(Call call) throws Exception;
    }
}
