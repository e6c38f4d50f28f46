/*
 * Stand-in for the banner library com.bigkoo.convenientbanner, written from this app's callers:
 * makes a new Holder for each banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
