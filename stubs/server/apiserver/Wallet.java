/*
 * Part of the API server stand-in: platform coins, cards, payment records, gold, transfers, VIP.
 */
package apiserver;

class Wallet {

    static void register(ApiServer api) {
        Store store = api.store;
    }
}
