// Stand-in for ConvenientBanner 2.0.x (com.bigkoo:convenientbanner), written from the app's calls.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes one page holder for each banner page.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
