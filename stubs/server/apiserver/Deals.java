/*
 * Part of the API server stand-in: accounts for sale, deal details, selling, deal records.
 */
package apiserver;

class Deals {

    static void register(ApiServer api) {
        Store store = api.store;
    }
}
