/*
 * Part of the API server stand-in: download links, comments and replies.
 */
package apiserver;

class Downloads {

    static void register(ApiServer api) {
        Store store = api.store;
    }
}
