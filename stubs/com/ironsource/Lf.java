// Stand-in for ironSource's internal owned task: runs a block on behalf of an owner.
package com.ironsource;

import share.talrirel.cache.Invokable;

public final class Lf implements Runnable {
    public final Object owner;
    private final Invokable block;

    private Lf(Object owner, Invokable block) {
        this.owner = owner;
        this.block = block;
    }

    public static Lf a(Object owner, Invokable block) {
        return new Lf(owner, block);
    }

    @Override
    public void run() {
        block.invoke();
    }
}
