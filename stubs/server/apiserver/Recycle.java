/*
 * Part of the API server stand-in: recycle, official market, rebate.
 */
package apiserver;

class Recycle {

    static void register(ApiServer api) {
        Store store = api.store;
    }
}
