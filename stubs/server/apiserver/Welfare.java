/*
 * Part of the API server stand-in: welfare, tasks, sign-in, mall, invite, treasure hunt.
 */
package apiserver;

class Welfare {

    static void register(ApiServer api) {
        Store store = api.store;
    }
}
