/*
 * One instance lives in Holder, built on Holder's first initialization; nothing else can construct
 * it.
 */
package com.mivorio.dev266299.app616505;

/**
 * Singleton holder
 */
public final class SingletonB {
    static final class Holder {
        /**
         * Singleton instance
         */
        public final static SingletonB INSTANCE = new SingletonB();
    }

    private SingletonB() {}

}
