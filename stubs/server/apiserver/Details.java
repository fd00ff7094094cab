/*
 * Part of the API server stand-in: game details, servers, collect, share, reserve, images.
 */
package apiserver;

class Details {

    static void register(ApiServer api) {
        Store store = api.store;
    }
}
