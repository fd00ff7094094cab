/*
 * Part of the API server stand-in: topics, Q&A, video, news, complaints.
 */
package apiserver;

class Topics {

    static void register(ApiServer api) {
        Store store = api.store;
    }
}
