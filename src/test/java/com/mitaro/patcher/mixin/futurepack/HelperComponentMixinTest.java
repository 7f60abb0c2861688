/*
 * Checks that getItemTimeBased returns null for a null or empty list and otherwise the item the
 * clock points at.
 */
package com.mitaro.patcher.mixin.futurepack;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class HelperComponentMixinTest {
    @Test
    void picksTheItemOfTheClockAndNullForNoItems() throws InterruptedException {
        assertNull(HelperComponentMixin.getItemTimeBased(1000, null));
        assertNull(HelperComponentMixin.getItemTimeBased(1000, Collections.emptyList()));
        List<String> items = Arrays.asList("a", "b", "c", "d", "e");
        Set<String> seen = new HashSet<>();
        // Ten rounds 4 ms apart span several 7 ms ticks, so more than one item should be seen.
        for (int i = 0; i < 10; i++, Thread.sleep(4)) {
            long t0 = System.currentTimeMillis() / 7;
            String got = HelperComponentMixin.getItemTimeBased(7, items);
            Set<String> window = new HashSet<>();
            // The expected index is (millis / 7) % 5 for every tick between before and after the
            // call; for example, millis 707 gives tick 101 and item b.
            for (long t = t0; t <= System.currentTimeMillis() / 7; t++) window.add(items.get((int) (t % 5)));
            assertTrue(window.contains(got), got);
            seen.add(got);
        }
        assertTrue(seen.size() > 1, "the item changes with the clock");
    }
}
