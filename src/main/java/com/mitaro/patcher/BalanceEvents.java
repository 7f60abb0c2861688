package com.mitaro.patcher;

/**
 * Holder of the balance listeners, registered on the Forge event bus by the mod's constructor.
 */
public final class BalanceEvents {
    /**
     * The class is never instantiated; it only groups static members.
     */
    private BalanceEvents() {}
}
