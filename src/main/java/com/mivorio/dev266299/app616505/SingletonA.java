/*
 * Nested Holder creates the single instance when Holder is first initialized; the private
 * constructor blocks others.
 */
package com.mivorio.dev266299.app616505;

/**
 * Singleton holder
 */
public final class SingletonA {
    static final class Holder {
        /**
         * Singleton instance
         */
        public final static SingletonA INSTANCE = new SingletonA();
    }

    private SingletonA() {}

}
