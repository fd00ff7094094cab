/*
 * Part of the API server stand-in: gift codes, VIP and 648 gifts, vouchers, CDK.
 */
package apiserver;

class Gifts {

    static void register(ApiServer api) {
        Store store = api.store;
    }
}
