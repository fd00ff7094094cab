/*
 * Part of the API server stand-in: home, lists, search, rankings, collections, events.
 */
package apiserver;

class Home {

    static void register(ApiServer api) {
        Store store = api.store;
    }
}
